/*
 * Writes a debug log under the "request" tag saying that restoreDataByUserConfig succeeded.
 */
package com.zalvolio.module.alarm.filter.fragment

import com.sdk.logsdk.TLog

internal object RestoreDataSuccessLog : () -> Unit {
    override fun invoke() {
        TLog.d("request", "restoreDataByUserConfig success!")
    }
}
