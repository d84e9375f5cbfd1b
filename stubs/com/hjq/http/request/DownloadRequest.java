// Replacement for EasyHttp (com.hjq.http, not served): a file download over OkHttp. It resumes a partial file with a Range
// request when resumableTransfer is on, checks the MD5 of the finished file, calls the listener on the main
// thread and passes every failure through the handler set in EasyConfig.
package com.hjq.http.request;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;

import com.hjq.http.EasyConfig;
import com.hjq.http.config.IRequestClient;
import com.hjq.http.config.IRequestHandler;
import com.hjq.http.exception.HttpException;
import com.hjq.http.exception.ResponseException;
import com.hjq.http.listener.OnDownloadListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class DownloadRequest extends HttpRequest<DownloadRequest> {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private File mFile;
    private String mMd5;
    private boolean mResumable;
    private OnDownloadListener mListener;

    /**
     * The lifecycle owner is ignored, so the download is not cancelled when that owner is
     * destroyed, as the library does.
     */
    public DownloadRequest(LifecycleOwner lifecycleOwner) {
    }

    public DownloadRequest file(File file) {
        mFile = file;
        return this;
    }

    public DownloadRequest md5(String md5) {
        mMd5 = md5;
        return this;
    }

    public DownloadRequest resumableTransfer(boolean resumable) {
        mResumable = resumable;
        return this;
    }

    public DownloadRequest listener(OnDownloadListener listener) {
        mListener = listener;
        return this;
    }

    public void start() {
        OkHttpClient client = mApi instanceof IRequestClient
                ? ((IRequestClient) mApi).getOkHttpClient() : EasyConfig.getInstance().getClient();
        // Only the address given with url() is used; the api's path and the server host from
        // EasyConfig are never joined into it as the library does.
        Request.Builder builder = new Request.Builder().url(mUrl).method(mMethod.name(), null);
        long offset = mResumable && mFile.isFile() ? mFile.length() : 0;
        if (offset > 0) {
            builder.header("Range", "bytes=" + offset + "-");
        }
        MAIN.post(() -> mListener.onDownloadStart(mFile));
        client.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        throw new ResponseException("download failed: " + response.code(), response);
                    }
                    boolean append = response.code() == 206;
                    long done = append ? offset : 0;
                    long total = body.contentLength() < 0 ? -1 : done + body.contentLength();
                    int lastProgress = -1;
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(mFile, append)) {
                        byte[] buffer = new byte[8192];
                        for (int n; (n = in.read(buffer)) != -1; ) {
                            out.write(buffer, 0, n);
                            done += n;
                            int progress = total > 0 ? (int) (done * 100 / total) : 0;
                            if (progress != lastProgress) {
                                lastProgress = progress;
                                MAIN.post(() -> mListener.onDownloadProgressChange(mFile, progress));
                            }
                        }
                    }
                    String md5 = md5(mFile);
                    if (mMd5 != null && !mMd5.isEmpty() && !mMd5.equalsIgnoreCase(md5)) {
                        throw new HttpException("MD5 mismatch: expected " + mMd5 + ", got " + md5, null);
                    }
                    MAIN.post(() -> {
                        mListener.onDownloadSuccess(mFile);
                        mListener.onDownloadEnd(mFile);
                    });
                } catch (Exception e) {
                    fail(e);
                }
            }
        });
    }

    private void fail(Exception e) {
        IRequestHandler handler = EasyConfig.getInstance().getHandler();
        Throwable error = handler == null ? e : handler.requestFail(this, e);
        MAIN.post(() -> {
            mListener.onDownloadFail(mFile, error);
            mListener.onDownloadEnd(mFile);
        });
    }

    private static String md5(File file) throws Exception {
        MessageDigest digest = MessageDigest.getInstance("MD5");
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                digest.update(buffer, 0, n);
            }
        }
        return String.format("%032x", new BigInteger(1, digest.digest()));
    }
}
