// Replacement for the IM SDK (io.rong.*, not served), written from its callers: a file message of the
// in-process IM (see io.rong.imlib.RongIMClient).
package io.rong.message;

import android.net.Uri;

import io.rong.imlib.model.MessageContent;

public class FileMessage extends MessageContent {
    private final Uri mediaUrl;

    public FileMessage(Uri mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public Uri getMediaUrl() {
        return mediaUrl;
    }
}
