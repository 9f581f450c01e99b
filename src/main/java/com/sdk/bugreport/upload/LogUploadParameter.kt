/*
 * Gathers the app and device values for one log upload and packs them into a WorkManager Data
 * object, using the key names from LogUploadWorker's companion object. Most fields are filled from
 * BugreportManager, TLog or fixed defaults when the object is built. getParameter then resets the
 * login time and chooses the file path by type. Only the fields written in inputData reach the
 * worker.
 */
package com.sdk.bugreport.upload

import android.os.Build

import androidx.work.Data

import com.sdk.bugreport.BugreportManager
import com.sdk.crashsdk.JavaCrashHandler
import com.sdk.logsdk.TLog

import java.text.SimpleDateFormat
import java.util.Date

class LogUploadParameter {
    var isRegister = false
    var appVersion: String = BugreportManager.getAppVersion()
    var uuid: String = BugreportManager.getUUID()
    var appId: String = BugreportManager.getAppId()
    var pbVersion = "1.0"
    var hwMode: String = Build.MODEL
    var mobileDevFwVersion = "12"
    var memoryNum = 8
    var cpuCoreNum = 8
    var appLoginTime = loginTime()
    var mobileDevMCC = "1"
    var mobileDevNetConnType = "WIFI"
    var logServerUrl: String = BugreportManager.getReportUrl()
    var logFilePath: String? = TLog.uploadFilePath
    var fileType = 1

    val inputData: Data get() {
        val builder = Data.Builder()
            .putString(LogUploadWorker.appVersion, appVersion)
            .putString(LogUploadWorker.uuid, uuid)
            .putString(LogUploadWorker.logId, uuid + System.currentTimeMillis())
            .putString(LogUploadWorker.appId, appId)
            .putString(LogUploadWorker.hwMode, hwMode)
            .putString(LogUploadWorker.appLoginTime, appLoginTime)
            .putString(LogUploadWorker.logintime, appLoginTime)
            .putString(LogUploadWorker.logServerUrl, logServerUrl)
            .putString(LogUploadWorker.logFilePath, logFilePath ?: "")
            .putInt(LogUploadWorker.fileType, fileType)
        return builder.build()
    }

    companion object {
        /**
         * type 1 为tlog  其他为错误日志
         */
        fun getParameter(type: Int): LogUploadParameter {
            val parameter = LogUploadParameter()
            parameter.appLoginTime = loginTime()
            parameter.fileType = type
            // Type 1 takes the TLog file; every other value takes the JavaCrashHandler crash file.
            parameter.logFilePath =
                if (type == 1) TLog.uploadFilePath else JavaCrashHandler.uploadFilePath
            return parameter
        }

        fun loginTime(): String {
            return SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(System.currentTimeMillis()))
        }
    }
}
