/*
 * Creates playback key-frame search tasks, starts them through the NetClientProtocal singleton,
 * and passes each result or error to the task's observer. createPlaybackSearchFrameTask fills a
 * PlaybackSearchFrameTask and registers it through createTaskId. doTaskByNetClientProtocal later
 * issues SearchKeyFrameByTimeTask with this manager as the callback target. The data and error
 * callbacks find the task in exeingTaskMap by the protocol's task id and refresh the device's use
 * time. For one-shot tasks they remove the task before notifying the observer and release the
 * observer only after it has been called.
 */
package com.sdk.deviceaccess.manager

import com.sdk.common.datadefine.device.cons.DeviceErrorCode
import com.sdk.common.datadefine.intf.DeviceStreamTaskObserver
import com.sdk.deviceaccess.DeviceAccessCons
import com.sdk.deviceaccess.bean.task.BaseTask
import com.sdk.deviceaccess.bean.task.PlaybackSearchFrameTask
import com.sdk.logsdk.TLog
import com.beldevo.network.NetClientProtocal
import java.io.IOException

/**
 * Describe : 查询关键帧任务
 */
class PlaybackSearchFrameTaskManager(deviceAccessManager: DeviceAccessManager) :
    BaseTaskManager(deviceAccessManager) {
    // <editor-fold defaultstate="collapsed" desc="2.CHILD Methods">

    /**
     * 执行任务的具体实现
     * @param  task : 需搜索关键帧的任务
     * @return >=0 : 任务ID
     * */
    override fun doTaskByNetClientProtocal(task: BaseTask): Int {
        TLog.d(TAG, "doTaskByNetClientProtocal task = $task")
        // Any other task type starts nothing and returns TASK_ID_EMPTY.
        if (task is PlaybackSearchFrameTask) {
            val playbackSearchFrameTask: PlaybackSearchFrameTask = task
            // Passing this manager routes the results to OnNetClientTaskData and
            // OnNetClientTaskErr below, and the id returned here is the key those callbacks use to
            // look the task up.
            val dwTaskId = NetClientProtocal.getInstance()
                .SearchKeyFrameByTimeTask(
                    playbackSearchFrameTask.connectHandleId,
                    playbackSearchFrameTask.startTime,
                    playbackSearchFrameTask.spaceTime,
                    playbackSearchFrameTask.chIndex,
                    playbackSearchFrameTask.streamType,
                    playbackSearchFrameTask.frameNum, this, null
                )
            TLog.d(
                TAG,
                "doTaskByNetClientProtocal SearchKeyFrameByTimeTask dwTaskId = $dwTaskId, task = $playbackSearchFrameTask"
            )
            return dwTaskId
        }
        return DeviceAccessCons.TASK_ID_EMPTY
    }


    /**
     * 创建查询关键帧任务
     * @param devId 设备Id
     * @param chIndex 通道号
     * @param streamType 视频流类型
     * @param startTime 开始时间
     * @param spaceTime 空隙时间
     * @param frameNum 帧数
     * @param deviceStreamTaskObserver 设备的数据流任务订阅者
     * @return 任务实例Id
     */
    fun createPlaybackSearchFrameTask(
        devId: String,
        chIndex: Int,
        streamType: Int,
        startTime: Int,
        spaceTime: Int,
        frameNum: Int,
        deviceStreamTaskObserver: DeviceStreamTaskObserver?
    ): Int {
        val playbackSearchFrameTask = PlaybackSearchFrameTask()
        // No protocol task exists yet; a real id only comes from doTaskByNetClientProtocal.
        playbackSearchFrameTask.dwTaskId = DeviceAccessCons.TASK_ID_EMPTY
        playbackSearchFrameTask.devId = devId
        playbackSearchFrameTask.chIndex = chIndex
        playbackSearchFrameTask.streamType = streamType
        playbackSearchFrameTask.startTime = startTime
        playbackSearchFrameTask.spaceTime = spaceTime
        playbackSearchFrameTask.frameNum = frameNum
        playbackSearchFrameTask.deviceStreamTaskObserver = deviceStreamTaskObserver
        // A request for 0 or 1 frame is one-shot, so its first non-empty data or its first error
        // ends the task. For example, frameNum = 1 sets isOnceTask, while frameNum = 5 leaves the
        // flag as created, so the task can receive several packets.
        if (frameNum <= 1) {
            playbackSearchFrameTask.isOnceTask = true
        }
        // The returned id is the caller-facing task id from createTaskId, not the protocol id,
        // which is still TASK_ID_EMPTY here.
        return createTaskId(playbackSearchFrameTask)
    }

    @Throws(IOException::class)
    override fun OnNetClientTaskData(dwTaskId: Int, pData: ByteArray?, dwDataLen: Int, pUserParam: Any?) {

        TLog.d(
            TAG,
            "OnNetClientTaskData dwTaskId"
                    + dwTaskId
                    + " , dwDataLen:"
                    + dwDataLen
                    + " , pUserParam:"
                    + pUserParam
                    + " ，"
                    + " currentThread:id = "
                    + Thread.currentThread().id
                    + ",data="
                    + Thread.currentThread()
        )
        // Null or zero-length packets are dropped without touching the task. A one-shot task
        // therefore stays registered until real data or an error arrives.
        if (pData != null && dwDataLen > 0) {
            val task = exeingTaskMap[dwTaskId]
            if (task != null) {
                deviceAccessManager.changeDevUseTime(task.devId)
                // The id is read before any removal so that the observer always gets the
                // caller-facing id.
                val taskID = task.taskId
                // Removal happens before the observer runs, and the release happens only after it,
                // so the observer is still attached when it is called.
                if (task.isOnceTask) {
                    removeTaskAndDwTask(task)
                }
                //相应任务回调
                val deviceStreamTaskObserver = task.deviceStreamTaskObserver
                deviceStreamTaskObserver?.onStreamTaskSuccess(taskID, pData, dwDataLen)
                if (task.isOnceTask) {
                    releaseTaskObserver(task)
                }
            }
        }
    }

    override fun OnNetClientTaskErr(dwTaskId: Int, dwErrCode: Int, pUserParam: Any?) {
        TLog.d(
            TAG,
            "OnNetClientTaskErr dwTaskId"
                    + dwTaskId
                    + " , dwErrCode:"
                    + dwErrCode
                    + " , pUserParam:"
                    + pUserParam
        )
        val task = exeingTaskMap[dwTaskId]
        if (task != null) {
            deviceAccessManager.changeDevUseTime(task.devId)
            val taskID = task.taskId
            // A callback carrying the success code 200 only refreshes the use time. The task stays
            // registered and no observer is notified.
            if (dwErrCode != DeviceErrorCode.ERRCODE_SUCCESS_200.code()) {
                //回放出错了
                if (task.isOnceTask) {
                    removeTaskAndDwTask(task)
                }
                //相应任务回调
                val deviceStreamTaskObserver = task.deviceStreamTaskObserver
                deviceStreamTaskObserver?.onStreamTaskError(taskID, dwErrCode)
                if (task.isOnceTask) {
                    releaseTaskObserver(task)
                }
            }
        }
    } // </editor-fold>
}
