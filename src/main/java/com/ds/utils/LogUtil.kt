/*
 * Logs at info level through android.util.Log, with no filtering.
 */
package com.ds.utils

import android.util.Log

object LogUtil {
    fun i(tag: String, msg: String) {
        Log.i(tag, msg)
    }
}
