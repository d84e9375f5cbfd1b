// Replacement for GsonFactory (com.hjq.gson.factory, not served): one shared Gson.
package com.hjq.gson.factory;

import com.google.gson.Gson;

public final class GsonFactory {
    /**
     * A plain Gson, without the library's tolerant adapters for JSON fields of the wrong type.
     */
    private static final Gson GSON = new Gson();

    public static Gson getSingletonGson() {
        return GSON;
    }
}
