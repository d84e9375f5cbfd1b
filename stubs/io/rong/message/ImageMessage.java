// Replacement for the IM SDK (io.rong.*, not served), written from its callers: an image message of the
// in-process IM (see io.rong.imlib.RongIMClient): the local file sent, its thumbnail, and the remote
// address the server gives it.
package io.rong.message;

import android.net.Uri;

import io.rong.imlib.model.MessageContent;

public class ImageMessage extends MessageContent {
    private final Uri thumUri;
    private final Uri localUri;
    private Uri remoteUri;

    private ImageMessage(Uri thumUri, Uri localUri) {
        this.thumUri = thumUri;
        this.localUri = localUri;
    }

    /** The file goes as it is, full size or not. */
    public static ImageMessage obtain(Uri thumUri, Uri localUri, boolean isFull) {
        // The SDK compresses the image before upload unless isFull is true; here isFull is
        // ignored.
        return new ImageMessage(thumUri, localUri);
    }

    public Uri getThumUri() {
        return thumUri;
    }

    public Uri getLocalUri() {
        return localUri;
    }

    public Uri getLocalPath() {
        return localUri;
    }

    public Uri getRemoteUri() {
        return remoteUri;
    }

    public void setRemoteUri(Uri remoteUri) {
        this.remoteUri = remoteUri;
    }
}
