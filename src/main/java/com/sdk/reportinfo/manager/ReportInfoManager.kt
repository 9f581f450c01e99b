/*
 * Collects a device count and per-cid video request timings in one process-wide instance, then
 * hands them as JSON text to a caller-supplied ReportInfoInterface. Callers run init, then
 * setReportEnable(true), then start. The record methods store data only while both the start flag
 * and the enable flag are set. A single background task sleeps loopInterval seconds and then calls
 * reportNow when something is pending. Every access to reportInfo in this class happens under
 * reportInfoLock, and reportNow swaps out the collected items so that each batch is sent once.
 */
package com.sdk.reportinfo.manager

import com.sdk.logsdk.TLog
import com.sdk.reportinfo.bean.ItemInfo
import com.sdk.reportinfo.bean.ReportInfo
import com.sdk.reportinfo.bean.ReqVideoInfo
import com.sdk.reportinfo.intf.ReportInfoInterface
import com.sdk.reportinfo.intf.ReportInfoManagerInterface

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.locks.ReentrantLock

import org.json.JSONArray
import org.json.JSONObject

/**
 * 数据上报管理类
 */
class ReportInfoManager private constructor() : ReportInfoManagerInterface {

    /**
     * Set by init and cleared by quit; start refuses to run and reportNow skips while it is false.
     */
    private var initFlag:Boolean = false
    /**
     * Gates both recording and periodic sending; stop clears it without ending the loop task.
     */
    private var isStart:Boolean = false
    private var reportFlag:Boolean = false
    /**
     * Becomes true when start submits the loop task, so repeated start calls submit only one task.
     */
    private var isLoop:Boolean = false
    private var TAG = ReportInfoManager::class.java.name
    private val reportInfoLock = ReentrantLock()
    /**
     * Created by init; reading it before then throws UninitializedPropertyAccessException, which
     * is why the record and send paths first require init.
     */
    private lateinit var reportInfo: ReportInfo
    /**
     * Runs the loop on its own thread; quit shuts it down and nulls it, and init creates a new
     * one.
     */
    private var loopThread:ScheduledExecutorService? = Executors.newSingleThreadScheduledExecutor()
    /**
     * Seconds between loop passes, for example 30 gives a 30000 ms sleep.
     */
    private var loopInterval = 30
    private var reportProxy:ReportInfoInterface? = null

    private var id:String = ""
    private var appId:String = ""
    private var platform:String = ""
    private var version:String = ""

