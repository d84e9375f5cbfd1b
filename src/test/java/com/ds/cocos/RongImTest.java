/*
 * Calls RongIm's static entry points as Lua does and checks the JSON answers from the in-process
 * IM server. Every test starts with consent given and the user ann, named Ann, connected;
 * ImServer.deliver injects incoming messages and returns how delivery went, and ImServer.pushesTo
 * shows pushes. Answers are parsed with Gson into maps, lists, strings and doubles, so numbers
 * compare as Double. Sends, lists, history, settings, unread counts, deletion, recall, blacklist,
 * chatrooms and notifications are each covered by one test.
 */
package com.ds.cocos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.provider.Settings;

import androidx.test.platform.app.InstrumentationRegistry;

import com.ds.AppTest;
import com.google.gson.Gson;

import io.rong.imlib.ImServer;

import org.junit.Before;
import org.junit.Test;

import java.util.List;
import java.util.Map;

/** RongIm's calls from Lua, answered from the in-process IM. */
public class RongImTest extends AppTest {
    /**
     * initshowSDK must run before connecting; the final lua() drops the connect answer so each
     * test sees only its own.
     */
    @Before
    public void consent() throws Exception {
        activity.initshowSDK();
        RongIm.setUserName("Ann");
        RongIm.imConnect(20, "ann");
        lua();
    }

    /**
     * The prefix ends with a space, so handle 3 never matches a record for 31; the first matching
     * record wins.
     */
    private static Object answer(List<String> got, int handle) {
        for (String call : got) {
            if (call.startsWith("lua " + handle + " <- ")) return new Gson().fromJson(call.substring(("lua " + handle + " <- ").length()), Object.class);
        }
        throw new AssertionError(handle + " not in " + got);
    }

    /**
     * This drains every pending answer, so any other handle answered in the same batch is lost to
     * later lookups.
     */
    private static Object answer(int handle) throws InterruptedException {
        return answer(lua(), handle);
    }

    @Test
    public void sendAnswersTheMessageAndFailsForBadTargets() throws Exception {
        // The push to bea shows the sender's name and, for a giftMsg, a fixed tag in place of the
        // gift JSON.
        RongIm.sendTextMsg(31, "giftMsg", "{\"gift\":\"rose\"}", "bea", "private");
        Map<?, ?> sent = (Map<?, ?>) answer(31);
        assertEquals("sent", sent.get("sentStatus"));
        assertEquals("send", sent.get("messageDirection"));
        assertEquals("ann", sent.get("senderUserId"));
        // An unknown conversation type such as "abc" is answered as private.
        RongIm.sendTextMsg(32, "", "hello", "bea", "abc");
        assertEquals("private", ((Map<?, ?>) answer(32)).get("conversationType"));
        assertEquals("[Ann：[礼物], Ann：hello]", ImServer.pushesTo("bea"));

        RongIm.sendImgMsg(33, "", "/tmp/t.png", "file:///tmp/i.png", "g1", "group");
        Map<?, ?> image = (Map<?, ?>) answer(33);
        assertEquals("group", image.get("conversationType"));
        assertEquals("file:///tmp/t.png", ((Map<?, ?>) image.get("content")).get("thumUrl"));
        RongIm.sendCommandMsg(38, "typing", "{}", "bea");
        assertEquals("typing", ((Map<?, ?>) ((Map<?, ?>) answer(38)).get("content")).get("name"));
        // The time is passed as text and answered as a number, which Gson reads as the double
        // 1.7e12.
        RongIm.insertOutgoingMsg(34, "", "old", "bob", "read", "1700000000000");
        assertEquals(1.7e12, ((Map<?, ?>) answer(34)).get("sentTime"));

        // An empty target and a blacklisted target both answer sentStatus failed.
        RongIm.sendTextMsg(35, "", "x", "", "private");
        assertEquals("failed", ((Map<?, ?>) answer(35)).get("sentStatus"));
        RongIm.addBlackList(36, "mal");
        RongIm.sendVoiceMsg(37, "", "/tmp/v.amr", 3, "mal", "private");
        assertEquals("failed", ((Map<?, ?>) answer(37)).get("sentStatus"));
    }

