/*
 * Writes each Throwable handed to it into a new file parent/crash_<millis>.txt, with a formatted
 * timestamp on the first line and the stack trace below it. Any exception while writing is
 * swallowed, so a failed write never adds a second crash.
 */
package com.sdk.crashsdk

import android.os.Handler
import android.os.Looper
import android.os.Message
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.io.PrintWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class WriteHandler(looper: Looper, private val parent: File) : Handler(looper) {
    private val dateFormat = SimpleDateFormat(
        "yyyy_MM_dd_HH_mm_ss", Locale.UK
    )
    /**
     * These are shared across messages because handleMessage only runs under DiskCrashStrategy's
     * lock.
     */
    private val date = Date()
    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        // One clock reading feeds both the header line and the file name, so the two always agree.
        date.time = System.currentTimeMillis()
        val time = dateFormat.format(date)
        var fileName = "crash_" + date.time
        fileName = "$fileName.txt"
        // Any non-Throwable obj throws ClassCastException here.
        val ex = msg.obj as Throwable
        val dest = File(parent.absolutePath, fileName)
        try {
            val writer = PrintWriter(BufferedWriter(FileWriter(dest)))
            writer.println(time)
            ex.printStackTrace(writer)
            writer.close()
        } catch (ignore: Exception) {
        }
    }
}
