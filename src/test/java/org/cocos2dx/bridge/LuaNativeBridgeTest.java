/*
 * Tests the Lua bridge: the app starting up, the ways an answer reaches Lua (listener, named
 * global, handle and release), opening a browser, setting the crash-report user, and reading the
 * clipboard, app and device info. Answers are checked through the Lua call log that lua() returns.
 */
package org.cocos2dx.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.ds.AppTest;
import com.ds.app.ActivityLifecycleCallback;
import com.ds.app.App;
import com.ds.network.RequestHandler;
import com.hjq.http.EasyConfig;
import com.tencent.bugly.crashreport.CrashReport;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.cocos2dx.lua.AppActivity;

import java.util.Arrays;
import java.util.Collections;

public class LuaNativeBridgeTest extends AppTest {

    @Test
    public void startBringsTheAppUp() {
        // Startup has measured the screen, created the "chat" notification channel and installed
        // RequestHandler for EasyHttp.
        assertTrue(App.SCREEN_WIDTH > 0);
        assertNotNull(activity.getSystemService(NotificationManager.class).getNotificationChannel("chat"));
        assertTrue(EasyConfig.getInstance().getHandler() instanceof RequestHandler);
        ActivityController<AppActivity> second = Robolectric.buildActivity(AppActivity.class).setup();
        assertTrue(ActivityLifecycleCallback.isFront);
        // Pausing the second activity clears isFront, which resuming had set.
        second.pause();
        assertEquals(false, ActivityLifecycleCallback.isFront);
    }

    @Test
    public void answersReachLuaByListenerGlobalAndHandle() throws Exception {
        // Listener 0 means none, so toCocos is dropped.
        LuaNativeBridge.registerNativeListener(0);
        LuaNativeBridge.toCocos("dropped");
        assertEquals(Collections.emptyList(), lua());
        LuaNativeBridge.registerNativeListener(5);
        LuaNativeBridge.toCocos("a");
        LuaNativeBridge.toCocosGlobalFunc("callH5Back", "b");
        LuaNativeBridge.toCocosByHandler(7, "c");
        // onCocosResponse answers and then releases handle 8, while releaseCocosHandler only
        // releases.
        LuaNativeBridge.onCocosResponse(8, "d");
        LuaNativeBridge.releaseCocosHandler(9);
        assertEquals(Arrays.asList("lua 5 <- a", "lua global callH5Back <- b", "lua 7 <- c",
                "lua 8 <- d", "lua release 8", "lua release 9"), lua());
    }

    @Test
    public void bridgeMethedOpenWebAndUserId() throws Exception {
        // Unknown or empty class names, with or without a handle, must not throw; nothing about
        // them is asserted.
        LuaNativeBridge.bridgeMethed("{\"className\":\"game\",\"funName\":\"updateitems\"}", 3);
        LuaNativeBridge.bridgeMethed("{\"className\":\"\"}", 3);
        LuaNativeBridge.bridgeMethed("{\"className\":\"Utils\"}");
        LuaNativeBridge.goOutWebView("https://example.com/a");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://example.com/a", intent.getDataString());
        // The SDKs are initialised before the user id is set; with two calls the later id wins.
        activity.initshowSDK();
        LuaNativeBridge.setUserId("u41");
        LuaNativeBridge.setUserId("u42");
        lua();
        assertEquals("u42", CrashReport.getUserId());
    }

    @Test
    public void appAndDeviceInfoAreRead() {
        // An empty clipboard gives "", not null.
        assertEquals("", LuaNativeBridge.fromClipboardPasteText());
        ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("t", "room 88"));
        assertEquals("room 88", LuaNativeBridge.fromClipboardPasteText());
        // Name and versions come from the app's build settings.
        assertEquals("鸭咪", LuaNativeBridge.appName());
        assertEquals(100, LuaNativeBridge.versionCode());
        assertEquals("1.0.0", LuaNativeBridge.version());
        assertEquals(Build.MODEL, LuaNativeBridge.phoneModel());
        assertEquals(Build.VERSION.RELEASE, LuaNativeBridge.phoneVersion());
        assertNotNull(LuaNativeBridge.deviceName());
    }
}
