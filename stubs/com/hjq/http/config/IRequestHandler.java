// Replacement for EasyHttp (com.hjq.http, not served): turns responses into results and failures into the exceptions callers get.
package com.hjq.http.config;

import com.hjq.http.request.HttpRequest;

import java.lang.reflect.Type;

import okhttp3.Response;

public interface IRequestHandler {
    Object requestSuccess(HttpRequest<?> httpRequest, Response response, Type type) throws Exception;

    Throwable requestFail(HttpRequest<?> httpRequest, Throwable e);
}
