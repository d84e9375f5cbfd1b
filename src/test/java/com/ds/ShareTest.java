/*
 * Checks SecVerifyLogin's share calls and the getters that hand Lua the values of the link the app
 * was started or woken with. ShareSDK.lastShare() gives the last request as the platform name
 * followed by its parameters, which the tests compare as text. Answers arrive on the handle passed
 * in, except the H5 share, which answers through a global Lua function.
 */
package com.ds;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.Uri;

import com.ds.cocos.SecVerifyLogin;

import cn.sharesdk.framework.ShareSDK;

import org.cocos2dx.lua.AppActivity;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/** Shares, and share and wake-up values from links, on the share SDK stand-in. */
public class ShareTest extends AppTest {

    @Test
    public void h5AndMiniProgramSharesAnswer() throws Exception {
        ShareSDK.answerSuccess("{}");
        // The H5 share has no handle: it answers through the global callH5Back with the last
        // argument as data; mini program shares answer 0 on success and 3 on cancel.
        SecVerifyLogin.shareH5("Title", "Text", "", "http://127.0.0.1/h5", "1");
        SecVerifyLogin.shareMiniProgram(35, "gh_user", "pages/pay");
        ShareSDK.answerCancel();
        SecVerifyLogin.shareMiniProgram(36, "gh_user", "pages/pay");
        assertEquals(List.of("lua global callH5Back <- {\"data\":\"1\",\"tid\":19121}", "lua 35 <- 0", "lua 36 <- 3"), lua());
    }

    @Test
    public void shareGoesToThePlatformOfWay2WithTheDefaultImageWhenNoneIsGiven() throws Exception {
        // The link holds a space: the url field shows it encoded as %20 while titleUrl keeps the
        // raw link.
        String link = "http://127.0.0.1/s?a=1&b=x y";
        // Pairs of way code and platform name; the code 9, outside 0 to 3, goes to QZone like 3.
        String[][] ways = {{"0", "Wechat"}, {"1", "WechatMoments"}, {"2", "QQ"}, {"3", "QZone"}, {"9", "QZone"}};
        for (String[] way : ways) {
            // An empty image argument is replaced by the default icon url seen in the QZone
            // request below.
            SecVerifyLogin.share(30, "T", "C", "", link, way[0]);
            assertEquals(way[1], ShareSDK.lastShare().split(" ", 2)[0]);
        }
        assertEquals("QZone {title=T, text=C, url=http://127.0.0.1/s?a=1&b=x%20y, "
                + "imageUrl=https://static.example/icon/xjx_108_log_icon.png, titleUrl=" + link + "}", ShareSDK.lastShare());
        // With an image given and way 0, the WeChat request uses that image, adds shareType=4 and
        // has no titleUrl.
        SecVerifyLogin.share(31, "T", "C", "http://127.0.0.1/a.png", link, "0");
        assertEquals("Wechat {title=T, text=C, url=http://127.0.0.1/s?a=1&b=x%20y, "
                + "imageUrl=http://127.0.0.1/a.png, shareType=4}", ShareSDK.lastShare());
        assertEquals(List.of("lua 30 <- 0", "lua 30 <- 0", "lua 30 <- 0", "lua 30 <- 0", "lua 30 <- 0", "lua 31 <- 0"), lua());
    }

    @Test
    public void gettersAnswerTheStartLinkThenTheWakeUpLink() throws Exception {
        // The app is started by a link; every getter answers from its query values, and the
        // wake-up getters see the same link.
        ActivityController<AppActivity> app = Robolectric.buildActivity(AppActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("voiceyami://open?uid=u100&channel=ks_01&code=C7&roomId=9001&roomType=3"))).setup();
        SecVerifyLogin.getRegister(40);
        SecVerifyLogin.getShareChannel(41);
        SecVerifyLogin.getShareCode(42);
        SecVerifyLogin.getShareRoomId(43);
        SecVerifyLogin.getShareRoomType(44);
        SecVerifyLogin.getWakeUpRoomId(45);
        SecVerifyLogin.getWakeUpRoomType(46);
        // A second link through newIntent changes only the wake-up values: the share room stays
        // 9001, the wake-up room becomes 9002 and the wake-up room type is empty because the new
        // link has no roomType.
        app.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("voiceyami://open?roomId=9002")));
        SecVerifyLogin.getShareRoomId(47);
        SecVerifyLogin.getWakeUpRoomId(48);
        SecVerifyLogin.getWakeUpRoomType(49);
        assertEquals(List.of("lua 40 <- u100", "lua 41 <- ks_01", "lua 42 <- C7", "lua 43 <- 9001", "lua 44 <- 3",
                "lua 45 <- 9001", "lua 46 <- 3", "lua 47 <- 9001", "lua 48 <- 9002", "lua 49 <- "), lua());
    }
}
