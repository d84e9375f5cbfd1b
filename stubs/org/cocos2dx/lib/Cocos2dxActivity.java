// Stand-in for the Cocos2d-x engine's activity (the engine is not rebuilt here): a FrameLayout as the
// content view, the running instance for getContext()/getCompatActivity(), and runOnGLThread posting to
// the main looper, since there is no GL thread.
package org.cocos2dx.lib;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

public class Cocos2dxActivity extends AppCompatActivity {
    private static Cocos2dxActivity sContext;
    protected FrameLayout mFrameLayout;

    public static Context getContext() {
        return sContext;
    }

    public static AppCompatActivity getCompatActivity() {
        return sContext;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sContext = this;
        mFrameLayout = new FrameLayout(this);
        setContentView(mFrameLayout);
    }

    /**
     * The engine queues the runnable onto the GL surface's render thread; here it runs later on
     * the main thread through Cocos2dxHelper.
     */
    public void runOnGLThread(Runnable runnable) {
        Cocos2dxHelper.runOnGLThread(runnable);
    }

    /** SDK set-up that waits for the user's consent; the game calls it. */
    public void initshowSDK() {
    }
}
