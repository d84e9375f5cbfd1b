/*
 * Tests how IMManager passes IM traffic to Lua and H5. Every test starts connected as "ann" with
 * handle 21 as the receive listener. ImServer.deliver then injects a message, and the Lua calls
 * read back through lua() are matched as text or parsed by json. In these tests lua() returns the
 * calls made since its previous call, so a test calls it once to clear answers it does not check.
 */
package com.ds.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ds.AppTest;
import com.ds.cocos.RongIm;
import com.google.gson.Gson;

import io.rong.imlib.ImServer;

import org.junit.Before;
import org.junit.Test;

import java.util.List;
import java.util.Map;

/** The IM connection and incoming traffic, as IMManager hands it to Lua and H5. */
public class IMManagerTest extends AppTest {
    /**
     * The SDK is initialised first, so the listener and the connection exist before any test
     * delivers a message; the final lua() discards their answers.
     */
    @Before
    public void consent() throws Exception {
        activity.initshowSDK();
        RongIm.setReceiveListener(21);
        RongIm.imConnect(20, "ann");
        lua();
    }

    /**
     * Returns the JSON of the first call shaped "<to> <- {...}". The offset to.length() + 4 skips
     * the target and " <- ", e.g. "lua 21" (6 chars) starts the parse at index 10, the '{'. When
     * no call matches, the AssertionError lists every call.
     */
    static Map<?, ?> json(List<String> got, String to) {
        for (String call : got) {
            if (call.startsWith(to + " <- {")) return new Gson().fromJson(call.substring(to.length() + 4), Map.class);
        }
        throw new AssertionError(to + " not in " + got);
    }

    @Test
    public void incomingMessageReachesLuaAndH5WithNotifyStatus() throws Exception {
        // Connecting again with an empty name answers only 0 on handle 20.
        RongIm.imConnect(20, "");
        assertEquals(List.of("lua 20 <- 0"), lua());
        ImServer.deliver("ann", "voice", "private", "bob", "bob", "file:///tmp/hi.amr", "5");
        List<String> got = lua();
        Map<?, ?> message = json(got, "lua 21");
        assertEquals("private", message.get("conversationType"));
        assertEquals("receive", message.get("messageDirection"));
        // Gson parses untyped JSON numbers as Double, so the duration "5" comes back as 5.0.
        assertEquals(Map.of("messageType", "voice", "extra", "", "voiceUrl", "file:///tmp/hi.amr", "voiceDuration", 5.0), message.get("content"));
        assertEquals(message, json(got, "lua global messageCallBack"));
        // Each private message is followed by a notify status, 1 here, sent both to the handle and
        // to the global.
        assertTrue(got.containsAll(List.of("lua 21 <- 1", "lua global messageCallBack <- 1")));

        // Once notifications for bob are turned off, his next message carries status 0.
        RongIm.setConversationNotificationStatus(22, "private", "bob", false);
        ImServer.deliver("ann", "command", "private", "bob", "bob", "typing", "{}");
        got = lua();
        assertEquals(Map.of("messageType", "command", "name", "typing", "data", "{}"), json(got, "lua 21").get("content"));
        assertTrue(got.contains("lua 21 <- 0"));

        // no notify status for a chatroom message
        RongIm.joinChatRoom(23, "hall");
        lua();
        ImServer.deliver("ann", "text", "chatroom", "hall", "dan", "hi", "");
        got = lua();
        assertEquals("chatroom", json(got, "lua 21").get("conversationType"));
        // A chatroom message produces exactly two calls, the message on handle 21 and on
        // messageCallBack, with no status lines.
        assertEquals(2, got.size());
    }

    @Test
    public void offlineBatchForwardsOnlyTheLast() throws Exception {
        // After logout, deliver queues the messages offline. On reconnect only the last body
        // ("three") is forwarded, but each of the three messages still gets a status line.
        RongIm.logoutIm();
        for (String text : List.of("one", "two", "three")) {
            assertTrue(ImServer.deliver("otto", "text", "private", "carl", "carl", text, "").startsWith("offline"));
        }
        RongIm.imConnect(20, "otto");
        List<String> got = lua();
        assertEquals(1, got.stream().filter(call -> call.startsWith("lua 21 <- {")).count());
        assertEquals("three", ((Map<?, ?>) json(got, "lua 21").get("content")).get("content"));
        assertEquals(3, got.stream().filter(call -> call.equals("lua 21 <- 1")).count());
    }

    @Test
    public void textExtraMakesTheBodyJsonElsePlain() throws Exception {
        ImServer.deliver("ann", "text", "private", "bob", "bob", "{\"gift\":\"rose\"}", "giftMsg");
        ImServer.deliver("ann", "text", "private", "bob", "bob", "come in", "roomInvite");
        ImServer.deliver("ann", "group", "group", "g1", "bob", "bob joined", "{\"name\":\"bob\"}");
        ImServer.deliver("ann", "group", "group", "g1", "bob", "bob left", "not json");
        List<?> contents = lua().stream().filter(call -> call.startsWith("lua 21 <- {"))
                .map(call -> json(List.of(call), "lua 21").get("content")).toList();
        // A text body that parses as JSON goes under content1 and keeps its extra, while a plain
        // body stays in content and its extra becomes "". A group notice does the same with its
        // extra: JSON goes to extra1, anything else becomes "".
        assertEquals(Map.of("messageType", "text", "extra", "giftMsg", "content1", Map.of("gift", "rose")), contents.get(0));
        assertEquals(Map.of("messageType", "text", "extra", "", "content", "come in"), contents.get(1));
        assertEquals(Map.of("messageType", "GroupNotificationMessage", "extra1", Map.of("name", "bob"), "content", "bob joined"), contents.get(2));
        assertEquals(Map.of("messageType", "GroupNotificationMessage", "extra", "", "content", "bob left"), contents.get(3));
    }

    @Test
    public void recallReceiptAndExpansion() throws Exception {
        ImServer.deliver("ann", "text", "private", "bob", "bob", "hello", "");
        // The UId of the first message lets the recall and the expansion point back at it.
        String uid = (String) json(lua(), "lua 21").get("UId");
        ImServer.deliver("ann", "recall", "private", "bob", "bob", uid, "");
        Map<?, ?> recalled = json(lua(), "lua 21");
        assertEquals(uid, recalled.get("UId"));
        assertEquals(Map.of("messageType", "recallMessage"), recalled.get("content"));

        RongIm.sendTextMsg(30, "", "hi bob", "bob", "private");
        lua();
        // The receipt is stamped with the current time, so it covers the message just sent to bob,
        // which history then shows as read.
        ImServer.deliver("ann", "receipt", "private", "bob", "bob", String.valueOf(System.currentTimeMillis()), "");
        assertEquals(Map.of("messageType", "readReceipt"), json(lua(), "lua 21").get("content"));
        RongIm.getHistoryMessagesFirst(31, 1, "bob", "private");
        assertTrue(lua().get(0).contains("\"sentStatus\":\"read\""));

        ImServer.deliver("ann", "expansion", "private", "bob", "bob", uid, "{\"liked\":\"1\"}");
        // An expansion change goes to H5 through the callH5Back global, with tid 19131 (read back
        // as the Double 19131.0).
        Map<?, ?> h5 = json(lua(), "lua global callH5Back");
        assertEquals(19131.0, h5.get("tid"));
        assertEquals(Map.of("liked", "1"), h5.get("expansion"));
        // deliver returns its outcome as text; a recall of an unknown UID answers "no message
        // UID-none".
        assertEquals("no message UID-none", ImServer.deliver("ann", "recall", "private", "bob", "bob", "UID-none", ""));
    }
}
