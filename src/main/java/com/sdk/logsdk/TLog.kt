/*
 * Static logging front end that forwards every call to one shared Printer. Calls must come in
 * order: init stores the Application, and start builds a console adapter and a disk adapter
 * writing under the app cache's tLog folder. setLevel, setLogFolder, the file size and count
 * setters, stop and uploadFilePath use lateinit fields that throw until start has run.
 */
package com.sdk.logsdk

import android.app.Application
import java.io.File

object TLog {
    private lateinit var context: Application
    /**
     * Default limit per log file: 1024 * 1024 * 5 = 5,242,880 bytes.
     */
    private const val MAX_BYTES = 1024 * 1024 * 5

    /**
     * 实际打log类
     */
    private var sPrinter: Printer = LoggerPrinter()

    private lateinit var diskStrategy: DiskLogStrategy
    private lateinit var printLogAdapter: AndroidLogAdapter
    private lateinit var diskLogAdapter: DiskLogAdapter
    private lateinit var logFolder: String

    /**
     * 单个日志文件大小，byte
     */
    private var singleLogFileSize = MAX_BYTES

    @JvmStatic
    fun init(context: Application) {
        this.context = context
    }

    @JvmStatic
    fun start() {
        initDiskStrategy()
        val printLogStrategy = PrettyFormatStrategy.newBuilder().build()
        printLogAdapter = AndroidLogAdapter(printLogStrategy)

        val diskLogStrategy = PrettyFormatStrategy.newBuilder()
            .logStrategy(diskStrategy).build()
        diskLogAdapter = DiskLogAdapter(diskLogStrategy)

        // Both adapters are registered on the same printer, so each message is offered to console
        // and disk output.
        sPrinter.addAdapter(printLogAdapter)
        sPrinter.addAdapter(diskLogAdapter)
    }

    fun stop() {
        diskStrategy.stop()
    }

    private fun initDiskStrategy() {
        // The folder sits in the app's cache directory, which the system may clear when storage
        // runs low.
        logFolder =
            context.cacheDir.absolutePath + File.separatorChar + "tLog"

        // The strategy takes singleLogFileSize as it stands at start; setSingleLogFileSize later
        // goes straight to the strategy and leaves this field unchanged.
        diskStrategy = DiskLogStrategy(logFolder, singleLogFileSize)
    }

    @JvmStatic
    fun quit() {
        sPrinter.clearLogAdapters()
    }

    @JvmStatic
    fun e(tag: String, message: String, vararg args: Any?) {
        sPrinter.e(tag, message, *args)
    }

    @JvmStatic
    fun e(tag: String, e: Throwable, message: String = "", vararg args: Any?) {
        sPrinter.e(tag, e, message, *args)
    }

    @JvmStatic
    fun w(tag: String, message: String, vararg args: Any?) {
        sPrinter.w(tag, message, *args)
    }

    @JvmStatic
    fun i(tag: String, message: String, vararg args: Any?) {
        sPrinter.i(tag, message, *args)
    }

    @JvmStatic
    fun d(tag: String, message: String, vararg args: Any?) {
        sPrinter.d(tag, message, *args)
    }

    @JvmStatic
    fun v(tag: String, message: String, vararg args: Any?) {
        sPrinter.v(tag, message, *args)
    }


    @JvmStatic
    fun setLevel(level: TLogLevel) {
        // Sets the same minimum level for console and disk output.
        printLogAdapter.setPrintLevel(level)
        diskLogAdapter.setPrintLevel(level)
    }

    @JvmStatic
    fun setLogFolder(path: String) {
        diskStrategy.setFolder(path)
    }

    /**
     * 获取上传文件全路径
     */
    @JvmStatic
    val uploadFilePath: String?
        get() = diskStrategy.getUploadFilePath()

    /**
     * 设置单个文件大小限制
     *
     * @param withBytes byte
     */
    @JvmStatic
    fun setSingleLogFileSize(withBytes: Int) {
        diskStrategy.setMaxFileSize(withBytes)
    }

    /**
     * 设置日志文件总数
     */
    @JvmStatic
    fun setLogFileCount(count: Int) {
        diskStrategy.setFileCount(count)
    }

    @JvmStatic
    fun setLogAnalysisListener(block: ((analysis: Boolean) -> Unit)) {
        // Calls the callback once, at once, with the stored flag; later changes to the flag do not
        // reach it.
        block(LogAnalysisHelper.getLogAnalysis(context))
    }

}
