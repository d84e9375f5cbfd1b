// Replacement for EasyHttp (com.hjq.http, not served): a request exception.
package com.hjq.http.exception;

public final class CancelException extends HttpException {
    public CancelException(String message, Throwable cause) {
        super(message, cause);
    }
}
