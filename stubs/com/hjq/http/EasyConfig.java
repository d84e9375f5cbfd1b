// Replacement for EasyHttp (com.hjq.http, not served): the global settings that requests read.
package com.hjq.http;

import com.hjq.http.config.IRequestHandler;
import com.hjq.http.config.IRequestServer;

import okhttp3.OkHttpClient;

public final class EasyConfig {
    private static volatile EasyConfig sConfig;

    private final OkHttpClient mClient;
    private IRequestServer mServer;
    private IRequestHandler mHandler;

    public static EasyConfig with(OkHttpClient client) {
        return new EasyConfig(client);
    }

    public static EasyConfig getInstance() {
        if (sConfig == null) {
            throw new IllegalStateException("EasyConfig.with(...).into() was not called");
        }
        return sConfig;
    }

    private EasyConfig(OkHttpClient client) {
        mClient = client;
    }

    public EasyConfig setServer(IRequestServer server) {
        mServer = server;
        return this;
    }

    public EasyConfig setServer(String host) {
        return setServer(() -> host);
    }

    public EasyConfig setHandler(IRequestHandler handler) {
        mHandler = handler;
        return this;
    }

    public OkHttpClient getClient() {
        return mClient;
    }

    public IRequestHandler getHandler() {
        return mHandler;
    }

    public void into() {
        // Nothing is checked here; the library's into throws when the client, server or handler is
        // missing.
        sConfig = this;
    }
}
