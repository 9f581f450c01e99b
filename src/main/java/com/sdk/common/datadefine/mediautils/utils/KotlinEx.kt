/*
 * Shared helpers: a Handler bound to the main looper, a null-to-empty toString, and a timer that
 * logs how long a block took.
 */
package com.sdk.common.datadefine.mediautils.utils

import android.os.Handler
import android.os.Looper
import com.sdk.logsdk.TLog

val mainHandler = Handler(Looper.getMainLooper())


fun Any?.toNoNullString():String{
    return this?.let {
        this.toString()
    }?:""
}

/**
 * The elapsed time is logged in the finally block, so it is logged even when the block throws.
 */
inline fun logCostTime(name: String, block:()->Unit) {
    val start = System.currentTimeMillis()
    try {
        block()
    } finally {
        TLog.d("logCostTime", "$name costtime = ${System.currentTimeMillis()-start}")
    }
}
