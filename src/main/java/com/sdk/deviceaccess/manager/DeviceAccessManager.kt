/*
 * Acts as the single entry point for device work: connecting, live and playback streams, playback
 * searches, talk, device API queries, PTZ commands and channel picture downloads, each handed to
 * its own task manager. A single-thread scheduler scans the per-device last-use timestamps and
 * asks for a disconnect once a device has been idle past a timeout. DeviceConnectManager reports
 * connection results back through the ConnectStatusObserver callbacks, which either run the tasks
 * each manager has cached for that device or fail them with an error code. The scheduler starts in
 * either constructor and stops only through quit; nothing restarts it after that.
 */
package com.sdk.deviceaccess.manager

import com.sdk.common.datadefine.device.ChangeLiveStreamInfo
import com.sdk.common.datadefine.device.cons.DeviceErrorCode
import com.sdk.common.datadefine.intf.DeviceApiTaskObserver
import com.sdk.common.datadefine.intf.DeviceStreamTaskObserver
import com.sdk.common.datadefine.intf.PlayCtrlStreamInterface
import com.sdk.deviceaccess.DeviceAccessCons
import com.sdk.deviceaccess.cons.ConnectStatus
import com.sdk.deviceaccess.devapi.DevApiType
import com.sdk.deviceaccess.devapi.request.ApiCustomReq
import com.sdk.deviceaccess.intf.ConnectStatusObserver
import com.sdk.deviceaccess.intf.RequestDaTokenObserver
import com.sdk.logsdk.TLog
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.locks.ReentrantLock

/**
 * 在Manager中实现对设备的连接、断开、接口调用、取流的管理
 */
class DeviceAccessManager : PlayCtrlStreamInterface, ConnectStatusObserver {
    /**
     * Taken from the runtime class, so a subclass logs under its own name.
     */
    private val TAG = javaClass.simpleName

    /**
     * Starts at 0, so the first incrementAndGet returns 1.
     */
    private val mAtomicIntTaskId = AtomicInteger(0)

    //需要管理设备的使用周期，在一个周期（一分钟）后无使用行为，则断开设备
    // 刚连接设备的，需要在周期后无使用行为，则断开设备
    private var mThreadExecutors: ScheduledExecutorService? = null
    /**
     * Maps device ID to the wall-clock millisecond of its last use; only positive values are
     * checked by the idle scan. ConcurrentHashMap lets the scan iterate while other threads add or
     * remove entries.
     */
    var devUseLongMap = ConcurrentHashMap<String, Long>() //设备last使用时间
    private val devUseLongMapLock = ReentrantLock()

    //设备连接
    var deviceConnectManager = DeviceConnectManager(this)

    /**
     * Internal rather than private, so code in the same module can reach the live stream manager
     * directly.
     */
    internal var liveStreamTaskManager = LiveStreamTaskManager(this)      //直播流
    private var talkTaskManager = TalkTaskManager(this)                 //实时对讲
    private var playbackSearchRecLogTaskManager =
        PlaybackSearchRecLogTaskManager(this)        //录像日志
    private var playbackSearchRecDateTaskManager =
        PlaybackSearchRecDateTaskManager(this)      //日历
    private var playbackSearchFrameTaskManager =
        PlaybackSearchFrameTaskManager(this)        //关键帧
    private var playbackStreamTaskManager = PlaybackStreamTaskManager(this)    //回放流
    private var apiTaskManager = DevApiTaskManager(this)                //产品接口
    private var ptzTaskManager = PTZTaskManager(this)                  //云台控制
    private var channelPicTaskManager = ChannelPicTaskManager(this)      //图片下载
    private var requestDaTokenObserver: RequestDaTokenObserver? = null //获取DaToken

    /**
     * Property initializers run before a secondary constructor body, so every task manager already
     * exists when the first scan runs.
     */
    constructor() {
        checkThreadStart()
    }

    /**
     * Same as the no-argument form, but sets the DaToken observer before the scheduler starts.
     */
    constructor(requestDaTokenObserver: RequestDaTokenObserver?) {
        this.requestDaTokenObserver = requestDaTokenObserver
        checkThreadStart()
    }


    fun quit() {
        // Shuts down the idle-check scheduler; connections and queued tasks are left alone, which
        // is clear's job.
        checkThreadStop()
    }

    private fun checkThreadStop() {
        // Setting the field to null afterwards lets checkThreadStart build a fresh executor;
        // shutdownNow also interrupts a scan in progress.
        if (null != mThreadExecutors) {
            if (!mThreadExecutors!!.isShutdown()) {
                mThreadExecutors!!.shutdownNow()
            }
            mThreadExecutors = null
        }
    }

