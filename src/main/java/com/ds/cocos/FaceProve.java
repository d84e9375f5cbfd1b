/*
 * Runs a face-verification SDK flow for a Lua caller and reports the outcome to a Lua function as
 * "1" or "0". init stores the activity. initFace then stores the nonce, user id and Lua handle in
 * static fields before openCloudFaceService builds the SDK input from them. The SDK login callback
 * starts verification, and its result callback sends the answer and shows a toast.
 */
package com.ds.cocos;

import android.os.Bundle;
import android.widget.Toast;

import com.webank.facelight.contants.WbFaceError;
import com.webank.facelight.contants.WbFaceVerifyResult;
import com.webank.facelight.listerners.WbCloudFaceVeirfyLoginListner;
import com.webank.facelight.listerners.WbCloudFaceVeirfyResultListener;
import com.webank.facelight.tools.WbCloudFaceVerifySdk;
import com.webank.facelight.ui.FaceVerifyStatus;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

public class FaceProve {

    /**
     * Read into the SDK input on each run and replaced after every finished verification.
     */
    private static String userId = "";


    private static String nonce = "";


    private String compareType;
    // 是否显示成功页面
    private boolean isShowSuccess;
    // 是否显示失败页面
    private boolean isShowFail;
    // 是否需要录制视频上传
    private boolean isRecordVideo;
    // 是否播放语音
    private boolean isPlayVoice;
    // 是否开启闭眼验证
    private boolean isEnableCloseEyes;
    private String color;

    private static final String TAG = "FaceVerifyDemoActivity";

    /**
     * Passed as the last InputData argument.
     */
    private static String keyLicence = "YOUR_KEY_LICENCE";


    private static Cocos2dxActivity mContext;

    private static int listener;

    /**
     * 0 is the static default for the Lua handle, so nothing is sent before initFace sets one; a
     * send is posted to the GL thread.
     */
    public static void toCocos(String data) {
        if (listener == 0)
            return;

        mContext.runOnGLThread(() -> Cocos2dxLuaJavaBridge.callLuaFunctionWithString(listener, data));
    }

    public static void init(Cocos2dxActivity context) {
        mContext = context;
    }

    /**
     * The fields must be set first, because openCloudFaceService reads nonce and userId from them;
     * the verify mode is fixed to GRADE.
     */
    public static void initFace(int luaListener, String name, String idNo, String flowId, String aNonce, String aUserId) {

        nonce = aNonce;
        userId = aUserId;
        listener = luaListener;
        openCloudFaceService(FaceVerifyStatus.Mode.GRADE, "YOUR_APP_ID", name, idNo, flowId);
    }

    public static int wxCocosListener = 1;

    /**
     * The bundle carries the input under "inputData" plus display, voice, eye and log flags.
     * initSdk logs in, and only onLoginSuccess opens verification. Each path sends one answer,
     * except a null result, which sends none.
     */
    public static void openCloudFaceService(FaceVerifyStatus.Mode verifyMode, String VerifyCheckedMode, String userName, String idNumber, String order_info) {
        Bundle params = new Bundle();
        WbCloudFaceVerifySdk.InputData inputData = new WbCloudFaceVerifySdk.InputData(
                order_info,
                userName,
                VerifyCheckedMode,
                "1.0.0",
                nonce,
                userId,
                idNumber,
                verifyMode,
                keyLicence
        );
        params.putSerializable("inputData", inputData);
        params.putBoolean("showSuccessPage", true);
        params.putBoolean("showFailPage", true);
        params.putBoolean("videoUpload", false);
        params.putBoolean("enableCloseEyes", true);
        params.putBoolean("playVoice", true);
        // 日志
        params.putBoolean("isEnableLog", true);


        WbCloudFaceVerifySdk.getInstance().initSdk(mContext, params, new WbCloudFaceVeirfyLoginListner() {
            @Override
            public void onLoginSuccess() {
                //拉起刷脸页面并接收刷脸结果回调
                WbCloudFaceVerifySdk.getInstance().startWbFaceVeirifySdk(mContext, new WbCloudFaceVeirfyResultListener() {
                    @Override
                    public void onFinish(WbFaceVerifyResult wbFaceVerifyResult) {
                        if (wbFaceVerifyResult != null) {
                            if (wbFaceVerifyResult.isSuccess()) {
                                toCocos("1");
                                Toast.makeText(mContext, "刷脸成功", Toast.LENGTH_SHORT).show();
                            } else {
                                toCocos("0");
                                WbFaceError error = wbFaceVerifyResult.getError();

                                if (error != null) {
                                    Toast.makeText(mContext, "刷脸失败!" + error.getDesc(), Toast.LENGTH_LONG).show();
                                }
                            }
                        }

                        // Runs after every finish, even a null result, so a later run without
                        // initFace uses a new id built from the current time in milliseconds.
                        userId = "WbFaceVerifyREF" + System.currentTimeMillis();
                    }
                });
            }

            @Override
            public void onLoginFailed(WbFaceError error) {
                toCocos("0");
                if (error != null) {
                    // 登录刷脸sdk失败，此时可以去查看具体错误原因
                    if (error.getDomain().equals("WBFaceErrorDomainParams")) {
                        Toast.makeText(mContext, "传入参数有误！" + error.getDesc(), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(mContext, "登录刷脸sdk失败！" + error.getDesc(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

        });
    }

}
