// Stand-in for the Weibo share SDK's factory and the Weibo client (com.sina.weibo.sdk, not served): no client
// is installed unless a test or a console line calls setInstalled(true); then sendRequest keeps the request
// for lastRequest().
package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.Context;

import com.sina.weibo.sdk.auth.AuthInfo;

public class WeiboShareSDK {
    private static boolean installed;
    private static SendMultiMessageToWeiboRequest lastRequest;

    /** Test or console only: the Weibo client is installed and supports the share API. */
    public static void setInstalled(boolean value) {
        installed = value;
    }

    public static SendMultiMessageToWeiboRequest lastRequest() {
        return lastRequest;
    }

    public static IWeiboShareAPI createWeiboAPI(Context context, String appKey) {
        return new IWeiboShareAPI() {
            public boolean isWeiboAppInstalled() {
                return installed;
            }

            public boolean isWeiboAppSupportAPI() {
                return installed;
            }

            public boolean sendRequest(Activity activity, SendMultiMessageToWeiboRequest request, AuthInfo authInfo,
                                       String token, Object listener) {
                lastRequest = request;
                return true;
            }
        };
    }
}
