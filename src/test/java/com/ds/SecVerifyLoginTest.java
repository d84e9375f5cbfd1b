/*
 * Drives SecVerifyLogin's static entry points the way the Lua game calls them and checks each
 * answer that reaches Lua, recorded as "lua <handle> <- <value>". FlyVerify.answerSuccess and
 * ShareSDK.answerSuccess or answerCancel queue an SDK result before the call that uses it, so in
 * every test the answer comes before the call. The tests also read the activity's views, toasts
 * and window flags to see what the login page, the bind dialog and the capture guard did.
 */
package com.ds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.CheckBox;

import com.ds.cocos.SecVerifyLogin;
import com.ds.voiceyami.R;
import com.google.gson.JsonParser;
import com.luck.picture.lib.tools.SPUtils;

import cn.fly.verify.FlyVerify;
import cn.sharesdk.framework.ShareSDK;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** One-tap login and bind, QQ/WeChat login, the capture guard, on the SDK stand-ins. */
public class SecVerifyLoginTest extends AppTest {

    /**
     * findViewById returns null when the id is not in the current activity, so clicking a view
     * that is gone throws NullPointerException and fails the test.
     */
    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    /** Compares Lua's answers with JSON data as JSON (key order aside). */
    private static void assertAnswers(List<String> expected, List<String> actual) {
        // Both lists must hold the same records in the same order; only the value part of each
        // record is compared loosely.
        assertEquals(expected.size(), actual.size());
        for (int i = 0; i < expected.size(); i++) {
            // Splits each record at its first " <- " only, so a JSON value that contains the same
            // text stays whole.
            String[] e = expected.get(i).split(" <- ", 2), a = actual.get(i).split(" <- ", 2);
            assertEquals(e[0], a[0]);
            // Values that start with "{" are parsed by Gson's JsonParser so objects compare by
            // content, e.g. {"a":1,"b":2} equals {"b":2,"a":1}; any other value compares as plain
            // text.
            assertEquals(e[1].startsWith("{") ? JsonParser.parseString(e[1]) : e[1],
                    a[1].startsWith("{") ? JsonParser.parseString(a[1]) : a[1]);
        }
    }

    @Test
    public void fastLoginSendsTheTokensThenClosesThePage() throws Exception {
        SecVerifyLogin.initSDK(1);
        SecVerifyLogin.fastLoginReady(2);
        // The token answer is queued before fastLogin so the login page opened by handle 3 has
        // tokens to send when button1 is clicked.
        FlyVerify.answerSuccess("op-1", "CMCC", "tok-1");
        SecVerifyLogin.fastLogin(3);
        assertNotNull(activity.findViewById(R.id.top_head));
        click(android.R.id.button1);
        assertAnswers(List.of("lua 1 <- 1", "lua 2 <- 0",
                "lua 3 <- {\"status\":\"fastLogin\",\"opToken\":\"op-1\",\"operator\":\"CMCC\",\"token\":\"tok-1\"}"), lua());
        // The tokens reach Lua on handle 3 while the page is still up; it closes only after
        // lua(1000) below.
        assertNotNull(activity.findViewById(R.id.top_head));
        lua(1000);
        assertNull(activity.findViewById(R.id.top_head));
    }

    @Test
    public void bindHeaderCancelsOnlyWithTheBackArrowAndOtherBindClosesThePage() throws Exception {
        SecVerifyLogin.initSDK(1);
        FlyVerify.answerSuccess("op-2", "CTCC", "tok-2");
        // With false, tapping time_cut does not cancel: the later button2 click answers otherBind
        // on handle 4 and removes the dialog.
        SecVerifyLogin.fastBindPhoneDialog(4, false);
        click(R.id.time_cut);
        click(android.R.id.button2);
        assertNull(activity.findViewById(android.R.id.button2));
        FlyVerify.answerSuccess("op-2", "CTCC", "tok-2");
        // With true, the same time_cut tap answers cancelBind on handle 5; fastBindPhoneDialog2
        // then answers loginFail on handle 6 and the header is gone.
        SecVerifyLogin.fastBindPhoneDialog(5, true);
        click(R.id.time_cut);
        SecVerifyLogin.fastBindPhoneDialog2(6);
        assertAnswers(List.of("lua 1 <- 1", "lua 4 <- {\"status\":\"otherBind\"}",
                "lua 5 <- {\"status\":\"cancelBind\"}", "lua 6 <- {\"status\":\"loginFail\"}"), lua());
        assertNull(activity.findViewById(R.id.time_cut));
    }

