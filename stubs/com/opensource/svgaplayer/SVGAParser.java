// Stand-in for the SVGA player's SVGAParser (an SVGA animation renderer, not served): reads the whole
// source (URL, asset or stream) off the main thread and answers on the main thread: onComplete with an
// SVGAVideoEntity holding the bytes when the source could be read, onError otherwise. Nothing is decoded.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.Callable;

public class SVGAParser {
    private final Context context;

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    public SVGAParser(Context context) {
        this.context = context;
    }

    public void decodeFromURL(URL url, ParseCompletion callback) {
        decode(url::openStream, true, callback);
    }

    public void decodeFromAssets(String name, ParseCompletion callback) {
        decode(() -> context.getAssets().open(name), true, callback);
    }

    public void decodeFromInputStream(InputStream inputStream, String cacheKey, ParseCompletion callback,
            boolean closeInputStream) {
        // cacheKey is ignored; the SVGA library caches the decoded item under it.
        decode(() -> inputStream, closeInputStream, callback);
    }

    private static void decode(Callable<InputStream> source, boolean close, ParseCompletion callback) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                InputStream in = source.call();
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                try {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        bytes.write(buffer, 0, n);
                    }
                } finally {
                    if (close) {
                        in.close();
                    }
                }
                // Bytes stay undecoded, so any readable source completes; the SVGA library parses
                // them and calls onError on a file it cannot decode.
                SVGAVideoEntity entity = new SVGAVideoEntity(bytes.toByteArray());
                main.post(() -> callback.onComplete(entity));
            } catch (Exception e) {
                main.post(callback::onError);
            }
        }, "SVGAParser").start();
    }
}
