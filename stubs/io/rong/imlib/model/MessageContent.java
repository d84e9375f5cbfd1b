// Replacement for the IM SDK (io.rong.*, not served), written from its callers: the content of a message
// of the in-process IM (see io.rong.imlib.RongIMClient), with the extra every kind carries.
package io.rong.imlib.model;

public abstract class MessageContent {
    private String extra;

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    /** No user info travels with messages in this replacement. */
    public UserInfo getUserInfo() {
        // The SDK returns the user info set on the content; this stub has no setter and always
        // gives null.
        return null;
    }
}
