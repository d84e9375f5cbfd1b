// Stand-in for the Cocos2d-x engine's helper: runOnGLThread posts to the main looper (no GL thread here).
package org.cocos2dx.lib;

import android.os.Handler;
import android.os.Looper;

public class Cocos2dxHelper {
    private static final Handler sHandler = new Handler(Looper.getMainLooper());

    public static void runOnGLThread(Runnable runnable) {
        // The engine hands this to the activity's GL thread; here the runnable always runs on the
        // main thread, queued rather than on the caller's stack.
        sHandler.post(runnable);
    }
}