    /**
     * Sleeps before checking, so the first send comes one interval after start. The interval is
     * reread on each pass, so setReportInterval applies from the next sleep. Exceptions from
     * reportNow are printed so the loop keeps running.
     */
    private fun loop(){
        while (isLoop){
            Thread.sleep(loopInterval * 1000L)
            TLog.d(TAG,"ReportInfoActivity isStart = $isStart , reportFlag = $reportFlag ,checkIfNeedReport = ${checkIfNeedReport()}")
            if(isStart && reportFlag && checkIfNeedReport()){
                try {
                    reportNow()
                }catch (e:Exception){
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Pending means any video entries exist or deviceNum is non-negative; it is read under the
     * lock so that it sees a consistent ItemInfo.
     */
    private fun checkIfNeedReport():Boolean{
        reportInfoLock.lock()
        val needReport = (reportInfo.items.reqVideoInfo.size > 0 || reportInfo.items.deviceNum >= 0)
        reportInfoLock.unlock()
        return needReport
    }

    companion object{
        private var instance:ReportInfoManager? = null

        /**
         * The outer null check avoids locking after the first call; the inner check stops two
         * threads that both passed it from creating two instances.
         */
        fun getInstance():ReportInfoManagerInterface{
            if(instance == null){
                synchronized(ReportInfoManager::class.java){
                    if(instance == null){
                        instance = ReportInfoManager()

                    }
                }
            }
            return instance!!
        }
    }

    /**
     * Replaces reportInfo with a fresh record, so anything collected before a repeated init is
     * dropped.
     */
    override fun init(id:String,appId:String,clientType:String,appVersion:String){
        this.id = id
        this.appId = appId
        this.platform=clientType
        this.version=appVersion
        if(loopThread == null){
            loopThread = Executors.newSingleThreadScheduledExecutor()
        }
        //初始化reportInfo
        reportInfoLock.lock()
        reportInfo = ReportInfo(this.id,this.appId,this.platform,this.version)
        reportInfoLock.unlock()
        initFlag = true
    }

    /**
     * If the loop already runs, only isStart is set again; it throws if the executor was shut down
     * and init has not recreated it.
     */
    override fun start(){
        if(initFlag){
            isStart = true
            if(!isLoop){
                isLoop = true
                val thread = loopThread
                if(thread == null || thread.isShutdown || thread.isTerminated){
                    throw Exception("loopThread is die, please init first")
                }
                thread.execute {
                    loop()
                }
            }
        }else{
            TLog.d(TAG,"please init ReportInfoManager first...")
        }
    }

    override fun stop(){
        isStart = false
    }

    /**
     * shutdown lets an already running loop task continue, but it no longer sends because
     * initFlag, isStart and reportFlag are now false.
     */
    override fun quit(){
        initFlag = false
        isStart = false
        reportFlag = false
        try {
            loopThread?.shutdown()
            loopThread = null
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    override fun setReportEnable(reportFlag:Boolean){
        this.reportFlag = reportFlag
    }

    override fun setReportInterval(interval:Int){
        loopInterval = interval
    }

    /**
     * 上报:设备数
     * @param deviceNum 当前添加的设备数
     */
    override fun reportDeviceNumInfo(deviceNum:Long):ReportInfoManagerInterface{
        // Negative counts are ignored; the value is stored only while started and enabled, and
        // each call overwrites the previous count.
        if(deviceNum >= 0 && deviceNum <= Long.MAX_VALUE){
            if(isStart &&  reportFlag){
                reportInfoLock.lock()
                reportInfo.items.deviceNum = deviceNum
                reportInfoLock.unlock()
            }
        }
        // Returns the singleton so calls can be chained.
        return instance!!
    }

    /**
     * Upserts by cid: an entry with the same cid has all five costs overwritten, otherwise a new
     * entry is appended. Two calls with one cid leave one entry holding the second call's costs.
     */
    override fun reportReqVideoInfoInfo(cid:String,connCost:Long,loginCost:Long,reqStreamCost:Long,decodeCost:Long,renderCost:Long):ReportInfoManagerInterface{
        if(isStart &&  reportFlag){
            reportInfoLock.lock()
            var reqVideoInfo:ReqVideoInfo
            var isExit = false
            for(i in reportInfo.items.reqVideoInfo){
                if(i.cid == cid){
                    reqVideoInfo = i
                    reqVideoInfo.connCost = connCost
                    reqVideoInfo.loginCost = loginCost
                    reqVideoInfo.reqStreamCost = reqStreamCost
                    reqVideoInfo.decodeCost = decodeCost
                    reqVideoInfo.renderCost = renderCost
                    isExit = true
                    break
                }
            }
            if(!isExit){
                // This local shadows the field, hence the qualified this@ReportInfoManager on the
                // next line.
                val reportInfo = ReqVideoInfo(cid,connCost,loginCost,reqStreamCost,decodeCost,renderCost)
                this@ReportInfoManager.reportInfo.items.reqVideoInfo.add(reportInfo)
            }
            reportInfoLock.unlock()
        }
        return instance!!
    }

    /**
     * Checks only initFlag and reportFlag, so a direct call still sends while stopped.
     */
    override fun reportNow(){
        if(initFlag && reportFlag){
            val tmpReportInfo:ReportInfo
            reportInfoLock.lock()
            // Clone and reset happen in one locked step, so no record can land between them; the
            // empty ItemInfo starts the next batch.
            tmpReportInfo = reportInfo.clone()
            reportInfo.items = ItemInfo()
            reportInfoLock.unlock()
            //更新时间戳
            tmpReportInfo.rt = System.currentTimeMillis()
            val requestJson = buildRequestJson(tmpReportInfo)
            // With no proxy set, the JSON is built and then discarded, and the batch has already
            // been cleared.
            reportProxy?.let {
                it.reportInfo(requestJson.toString())
            }
        }
    }

    /**
     * The items key is added only if deviceNum >= 0 or video entries exist, and both branches fill
     * the same object. For example, deviceNum 3 plus one cid gives items with deviceNum 3 and a
     * one-element reqVideoInfo array.
     */
    private fun buildRequestJson(tempReportInfo:ReportInfo):JSONObject{
        val requestJson = JSONObject()
        requestJson.put("id",tempReportInfo.id)
        requestJson.put("appId",tempReportInfo.appId)
        requestJson.put("platform",tempReportInfo.platform)
        requestJson.put("version",tempReportInfo.version)
        requestJson.put("rt",tempReportInfo.rt)

        val items = JSONObject()
        if(tempReportInfo.items.deviceNum >= 0){
            items.put("deviceNum",tempReportInfo.items.deviceNum)
            requestJson.put("items",items)
        }

        if(tempReportInfo.items.reqVideoInfo.size > 0){
            val reqVideoInfoArray = JSONArray()
            for(i in tempReportInfo.items.reqVideoInfo){
                val reqVideoInfoItem = JSONObject()
                reqVideoInfoItem.put("cid",i.cid)
                reqVideoInfoItem.put("connCost",i.connCost)
                reqVideoInfoItem.put("loginCost",i.loginCost)
                reqVideoInfoItem.put("reqStreamCost",i.reqStreamCost)
                reqVideoInfoItem.put("decodeCost",i.decodeCost)
                reqVideoInfoItem.put("renderCost",i.renderCost)
                reqVideoInfoArray.put(reqVideoInfoItem)
            }
            items.put("reqVideoInfo",reqVideoInfoArray)
            requestJson.put("items",items)
        }
        return requestJson
    }

    /**
     * Replaces any earlier proxy; reportNow reads it at send time.
     */
    override fun setReportInfoInterface(reportInfoInterface:ReportInfoInterface){
        this@ReportInfoManager.reportProxy = reportInfoInterface
    }
}
