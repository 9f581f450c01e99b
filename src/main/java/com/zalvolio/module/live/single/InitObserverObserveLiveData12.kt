/*
 * Logs each non-null value delivered to this observer as an integer.
 */
package com.zalvolio.module.live.single

import androidx.lifecycle.Observer
import com.sdk.logsdk.TLog

class InitObserverObserveLiveData12: Observer<Any?> {
    override fun onChanged(value: Any?) {
        if (value != null)
            // A value that is not a Number makes this cast throw.
            TLog.e("videoViewSelectLD", "videoViewSelectLD:${(value as Number).toInt()}")
    }
}
