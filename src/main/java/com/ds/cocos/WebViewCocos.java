/*
 * All Java-to-Lua traffic of the web flow passes through here. Each of the three instance methods
 * calls the Lua global whose name matches the method, so renaming either side breaks the link,
 * while the static methods use LuaNativeBridge.toCocos.
 */
package com.ds.cocos;

import com.ds.view.WebActivity;

import org.cocos2dx.bridge.LuaNativeBridge;
import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * Hands data to the H5 page, which runs inside the Cocos layer: each call reaches the Lua global of
 * the same name. toCocos and payCallBack go to the registered native listener.
 */
public class WebViewCocos {
    private static final WebViewCocos INSTANCE = new WebViewCocos();

    public static WebViewCocos getInstance() {
        return INSTANCE;
    }

    public void callH5Back(String data) {
        LuaNativeBridge.toCocosGlobalFunc("callH5Back", data);
    }

    public void messageCallBack(String data) {
        LuaNativeBridge.toCocosGlobalFunc("messageCallBack", data);
    }

    public void callMessageHistory(String data) {
        LuaNativeBridge.toCocosGlobalFunc("callMessageHistory", data);
    }

    public static void toCocos(String data) {
        LuaNativeBridge.toCocos(data);
    }

    public static void payCallBack(String data) {
        // This takes the same route as toCocos, so Lua can tell a payment result apart only by
        // what data contains.
        LuaNativeBridge.toCocos(data);
    }

    /** Opens WebActivity from the running activity (Lua cannot pass a Context). */
    public static void navigate(String title, String url) {
        WebActivity.Companion.navigate(title, url, Cocos2dxActivity.getContext());
    }
}
