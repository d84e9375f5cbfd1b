/*
 * Tracks whether the app has a resumed activity through one static flag that any code may read.
 * App registers it at start-up; only resume and pause change the flag, and the other lifecycle
 * events are ignored.
 */
package com.ds.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * isFront is true while an activity of the app is resumed.
 */
public class ActivityLifecycleCallback implements Application.ActivityLifecycleCallbacks {
    public static boolean isFront = false;

    @Override
    public void onActivityResumed(Activity activity) {
        isFront = true;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Between one activity pausing and the next one resuming, the flag reads false for a
        // moment.
        isFront = false;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
