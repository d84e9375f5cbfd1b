package com.ds.cocos;

import android.content.Context;

import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.ds.utils.aliOss.Config;

/**
 * The app's one OSS client, made from Config once the app is up, and the upload task in flight.
 */
public class AliOss {
    private static AliOss instance;

    public static AliOss getInstance() {
        if (instance == null) {
            instance = new AliOss();
        }
        return instance;
    }

    private OSS oss;

    private OSSAsyncTask<?> task;

    public void init(Context context) {
        oss = new OSSClient(context, Config.getEndpoint(),
                new OSSPlainTextAKSKCredentialProvider(Config.OSS_ACCESS_KEY_ID, Config.OSS_ACCESS_KEY_SECRET));
    }

    public OSS getOSS() {
        return oss;
    }

    public void setTask(OSSAsyncTask<?> task) {
        this.task = task;
    }

    public OSSAsyncTask<?> getTask() {
        return task;
    }

    public void clearTask() {
        task = null;
    }
}
