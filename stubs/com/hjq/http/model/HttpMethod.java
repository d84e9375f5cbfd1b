// Replacement for EasyHttp (com.hjq.http, not served): the request methods.
package com.hjq.http.model;

public enum HttpMethod {
    /**
     * Only GET and POST; the library's enum also has methods such as PUT and DELETE.
     */
    GET, POST
}
