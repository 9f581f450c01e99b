/*
 * Uploads one log file as a multipart/form-data POST from a WorkManager Worker. The URL, the file
 * path and the form fields come from the inputData that LogUploadParameter builds. doWork writes
 * the fields from getParams, then a file part named after logid plus ".txt", then the closing
 * boundary. Only an HTTP 200 reply is recorded in LogInfoDatabase and returns success. A missing
 * path, any exception or any other status returns failure.
 */
package com.sdk.bugreport.upload

import android.content.Context

import androidx.work.Worker
import androidx.work.WorkerParameters

import com.sdk.bugreport.db.LogInfo
import com.sdk.bugreport.db.LogInfoDatabase

import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.File
import java.io.FileInputStream
import java.net.HttpURLConnection
import java.net.URL

class LogUploadWorker(
    private val context: Context,
    workerParams: WorkerParameters
) : Worker(context, workerParams) {
    override fun doWork(): Result {
        val fileAbsolutePath = inputData.getString(logFilePath)
        // A null or empty path fails before any connection is opened.
        if (fileAbsolutePath == null || fileAbsolutePath.isEmpty()) { //文件路径为空，直接返回，标记为任务失败
            return Result.failure()
        }
        val urlAddress = inputData.getString(logServerUrl)
        val file = File(fileAbsolutePath)
        var dos: DataOutputStream? = null
        var fis: DataInputStream? = null
        var con: HttpURLConnection? = null
        // The result stays failure unless a 200 status is read below.
        var result = Result.failure() //默认标记为任务失败
        try {
            // A null or malformed address throws here, and the catch turns that into failure.
            val url = URL(urlAddress)
            con = url.openConnection() as HttpURLConnection
            con.requestMethod = "POST"
            con.useCaches = false
            con.connectTimeout = 10 * 1000
            con.readTimeout = 10 * 1000
            con.doInput = true
            con.doOutput = true

            con.setRequestProperty("Connection", "Keep-Alive")
            con.setRequestProperty("Charset", "UTF-8")
            con.setRequestProperty(
                "Content-Type", "$CONTENT_TYPE;boundary=$BOUNDARY"
            )
            dos = DataOutputStream(con.outputStream)
            // getParams starts each part with LINE_END, so this extra LINE_END ends the last field
            // value before the file part's boundary.
            dos.writeBytes(getParams(inputData.getKeyValueMap()))
            dos.writeBytes(LINE_END)
            dos.writeBytes(PREFIX + BOUNDARY + LINE_END)
            dos.writeBytes(
                "Content-Disposition: form-data; name=\"file\"; filename=\"" + inputData.getString(
                    logId
                ) + ".txt\"" + LINE_END
            )
            dos.writeBytes("Content-Type: mimetype" + LINE_END)
            dos.writeBytes(LINE_END)
            fis = DataInputStream(FileInputStream(file))
            val buffer = ByteArray(1024)
            var readCount = 0
            // Each pass reads up to 1024 bytes and writes only readCount of them, so a final short
            // chunk is not padded.
            while (fis.read(buffer).also { readCount = it } != -1) {
                dos.write(buffer, 0, readCount)
            }
            dos.writeBytes(LINE_END)
            // The closing delimiter is PREFIX + BOUNDARY + PREFIX, which marks the end of the
            // body.
            dos.writeBytes(PREFIX + BOUNDARY + PREFIX + LINE_END)
            dos.flush()
            // Reading responseCode sends the request and waits for the status, within the 10
            // second timeouts.
            val res = con.responseCode
            if (res == 200) {
                val logInfo = LogInfo()
                logInfo.guid = inputData.getString(logId) ?: ""
                logInfo.uploadTime = System.currentTimeMillis()
                // The fileType value is stored as the status, defaulting to 1 when absent.
                logInfo.status = inputData.getInt(fileType, 1)
                LogInfoDatabase.getInstance(context.applicationContext).getLogInfoDao().insert(logInfo)
                result = Result.success() //标记为任务成功
            } else {
                result =
                    Result.failure() //发送请求返回非200状态码，服务器返回400或500等错误状态码，认为是任务失败
            }
        } catch (e: Exception) { //捕获所有异常，标记为任务失败
            e.printStackTrace()
            result = Result.failure()
        } finally {
            fis?.close()
            dos?.close()
            con?.disconnect()
        }
        return result
    }

    private fun getParams(map: Map<String, Any>): String {
        val sb = StringBuilder()
        for (key in map.keys) {
            when (key) {
                // These three keys only configure the transfer, so they produce no form part. For
                // example, appver="2.0" becomes LINE_END, "--" + BOUNDARY, LINE_END, the
                // Content-Disposition line with name="appver", a blank line and then 2.0.
                logServerUrl, logFilePath, fileType -> {
                }
                else -> sb.append(LINE_END)
                    .append(PREFIX).append(BOUNDARY).append(LINE_END)
                    .append("Content-Disposition: form-data; name=\"$key\"")
                    .append(LINE_END)
                    .append(LINE_END)
                    .append(map[key])
            }
        }
        return sb.toString()
    }

    companion object {
        /**
         * These key names are shared with LogUploadParameter.inputData, and both sides must keep
         * them the same.
         */
        val appVersion = "appver"
        val uuid = "uuid"
        val logId = "logid"
        val appId = "appId"
        val hwMode = "hwmodel"
        val appLoginTime = "time"
        val logintime = "logintime"
        val logServerUrl = "logServerUrl"
        val logFilePath = "logFilePath"
        val fileType = "fileType"
        val PREFIX = "--"
        /**
         * BOUNDARY is declared once in the Content-Type header and must match the separator
         * written between parts.
         */
        val BOUNDARY = "------WebKitFormBoundaryATJp9y6FGSNtJKNW"
        val CONTENT_TYPE = "multipart/form-data"
        val LINE_END = "\r\n"
    }
}
