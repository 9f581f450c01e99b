/*
 * Formats an optional epoch-millisecond time as a local "yyyy-MM-dd HH:mm:ss" string, or an empty
 * string for null.
 */
package com.sdk.bugreport.upload

import android.annotation.SuppressLint

import java.text.SimpleDateFormat
import java.util.Date

object LogDateFormat {
    @JvmStatic
    @SuppressLint("SimpleDateFormat")
    fun formatDate(time: Long?): String = time?.let {
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(it))
    } ?: ""
}
