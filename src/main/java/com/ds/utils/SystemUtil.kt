/*
 * One helper, static from Java, returning the context's package name.
 */
package com.ds.utils

import android.content.Context

object SystemUtil {
    /** The installed package name, which picks the IM app key. */
    @JvmStatic
    fun packageName(context: Context): String = context.packageName
}
