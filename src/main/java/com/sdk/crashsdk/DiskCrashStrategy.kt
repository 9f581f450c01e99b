package com.sdk.crashsdk

import android.os.HandlerThread
import android.os.Looper
import java.io.File

class DiskCrashStrategy(file: File) {
    private val ht = HandlerThread("diskCrashStrategy")
    private val writeHandler: WriteHandler

    init {
        ht.start()
        // HandlerThread.getLooper returns null unless the thread is already running, so start()
        // must come first.
        val looper: Looper = ht.looper
        writeHandler = WriteHandler(looper, file)
    }

    // Written on the crashing thread, as the process dies once the crash is handed on.
    @Synchronized
    fun handleException(ex: Throwable) {
        writeHandler.handleMessage(writeHandler.obtainMessage(0, ex))
    }

    fun stop() {
        ht.quitSafely()
    }
}
