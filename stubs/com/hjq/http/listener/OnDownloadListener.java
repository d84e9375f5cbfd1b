// Replacement for EasyHttp (com.hjq.http, not served): the download callbacks, called on the main thread.
package com.hjq.http.listener;

import java.io.File;

public interface OnDownloadListener {
    default void onDownloadStart(File file) {
    }

    void onDownloadProgressChange(File file, int progress);

    void onDownloadSuccess(File file);

    void onDownloadFail(File file, Throwable e);

    default void onDownloadEnd(File file) {
    }
}
