// Replacement for the IM SDK (io.rong.*, not served), written from its callers: the channel client of
// the in-process IM, keeping each conversation's push notification level in RongIMClient's store.
package io.rong.imlib;

import io.rong.imlib.model.Conversation;

public class ChannelClient {
    private static final ChannelClient INSTANCE = new ChannelClient();

    public static ChannelClient getInstance() {
        return INSTANCE;
    }

    public void setConversationNotificationLevel(Conversation.ConversationType type, String targetId, IRongCoreEnum.PushNotificationLevel level, IRongCoreCallback.OperationCallback callback) {
        if (targetId == null || targetId.isEmpty()) {
            callback.onError(IRongCoreEnum.CoreErrorCode.PARAMETER_ERROR);
            return;
        }
        // Kept locally only; the SDK stores the level on the server, which pushes by it, and
        // answers asynchronously.
        RongIMClient.conversation(type, targetId).notificationLevel = level;
        callback.onSuccess();
    }

    public void getConversationNotificationLevel(Conversation.ConversationType type, String targetId, IRongCoreCallback.ResultCallback<IRongCoreEnum.PushNotificationLevel> callback) {
        callback.onSuccess(RongIMClient.conversation(type, targetId).notificationLevel);
    }
}
