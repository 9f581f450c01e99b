package com.sdk.common.datadefine.intf

import com.sdk.common.datadefine.device.ChangeLiveStreamInfo

/**
 * 播放控制组件对外提供的接口
 */
interface PlayCtrlStreamInterface {
    /**
     * 根据任务id执行任务
     * @param taskId 任务id
     * @return 执行任务成功与否
     */
    fun exeTask(taskId: Int): Boolean

    /**
     * Takes a device id rather than a task id, so it applies per device, not per stream task.
     */
    fun setDaToken(devId: String,daToken: String)

    /**
     * 创建打开流的任务
     * @param devId dev id
     * @param chIndex channel index
     * @return task id
     */
    fun createLiveStreamTask(devId: String, chIndex: Int, streamType: Int, byAudio: Int, changeLiveStreamInfo: ChangeLiveStreamInfo?, deviceStreamTaskObserver: DeviceStreamTaskObserver): Int

    /**
     * 切换视频流
     * @param taskId            任务id
     * @param dwVideoWith   视频的宽度
     * @param dwVideoHeight 视频的高度
     * @param pEncodeType 编码类型  H264 H265
     * @param pEncodeMode * 编码模式 "CBR"：恒定码率 "VBR"：变码率
     * @param dwQuality   画质
     * @param byRate       码率
     * @param byLevel      画质等级
     * @param usGOP        关键帧间隔
     * @return 切换是否成功
     */
    fun changeLiveStream(taskId: Int, dwVideoWith: Int, dwVideoHeight: Int, pEncodeType: String?, pEncodeMode: String?, dwQuality: Int, byRate: Int, byLevel: Int, usGOP: Int): Boolean

    /**
     * 释放视频流的任务
     * @param taskId task id
     * @return 释放是否成功
     */
    fun closeLiveStream(taskId: Int, clearTask: Boolean = true): Boolean

    /**
     * 创建回放下载流的任务
     * @param devId         dev id
     * @param chIndex       channel index
     * @param streamType    主从码流 0主码流 1 子码流
     * @param recordType    录象类型 1 定时类型 2 报警类型 4 宝宝啼哭 8 智能类型
     * @param startTime     开始时间
     * @param endTime       结束时间
     * @return              task id
     */
    fun createPlayBackStreamTask(devId: String, chIndex: Int, streamType: Int, recordType: Int, startTime: Int, endTime: Int, deviceStreamTaskObserver: DeviceStreamTaskObserver?): Int

    /**
     * 释放回放下载流的任务
     * @param taskId 任务id
     * @return 释放是否成功
     */
    fun closePlayback(taskId: Int, clearTask: Boolean = true): Boolean

    /**
     * 传递回放流索引
     * @param taskId            任务id
     * @param index             流索引
     * @return 是否成功
     */
    fun sendPlaybackIndex(taskId: Int, index: Int): Boolean

    /**
     * 创建检索回放录像列表任务
     * @param devId         dev id
     * @param chIndex       channel index
     * @param recordType    录象类型 1 定时类型 2 报警类型 4 宝宝啼哭 8 智能类型
     * @param startTime     开始时间
     * @param endTime       结束时间
     * @param timeZone      时区
     * @return              task id
     */
    fun createPlaybackSearchRecLogTask(devId: String, chIndex: Int, recordType: Int, startTime: Int, endTime: Int, timeZone: Int, deviceStreamTaskObserver: DeviceStreamTaskObserver?): Int

    /**
     * 创建检索回放日历任务
     * @param devId         dev id
     * @param chIndex       channel index
     * @param recordType    录象类型 1 定时类型 2 报警类型 4 宝宝啼哭 8 智能类型
     * @param timeZone      时区
     * @param chIndexList   通道列表，存为空时，即单通道回放查询模式，存大于1时，即多通道回放查询模式
     * @return              task id
     */
    fun createPlaybackSearchRecDateTask(devId: String, chIndex: Int, recordType: Int, timeZone: Int, chIndexList: List<Int>? = null,deviceStreamTaskObserver: DeviceStreamTaskObserver?): Int

    /**
     * 创建检索回放帧流的任务
     * @param devId         dev id
     * @param chIndex       channel index
     * @param streamType    主从码流 0主码流 1 子码流
     * @param startTime     开始时间
     * @param spaceTime     间隔时间，单位秒
     * @param frameNum      帧数目
     * @return              task id
     */
    fun createPlaybackSearchFrameTask(devId: String, chIndex: Int, streamType: Int, startTime: Int, spaceTime: Int, frameNum: Int, deviceStreamTaskObserver: DeviceStreamTaskObserver?): Int


    /*----------------------------------对讲-----------------------------------------------------*/

    /**
     * 创建通道对讲任务
     * @param devId         dev id
     * @param chIndex       channel index
     * @param byMICIndex    抽象MIC索引号，用于控制MIC状态
     * @param bySPKIndex    抽象SPK索引号，用于控制SPK状态
     * @return              task id
     */
    fun createOpenChTalkTask(devId: String, chIndex: Int, byMICIndex: Int, bySPKIndex: Int, deviceStreamTaskObserver: DeviceStreamTaskObserver?): Int

    /**
     * 关闭通道对讲
     * @param taskId    任务id
     * @return          关闭成功与否
     */
    fun closeChTalk(taskId: Int): Boolean

    /**
     * 打开设备接收对讲数据通道
     * @param devId         dev id
     * @return              task id
     */
    fun openDevTalk(devId: String): Int

    /**
     * 关闭设备接收对讲数据通道
     * @param taskId    任务id
     * @return          关闭成功与否
     */
    fun closeDevTalk(taskId: Int): Boolean



    /*----------------------------------对讲-----------------------------------------------------*/


    /**
     * 发送对讲数据
     * @param dwTaskId  通道任务ID
     * @param pDataArray   音视频数据
     * @param dwDataLen 数据长度
     * @return          发送成功与否
     */
    fun sendTalkData(dwTaskId: Int, pDataArray: ByteArray, dwDataLen: Int, chlGuid: String): Boolean

    /**
     * 打开通道的音频
     */
    fun openAudio(taskId: Int): Boolean


    /**
     * 关闭通道的音频
     */
    fun closeAudio(taskId: Int): Boolean

    /**
     * 切换到关键帧播放和暂停实时播放
     *
     * @param taskId
     * @param time
     * @param seq
     * @param open
     * @return
     */
    fun changeToKeyFramePlay(taskId: Int, time: Long, seq: Int, open: Boolean): Boolean
    /**
     * Takes no task or device id and returns nothing, so callers get no per-task success result
     * from it.
     */
    fun onPlayerCtrlQuit()

    /**
     * Keyed by device id and returns Unit, unlike the close methods above, which report success as
     * a Boolean.
     */
    fun tryToDisConnectDev(devId: String)
}
