// Stand-in for the one-tap phone login SDK (not rebuilt here): the callback of verify (the login page).
package cn.fly.verify;

import cn.fly.verify.common.exception.VerifyException;
import cn.fly.verify.datatype.VerifyResult;

public abstract class VerifyCallback {
    public abstract void onOtherLogin();

    public abstract void onUserCanceled();

    public abstract void onComplete(VerifyResult data);

    public abstract void onFailure(VerifyException e);
}
