// Stand-in for the Weibo share SDK's app credentials (com.sina.weibo.sdk, not served).
package com.sina.weibo.sdk.auth;

import android.content.Context;

public class AuthInfo {
    /**
     * All arguments are dropped; the SDK's AuthInfo keeps them.
     */
    public AuthInfo(Context context, String appKey, String redirectUrl, String scope) {
    }
}
