/*
 * Logs the lowercased device manufacturer and reports whether it equals "huawei".
 */
package com.zalvolio.common.utils

import com.sdk.logsdk.TLog

object BuildManufacturerUtil {

    fun isHuawei(): Boolean {
        val manufacturer = android.os.Build.MANUFACTURER.lowercase()
        TLog.e("BuildManufacturerUtil", manufacturer)
        return android.os.Build.MANUFACTURER.lowercase() == "huawei"
    }

}
