/*
 * Signs in through RongIm.imConnect after initshowSDK, then calls RongImH5's static methods and
 * reads each answer H5 got as JSON. Each answer carries a tid for the operation, such as 19099 for
 * a sent message or 19102 for a command. Its data is 1 or 0, a number, an object or an array.
 * History goes out separately through the global callMessageHistory. ImServer records the pushes
 * for each target and can deliver incoming messages, so tests can check placeholders and
 * conversations that did not start on this side.
 */
package com.ds;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.provider.Settings;

import com.ds.cocos.RongIm;
import com.ds.cocos.RongImH5;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import io.rong.imlib.ImServer;

/** RongImH5 answers H5 through callH5Back with {"data":...,"tid":n}; history through callMessageHistory. */
public class RongImH5Test extends AppTest {
    @Before
    public void signIn() throws Exception {
        // The SDK is set up before the connect, and lua() then drops the sign-in's own calls.
        activity.initshowSDK();
        RongIm.imConnect(1, "alice");
        lua();
    }

    /** The JSON a call into Lua carried. */
    static JsonObject parse(String call) {
        // Parses everything after the first "<- " as a JSON object. Gson throws on a bare answer
        // such as 1, so this is used only where answers are objects.
        return JsonParser.parseString(call.substring(call.indexOf("<- ") + 3)).getAsJsonObject();
    }

    /** The answers H5 got, each parsed. */
    private static List<JsonObject> answers() throws InterruptedException {
        List<JsonObject> out = new ArrayList<>();
        for (String call : lua()) {
            out.add(parse(call));
        }
        return out;
    }

    /** The answers as "tid data" (data as sent). */
    private static List<String> tids() throws InterruptedException {
        List<String> out = new ArrayList<>();
        for (JsonObject a : answers()) {
            // Primitive data is printed without quotes and objects or arrays as JSON, so an answer
            // of {"data":1,"tid":19104} reads "19104 1".
            out.add(a.get("tid") + " " + (a.get("data").isJsonPrimitive() ? a.get("data").getAsString() : a.get("data")));
        }
        return out;
    }

    private static JsonObject content(JsonObject answer) {
        return answer.getAsJsonObject("data").getAsJsonObject("content");
    }

    @Test
    public void sendAnswersTheMessageAndPushesThePlaceholder() throws Exception {
        RongImH5.setUserName("Alice");
        // With the kind "giftMsg", the JSON body is nested under content1; the empty kind on the
        // next line sends plain text.
        RongImH5.sendTextMsg("giftMsg", "{\"gift\":\"rose\"}", "h5pushed", "private");
        RongImH5.sendTextMsg("", "hi", "h5pushed", "private");
        RongImH5.sendCommandMsg("typing", "{\"on\":1}", "h5pushed");
        List<JsonObject> a = answers();
        assertEquals(3, a.size());
        assertEquals(19099, a.get(0).get("tid").getAsInt());
        assertEquals("sent", a.get(0).getAsJsonObject("data").get("sentStatus").getAsString());
        assertEquals("rose", content(a.get(0)).getAsJsonObject("content1").get("gift").getAsString());
        assertEquals("hi", content(a.get(1)).get("content").getAsString());
        assertEquals(19102, a.get(2).get("tid").getAsInt());
        assertEquals("typing", content(a.get(2)).get("name").getAsString());
        // One push per send, in order: the gift is pushed with a placeholder instead of its body,
        // and the command is pushed with a fixed label.
        assertEquals("[Alice：[礼物], Alice：hi, 一条命令消息：一条命令消息]", ImServer.pushesTo("h5pushed"));
    }

    @Test
    public void bodyThatIsNotJsonReadsAsTextAndUnknownTypesArePrivate() throws Exception {
        // A body that is not JSON becomes the text content and leaves extra empty; the unknown
        // type "abc" on the next line falls back to private.
        RongImH5.sendTextMsg("imgMsg", "plain words", "h5g1", "group");
        RongImH5.sendTextMsg("", "hi", "h5bob", "abc");
        List<JsonObject> a = answers();
        assertEquals("group", a.get(0).getAsJsonObject("data").get("conversationType").getAsString());
        assertEquals("", content(a.get(0)).get("extra").getAsString());
        assertEquals("plain words", content(a.get(0)).get("content").getAsString());
        assertEquals("private", a.get(1).getAsJsonObject("data").get("conversationType").getAsString());
    }

