/*
 * Logs each non-null observed value, cast to a number and truncated to an integer.
 */
package com.zalvolio.module.playback.page.playback

import androidx.lifecycle.Observer
import com.sdk.logsdk.TLog

class VideoViewSelectObserver<T> : Observer<T>{
    override fun onChanged(t: T) {
        t?.let {
            // Any value that is not a Number throws ClassCastException here.
            TLog.e("videoViewSelectLD", "videoViewSelectLD:${(it as Number).toInt()}")
        }
    }
}
