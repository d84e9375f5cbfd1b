/*
 * Throttles clicks through one shared timestamp and passes toast text to ToastUtils.
 */
package com.ds.utils

import android.os.SystemClock
import com.hjq.toast.ToastUtils

const val MIN_DELAY_TIME = 500  // Two clicks are separated by milliseconds

private var lastClickTime: Long = 0

/**
 * Judging whether the click is fast enough to prevent frequent clicking
 */
fun isFastClick(): Boolean {
    val currentClickTime = SystemClock.elapsedRealtime()
    // Each call overwrites lastClickTime, even a fast one. Taps at 1000 and 1300 ms give 300 <
    // 500, so the second returns true.
    val flag = currentClickTime - lastClickTime < MIN_DELAY_TIME
    lastClickTime = currentClickTime
    return flag
}

fun toast(message: CharSequence){
    ToastUtils.show(message)
}

fun toastShort(message: CharSequence){
    ToastUtils.show(message)
}
