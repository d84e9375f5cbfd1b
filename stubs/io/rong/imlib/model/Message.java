// Replacement for the IM SDK (io.rong.*, not served), written from its callers: one message of the
// in-process IM's store (see io.rong.imlib.RongIMClient). The store sets its id, UId and changing state.
package io.rong.imlib.model;

import java.util.Map;

public class Message {
    /**
     * The SDK's SentStatus also has RECEIVED and DESTROYED and gives each status an int value;
     * this enum has neither.
     */
    public enum SentStatus { SENDING, SENT, READ, FAILED, CANCELED }

    public enum MessageDirection { SEND, RECEIVE }

    private final Conversation.ConversationType conversationType;
    private final String targetId;
    private final String senderUserId;
    private final MessageDirection messageDirection;
    private final long sentTime;
    private final long receivedTime;
    private int messageId;
    private String uId;
    private SentStatus sentStatus;
    private MessageContent content;
    private Map<String, String> expansion;
    private long readTime;

    public Message(Conversation.ConversationType conversationType, String targetId, String senderUserId,
                   MessageDirection messageDirection, SentStatus sentStatus, long sentTime, long receivedTime,
                   MessageContent content) {
        this.conversationType = conversationType;
        this.targetId = targetId;
        this.senderUserId = senderUserId;
        this.messageDirection = messageDirection;
        this.sentStatus = sentStatus;
        this.sentTime = sentTime;
        this.receivedTime = receivedTime;
        this.content = content;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getSenderUserId() {
        return senderUserId;
    }

    public MessageDirection getMessageDirection() {
        return messageDirection;
    }

    public long getSentTime() {
        return sentTime;
    }

    public long getReceivedTime() {
        return receivedTime;
    }

    public int getMessageId() {
        return messageId;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    /** The server's id of the message: null until the server has it. */
    public String getUId() {
        return uId;
    }

    public void setUId(String uId) {
        this.uId = uId;
    }

    public SentStatus getSentStatus() {
        return sentStatus;
    }

    public void setSentStatus(SentStatus sentStatus) {
        this.sentStatus = sentStatus;
    }

    public MessageContent getContent() {
        return content;
    }

    public void setContent(MessageContent content) {
        this.content = content;
    }

    /** The kind of content, named after its class (TextMessage, ImageMessage ...). */
    public String getObjectName() {
        // The SDK returns the tag name the content class registers, not the class's simple name,
        // so code comparing against SDK names will not match these values.
        return content == null ? null : content.getClass().getSimpleName();
    }

    public Map<String, String> getExpansion() {
        return expansion;
    }

    public void setExpansion(Map<String, String> expansion) {
        this.expansion = expansion;
    }

    /** When a received message was read; 0 while it is unread. */
    public long getReadTime() {
        return readTime;
    }

    public void setReadTime(long readTime) {
        this.readTime = readTime;
    }
}
