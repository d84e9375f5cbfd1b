// Replacement for the IM SDK (io.rong.*, not served), written from its callers: the core client of the
// in-process IM, working on the same store as RongIMClient (pinning, clearing a conversation).
package io.rong.imlib;

import io.rong.imlib.model.Conversation;

public class RongCoreClient {
    private static final RongCoreClient INSTANCE = new RongCoreClient();

    public static RongCoreClient getInstance() {
        return INSTANCE;
    }

    /** A pinned conversation shows in the list, with or without messages. */
    public void setConversationToTop(Conversation.ConversationType type, String targetId, boolean isTop, IRongCoreCallback.ResultCallback<Boolean> callback) {
        if (targetId == null || targetId.isEmpty()) {
            callback.onError(IRongCoreEnum.CoreErrorCode.PARAMETER_ERROR);
            return;
        }
        Conversation c = RongIMClient.conversation(type, targetId);
        c.top = isTop;
        c.listed |= isTop;
        // The callback runs inside this call; the SDK delivers it asynchronously, after the call
        // has returned.
        callback.onSuccess(true);
    }

    public void getConversationTopStatus(String targetId, Conversation.ConversationType type, IRongCoreCallback.ResultCallback<Boolean> callback) {
        callback.onSuccess(RongIMClient.conversation(type, targetId).isTop());
    }

    /** Deletes the conversation's messages; false when it had none. */
    public void deleteMessages(Conversation.ConversationType type, String targetId, IRongCoreCallback.ResultCallback<Boolean> callback) {
        callback.onSuccess(RongIMClient.clear(type, targetId));
    }
}
