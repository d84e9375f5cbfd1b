// Replacement for EasyHttp (com.hjq.http, not served): request logging.
package com.hjq.http;

import android.util.Log;

import com.hjq.http.request.HttpRequest;

public final class EasyLog {
    public static void printJson(HttpRequest<?> request, String json) {
        Log.d("EasyHttp", json);
    }
}
