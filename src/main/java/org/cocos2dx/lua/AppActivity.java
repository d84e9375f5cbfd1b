/*
 * Host activity of the Cocos Lua game. onCreate initialises the native modules Lua calls, each
 * handed this activity, and attaches the marquee to the game's frame layout before reading the
 * launching link. onNewIntent handles later links and Weibo share replies, and initshowSDK runs
 * once consent is given.
 */
package org.cocos2dx.lua;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.ds.app.Constants;
import com.ds.cocos.AudioPlayer;
import com.ds.cocos.FaceProve;
import com.ds.cocos.MarqueePlay;
import com.ds.cocos.RongIm;
import com.ds.cocos.RongImH5;
import com.ds.cocos.SecVerifyLogin;
import com.ds.im.IMManager;

import net.ixvetec.WBShare;

import cn.fly.verify.FlyVerify;

import com.tencent.bugly.crashreport.CrashReport;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Comes first because it builds mFrameLayout, which MarqueePlay uses below.
        super.onCreate(savedInstanceState);
        FaceProve.init(this);
        WBShare.init(this);
        AudioPlayer.init(this);
        RongIm.init(this);
        RongImH5.init(this);
        SecVerifyLogin.init(this);
        MarqueePlay.setMarqueeLayout(mFrameLayout, this);
        readLink(getIntent(), true);
    }

    /**
     * Brought back by a link (its wake-up values) or by the Weibo client's answer to a share.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        readLink(intent, false);
        WBShare.getApi().handleWeiboResponse(intent,
                response -> WBShare.getInstance().OnShareNotify(String.valueOf(response.errCode)));
    }

    /**
     * The link's query parameters into Constants: share values when it starts the app, wake-up values
     * when it starts or wakes it.
     */
    private void readLink(Intent intent, boolean start) {
        Uri link = intent.getData();
        // getQueryParameter throws on an opaque URI such as mailto:, so only hierarchical links
        // are read; without a link, Constants keep their values.
        if (link == null || !link.isHierarchical()) {
            return;
        }
        if (start) {
            Constants.SHARE_UID = param(link, "uid");
            Constants.SHARE_CHANNEL = param(link, "channel");
            Constants.SHARE_CODE = param(link, "code");
            Constants.SHARE_ROOM_ID = param(link, "roomId");
            Constants.SHARE_ROOM_TYPE = param(link, "roomType");
        }
        // roomId and roomType feed both pairs on launch. A later link with ?roomId=7 changes only
        // WAKEUP_ROOM_ID and leaves SHARE_ROOM_ID at its launch value.
        Constants.WAKEUP_ROOM_ID = param(link, "roomId");
        Constants.WAKEUP_ROOM_TYPE = param(link, "roomType");
    }

    private static String param(Uri link, String name) {
        String value = link.getQueryParameter(name);
        // A missing parameter yields the empty string, so a new link without it overwrites the old
        // value.
        return value == null ? "" : value;
    }

    /**
     * SDK set-up that needs the user's consent first.
     */
    @Override
    public void initshowSDK() {
        super.initshowSDK();
        FlyVerify.submitPolicyGrantResult(true);
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        IMManager.getInstance().init(getApplication(), this);
    }
}
