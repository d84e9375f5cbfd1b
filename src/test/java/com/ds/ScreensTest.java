/*
 * Starts WebActivity and WXPayEntryActivity from the intents that WebViewCocos.navigate and
 * WeChat's response calls leave on the application, then checks what the listener registered with
 * LuaNativeBridge receives. nextStarted takes the next recorded intent off the application each
 * time it is called, and returns null when none is waiting.
 */
package com.ds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import com.ds.cocos.JsToAndroidInterfaceWeb;
import com.ds.cocos.WebViewCocos;
import com.ds.console.WeChat;
import com.ds.view.WebActivity;
import com.ds.voiceyami.R;
import com.ds.voiceyami.wxapi.WXPayEntryActivity;
import com.ds.widget.CommonTitleBar;
import com.tencent.smtt.sdk.WebView;

import org.cocos2dx.bridge.LuaNativeBridge;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** WebActivity and WXPayEntryActivity, started the way Lua and WeChat start them. */
public class ScreensTest extends AppTest {

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void webPageShowsTitleAndUrlPassesPageDataAndBackSends999() throws Exception {
        // Handle 5 receives both the page's data and the 999 sent on back.
        LuaNativeBridge.registerNativeListener(5);
        WebViewCocos.navigate("活动中心", "http://127.0.0.1:8000/index.html");
        WebActivity web = Robolectric.buildActivity(WebActivity.class, nextStarted()).setup().get();
        CommonTitleBar bar = web.findViewById(R.id.title_bar);
        WebView page = web.findViewById(R.id.web_view);
        assertEquals("活动中心", bar.getCenterTextView().getText().toString());
        assertEquals("http://127.0.0.1:8000/index.html", page.getUrl());

        // The bridge stays with the page's origin: no mixed content, another origin opens in the browser.
        android.webkit.WebView view = (android.webkit.WebView) page.getView();
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, view.getSettings().getMixedContentMode());
        WebViewClient client = shadowOf(view).getWebViewClient();
        // A URL on the page's own origin loads in place and starts no activity.
        assertFalse(client.shouldOverrideUrlLoading(view, "http://127.0.0.1:8000/next.html"));
        assertEquals(null, nextStarted());
        // A URL on another origin is taken over and started as an intent carrying that URL.
        assertTrue(client.shouldOverrideUrlLoading(view, "https://other.example/x"));
        assertEquals("https://other.example/x", nextStarted().getDataString());

        // The page reaches Java through the JavaScript interface registered as "cocos"; toCocos
        // passes the string to listener 5 unchanged.
        Object cocos = shadowOf((android.webkit.WebView) page.getView()).getJavascriptInterface("cocos");
        ((JsToAndroidInterfaceWeb) cocos).toCocos("{\"tid\":3}");
        // The back button finishes the page, and 999 follows the page's own data in Lua's calls.
        bar.getLeftImageButton().performClick();
        assertTrue(web.isFinishing());
        assertEquals(List.of("lua 5 <- {\"tid\":3}", "lua 5 <- 999"), lua());
    }

    /**
     * Requires the response call to report true, starts the entry activity from the intent it
     * left, expects that activity to finish at once, and returns what Lua got.
     */
    private static List<String> wechatSends(boolean sent) throws Exception {
        assertTrue(sent);
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class, nextStarted()).setup().get();
        assertTrue(entry.isFinishing());
        return lua();
    }

    @Test
    public void payResultAndFailedMiniProgramReachCocos() throws Exception {
        LuaNativeBridge.registerNativeListener(5);
        String paid = "lua 5 <- {\"result\":\"1\",\"paytype\":\"awxPay\"}";
        String unpaid = "lua 5 <- {\"result\":\"0\",\"paytype\":\"awxPay\"}";
        // A pay response of 0 reports result 1 and -2 reports result 0, both tagged with paytype
        // awxPay.
        assertEquals(List.of(paid), wechatSends(WeChat.payResp(0)));
        assertEquals(List.of(unpaid), wechatSends(WeChat.payResp(-2)));
        // A failed mini program reply (-3) reports the same unpaid result, while a reply of 0
        // sends nothing to Lua.
        assertEquals(List.of(unpaid), wechatSends(WeChat.miniProgramResp(-3)));
        assertEquals(List.of(), wechatSends(WeChat.miniProgramResp(0)));
    }
}