    @Test
    public void qqAndWeChatWaitForTheAgreementBoxUnlessTheChannelTicksIt() throws Exception {
        SecVerifyLogin.initSDK(1);
        FlyVerify.answerSuccess("op-1", "CMCC", "tok-1");
        SecVerifyLogin.fastLogin(3);
        ((CheckBox) activity.findViewById(android.R.id.checkbox)).setChecked(false);
        click(R.id.qq_login);
        assertEquals("请阅读并勾选下方协议", ShadowToast.getTextOfLatestToast());
        assertEquals("", SPUtils.getInstance().getString("miaoyanfuxuan"));
        assertEquals(List.of("lua 1 <- 1"), lua());

        Bundle meta = new Bundle();
        meta.putString("CHANNEL", "ks_01");
        // Puts CHANNEL=ks_01 into the app's metadata; init must run again afterwards so
        // SecVerifyLogin reads it, and the next login page opens with the box already ticked.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).applicationInfo.metaData = meta;
        SecVerifyLogin.init(activity);
        FlyVerify.answerSuccess("op-1", "CMCC", "tok-1");
        SecVerifyLogin.fastLogin(4);
        assertTrue(((CheckBox) activity.findViewById(android.R.id.checkbox)).isChecked());
        // The WeChat answer is queued before the click; the answer to Lua adds loginType and
        // status to the user fields, and the page closes.
        ShareSDK.answerSuccess("{\"unionid\":\"wx-union-1\",\"nickname\":\"Mi\"}");
        click(R.id.wx_login);
        assertAnswers(List.of("lua 4 <- {\"loginType\":\"wx\",\"status\":\"success\",\"unionid\":\"wx-union-1\",\"nickname\":\"Mi\"}"), lua());
        assertNull(activity.findViewById(R.id.wx_login));
    }

    @Test
    public void qqAndWeChatLoginAnswerSuccessErrorAndCancel() throws Exception {
        SecVerifyLogin.initSDK(1);
        // One success answer serves only the first QQLogin; the second call, with nothing queued,
        // answers status error, and the cancel answer gives status cancel for WeChat.
        ShareSDK.answerSuccess("{\"userID\":\"qq-open-1\",\"unionid\":\"qq-union-1\",\"nickname\":\"Ya\",\"gender_type\":1}");
        SecVerifyLogin.QQLogin(false, 20);
        SecVerifyLogin.QQLogin(false, 21);
        ShareSDK.answerCancel();
        SecVerifyLogin.WxLogin(false, 22);
        assertAnswers(List.of("lua 1 <- 1",
                "lua 20 <- {\"loginType\":\"qq\",\"status\":\"success\",\"nickname\":\"Ya\",\"gender_type\":1,\"openid\":\"qq-open-1\",\"unionid\":\"qq-union-1\"}",
                "lua 21 <- {\"loginType\":\"qq\",\"status\":\"error\"}",
                "lua 22 <- {\"loginType\":\"wx\",\"status\":\"cancel\"}"), lua());
    }

    @Test
    public void luPingSetsAndClearsFlagSecure() {
        SecVerifyLogin.openLuPing(50);
        // Masks the window flags so only the FLAG_SECURE bit is compared: set after openLuPing,
        // cleared after closeLuPing.
        assertEquals(WindowManager.LayoutParams.FLAG_SECURE, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE);
        SecVerifyLogin.closeLuPing(51);
        assertEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE);
    }
}