    @Test
    public void listsAndHistoryComeFromTheStore() throws Exception {
        ImServer.deliver("ann", "text", "system", "sys1", "sys1", "{\"content\":\"Welcome\"}", "notice");
        ImServer.deliver("ann", "text", "private", "bob", "bob", "one", "");
        ImServer.deliver("ann", "group", "group", "g1", "bob", "bob joined", "");
        RongIm.sendTextMsg(30, "", "two", "bob", "private");
        lua();
        RongIm.getConversationSystem(40, "sys1");
        // The system conversation counts one unread message and keeps its content as the raw JSON
        // string.
        Map<?, ?> system = (Map<?, ?>) ((List<?>) answer(40)).get(0);
        assertEquals(1.0, system.get("unreadMessageCount"));
        assertEquals("{\"content\":\"Welcome\"}", ((Map<?, ?>) system.get("content")).get("content"));
        RongIm.getConversationSystem(41, "none");
        assertEquals(List.of(), answer(41));
        RongIm.getConversationListByPage(42, 10, 0);
        List<?> list = (List<?>) answer(42);
        // Three conversations in the order bob, g1, sys1; the private list holds only bob's.
        assertEquals(List.of("bob", "g1", "sys1"), list.stream().map(c -> ((Map<?, ?>) c).get("targetId")).toList());
        RongIm.getConversationPrivateList(43);
        assertEquals(1, ((List<?>) answer(43)).size());

        // Asking for one message gives the newest, ann's "two"; history before its id then gives
        // only the older "one".
        RongIm.getHistoryMessagesFirst(44, 1, "bob", "private");
        Map<?, ?> newest = (Map<?, ?>) ((List<?>) answer(44)).get(0);
        assertEquals("two", ((Map<?, ?>) newest.get("content")).get("content"));
        RongIm.getHistoryMessages(45, 10, "bob", "private", ((Double) newest.get("messageId")).intValue());
        List<?> older = (List<?>) answer(45);
        assertEquals("one", ((Map<?, ?>) ((Map<?, ?>) older.get(0)).get("content")).get("content"));
        assertEquals(1, older.size());

        // Messages delivered after joining hall2 are stored, so its history returns both.
        RongIm.joinChatRoom(46, "hall2");
        ImServer.deliver("ann", "text", "chatroom", "hall2", "dan", "a", "");
        ImServer.deliver("ann", "text", "chatroom", "hall2", "dan", "b", "");
        lua();
        RongIm.getChatroomHistoryMessages(47, "hall2", 0);
        assertEquals(2, ((List<?>) answer(47)).size());
    }

    @Test
    public void settingsAnswerAsRongImMapsThem() throws Exception {
        // Pinning answers 1 for private and system conversations alike and 0 for an empty target;
        // only bob stays pinned, so the count is 1.
        RongIm.setConversationToTop(50, "private", "bob", true);
        RongIm.setConversationToTop(51, "system", "sys1", true);
        RongIm.setConversationToTop(52, "system", "sys1", false);
        RongIm.setConversationToTop(53, "private", "", true);
        RongIm.getConversationTopStatus(54, "private", "bob");
        RongIm.getTopConversationCount(55);
        assertEquals(List.of("lua 50 <- 1", "lua 51 <- 1", "lua 52 <- 1", "lua 53 <- 0", "lua 54 <- 1", "lua 55 <- 1"), lua());

        RongIm.getConversationNotificationStatus(56, "group", "g1");
        RongIm.setConversationNotificationStatus(57, "group", "g1", false);
        RongIm.getConversationNotificationStatus(58, "group", "g1");
        assertEquals(List.of("lua 56 <- 1", "lua 57 <- 1", "lua 58 <- 0"), lua());

        // Levels -1, 1, 2, 4 and 5 read back as set; 9 is accepted but reads back as 0.
        for (String level : List.of("-1", "1", "2", "4", "5", "9")) {
            RongIm.setConversationNotificationLevel(59, "group", "g1", level);
            RongIm.getConversationNotificationLevel(60, "group", "g1");
            assertEquals(List.of("lua 59 <- 1", "lua 60 <- " + (level.equals("9") ? "0" : level)), lua());
        }
    }

    @Test
    public void unreadCountsAndCleaning() throws Exception {
        ImServer.deliver("ann", "text", "system", "sys2", "sys2", "{\"content\":\"a\"}", "notice");
        ImServer.deliver("ann", "text", "private", "bob", "bob", "one", "");
        ImServer.deliver("ann", "text", "private", "bob", "bob", "two", "");
        ImServer.deliver("ann", "text", "group", "g2", "cy", "hey", "");
        RongIm.setConversationNotificationStatus(70, "group", "g2", false);
        lua();
        // All unread is 4: sys2 1, bob 2 and g2 1 even though g2 is muted; after cleaning bob and
        // sys2 only g2's 1 is left, and cleaning an unknown target answers 0.
        RongIm.getUnReadNumAll(71);
        RongIm.getSystemUnReadNumById(72, "sys2");
        RongIm.getPrivateUnReadNum(73);
        RongIm.cleanUnReadMsgNum(74, "bob", "private");
        RongIm.cleanSystemUnReadMsgNum(75, "sys2");
        RongIm.cleanUnReadMsgNum(76, "nobody", "private");
        RongIm.getUnReadNumAll(77);
        RongIm.sendReadReceiptMessage(78, "bob", "1700000000000");
        assertEquals(List.of("lua 71 <- 4", "lua 72 <- 1", "lua 73 <- 2", "lua 74 <- 1", "lua 75 <- 1", "lua 76 <- 0",
                "lua 77 <- 1", "lua 78 <- 1"), lua());
    }

