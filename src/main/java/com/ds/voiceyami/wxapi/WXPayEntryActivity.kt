/*
 * Receives results from the WeChat Open SDK. onCreate and onNewIntent hand the Intent to
 * api.handleIntent, which calls back onResp. A payment result is sent to WebViewCocos as JSON, and
 * a failed mini-program launch is reported as a failed payment. The activity then finishes at once
 * with no transition animation.
 */
package com.ds.voiceyami.wxapi

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.ds.cocos.WebViewCocos
import com.ds.voiceyami.R
import com.google.gson.Gson
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.util.HashMap

class WXPayEntryActivity : AppCompatActivity(), IWXAPIEventHandler {

    private lateinit var api: IWXAPI
    private val tag = "WXPayEntryActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.pay_result)
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
        api.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // Updating the stored Intent keeps getIntent() current for the newly delivered result.
        setIntent(intent)
        api.handleIntent(intent, this)

    }

    override fun onReq(req: BaseReq) {
    }

    override fun onResp(resp: BaseResp) {
        Log.d(tag, "onPayFinish, errCode = " + resp.errCode)

        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Only errCode 0 counts as success; any other code sends "0".
            if(resp.errCode == 0){
                sendMsgToCocos(true)
            }
            else{
                sendMsgToCocos(false)
            }
        }

        // Only a nonzero errCode is reported; a successful launch sends nothing from here.
        if (resp.type == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
            val launchData = (resp as WXLaunchMiniProgram.Resp).extMsg
            if(resp.errCode != 0){
                sendMsgToCocos(false)
            }
        }
        finish()

        overridePendingTransition(0, 0)

    }

    /**
     * Builds JSON such as {"paytype":"awxPay","result":"1"}; the key order follows the HashMap and
     * is not fixed.
     */
    private fun sendMsgToCocos(isOk:Boolean){
        val payResult: MutableMap<String, String> = HashMap()
        payResult["paytype"] = "awxPay"
        payResult["result"] = if(isOk) "1" else "0"
        val jsonString = Gson().toJson(payResult)
        WebViewCocos.payCallBack(jsonString)
    }

}
