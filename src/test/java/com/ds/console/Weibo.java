/*
 * Hands a fake Weibo share result straight to the current Cocos activity's onNewIntent through
 * Instrumentation, with errCode and errMsg under the SDK's BaseResponse extra keys, so no activity
 * is launched.
 */
package com.ds.console;

import android.app.Activity;
import android.content.Intent;

import androidx.test.platform.app.InstrumentationRegistry;

import com.sina.weibo.sdk.api.share.BaseResponse;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The Weibo client's side for a run (the client is not here): answers a share with the intent the client
 * sends back to the activity that shared (AppActivity, singleTask), which reaches its onNewIntent. From the
 * console: {@code com.ds.console.Weibo.shareResp 0 ok} (errCode 0 ok, 1 cancel, 2 fail).
 */
public class Weibo {

    public static void shareResp(int errCode, String errMsg) {
        Activity activity = Cocos2dxActivity.getCompatActivity();
        Intent intent = new Intent().setClassName(activity, activity.getClass().getName())
                .putExtra(BaseResponse.EXTRA_ERR_CODE, errCode)
                .putExtra(BaseResponse.EXTRA_ERR_MSG, errMsg);
        // The call is synchronous, so the activity has handled the result by the time shareResp
        // returns.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(activity, intent);
    }
}
