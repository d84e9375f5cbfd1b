// Replacement for the IM SDK (io.rong.*, not served): the type of the second argument of
// OnReceiveMessageWrapperListener.onReceivedMessage. The in-process IM delivers through onReceived.
package io.rong.imlib.model;

public class ReceivedProfile {
}