    @Test
    public void listsAndHistory() throws Exception {
        RongImH5.sendTextMsg("", "one", "h5bob", "private");
        RongImH5.sendTextMsg("", "two", "h5bob", "private");
        RongImH5.sendTextMsg("", "all", "h5g1", "group");
        // Drops the three send answers so only the list answers are read.
        lua();
        RongImH5.getConversationListByPage(1, 20);
        RongImH5.getConversationPrivateList();
        List<JsonObject> a = answers();
        assertEquals(19103, a.get(0).get("tid").getAsInt());
        // Answer 19103 holds both conversations (h5bob and h5g1), while 19132 holds only the
        // private one.
        assertEquals(2, a.get(0).getAsJsonArray("data").size());
        assertEquals(19132, a.get(1).get("tid").getAsInt());
        assertEquals(1, a.get(1).getAsJsonArray("data").size());
        assertEquals("h5bob", a.get(1).getAsJsonArray("data").get(0).getAsJsonObject().get("targetId").getAsString());

        RongImH5.getHistoryMessagesFirst(5, "h5bob", "private");
        a = answers();
        assertEquals(2, a.size());
        // History comes newest first, one call per message: "two" comes first, with nowCount 0 and
        // 1 over maxCount 2.
        assertEquals("two", a.get(0).getAsJsonObject("content").get("content").getAsString());
        assertEquals("0/2 1/2", a.get(0).get("nowCount") + "/" + a.get(0).get("maxCount") + " " + a.get(1).get("nowCount") + "/" + a.get(1).get("maxCount"));
        // a conversation without messages answers ""
        RongImH5.getHistoryMessagesFirst(5, "h5nobody", "private");
        assertEquals(List.of("lua global callMessageHistory <- "), lua());
    }

    @Test
    public void settingsAnswerTheirTids() throws Exception {
        // Delivers one incoming text from h5carol, so that conversation exists and has one unread
        // message.
        ImServer.deliver("alice", "text", "private", "h5carol", "h5carol", "hello", "");
        lua();
        RongImH5.setConversationToTop("private", "h5carol", true);
        RongImH5.getConversationTopStatus("private", "h5carol");
        RongImH5.getConversationTopStatus("private", "h5bob");
        RongImH5.getTopConversationCount();
        RongImH5.setConversationNotificationStatus("private", "h5carol", false);
        RongImH5.getUnReadNumAll();
        RongImH5.cleanUnReadMsgNum("h5carol", "private");
        RongImH5.getUnReadNumAll();
        RongImH5.sendReadReceiptMessage("h5carol", "1700000000000");
        // Top set 19104 1; top status 19129 is 1 for h5carol and 0 for h5bob; top count 19128 1;
        // notification 19105 1; unread total 19106 is 1 before the clean and 0 after it; clean
        // 19107 1; read receipt 19108 1.
        assertEquals(List.of("19104 1", "19129 1", "19129 0", "19128 1", "19105 1", "19106 1", "19107 1", "19106 0", "19108 1"), tids());
        RongImH5.getConversationPrivateList();
        JsonObject carol = answers().get(0).getAsJsonArray("data").get(0).getAsJsonObject();
        // The list shows both settings: isTop true, and notificationStatus 0 after notifications
        // were turned off.
        assertEquals("true 0", carol.get("isTop") + " " + carol.get("notificationStatus").getAsString());

        RongImH5.goNotificationSetting();
        // Opens the system settings screen.
        assertEquals(Settings.ACTION_SETTINGS, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
    }

    @Test
    public void deleteRecallBlockAndTheirErrors() throws Exception {
        RongImH5.sendTextMsg("", "one", "h5bob", "private");
        RongImH5.sendTextMsg("", "two", "h5bob", "private");
        List<JsonObject> sent = answers();
        int one = sent.get(0).getAsJsonObject("data").get("messageId").getAsInt();
        int two = sent.get(1).getAsJsonObject("data").get("messageId").getAsInt();
        // The UId of message two is what updateMessageExpansion takes, not its messageId.
        String uid = sent.get(1).getAsJsonObject("data").get("UId").getAsString();
        RongImH5.recallMessage("private", "h5bob", one);
        RongImH5.recallMessage("private", "h5erin", 999);
        RongImH5.updateMessageExpansion("{\"liked\":\"1\"}", uid);
        RongImH5.updateMessageExpansion("liked", uid);
        RongImH5.deleteMsg(two);
        // two is no longer stored: the older message the query finds is not recalled
        RongImH5.recallMessage("private", "h5bob", two);
        RongImH5.deleteMessages("private", "h5bob");
        RongImH5.deleteMessages("private", "h5bob");
        RongImH5.removeMessages("private", "h5bob");
        RongImH5.removeMessages("private", "h5bob");
        // Recalling one's own message answers 19113 with its messageId, and an unknown one answers
        // 0. The expansion answers 19130 1 for a JSON map and 0 for a plain string. deleteMsg
        // answers 19118 1. Each delete or remove answers 1 the first time and 0 once nothing is
        // left.
        assertEquals(List.of("19113 " + one, "19113 0", "19130 1", "19130 0", "19118 1", "19113 0", "19109 1", "19109 0", "19110 1", "19110 0"), tids());

        RongImH5.addBlackList("h5dave");
        assertEquals(List.of("19111 1"), tids());
        RongImH5.sendTextMsg("", "hi", "h5dave", "private");
        JsonObject blocked = answers().get(0);
        // A send to a blacklisted target still answers tid 19099, but with sentStatus failed.
        assertEquals("19099 failed", blocked.get("tid") + " " + blocked.getAsJsonObject("data").get("sentStatus").getAsString());
        RongImH5.removeBlackList("h5dave");
        assertEquals(List.of("19112 1"), tids());
    }
}
