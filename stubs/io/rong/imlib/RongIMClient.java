// Replacement for the IM SDK (io.rong.*, not served), written from its callers: the in-process IM
// client. connect(token) signs in the user the token names; each user has a local store in memory
// (conversations by type + target id, with their messages and settings) that the calls below work on;
// sending, blacklists and chatrooms go through ImServer, which stands for the IM server and delivers
// incoming traffic to the listeners registered here.
package io.rong.imlib;

import android.content.Context;

import io.rong.imlib.listener.OnReceiveMessageWrapperListener;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ImageMessage;
import io.rong.message.RecallNotificationMessage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class RongIMClient {
    private static final RongIMClient INSTANCE = new RongIMClient();
    /** User id -> that user's store: conversation key (type/targetId) -> conversation. */
    private static final Map<String, Map<String, Conversation>> stores = new HashMap<>();
    private static final List<OnReceiveMessageWrapperListener> receiveListeners = new ArrayList<>();
    static String appKey;
    /** The user of the last connect: the store in use. */
    static String userId;
    static boolean connected;
    private static int lastMessageId;
    private static ConnectionStatusListener connectionStatusListener;
    static ReadReceiptListener readReceiptListener;
    static OnRecallMessageListener onRecallMessageListener;
    MessageExpansionListener messageExpansionListener;

    public enum ErrorCode { PARAMETER_ERROR, NOT_CONNECTED, REJECTED_BY_BLACKLIST, MESSAGE_NOT_FOUND, CHATROOM_NOT_EXIST, NOT_IN_CHATROOM }

    public enum ConnectionErrorCode { TOKEN_INCORRECT }

    public enum DatabaseOpenStatus { DATABASE_OPEN_SUCCESS }

    public enum TimestampOrder { RC_TIMESTAMP_DESC }

    public static abstract class ConnectCallback {
        public abstract void onSuccess(String userId);

        public abstract void onError(ConnectionErrorCode errorCode);

        public abstract void onDatabaseOpened(DatabaseOpenStatus databaseOpenStatus);
    }

    public static abstract class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public static abstract class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    public static abstract class SendImageMessageCallback implements IRongCallback.ISendMessageCallback {
        public abstract void onProgress(Message message, int progress);
    }

    public interface ConnectionStatusListener {
        enum ConnectionStatus { CONNECTED, UNCONNECTED, CONNECTING, NETWORK_UNAVAILABLE, KICKED_OFFLINE_BY_OTHER_CLIENT }

        void onChanged(ConnectionStatus connectionStatus);
    }

    public interface ReadReceiptListener {
        void onReadReceiptReceived(Message message);

        void onMessageReceiptRequest(Conversation.ConversationType type, String targetId, String messageUId);

        void onMessageReceiptResponse(Conversation.ConversationType type, String targetId, String messageUId, HashMap<String, Long> respondUserIds);
    }

    public interface OnRecallMessageListener {
        boolean onMessageRecalled(Message message, RecallNotificationMessage recallNotificationMessage);
    }

    public interface MessageExpansionListener {
        void onMessageExpansionUpdate(Map<String, String> expansion, Message message);

        void onMessageExpansionRemove(List<String> keys, Message message);
    }

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    /** Sets the client up afresh: not connected, no receive listeners, empty stores. */
    public static void init(Context context, String appKey, boolean enablePush) {
        RongIMClient.appKey = appKey;
        userId = null;
        connected = false;
        stores.clear();
        receiveListeners.clear();
    }

    public static void connect(String token, ConnectCallback callback) {
        if (token == null || token.isEmpty()) {
            callback.onError(ConnectionErrorCode.TOKEN_INCORRECT);
            return;
        }
        userId = token;
        connected = true;
        callback.onDatabaseOpened(DatabaseOpenStatus.DATABASE_OPEN_SUCCESS);
        callback.onSuccess(userId);
        if (connectionStatusListener != null) connectionStatusListener.onChanged(ConnectionStatusListener.ConnectionStatus.CONNECTED);
        List<Message> offline = ImServer.inboxes.remove(userId);
        if (offline != null) receive(offline, true);
    }

    public void logout() {
        connected = false;
        if (connectionStatusListener != null) connectionStatusListener.onChanged(ConnectionStatusListener.ConnectionStatus.UNCONNECTED);
    }

    public static void setConnectionStatusListener(ConnectionStatusListener listener) {
        connectionStatusListener = listener;
    }

    public static void addOnReceiveMessageListener(OnReceiveMessageWrapperListener listener) {
        receiveListeners.add(listener);
    }

    public static void setReadReceiptListener(ReadReceiptListener listener) {
        readReceiptListener = listener;
    }

    public static void setOnRecallMessageListener(OnRecallMessageListener listener) {
        onRecallMessageListener = listener;
    }

    public void setMessageExpansionListener(MessageExpansionListener listener) {
        messageExpansionListener = listener;
    }

    // ---- the store ----

    /** The conversation's entry in the current user's store, made (not listed) when missing. */
    static Conversation conversation(Conversation.ConversationType type, String targetId) {
        return stores.computeIfAbsent(userId, k -> new LinkedHashMap<>())
                .computeIfAbsent(type.getName() + "/" + targetId, k -> new Conversation(type, targetId));
    }

    /** The listed conversations of these types: pinned first, then the latest first. */
    private static List<Conversation> listed(Conversation.ConversationType... types) {
        List<Conversation> list = new ArrayList<>();
        for (Conversation c : stores.computeIfAbsent(userId, k -> new LinkedHashMap<>()).values()) {
            if (c.listed && Arrays.asList(types).contains(c.getConversationType())) list.add(c);
        }
        list.sort(Comparator.comparing((Conversation c) -> !c.isTop()).thenComparing(c -> -c.getSentTime()).thenComparing(c -> -c.getLatestMessageId()));
        return list;
    }

    static Message find(Predicate<Message> which) {
        for (Conversation c : stores.computeIfAbsent(userId, k -> new LinkedHashMap<>()).values()) {
            for (Message m : c.messages) {
                if (which.test(m)) return m;
            }
        }
        return null;
    }

    /** Stores the message with a new id; its conversation shows in the list (again). */
    static Message add(Message message) {
        message.setMessageId(++lastMessageId);
        Conversation c = conversation(message.getConversationType(), message.getTargetId());
        c.messages.add(message);
        c.listed = true;
        return message;
    }

    /** Hands received messages to the listeners; left counts down to 0 over the batch. */
    static void receive(List<Message> batch, boolean offline) {
        for (int i = 0; i < batch.size(); i++) {
            Message m = add(batch.get(i));
            for (OnReceiveMessageWrapperListener l : receiveListeners) l.onReceived(m, batch.size() - 1 - i, false, offline);
        }
    }

    static void expand(Message message, Map<String, String> changes) {
        Map<String, String> expansion = message.getExpansion() == null ? new HashMap<>() : message.getExpansion();
        expansion.putAll(changes);
        message.setExpansion(expansion);
    }

    /** Why a call to the server about targetId fails, or null. */
    static ErrorCode check(String targetId) {
        return targetId == null || targetId.isEmpty() ? ErrorCode.PARAMETER_ERROR : !connected ? ErrorCode.NOT_CONNECTED : null;
    }

    static boolean clear(Conversation.ConversationType type, String targetId) {
        List<Message> messages = conversation(type, targetId).messages;
        boolean had = !messages.isEmpty();
        messages.clear();
        return had;
    }

    // ---- messages ----

    public void sendMessage(Conversation.ConversationType type, String targetId, MessageContent content, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        Message message = new Message(type, targetId, userId, Message.MessageDirection.SEND, Message.SentStatus.SENDING, System.currentTimeMillis(), 0, content);
        ErrorCode error = check(targetId);
        if (error != ErrorCode.PARAMETER_ERROR && userId != null) {
            add(message);
            callback.onAttached(message);
        }
        if (error == null && ImServer.blocked(userId, targetId)) error = ErrorCode.REJECTED_BY_BLACKLIST;
        message.setSentStatus(error == null ? Message.SentStatus.SENT : Message.SentStatus.FAILED);
        if (error != null) {
            callback.onError(message, error);
            return;
        }
        message.setUId(ImServer.newUId());
        ImServer.pushes.computeIfAbsent(targetId, k -> new ArrayList<>()).add(pushContent);
        callback.onSuccess(message);
    }

    /** The image is uploaded before the message goes: the server keeps it where it is. */
    public void sendImageMessage(Conversation.ConversationType type, String targetId, ImageMessage content, String pushContent, String pushData, SendImageMessageCallback callback) {
        sendMessage(type, targetId, content, pushContent, pushData, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
                callback.onAttached(message);
                content.setRemoteUri(content.getLocalUri());
                callback.onProgress(message, 100);
            }

            @Override
            public void onSuccess(Message message) {
                callback.onSuccess(message);
            }

            @Override
            public void onError(Message message, ErrorCode errorCode) {
                callback.onError(message, errorCode);
            }
        });
    }

    /** Stores a message as sent, without sending it. */
    public void insertOutgoingMessage(Conversation.ConversationType type, String targetId, Message.SentStatus sentStatus, MessageContent content, long sentTime, ResultCallback<Message> callback) {
        if (targetId == null || targetId.isEmpty() || userId == null) {
            callback.onError(ErrorCode.PARAMETER_ERROR);
            return;
        }
        callback.onSuccess(add(new Message(type, targetId, userId, Message.MessageDirection.SEND, sentStatus, sentTime, 0, content)));
    }

    /** Messages older than oldestMessageId (-1: from the newest), newest first, at most count. */
    public void getHistoryMessages(Conversation.ConversationType type, String targetId, int oldestMessageId, int count, ResultCallback<List<Message>> callback) {
        List<Message> all = conversation(type, targetId).messages;
        List<Message> list = new ArrayList<>();
        for (int i = all.size() - 1; i >= 0 && list.size() < count; i--) {
            if (oldestMessageId < 0 || all.get(i).getMessageId() < oldestMessageId) list.add(all.get(i));
        }
        callback.onSuccess(list);
    }

    /** A chatroom's messages sent before recordTime (0: from the newest), newest first, at most count. */
    public void getChatroomHistoryMessages(String chatroomId, long recordTime, int count, TimestampOrder order, IRongCallback.IChatRoomHistoryMessageCallback callback) {
        List<Message> all = conversation(Conversation.ConversationType.CHATROOM, chatroomId).messages;
        List<Message> list = new ArrayList<>();
        for (int i = all.size() - 1; i >= 0 && list.size() < count; i--) {
            if (recordTime <= 0 || all.get(i).getSentTime() < recordTime) list.add(all.get(i));
        }
        callback.onSuccess(list, list.isEmpty() ? 0 : list.get(list.size() - 1).getSentTime());
    }

    public void deleteMessages(int[] messageIds, ResultCallback<Boolean> callback) {
        boolean deleted = false;
        for (int id : messageIds) {
            Message m = find(message -> message.getMessageId() == id);
            if (m != null) deleted |= conversation(m.getConversationType(), m.getTargetId()).messages.remove(m);
        }
        callback.onSuccess(deleted);
    }

    public void deleteMessages(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        callback.onSuccess(clear(type, targetId));
    }

    /** Only a message the user sent can be recalled: it becomes a RecallNotificationMessage. */
    public void recallMessage(Message message, String pushContent, ResultCallback<RecallNotificationMessage> callback) {
        Message stored = find(m -> m.getMessageId() == message.getMessageId());
        ErrorCode error = stored == null ? ErrorCode.MESSAGE_NOT_FOUND
                : stored.getMessageDirection() != Message.MessageDirection.SEND || stored.getUId() == null ? ErrorCode.PARAMETER_ERROR
                : check(stored.getTargetId());
        if (error != null) {
            callback.onError(error);
            return;
        }
        RecallNotificationMessage recall = new RecallNotificationMessage();
        stored.setContent(recall);
        callback.onSuccess(recall);
    }

    public void updateMessageExpansion(Map<String, String> expansion, String messageUId, OperationCallback callback) {
        Message stored = find(m -> m.getUId() != null && m.getUId().equals(messageUId));
        ErrorCode error = stored == null ? ErrorCode.MESSAGE_NOT_FOUND : check(stored.getTargetId());
        if (error != null) {
            callback.onError(error);
            return;
        }
        expand(stored, expansion);
        callback.onSuccess();
    }

    /** The receipt goes to the other side's device, which is not in this process. */
    public void sendReadReceiptMessage(Conversation.ConversationType type, String targetId, long timestamp) {
    }

    // ---- conversations ----

    /** The conversation, or null when it is not in the list. */
    public void getConversation(Conversation.ConversationType type, String targetId, ResultCallback<Conversation> callback) {
        Conversation c = conversation(type, targetId);
        callback.onSuccess(c.listed ? c : null);
    }

    public void getConversationList(ResultCallback<List<Conversation>> callback, Conversation.ConversationType... types) {
        callback.onSuccess(listed(types));
    }

    public void getTopConversationList(ResultCallback<List<Conversation>> callback, Conversation.ConversationType... types) {
        List<Conversation> list = listed(types);
        list.removeIf(c -> !c.isTop());
        callback.onSuccess(list);
    }

    /** Takes the conversation out of the list; its messages stay. */
    public void removeConversation(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        Conversation c = conversation(type, targetId);
        boolean was = c.listed;
        c.listed = false;
        callback.onSuccess(was);
    }

    public void setConversationNotificationStatus(Conversation.ConversationType type, String targetId, Conversation.ConversationNotificationStatus status, ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        conversation(type, targetId).notificationStatus = status;
        callback.onSuccess(status);
    }

    public void getConversationNotificationStatus(Conversation.ConversationType type, String targetId, ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        callback.onSuccess(conversation(type, targetId).getNotificationStatus());
    }

    /** Unread messages of all listed conversations but chatrooms. */
    public void getTotalUnreadCount(ResultCallback<Integer> callback) {
        int count = 0;
        for (Conversation c : listed(Conversation.ConversationType.PRIVATE, Conversation.ConversationType.GROUP, Conversation.ConversationType.SYSTEM)) {
            count += c.getUnreadMessageCount();
        }
        callback.onSuccess(count);
    }

    public void getUnreadCount(Conversation.ConversationType type, String targetId, ResultCallback<Integer> callback) {
        callback.onSuccess(conversation(type, targetId).getUnreadMessageCount());
    }

    /** containBlocked: count do-not-disturb conversations too. */
    public void getUnreadCount(Conversation.ConversationType[] types, boolean containBlocked, ResultCallback<Integer> callback) {
        int count = 0;
        for (Conversation c : listed(types)) {
            if (containBlocked || c.getNotificationStatus() != Conversation.ConversationNotificationStatus.DO_NOT_DISTURB) {
                count += c.getUnreadMessageCount();
            }
        }
        callback.onSuccess(count);
    }

    /** Marks the received messages read; false when the conversation is not in the list. */
    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        Conversation c = conversation(type, targetId);
        for (Message m : c.messages) {
            if (m.getMessageDirection() == Message.MessageDirection.RECEIVE && m.getReadTime() == 0) m.setReadTime(System.currentTimeMillis());
        }
        callback.onSuccess(c.listed);
    }

    // ---- blacklist and chatrooms (on the server) ----

    public void addToBlacklist(String memberId, OperationCallback callback) {
        ErrorCode error = check(memberId);
        if (error != null) {
            callback.onError(error);
            return;
        }
        ImServer.blacklist(userId).add(memberId);
        callback.onSuccess();
    }

    public void removeFromBlacklist(String memberId, OperationCallback callback) {
        ErrorCode error = check(memberId);
        if (error != null) {
            callback.onError(error);
            return;
        }
        ImServer.blacklist(userId).remove(memberId);
        callback.onSuccess();
    }

    /** Joins the chatroom, made on the server when nobody has yet. */
    public void joinChatRoom(String chatroomId, int defMessageCount, OperationCallback callback) {
        ErrorCode error = check(chatroomId);
        if (error != null) {
            callback.onError(error);
            return;
        }
        ImServer.chatrooms.computeIfAbsent(chatroomId, k -> new HashSet<>()).add(userId);
        callback.onSuccess();
    }

    public void joinExistChatRoom(String chatroomId, int defMessageCount, OperationCallback callback) {
        ErrorCode error = check(chatroomId);
        if (error == null && !ImServer.chatrooms.containsKey(chatroomId)) error = ErrorCode.CHATROOM_NOT_EXIST;
        if (error != null) {
            callback.onError(error);
            return;
        }
        ImServer.chatrooms.get(chatroomId).add(userId);
        callback.onSuccess();
    }

    public void quitChatRoom(String chatroomId, OperationCallback callback) {
        ErrorCode error = check(chatroomId);
        if (error == null && !ImServer.chatrooms.getOrDefault(chatroomId, new HashSet<>()).remove(userId)) error = ErrorCode.NOT_IN_CHATROOM;
        if (error != null) {
            callback.onError(error);
            return;
        }
        callback.onSuccess();
    }
}
