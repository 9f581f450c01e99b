/*
 * Stores and reads a log-analysis on/off flag in private SharedPreferences; it reads as off until
 * it is first set.
 */
package com.sdk.logsdk

import android.content.Context

/**
 * 描述：记录是否开启日志分析
 */
object LogAnalysisHelper {
    private const val SP_FILE_NAME = "logAnalysis"
    private const val SP_LOG_ANALYSIS_ENABLE = "logAnalysisEnable"

    fun enableLogAnalysis(context: Context, enable: Boolean) {
        context.getSharedPreferences(SP_FILE_NAME, Context.MODE_PRIVATE).edit().apply {
            putBoolean(SP_LOG_ANALYSIS_ENABLE, enable)
            // apply() writes to disk asynchronously, so a read right after sees the new value in
            // memory while saving to disk may lag.
            apply()
        }
    }

    fun getLogAnalysis(context: Context): Boolean {
        return context.getSharedPreferences(SP_FILE_NAME, Context.MODE_PRIVATE)
            .getBoolean(SP_LOG_ANALYSIS_ENABLE, false)
    }
}
