// Stand-in for the face verification SDK (com.webank.facelight, a sign-in service with a camera): initSdk
// logs in when every field of the InputData is filled and fails in domain "WBFaceErrorDomainParams" on an
// empty one; the check fails (no camera here) unless a test or a console line called setPassNext(true).
package com.webank.facelight.tools;

import android.content.Context;
import android.os.Bundle;

import com.webank.facelight.contants.WbFaceError;
import com.webank.facelight.contants.WbFaceVerifyResult;
import com.webank.facelight.listerners.WbCloudFaceVeirfyLoginListner;
import com.webank.facelight.listerners.WbCloudFaceVeirfyResultListener;
import com.webank.facelight.ui.FaceVerifyStatus;

import java.io.Serializable;

public class WbCloudFaceVerifySdk {
    private static final WbCloudFaceVerifySdk INSTANCE = new WbCloudFaceVerifySdk();
    private static boolean passNext;

    public static WbCloudFaceVerifySdk getInstance() {
        return INSTANCE;
    }

    /** Test or console only: the next check passes. */
    public static void setPassNext(boolean pass) {
        passNext = pass;
    }

    public void initSdk(Context context, Bundle params, WbCloudFaceVeirfyLoginListner listener) {
        InputData data = (InputData) params.getSerializable("inputData");
        String[] names = {"orderNo", "name", "appId", "version", "nonce", "userId", "idNo", "keyLicence"};
        String[] values = {data.orderNo, data.name, data.appId, data.version, data.nonce, data.userId, data.idNo, data.keyLicence};
        for (int i = 0; i < values.length; i++) {
            if (values[i] == null || values[i].isEmpty()) {
                listener.onLoginFailed(new WbFaceError("WBFaceErrorDomainParams", names[i] + " is empty"));
                return;
            }
        }
        // Succeeds on filled fields alone, at once; the SDK logs in with its server
        // asynchronously.
        listener.onLoginSuccess();
    }

    public void startWbFaceVeirifySdk(Context context, WbCloudFaceVeirfyResultListener listener) {
        boolean pass = passNext;
        passNext = false;
        // Answers within this call; the SDK opens its camera screen and answers when the user
        // finishes.
        listener.onFinish(new WbFaceVerifyResult(pass, pass ? null : new WbFaceError("StandIn", "no camera")));
    }

    public static class InputData implements Serializable {
        final String orderNo, name, appId, version, nonce, userId, idNo, keyLicence;

        /**
         * mode is dropped; the SDK picks its kind of check from it.
         */
        public InputData(String orderNo, String name, String appId, String version, String nonce, String userId,
                         String idNo, FaceVerifyStatus.Mode mode, String keyLicence) {
            this.orderNo = orderNo;
            this.name = name;
            this.appId = appId;
            this.version = version;
            this.nonce = nonce;
            this.userId = userId;
            this.idNo = idNo;
            this.keyLicence = keyLicence;
        }
    }
}
