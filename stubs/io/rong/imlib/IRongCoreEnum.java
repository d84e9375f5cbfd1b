// Replacement for the IM SDK (io.rong.*, not served), written from its callers: the error codes and
// push notification levels of RongCoreClient and ChannelClient of the in-process IM.
package io.rong.imlib;

public interface IRongCoreEnum {
    /**
     * Only PARAMETER_ERROR; the SDK defines many more codes.
     */
    enum CoreErrorCode { PARAMETER_ERROR }

    enum PushNotificationLevel {
        PUSH_NOTIFICATION_LEVEL_ALL_MESSAGE, PUSH_NOTIFICATION_LEVEL_DEFAULT, PUSH_NOTIFICATION_LEVEL_MENTION,
        PUSH_NOTIFICATION_LEVEL_MENTION_USERS, PUSH_NOTIFICATION_LEVEL_MENTION_ALL, PUSH_NOTIFICATION_LEVEL_BLOCKED
    }
}
