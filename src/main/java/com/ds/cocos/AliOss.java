/*
 * One lazily made instance. App calls init at start-up, after which getOSS returns the client. An
 * upload records its request with its task through setTask, and getTask hands the task back only
 * while that request still holds the slot.
 */
package com.ds.cocos;

import android.content.Context;

import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.ds.utils.aliOss.Config;

/**
 * The app's one OSS client, made from Config once the app is up, and the upload task started last
 * with the request it carries.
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

    private PutObjectRequest request;

    private OSSAsyncTask<?> task;

    public void init(Context context) {
        // Calling init again replaces the client, which the tests use to aim uploads at another
        // endpoint.
        oss = new OSSClient(context, Config.getEndpoint(),
                new OSSPlainTextAKSKCredentialProvider(Config.OSS_ACCESS_KEY_ID, Config.OSS_ACCESS_KEY_SECRET));
    }

    public OSS getOSS() {
        return oss;
    }

    public void setTask(PutObjectRequest request, OSSAsyncTask<?> task) {
        this.request = request;
        this.task = task;
    }

    /** The task in the slot if it carries this request; null once another upload took the slot. */
    public OSSAsyncTask<?> getTask(PutObjectRequest request) {
        // An identity compare: only the very object given to setTask matches.
        return request == this.request ? task : null;
    }

    public void clearTask() {
        // The request stays, yet getTask now returns null for it as well.
        task = null;
    }
}
