// Replacement for EasyHttp (com.hjq.http, not served): part of the request settings.
package com.hjq.http.config;

public interface IRequestClient {
    okhttp3.OkHttpClient getOkHttpClient();
}
