/*
 * Converts dp to pixels with the context's display density; the Int form truncates, so 3 dp at
 * density 1.5 gives 4.5f, then 4.
 */
package com.ds.utils

import android.content.Context
import android.util.TypedValue

object ScreenUtils {
    @JvmStatic
    fun dp2Px(context: Context, dp: Int): Float {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics)
    }

    @JvmStatic
    fun dp2PxInt(context: Context, dp: Int): Int {
        return dp2Px(context, dp).toInt()
    }
}
