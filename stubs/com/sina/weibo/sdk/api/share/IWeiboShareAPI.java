// Stand-in for the Weibo share SDK's API to the Weibo client (com.sina.weibo.sdk, not served).
package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.Intent;

import com.sina.weibo.sdk.auth.AuthInfo;

public interface IWeiboShareAPI {
    boolean isWeiboAppInstalled();

    boolean isWeiboAppSupportAPI();

    boolean sendRequest(Activity activity, SendMultiMessageToWeiboRequest request, AuthInfo authInfo,
                        String token, Object listener);

    boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response handler);
}
