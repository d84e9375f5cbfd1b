// Replacement for EasyHttp (com.hjq.http, not served): a response without a body.
package com.hjq.http.exception;

public final class NullBodyException extends HttpException {
    public NullBodyException(String message) {
        super(message, null);
    }
}
