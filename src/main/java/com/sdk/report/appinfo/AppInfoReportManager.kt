/*
 * Buffers the latest app-info string and hands it to a registered AppInfoReportInterface from one
 * background loop every 10 seconds. Callers run init and then start. reportAppInfo overwrites the
 * pending string under reportInfoLock, and the loop reports and clears it, so only the newest
 * value per tick is sent. stop drops the pending value and pauses reporting while the loop keeps
 * running. quit ends the loop and shuts down the executor, so init must run again before start.
 */
package com.sdk.report.appinfo

import com.sdk.logsdk.TLog
import com.sdk.report.appinfo.intf.AppInfoReportInterface
import com.sdk.report.appinfo.intf.AppInfoReportManagerInterface
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.locks.ReentrantLock

/**
 * AppInfoReportManager， 通用应用信息上报 . 负责 通用上数通道的打通
 * 提供可以上报app的额外信息功能
 */
class AppInfoReportManager : AppInfoReportManagerInterface {

    private var TAG = AppInfoReportManager::class.java.name

    private var isLoop = false
    private var isStart = false
    private var initFlag = false

    private val loopInterval = 10 // unit is s
    /**
     * The executor is created eagerly, so init only has to rebuild it after quit has set it to
     * null.
     */
    private var loopThread: ScheduledExecutorService? = Executors.newSingleThreadScheduledExecutor()
    private var reportInfoLock = ReentrantLock()

    private var reportInfo: String? = null // save report info

    private var reportProxy: AppInfoReportInterface? = null

    override fun setReportInfoInterface(appInfoReportInterface: AppInfoReportInterface) {
        this.reportProxy = appInfoReportInterface
    }


    companion object {
        private var instance :AppInfoReportManager? = null

        fun getInstance() : AppInfoReportManager {
            if (instance == null){
                synchronized(AppInfoReportManager::class.java) {
                    if (instance == null) {
                        instance = AppInfoReportManager()
                    }
                }
            }
            return instance!!
        }
    }

    /**
     * 初始化，只需要初始化一次，初始化 loop线程
     */
    override fun init() {
        if (null == loopThread){
            loopThread = Executors.newSingleThreadScheduledExecutor()
        }

        initFlag = true
    }

    /**
     * 开启上报
     */
    override fun start() {
        if (initFlag){
            isStart = true
            // isLoop keeps repeated start calls from queueing a second loop; after stop, start
            // only sets isStart again.
            if (!isLoop){
                isLoop = true
                if (null == loopThread || loopThread!!.isShutdown || loopThread!!.isTerminated){
                    throw Exception("loopThread is die, please init first")
                }else{
                    loopThread!!.execute { -> loop() }
                }
            }
        }else{
            TLog.d(TAG,"please init AppInfoReportManager first...")
        }
    }

    /**
     * 10s 检查一次
     */
    private fun loop(){
        while (isLoop){
            // The loop sleeps before checking, so the first report comes about 10 seconds after
            // start, and a value that stop clears within that window is never sent.
            Thread.sleep(loopInterval * 1000L)
            TLog.d(TAG, "reportAppAbilities isStart = $isStart , reportInfo = $reportInfo")
            if (isStart){
                // The lock is held while the proxy runs, so reportAppInfo and stop block until
                // reportNow returns.
                reportInfoLock.lock()
                try {
                    if (null != reportInfo){
                        // drop current report info once it has been reported
                        reportNow(reportInfo!!)
                        reportInfo = null
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    reportInfoLock.unlock()
                }
            }
        }
    }

    private fun reportNow(reportInfo:String){
        // With no proxy set, the value is dropped, since the loop clears it either way.
        reportProxy?.reportInfo(reportInfo)
    }
    /**
     * 关闭对外上报
     */
    override fun stop() {
        reportInfoLock.lock()
        reportInfo = null
        reportInfoLock.unlock()
        isStart = false
    }

    /**
     * 跟init 前后配对使用
     */
    override fun quit() {
        initFlag = false
        isStart = false
        // The loop thread exits after its current sleep ends; isStart is already false by then, so
        // it reports nothing more.
        isLoop = false
        try {
            loopThread!!.shutdown()
            loopThread = null
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * 开启对外上报，才能进行上报
     * 上报轮询调用方式
     */
    override fun reportAppInfo(info:String) {
        reportInfoLock.lock()
        // Empty strings are ignored, which leaves any pending value in place.
        if (info.isNotEmpty()) {
            reportInfo = info
        }
        reportInfoLock.unlock()
    }
}
