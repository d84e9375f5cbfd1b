// Stand-in for the Weibo share SDK's factory and the Weibo client (com.sina.weibo.sdk, not served): no client
// is installed unless a test or a console line calls setInstalled(true); then sendRequest keeps the request
// for lastRequest(); handleWeiboResponse reads the client's answer from the intent it sends back (BaseResponse's
// extras) and answers false for any other intent.
package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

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
                // Comes from setInstalled alone; the SDK checks whether the Weibo client is on the
                // device.
                return installed;
            }

            public boolean isWeiboAppSupportAPI() {
                return installed;
            }

            public boolean sendRequest(Activity activity, SendMultiMessageToWeiboRequest request, AuthInfo authInfo,
                                       String token, Object listener) {
                // Only keeps the request; the SDK hands it to the Weibo client to share.
                lastRequest = request;
                return true;
            }

            public boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response handler) {
                if (!intent.hasExtra(BaseResponse.EXTRA_ERR_CODE)) {
                    return false;
                }
                BaseResponse response = new BaseResponse();
                response.errCode = intent.getIntExtra(BaseResponse.EXTRA_ERR_CODE, 2);
                response.errMsg = intent.getStringExtra(BaseResponse.EXTRA_ERR_MSG);
                handler.onResponse(response);
                return true;
            }
        };
    }
}
