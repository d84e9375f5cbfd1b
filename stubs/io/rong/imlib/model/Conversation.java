// Replacement for the IM SDK (io.rong.*, not served), written from its callers: one conversation (type +
// target id) of the in-process IM's store, holding its messages and settings; what the callers read
// (latest message, unread count, times ...) comes from those messages.
package io.rong.imlib.model;

import io.rong.imlib.IRongCoreEnum;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Conversation {
    /**
     * The SDK's ConversationType has more members, such as DISCUSSION and CUSTOMER_SERVICE, and an
     * int value for each; only these four exist here.
     */
    public enum ConversationType {
        PRIVATE("private"), GROUP("group"), CHATROOM("chatroom"), SYSTEM("system");

        private final String name;

        ConversationType(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    public enum ConversationNotificationStatus { DO_NOT_DISTURB, NOTIFY }

    private final ConversationType conversationType;
    private final String targetId;
    /** The store: the messages, oldest first. */
    public final List<Message> messages = new ArrayList<>();
    /** In the conversation list: set by a new message or pinning, cleared by removeConversation. */
    public boolean listed;
    public boolean top;
    public ConversationNotificationStatus notificationStatus = ConversationNotificationStatus.NOTIFY;
    public IRongCoreEnum.PushNotificationLevel notificationLevel = IRongCoreEnum.PushNotificationLevel.PUSH_NOTIFICATION_LEVEL_DEFAULT;

    public Conversation(ConversationType conversationType, String targetId) {
        this.conversationType = conversationType;
        this.targetId = targetId;
    }

    private Message latest() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    public ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getConversationTitle() {
        // The SDK returns a separately stored title; here the target id always serves as the
        // title.
        return targetId;
    }

    public boolean isTop() {
        return top;
    }

    public ConversationNotificationStatus getNotificationStatus() {
        return notificationStatus;
    }

    public int getUnreadMessageCount() {
        int count = 0;
        for (Message m : messages) {
            if (m.getMessageDirection() == Message.MessageDirection.RECEIVE && m.getReadTime() == 0) count++;
        }
        return count;
    }

    public MessageContent getLatestMessage() {
        return latest() == null ? null : latest().getContent();
    }

    public String getObjectName() {
        return latest() == null ? "" : latest().getObjectName();
    }

    public int getLatestMessageId() {
        return latest() == null ? 0 : latest().getMessageId();
    }

    public Map<String, String> getLatestExpansion() {
        return latest() == null ? null : latest().getExpansion();
    }

    public String getSenderUserId() {
        return latest() == null ? "" : latest().getSenderUserId();
    }

    public long getSentTime() {
        return latest() == null ? 0 : latest().getSentTime();
    }

    public long getReceivedTime() {
        return latest() == null ? 0 : latest().getReceivedTime();
    }
}
