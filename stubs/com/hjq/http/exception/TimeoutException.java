// Replacement for EasyHttp (com.hjq.http, not served): a request exception.
package com.hjq.http.exception;

public final class TimeoutException extends HttpException {
    public TimeoutException(String message, Throwable cause) {
        super(message, cause);
    }
}
