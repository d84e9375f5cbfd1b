/*
 * Exposed to WebActivity's page as a JavaScript interface; toCocos passes the page's string
 * unchanged to WebViewCocos.toCocos, which sends it on to Lua.
 */
package com.ds.cocos;

import android.app.Activity;
import android.webkit.JavascriptInterface;

/**
 * The "cocos" object of the page in WebActivity: the page hands its data on to Cocos.
 */
public class JsToAndroidInterfaceWeb {
    private final Activity activity;

    public JsToAndroidInterfaceWeb(Activity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void toCocos(String data) {
        WebViewCocos.toCocos(data);
    }
}
