// Replacement for the IM SDK (io.rong.*, not served), written from its callers: the receive listener of
// the in-process IM. RongIMClient hands every received message to onReceived (left: how many of an
// offline batch still follow; offline: it waited on the server while the user was not connected).
package io.rong.imlib.listener;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.ReceivedProfile;

public abstract class OnReceiveMessageWrapperListener {
    public abstract boolean onReceived(Message message, int left, boolean hasPackage, boolean offline);

    public abstract void onReceivedMessage(Message message, ReceivedProfile profile);
}
