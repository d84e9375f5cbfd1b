// Replacement for EasyHttp (com.hjq.http, not served): a request exception.
package com.hjq.http.exception;

public final class DataException extends HttpException {
    public DataException(String message, Throwable cause) {
        super(message, cause);
    }
}
