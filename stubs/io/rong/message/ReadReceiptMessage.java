// Replacement for the IM SDK (io.rong.*, not served), written from its callers: the content of a read
// receipt of the in-process IM (see io.rong.imlib.ImServer), handed to the read receipt listener.
package io.rong.message;

import io.rong.imlib.model.MessageContent;

public class ReadReceiptMessage extends MessageContent {
}
