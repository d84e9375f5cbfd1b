// Replacement for EasyHttp (com.hjq.http, not served): the base of a request: its api, url and method.
package com.hjq.http.request;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.model.HttpMethod;

@SuppressWarnings("unchecked")
public abstract class HttpRequest<T extends HttpRequest<?>> {
    protected IRequestApi mApi;
    protected String mUrl;
    protected HttpMethod mMethod = HttpMethod.GET;

    public T api(IRequestApi api) {
        mApi = api;
        return (T) this;
    }

    public T url(String url) {
        mUrl = url;
        return (T) this;
    }

    public T method(HttpMethod method) {
        mMethod = method;
        return (T) this;
    }
}
