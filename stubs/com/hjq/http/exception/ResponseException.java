// Replacement for EasyHttp (com.hjq.http, not served): a response whose code is not a success.
package com.hjq.http.exception;

import okhttp3.Response;

public final class ResponseException extends HttpException {
    public ResponseException(String message, Response response) {
        // The response is dropped, so unlike the library this exception offers no getResponse.
        super(message, null);
    }
}
