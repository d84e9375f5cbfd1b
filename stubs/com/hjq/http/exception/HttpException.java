// Replacement for EasyHttp (com.hjq.http, not served): the base of its request exceptions.
package com.hjq.http.exception;

public class HttpException extends Exception {
    public HttpException(String message, Throwable cause) {
        super(message, cause);
    }
}
