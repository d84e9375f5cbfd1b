// Replacement for the IM SDK (io.rong.*, not served), written from its callers: the send and chatroom
// history callbacks of the in-process IM (see RongIMClient).
package io.rong.imlib;

import io.rong.imlib.model.Message;

import java.util.List;

public interface IRongCallback {
    interface ISendMessageCallback {
        /** The message is in the store (with its id), on its way. */
        void onAttached(Message message);

        void onSuccess(Message message);

        void onError(Message message, RongIMClient.ErrorCode errorCode);
    }

    interface IChatRoomHistoryMessageCallback {
        /** syncTime: the sent time of the oldest message given, to ask for the page before it. */
        void onSuccess(List<Message> messages, long syncTime);

        void onError(RongIMClient.ErrorCode errorCode);
    }
}