    @Test
    public void deleteRecallAndBlacklist() throws Exception {
        ImServer.deliver("ann", "text", "private", "bob", "bob", "one", "");
        RongIm.sendTextMsg(30, "", "oops", "bob", "private");
        int id = ((Double) ((Map<?, ?>) answer(30)).get("messageId")).intValue();
        // Recalling ann's own message answers its id; an unknown target or the older id answers
        // empty, and the newest message then has type recallMessage.
        RongIm.recallMessage(80, "private", "bob", id);
        RongIm.recallMessage(81, "private", "nobody", 1);
        RongIm.recallMessage(82, "private", "bob", id - 1);
        assertEquals(List.of("lua 80 <- " + id, "lua 81 <- ", "lua 82 <- "), lua());
        RongIm.getHistoryMessagesFirst(83, 1, "bob", "private");
        assertEquals("recallMessage", ((Map<?, ?>) ((Map<?, ?>) ((List<?>) answer(83)).get(0)).get("content")).get("messageType"));
        // A message deleted here is not stored any more: the older one the query finds is not recalled.
        RongIm.sendTextMsg(31, "", "kept", "bob", "private");
        RongIm.sendTextMsg(32, "", "gone", "bob", "private");
        int gone = ((Double) ((Map<?, ?>) answer(32)).get("messageId")).intValue();
        RongIm.deleteMsg(33, gone);
        lua();
        RongIm.recallMessage(34, "private", "bob", gone);
        assertEquals(List.of("lua 34 <- "), lua());

        // Deleting answers 1 the first time and 0 once nothing is left; after removing, the
        // private list is empty.
        RongIm.deleteMsg(84, id);
        RongIm.deleteMessages(85, "private", "bob");
        RongIm.deleteMessages(86, "private", "bob");
        RongIm.removeMessages(87, "private", "bob");
        RongIm.removeMessages(88, "private", "bob");
        RongIm.getConversationPrivateList(89);
        assertEquals(List.of("lua 84 <- 1", "lua 85 <- 1", "lua 86 <- 0", "lua 87 <- 1", "lua 88 <- 0", "lua 89 <- []"), lua());

        RongIm.addBlackList(90, "eve");
        // An empty user cannot be blacklisted; a blacklisted sender's message is refused as
        // blocked until removed.
        RongIm.addBlackList(91, "");
        assertEquals(List.of("lua 90 <- 1", "lua 91 <- 0"), lua());
        assertEquals("blocked", ImServer.deliver("ann", "text", "private", "eve", "eve", "spam", ""));
        RongIm.removeBlackList(92, "eve");
        assertEquals(List.of("lua 92 <- 1"), lua());
        assertTrue(ImServer.deliver("ann", "text", "private", "eve", "eve", "sorry", "").startsWith("online"));
    }

    @Test
    public void chatrooms() throws Exception {
        // Joining an existing room fails before anyone joined; after a join it succeeds, and a
        // second quit answers 0.
        RongIm.joinExistChatRoom(100, "room-j17");
        RongIm.joinChatRoom(101, "room-j17");
        RongIm.joinExistChatRoom(102, "room-j17");
        RongIm.quitChatRoom(103, "room-j17");
        RongIm.quitChatRoom(104, "room-j17");
        assertEquals(List.of("lua 100 <- 0", "lua 101 <- 1", "lua 102 <- 1", "lua 103 <- 1", "lua 104 <- 0"), lua());
        // After quitting, messages to the room are no longer delivered to ann.
        assertEquals("not in chatroom room-j17", ImServer.deliver("ann", "text", "chatroom", "room-j17", "dan", "hi", ""));
    }

    @Test
    public void notificationsOnlyWhileInTheBackground() throws Exception {
        RongIm.getNotification(110);
        assertEquals(List.of("lua 110 <- 1"), lua());
        RongIm.goNotificationSetting();
        assertEquals(Settings.ACTION_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

        NotificationManager manager = activity.getSystemService(NotificationManager.class);
        // While the activity is in front nothing is posted; after the pause the chat notify and
        // the room invite post on channel chat, and the command message posts nothing.
        RongIm.sendChatNotify("Yami", "in front");
        assertEquals(0, shadowOf(manager).size());
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
        RongIm.sendChatNotify("Yami", "behind");
        ImServer.deliver("ann", "text", "private", "bob", "bob", "{\"room\":\"7\"}", "roomInvite");
        ImServer.deliver("ann", "command", "private", "bob", "bob", "typing", "{}");
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(List.of("chat", "chat"), posted.stream().map(Notification::getChannelId).toList());
        // Sorted because the order of posting is not checked; the room invite shows a fixed tag,
        // not its JSON.
        assertEquals(List.of("[房间邀请]", "behind"), posted.stream().map(n -> n.extras.get(Notification.EXTRA_TEXT).toString()).sorted().toList());
    }
}
