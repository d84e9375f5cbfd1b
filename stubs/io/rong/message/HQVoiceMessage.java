// Replacement for the IM SDK (io.rong.*, not served), written from its callers: a voice message (file +
// seconds) of the in-process IM (see io.rong.imlib.RongIMClient).
package io.rong.message;

import android.net.Uri;

import io.rong.imlib.model.MessageContent;

public class HQVoiceMessage extends MessageContent {
    private final Uri localPath;
    private final int duration;

    private HQVoiceMessage(Uri localPath, int duration) {
        this.localPath = localPath;
        this.duration = duration;
    }

    public static HQVoiceMessage obtain(Uri localPath, int duration) {
        return new HQVoiceMessage(localPath, duration);
    }

    public Uri getLocalPath() {
        return localPath;
    }

    public int getDuration() {
        return duration;
    }
}
