// Replacement for the IM SDK's server side (io.rong.*, not served): the in-process IM server. It keeps
// the blacklists, the chatrooms and, per user, the messages that came while the user was not connected
// (RongIMClient.connect hands them over as an offline batch). deliver() is its one entry for traffic
// from other users, callable from the Lua console:
//   io.rong.imlib.ImServer.deliver <to> <kind> <private|group|system|chatroom> <targetId> <from> <data> <extra>
// kind: text (data: text), image (data: remote address), voice (data: file address, extra: seconds),
// command (data: name, extra: data), group (group notification, data: text), file (data: address),
// receipt (the sender read up to data, a time in ms), recall (data: UId), expansion (data: UId, extra:
// JSON object of the changed keys). Returns what became of it. pushesTo(targetId) shows the push texts
// that went with the user's messages to a target.
package io.rong.imlib;

import android.net.Uri;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.CommandMessage;
import io.rong.message.FileMessage;
import io.rong.message.GroupNotificationMessage;
import io.rong.message.HQVoiceMessage;
import io.rong.message.ImageMessage;
import io.rong.message.ReadReceiptMessage;
import io.rong.message.RecallNotificationMessage;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class ImServer {
    /** User id -> messages waiting for the user to connect. */
    static final Map<String, List<Message>> inboxes = new HashMap<>();
    /** User id -> the users it blocked. */
    static final Map<String, Set<String>> blacklists = new HashMap<>();
    /** Chatroom id -> its members. */
    static final Map<String, Set<String>> chatrooms = new HashMap<>();
    /** Target id -> the push texts sent to it with the user's messages, for its devices. */
    static final Map<String, List<String>> pushes = new HashMap<>();
    private static int lastUId;

    public static String pushesTo(String targetId) {
        return String.valueOf(pushes.get(targetId));
    }

    static String newUId() {
        return String.format(Locale.ROOT, "UID-%04d", ++lastUId);
    }

    static Set<String> blacklist(String userId) {
        return blacklists.computeIfAbsent(userId, k -> new HashSet<>());
    }

    /** Whether either user blocked the other. */
    static boolean blocked(String a, String b) {
        return blacklist(a).contains(b) || blacklist(b).contains(a);
    }

    public static String deliver(String to, String kind, String type, String targetId, String from, String data, String extra) {
        Conversation.ConversationType conversationType = Conversation.ConversationType.valueOf(type.toUpperCase(Locale.ROOT));
        boolean online = RongIMClient.connected && to.equals(RongIMClient.userId);
        MessageContent content;
        switch (kind) {
            case "text":
                content = TextMessage.obtain(data);
                content.setExtra(extra);
                break;
            case "image":
                ImageMessage image = ImageMessage.obtain(null, null, true);
                image.setRemoteUri(Uri.parse(data));
                content = image;
                content.setExtra(extra);
                break;
            case "voice":
                content = HQVoiceMessage.obtain(Uri.parse(data), Integer.parseInt(extra));
                break;
            case "command":
                content = CommandMessage.obtain(data, extra);
                break;
            case "group":
                content = new GroupNotificationMessage(data);
                content.setExtra(extra);
                break;
            case "file":
                content = new FileMessage(Uri.parse(data));
                content.setExtra(extra);
                break;
            case "receipt":
            case "recall":
            case "expansion":
                return online ? event(kind, conversationType, targetId, from, data, extra) : "not connected: " + to;
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
        if (blocked(to, from)) return "blocked";
        if (conversationType == Conversation.ConversationType.CHATROOM && !chatrooms.getOrDefault(targetId, new HashSet<>()).contains(to)) {
            return "not in chatroom " + targetId;
        }
        long now = System.currentTimeMillis();
        Message message = new Message(conversationType, targetId, from, Message.MessageDirection.RECEIVE, Message.SentStatus.SENT, now, now, content);
        message.setUId(newUId());
        if (!online) {
            inboxes.computeIfAbsent(to, k -> new ArrayList<>()).add(message);
            return "offline " + message.getUId();
        }
        RongIMClient.receive(List.of(message), false);
        return "online " + message.getUId();
    }

    /** A read receipt, recall or expansion change for the connected user's messages. */
    private static String event(String kind, Conversation.ConversationType type, String targetId, String from, String data, String extra) {
        if (kind.equals("receipt")) {
            // the user's messages to the sender, sent up to that time, are read
            for (Message m : RongIMClient.conversation(type, targetId).messages) {
                if (m.getMessageDirection() == Message.MessageDirection.SEND && m.getSentStatus() == Message.SentStatus.SENT
                        && m.getSentTime() <= Long.parseLong(data)) m.setSentStatus(Message.SentStatus.READ);
            }
            long now = System.currentTimeMillis();
            Message receipt = new Message(type, targetId, from, Message.MessageDirection.RECEIVE, Message.SentStatus.SENT, now, now, new ReadReceiptMessage());
            if (RongIMClient.readReceiptListener != null) RongIMClient.readReceiptListener.onReadReceiptReceived(receipt);
            return "read";
        }
        Message stored = RongIMClient.find(m -> data.equals(m.getUId()));
        if (stored == null) return "no message " + data;
        if (kind.equals("recall")) {
            RecallNotificationMessage recall = new RecallNotificationMessage();
            stored.setContent(recall);
            if (RongIMClient.onRecallMessageListener != null) RongIMClient.onRecallMessageListener.onMessageRecalled(stored, recall);
            return "recalled";
        }
        Map<String, String> changes = new Gson().fromJson(extra, new TypeToken<HashMap<String, String>>() {}.getType());
        RongIMClient.expand(stored, changes);
        RongIMClient.MessageExpansionListener listener = RongIMClient.getInstance().messageExpansionListener;
        if (listener != null) listener.onMessageExpansionUpdate(changes, stored);
        return "expanded";
    }
}
