// Replacement for the IM SDK (io.rong.*, not served), written from its callers: what a recalled message of
// the in-process IM becomes (see io.rong.imlib.RongIMClient.recallMessage).
package io.rong.message;

import io.rong.imlib.model.MessageContent;

public class RecallNotificationMessage extends MessageContent {
}
