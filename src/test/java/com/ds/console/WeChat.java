/*
 * Plays WeChat's reply inside a Robolectric run: payResp and miniProgramResp set the given errCode
 * on an SDK response and pass it to send. send writes the response into a Bundle and has the SDK's
 * MMessageActV2 channel start the app's WXPayEntryActivity. It then takes that recorded intent
 * back from the shadow application, adds WeChat's token extras and starts it again. Both methods
 * return false only when the channel refuses to send, and then nothing is started.
 */
package com.ds.console;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.robolectric.RuntimeEnvironment;

/**
 * WeChat's side for a run (WeChat is not here): sends the app the intent WeChat sends back after a
 * payment or a mini-program launch, built with the SDK's own Resp classes and channel. From the console:
 * {@code com.ds.console.WeChat.payResp 0} then {@code started}.
 */
public class WeChat {

    public static boolean payResp(int errCode) {
        return send(new PayResp(), errCode);
    }

    public static boolean miniProgramResp(int errCode) {
        return send(new WXLaunchMiniProgram.Resp(), errCode);
    }

    private static boolean send(BaseResp resp, int errCode) {
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        Application app = RuntimeEnvironment.getApplication();
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        // Both response kinds go to the same entry activity, named from the app package, e.g.
        // package com.x gives com.x.wxapi.WXPayEntryActivity.
        args.targetClassName = args.targetPkgName + ".wxapi.WXPayEntryActivity";
        args.content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        args.bundle = bundle;
        if (!MMessageActV2.send(app, args)) {
            return false;
        }
        // WeChat marks what it sends with its token; the SDK's channel leaves that to WeChat.
        Intent intent = shadowOf(app).getNextStartedActivity();
        intent.putExtra(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        intent.putExtra(ConstantsAPI.Token.WX_TOKEN_PLATFORMID_KEY, ConstantsAPI.Token.WX_TOKEN_PLATFORMID_VALUE);
        app.startActivity(intent);
        return true;
    }
}
