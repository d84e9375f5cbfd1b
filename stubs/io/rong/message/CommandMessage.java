// Replacement for the IM SDK (io.rong.*, not served), written from its callers: a command message (name +
// data) of the in-process IM (see io.rong.imlib.RongIMClient).
package io.rong.message;

import io.rong.imlib.model.MessageContent;

public class CommandMessage extends MessageContent {
    private final String name;
    private final String data;

    private CommandMessage(String name, String data) {
        this.name = name;
        this.data = data;
    }

    public static CommandMessage obtain(String name, String data) {
        return new CommandMessage(name, data);
    }

    public String getName() {
        return name;
    }

    public String getData() {
        return data;
    }
}
