// Stand-in for the one-tap phone login SDK (not rebuilt here): the callback of pre-verify.
package cn.fly.verify;

import cn.fly.verify.common.exception.VerifyException;

public abstract class OperationCallback<T> {
    public abstract void onComplete(T data);

    public abstract void onFailure(VerifyException e);
}