    private fun checkThreadStart() {
        // Stops any existing executor first, so a repeated start never leaves two schedulers
        // scanning the same map.
        checkThreadStop()
        mThreadExecutors = Executors.newSingleThreadScheduledExecutor()
        if (null != mThreadExecutors) {
            // An initial delay of 0 makes the first scan run at once; after that each scan starts
            // INTERVAL_CHECK_DEV_CONNECT milliseconds after the previous one ends, so scans never
            // overlap.
            mThreadExecutors!!.scheduleWithFixedDelay(Runnable {
                checkThreadRun()
            }, 0L, DeviceAccessCons.INTERVAL_CHECK_DEV_CONNECT, TimeUnit.MILLISECONDS)
        }
    }

    private fun checkThreadRun() {
        // The catch matters because a scheduleWithFixedDelay task that throws is never run again,
        // and the idle check would stop for good.
        try {
            // tryToDisConnectDev can remove the current entry during this loop; ConcurrentHashMap
            // iterators are weakly consistent and do not throw ConcurrentModificationException.
            val itFor = devUseLongMap.entries.iterator()
            while (itFor.hasNext()) {
                val entry = itFor.next() as MutableMap.MutableEntry<String, Long>
                // A timestamp of 0 or below, which a caller can pass to changeDevUseTime, keeps a
                // device out of the idle check.
                if (entry.value > 0) {
                    val lastUseDevTime = entry.value
                    // Example: last use at time T, so this scan disconnects only when now exceeds
                    // T + TIME_OUT_CLEAR_DEV_CONNECT. At exactly T plus the timeout, the device
                    // waits for the next scan.
                    if (System.currentTimeMillis() - lastUseDevTime > DeviceAccessCons.TIME_OUT_CLEAR_DEV_CONNECT) {
                        tryToDisConnectDev(entry.key)
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            TLog.e(TAG, "checkThreadRun:" + (e.message ?: ""))
        }
    }

    //设置设备使用loop timestamp
    fun changeDevUseTime(devId: String, timestamp: Long = System.currentTimeMillis()) {
        // Overwrites any earlier value, so each use pushes the idle deadline back by a full
        // timeout.
        devUseLongMap.put(devId, timestamp)
    }

    //清除设备使用loop timestamp
    fun clearDevUseTime(devId: String) {
        // Removing the entry drops the device from the idle scan until changeDevUseTime is called
        // again.
        devUseLongMap.remove(devId)
    }

    // 注册RequestDaTokenObserver的回调
    fun setRequestDaTokenObserver(requestDaTokenObserver: RequestDaTokenObserver?) {
        // Replaces any observer given in the constructor; passing null makes later requestDaToken
        // calls only log.
        this.requestDaTokenObserver = requestDaTokenObserver
    }

    fun incrementAndGet(): Int {
        // Atomic, so concurrent callers always get distinct values. After Int.MAX_VALUE it wraps
        // around to negative numbers.
        return mAtomicIntTaskId.incrementAndGet()
    }

    //获取设备daToken，此处将由调用方回调返回数据
    fun requestDaToken(devId: String) {
        // The token is not returned here; the caller's observer is expected to supply it later
        // through setDaToken.
        if (requestDaTokenObserver != null) {
            requestDaTokenObserver!!.requestDaToken(devId)
            TLog.d(TAG, "requestDaToken devId = $devId")
        } else {
            TLog.d(TAG, "RequestDaTokenObserver not init!")
        }
    }

    //设置设备daToken，调用方获取到daToken后，回调传入
    override fun setDaToken(devId: String, daToken: String) {
        // Passes the token straight to the connection layer, which holds per-device connection
        // state.
        deviceConnectManager.setDaToken(devId, daToken)
    }

    //判断设备是否在连接中
    fun isConnected(devId: String): Boolean {
        return deviceConnectManager.isConnected(devId)
    }

    fun getConnectStatus(devId: String): ConnectStatus {
        // Reads the status out of the connection info the connection manager keeps for this
        // device.
        return deviceConnectManager.getConnectInfo(devId).status
    }

    //尝试断开连接设备，在流、对讲、产品接口、云台调用完成后
    override fun tryToDisConnectDev(devId: String) {
        // Short-circuit evaluation means the managers after the first one that returns false are
        // not asked. Every one of the nine must agree before the device is disconnected.
        val canDisconnect = liveStreamTaskManager.canDisconnect(devId)
                && playbackStreamTaskManager.canDisconnect(devId)
                && talkTaskManager.canDisconnect(devId)
                && apiTaskManager.canDisconnect(devId)
                && ptzTaskManager.canDisconnect(devId)
                && channelPicTaskManager.canDisconnect(devId)
                && playbackSearchRecLogTaskManager.canDisconnect(devId)
                && playbackSearchRecDateTaskManager.canDisconnect(devId)
                && playbackSearchFrameTaskManager.canDisconnect(devId)
        TLog.d(TAG, "tryToDisConnectDev canDisconnect = $canDisconnect")
        // When the answer is false the timestamp stays, so the next idle scan tries again.
        if (canDisconnect) {
            disConnectDev(devId)
            // Clearing after the disconnect stops the scanner from retrying a device that is
            // already gone.
            clearDevUseTime(devId)
        }
    }

    //创建回放录像日志队列
    override fun createPlaybackSearchRecLogTask(
        devId: String,
        chIndex: Int,
        recordType: Int,
        startTime: Int,
        endTime: Int,
        timeZone: Int,
        deviceStreamTaskObserver: DeviceStreamTaskObserver?
    ): Int {
        // Returns whatever task ID the playback log search manager assigns; the task is started
        // later through exeTask.
        val createPlaybackSearchRecLogTask: Int = playbackSearchRecLogTaskManager.createPlaybackSearchRecLogTask(
            devId,
            chIndex,
            recordType,
            startTime,
            endTime,
            timeZone,
            deviceStreamTaskObserver
        )
        return createPlaybackSearchRecLogTask
    }

    //创建回放日历队列
    override fun createPlaybackSearchRecDateTask(
        devId: String,
        chIndex: Int,
        recordType: Int,
        timeZone: Int,
        chIndexList: List<Int>?,
        deviceStreamTaskObserver: DeviceStreamTaskObserver?
    ): Int {
        // chIndexList is passed through unchanged alongside chIndex; how the two are combined is
        // up to the date search manager.
        val createPlaybackSearchRecDateTask: Int = playbackSearchRecDateTaskManager.createPlaybackSearchRecDateTask(
            devId,
            chIndex,
            recordType,
            timeZone,
            chIndexList,
            deviceStreamTaskObserver
        )
        return createPlaybackSearchRecDateTask
    }

    //创建回放关键帧队列
    override fun createPlaybackSearchFrameTask(
        devId: String,
        chIndex: Int,
        streamType: Int,
        startTime: Int,
        spaceTime: Int,
        frameNum: Int,
        deviceStreamTaskObserver: DeviceStreamTaskObserver?
    ): Int {
        // The frame search task ID comes back from its manager and is returned unchanged.
        val taskId: Int = playbackSearchFrameTaskManager.createPlaybackSearchFrameTask(
            devId,
            chIndex,
            streamType,
            startTime,
            spaceTime,
            frameNum,
            deviceStreamTaskObserver
        )
        return taskId
    }

    //创建回放流队列
    override fun createPlayBackStreamTask(
        devId: String,
        chIndex: Int,
        streamType: Int,
        recordType: Int,
        startTime: Int,
        endTime: Int,
        deviceStreamTaskObserver: DeviceStreamTaskObserver?
    ): Int {
        // Returns the playback stream task ID for later calls such as closePlayback,
        // changeToKeyFramePlay and sendPlaybackIndex.
        val taskId: Int = playbackStreamTaskManager.createPlayBackStreamTask(
            devId,
            chIndex,
            streamType,
            recordType,
            startTime,
            endTime,
            deviceStreamTaskObserver
        )
        return taskId
    }

    //关闭回放队列
    override fun closePlayback(taskId: Int, clearTask: Boolean): Boolean {
        // Only the playback stream manager gets this call; a live stream ID goes through
        // closeLiveStream instead.
        return playbackStreamTaskManager.closePlayBackStream(taskId, clearTask)
    }

    //调整关键帧播放
    override fun changeToKeyFramePlay(taskId: Int, time: Long, seq: Int, open: Boolean): Boolean {
        // Forwards the switch to or from key-frame playback, with its time and sequence, to the
        // playback stream manager.
        return playbackStreamTaskManager.changeToKeyFramePlay(taskId, time, seq, open)
    }

    //发送回放index指令
    override fun sendPlaybackIndex(taskId: Int, index: Int): Boolean {
        // Forwards the playback index command to the playback stream manager and returns its
        // result.
        return playbackStreamTaskManager.sendPlaybackIndex(taskId, index)
    }

    //创建直播流队列
    override fun createLiveStreamTask(
        devId: String,
        chIndex: Int,
        streamType: Int,
        byAudio: Int,
        changeLiveStreamInfo: ChangeLiveStreamInfo?,
        deviceStreamTaskObserver: DeviceStreamTaskObserver
    ): Int {
        // Unlike the other create calls, this one takes a non-null observer.
        val taskId: Int = liveStreamTaskManager.createLiveStreamTask(
            devId,
            chIndex,
            streamType,
            byAudio,
            changeLiveStreamInfo,
            deviceStreamTaskObserver
        )
        return taskId
    }

    //启动队列
    override fun exeTask(taskId: Int): Boolean {
        // The caller does not say which kind of task this is, so the ID goes to all nine managers.
        // The result is always true, whatever the managers did.
        liveStreamTaskManager.exeTask(taskId)
        playbackStreamTaskManager.exeTask(taskId)
        talkTaskManager.exeTask(taskId)
        apiTaskManager.exeTask(taskId)
        ptzTaskManager.exeTask(taskId)
        channelPicTaskManager.exeTask(taskId)
        playbackSearchRecLogTaskManager.exeTask(taskId)
        playbackSearchRecDateTaskManager.exeTask(taskId)
        playbackSearchFrameTaskManager.exeTask(taskId)
        return true
    }

    //取消Task
    fun cancelTask(taskId: Int): Boolean {
        // Like exeTask, this sends the ID to every manager and always returns true.
        liveStreamTaskManager.cancelTask(taskId)
        talkTaskManager.cancelTask(taskId)
        playbackStreamTaskManager.cancelTask(taskId)
        ptzTaskManager.cancelTask(taskId)
        apiTaskManager.cancelTask(taskId)
        channelPicTaskManager.cancelTask(taskId)
        playbackSearchRecLogTaskManager.cancelTask(taskId)
        playbackSearchRecDateTaskManager.cancelTask(taskId)
        playbackSearchFrameTaskManager.cancelTask(taskId)
        return true
    }

    //断开设备
    fun disConnectDev(devId: String): Boolean {
        // Always returns true; any failure stays inside the connection manager.
        deviceConnectManager.disConnectDev(devId)
        return true
    }

    //清空链接、队列资源
    fun clear() {
        // Connections are closed before the task managers clear their queues. The timestamp map
        // and the scheduler are untouched; quit stops the scheduler.
        deviceConnectManager.disConnectAllDev()
        deviceConnectManager.clear()
        liveStreamTaskManager.clear()
        playbackStreamTaskManager.clear()
        talkTaskManager.clear()
        apiTaskManager.clear()
        ptzTaskManager.clear()
        channelPicTaskManager.clear()
        playbackSearchRecLogTaskManager.clear()
        playbackSearchRecDateTaskManager.clear()
        playbackSearchFrameTaskManager.clear()
    }

    //直播流关闭
    override fun closeLiveStream(taskId: Int, clearTask: Boolean): Boolean {
        // Returns the live stream manager's result for closing this task.
        return liveStreamTaskManager.closeLiveStream(taskId, clearTask)
    }

    //切换流
    override fun changeLiveStream(
        taskId: Int,
        dwVideoWith: Int,
        dwVideoHeight: Int,
        pEncodeType: String?,
        pEncodeMode: String?,
        dwQuality: Int,
        byRate: Int,
        byLevel: Int,
        usGOP: Int
    ): Boolean {
        // All encoding parameters, including the nullable encode type and mode strings, go to the
        // live stream manager unchanged.
        return liveStreamTaskManager.changeLiveStream(
            taskId,
            dwVideoWith,
            dwVideoHeight,
            pEncodeType,
            pEncodeMode,
            dwQuality,
            byRate,
            byLevel,
            usGOP
        )
    }

    //流打开音频
    override fun openAudio(taskId: Int): Boolean {
        // Only tasks held by the live stream manager are affected.
        return liveStreamTaskManager.openAudio(taskId)
    }

    //流关闭音频
    override fun closeAudio(taskId: Int): Boolean {
        // Like openAudio, this reaches only the live stream manager.
        return liveStreamTaskManager.closeAudio(taskId)
    }

    fun getLiveReportInfo(taskId: Int): String {
        // Returns the live stream manager's report text for this task.
        return liveStreamTaskManager.getReportInfo(taskId)
    }

    //打开设备对讲
    override fun openDevTalk(devId: String): Int {
        // Returns a task ID from the talk manager, built from the device ID alone.
        return talkTaskManager.openDevTalk(devId)
    }

    //关闭设备对讲
    override fun closeDevTalk(taskId: Int): Boolean {
        // Returns the talk manager's result for closing this device talk task.
        return talkTaskManager.closeDevTalk(taskId)
    }

    //发送语音对讲数据
    override fun sendTalkData(
        dwTaskId: Int,
        pDataArray: ByteArray,
        dwDataLen: Int,
        chlGuid: String
    ): Boolean {
        // The byte array and dwDataLen are passed separately, so the talk manager decides how many
        // bytes to send.
        return talkTaskManager.sendTalkData(dwTaskId, pDataArray, dwDataLen, chlGuid)
    }

    //打开通道对讲
    override fun createOpenChTalkTask(
        devId: String,
        chIndex: Int,
        byMICIndex: Int,
        bySPKIndex: Int,
        deviceStreamTaskObserver: DeviceStreamTaskObserver?
    ): Int {
        // The MIC and SPK indexes go to the talk manager together with the channel, building a
        // channel-level talk task.
        return talkTaskManager.createOpenTalkTask(
            devId,
            chIndex,
            byMICIndex,
            bySPKIndex,
            deviceStreamTaskObserver
        )
    }

    //关闭通道对讲
    override fun closeChTalk(taskId: Int): Boolean {
        // Returns the talk manager's result for closing this channel talk task.
        return talkTaskManager.closeChTalk(taskId)
    }

    //创建图片下载Task
    fun createChannelPicTask(
        devId: String,
        chIndex: Int,
        deviceStreamTaskObserver: DeviceStreamTaskObserver
    ): Int {
        // Returns the picture task ID from the picture manager; the task is started through
        // exeTask.
        return channelPicTaskManager.createChannelPicTask(devId, chIndex, deviceStreamTaskObserver)
    }

    private fun <T> createDevApiTask(
        deviceId: String,
        channelIndex: Int,
        devReqType: DevApiType,
        reqBean: T?,
        observer: DeviceApiTaskObserver
    ): Int {
        return apiTaskManager.createDevApiTask(
            deviceId,
            channelIndex,
            devReqType,
            reqBean,
            observer
        )
    }

    //自定义接口
    fun queryApiCustom(
        devId: String,
        reqBean: ApiCustomReq,
        deviceApiTaskObserver: DeviceApiTaskObserver
    ): Int {
        // Custom and basic-config queries use channel 0 as a fixed value; the other queries below
        // pass the caller's chIndex.
        return apiTaskManager.createDevApiTask(
            devId,
            0,
            DevApiType.API_CUSTOM,
            reqBean,
            deviceApiTaskObserver
        )
    }

    fun queryDeviceBasicConfig(devId: String, deviceApiTaskObserver: DeviceApiTaskObserver): Int {
        // Passes no request body (null); the request type alone selects the query.
        return apiTaskManager.createDevApiTask(
            devId,
            0,
            DevApiType.DEVICE_BASIS_CONFIG_GET,
            null,
            deviceApiTaskObserver
        )
    }

    fun queryDeviceSupportPtz(
        devId: String,
        chIndex: Int,
        deviceApiTaskObserver: DeviceApiTaskObserver
    ): Int {
        // Each query below differs only in its DevApiType and returns the API manager's task ID,
        // with the result delivered to the observer.
        return apiTaskManager.createDevApiTask(
            devId,
            chIndex,
            DevApiType.SUPPORT_PTZ_GET,
            null,
            deviceApiTaskObserver
        )
    }

    fun queryDeviceSupportChlTalk(
        devId: String,
        chIndex: Int,
        deviceApiTaskObserver: DeviceApiTaskObserver
    ): Int {
        return apiTaskManager.createDevApiTask(
            devId,
            chIndex,
            DevApiType.SUPPORT_CHL_TALK_GET,
            null,
            deviceApiTaskObserver
        )
    }

    fun queryDeviceStreamQuality(
        devId: String,
        chIndex: Int,
        deviceApiTaskObserver: DeviceApiTaskObserver
    ): Int {
        return apiTaskManager.createDevApiTask(
            devId,
            chIndex,
            DevApiType.CHL_STREAM_QUALITY_GET,
            null,
            deviceApiTaskObserver
        )
    }

    fun queryDevicePresets(
        devId: String,
        chIndex: Int,
        deviceApiTaskObserver: DeviceApiTaskObserver
    ): Int {
        return apiTaskManager.createDevApiTask(
            devId,
            chIndex,
            DevApiType.PTZ_PRESETS_GET,
            null,
            deviceApiTaskObserver
        )
    }

    fun queryDeviceCruises(
        devId: String,
        chIndex: Int,
        deviceApiTaskObserver: DeviceApiTaskObserver
    ): Int {
        return apiTaskManager.createDevApiTask(
            devId,
            chIndex,
            DevApiType.PTZ_CRUISES_GET,
            null,
            deviceApiTaskObserver
        )
    }

    fun createPtzTask(
        devId: String,
        chIndex: Int,
        ptzCmd: Int,
        position: Int,
        speed: Int = 4
    ): Int {
        // speed is 4 unless the caller gives another value.
        return ptzTaskManager.createSendPTZCtlCmdTask(
            devId,
            chIndex,
            ptzCmd,
            position,
            speed
        )
    }


    //连接成功后，接口、taskQueue、流状态、云台指令
    override fun onConnectedProc(devId: String): Boolean {
        // Stamping the use time here means a freshly connected device is disconnected after one
        // idle timeout, even if none of its tasks ever runs. Tasks queued while the device was
        // connecting are then run by each manager.
        changeDevUseTime(devId)
        liveStreamTaskManager.runCacheTask(devId)
        playbackStreamTaskManager.runCacheTask(devId)
        talkTaskManager.runCacheTask(devId)
        apiTaskManager.runCacheTask(devId)
        ptzTaskManager.runCacheTask(devId)
        channelPicTaskManager.runCacheTask(devId)
        playbackSearchRecLogTaskManager.runCacheTask(devId)
        playbackSearchRecDateTaskManager.runCacheTask(devId)
        playbackSearchFrameTaskManager.runCacheTask(devId)
        return true
    }

    //连接失败错误回调，并清空队列
    override fun onConnectFailedProc(devId: String, errCode: Int): Boolean {
        // The timestamp is cleared first so the idle scan does not try to disconnect a device that
        // never connected. Each manager then fails that device's queued tasks with the given
        // errCode.
        clearDevUseTime(devId)
        liveStreamTaskManager.clearTaskAndCallback(devId, errCode)
        playbackStreamTaskManager.clearTaskAndCallback(devId, errCode)
        talkTaskManager.clearTaskAndCallback(devId, errCode)
        apiTaskManager.clearTaskAndCallback(devId, errCode)
        ptzTaskManager.clearTaskAndCallback(devId, errCode)
        channelPicTaskManager.clearTaskAndCallback(devId, errCode)
        playbackSearchRecLogTaskManager.clearTaskAndCallback(devId, errCode)
        playbackSearchRecDateTaskManager.clearTaskAndCallback(devId, errCode)
        playbackSearchFrameTaskManager.clearTaskAndCallback(devId, errCode)
        return true
    }

    //断开连接回调，并清空队列
    override fun onDisconnectProc(devId: String): Boolean {
        clearDevUseTime(devId)
        // Every manager uses the same DISCONNECT_130001 code here, so observers cannot tell an
        // idle-timeout disconnect from a lost connection.
        liveStreamTaskManager.clearTaskAndCallback(
            devId,
            DeviceErrorCode.DISCONNECT_130001.code()
        )

        playbackStreamTaskManager.clearTaskAndCallback(
            devId,
            DeviceErrorCode.DISCONNECT_130001.code()
        )
        talkTaskManager.clearTaskAndCallback(devId, DeviceErrorCode.DISCONNECT_130001.code())
        apiTaskManager.clearTaskAndCallback(devId, DeviceErrorCode.DISCONNECT_130001.code())
        ptzTaskManager.clearTaskAndCallback(devId, DeviceErrorCode.DISCONNECT_130001.code())
        channelPicTaskManager.clearTaskAndCallback(
            devId,
            DeviceErrorCode.DISCONNECT_130001.code()
        )
        playbackSearchRecLogTaskManager.clearTaskAndCallback(
            devId,
            DeviceErrorCode.DISCONNECT_130001.code()
        )
        playbackSearchRecDateTaskManager.clearTaskAndCallback(
            devId,
            DeviceErrorCode.DISCONNECT_130001.code()
        )
        playbackSearchFrameTaskManager.clearTaskAndCallback(
            devId,
            DeviceErrorCode.DISCONNECT_130001.code()
        )
        return true
    }

    override fun onPlayerCtrlQuit() {

    }
}
