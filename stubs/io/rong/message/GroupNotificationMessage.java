// Replacement for the IM SDK (io.rong.*, not served), written from its callers: a group notification (its
// text, details in extra) of the in-process IM (see io.rong.imlib.RongIMClient).
package io.rong.message;

import io.rong.imlib.model.MessageContent;

public class GroupNotificationMessage extends MessageContent {
    private final String message;

    public GroupNotificationMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
