// Replacement for Toaster (com.hjq.toast, not served): hands each text on to Android's Toast.
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class ToastUtils {
    private static Application sApplication;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void init(Application application) {
        sApplication = application;
    }

    public static void show(CharSequence text) {
        // Always Toast.LENGTH_SHORT; Toaster shows longer texts for a longer time.
        MAIN.post(() -> Toast.makeText(sApplication, text, Toast.LENGTH_SHORT).show());
    }

    public static void show(int id) {
        show(sApplication.getText(id));
    }
}
