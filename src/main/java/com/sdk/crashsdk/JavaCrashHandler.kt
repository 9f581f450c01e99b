/*
 * Installs itself as the process-wide default uncaught-exception handler, keeping whichever
 * handler was there before, and writes each uncaught throwable to a file under the app's "crash"
 * directory through DiskCrashStrategy. It then passes the crash on to the previous handler, or
 * kills the process if there was none. The crash files can later be looked up (newest first) or
 * deleted. init must run before any other member, because the lateinit fields are only set there.
 */
package com.sdk.crashsdk

import android.annotation.SuppressLint
import android.content.Context
import android.os.Process
import java.io.File

@SuppressLint("StaticFieldLeak")
object JavaCrashHandler : Thread.UncaughtExceptionHandler {
    private lateinit var crashFile: File
    private var mDefaultCrashHandler: Thread.UncaughtExceptionHandler? = null
    private lateinit var mContext: Context
    private lateinit var mCrashStrategy: DiskCrashStrategy

    fun init(context: Context) {
        // Captured before replacing it so uncaughtException can still hand crashes on to it.
        mDefaultCrashHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(this)
        mContext = context.applicationContext
        crashFile = File(mContext.filesDir, "crash")
        if (!crashFile.exists()) crashFile.mkdirs()
        mCrashStrategy = DiskCrashStrategy(crashFile)
    }

    override fun uncaughtException(t: Thread, e: Throwable) {
        // The file is written before the crash is handed on.
        mCrashStrategy.handleException(e)
        if (mDefaultCrashHandler != null) {
            mDefaultCrashHandler!!.uncaughtException(t, e)
        } else {
            Process.killProcess(Process.myPid())
        }
    }

    fun stop() {
        mCrashStrategy.stop()
    }

    // File names look like "crash_<millis>.txt"; picks the newest one
    private fun getLastFile(files: Array<File>): File? {
        var lastTime: Long = 0
        var lastFile: File? = null
        for (file in files) {
            val name = file.name
            val time = name.substring(name.indexOf("_") + 1, name.indexOf(".")).toLong()
            if (time >= lastTime) {
                lastTime = time
                lastFile = file
            }
        }
        return lastFile
    }

    /**
     * Null when the directory cannot be listed or holds no files.
     */
    val uploadFilePath: String? get() {
        var path: String? = null
        val files = crashFile.listFiles()
        if (files != null) {
            val file = getLastFile(files)
            if (file != null) {
                path = file.absolutePath
            }
        }
        return path
    }

    fun clearCrashFile() {
        val files = crashFile.listFiles()
        if (files != null) {
            for (file in files) {
                // Only regular files are deleted; subdirectories are left as they are.
                if (file.isFile) file.delete()
            }
        }
    }
}
