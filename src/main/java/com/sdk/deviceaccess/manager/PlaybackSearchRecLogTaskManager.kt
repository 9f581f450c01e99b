/*
 * Creates tasks that list a device's recording files for one channel and time range, starts them
 * with PlaybackSearchLogRec, and forwards results and errors to the task's observer.
 * createPlaybackSearchRecLogTask adjusts the start time, stores the fields and registers the task
 * through createTaskId. doTaskByNetClientProtocal passes this manager as the callback target. Both
 * callbacks look the task up in exeingTaskMap by the protocol id and refresh the device's use
 * time. For one-shot tasks they remove the task before calling the observer and release the
 * observer afterwards.
 */
package com.sdk.deviceaccess.manager

import com.sdk.common.datadefine.device.cons.DeviceErrorCode
import com.sdk.common.datadefine.intf.DeviceStreamTaskObserver
import com.sdk.deviceaccess.DeviceAccessCons
import com.sdk.deviceaccess.bean.task.BaseTask
import com.sdk.deviceaccess.bean.task.PlaybackSearchRecLogTask
import com.sdk.logsdk.TLog
import com.beldevo.network.NetClientProtocal
import java.io.IOException

/**
 * Describe : 查询录像文件列表
 */
class PlaybackSearchRecLogTaskManager(deviceAccessManager: DeviceAccessManager) :
    BaseTaskManager(deviceAccessManager) {
    // <editor-fold defaultstate="collapsed" desc="2.CHILD Methods">

    /**
     * 执行任务的具体实现
     * @param  task : 需搜索录像文件列表的任务
     * @return >=0 : 任务ID
     * */
    override fun doTaskByNetClientProtocal(task: BaseTask): Int {
        TLog.d(TAG, "doTaskByNetClientProtocal task = $task")
        // Other task types start nothing and yield TASK_ID_EMPTY.
        if (task is PlaybackSearchRecLogTask) {
            val playbackSearchRecLogTask: PlaybackSearchRecLogTask = task
            // The times are passed as given, the recordType is widened to Long, and the chIndex
            // and timeZone are cut to Short, so values outside the Short range wrap.
            val dwTaskId = NetClientProtocal.getInstance()
                .PlaybackSearchLogRec(
                    playbackSearchRecLogTask.connectHandleId,
                    playbackSearchRecLogTask.startTime,
                    playbackSearchRecLogTask.endTime,
                    playbackSearchRecLogTask.recordType.toLong(), playbackSearchRecLogTask.chIndex.toShort(),
                    playbackSearchRecLogTask.timeZone.toShort(),
                    this,
                    null
                )
            TLog.d(
                TAG,
                "doTaskByNetClientProtocal PlaybackSearchLogRec PlaybackSearchRecLog dwTaskId = $dwTaskId, task = $playbackSearchRecLogTask"
            )
            return dwTaskId
        }
        return DeviceAccessCons.TASK_ID_EMPTY
    }


    /**
     * 创建查询录像文件列表任务
     * @param devId 设备Id
     * @param chIndex 通道号
     * @param startTime 开始时间
     * @param endTime 结束时间
     * @param recordType 录像类型
     * @param timeZone 设备时区
     * @param deviceStreamTaskObserver 设备的数据流任务订阅者
     * @return 任务实例Id
     */
    fun createPlaybackSearchRecLogTask(
        devId: String,
        chIndex: Int,
        recordType: Int,
        startTime: Int,
        endTime: Int,
        timeZone: Int,
        deviceStreamTaskObserver: DeviceStreamTaskObserver?
    ): Int {
        val playbackSearchRecLogTask = PlaybackSearchRecLogTask()
        // The protocol id is unknown until the task is executed.
        playbackSearchRecLogTask.dwTaskId = DeviceAccessCons.TASK_ID_EMPTY
        playbackSearchRecLogTask.devId = devId
        playbackSearchRecLogTask.chIndex = chIndex
        playbackSearchRecLogTask.recordType = recordType
        //开始时间不早于结束时间时，改用结束时间减一
        if (startTime >= endTime) {
            playbackSearchRecLogTask.startTime = endTime - 1
        } else {
            playbackSearchRecLogTask.startTime = startTime
        }
        playbackSearchRecLogTask.endTime = endTime
        playbackSearchRecLogTask.timeZone = timeZone
        playbackSearchRecLogTask.deviceStreamTaskObserver = deviceStreamTaskObserver
        // isOnceTask is not set here, so it keeps the PlaybackSearchRecLogTask default, which
        // decides whether the first callback ends the task.
        return createTaskId(playbackSearchRecLogTask)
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
        // The payload is not checked. A null or empty result still reaches the observer and can
        // end a one-shot task.
        val task = exeingTaskMap[dwTaskId]
        if (task != null) {
            deviceAccessManager.changeDevUseTime(task.devId)
            // The id is read before removal so that the observer gets the caller-facing id.
            val taskID = task.taskId
            if (task.isOnceTask) {
                removeTaskAndDwTask(task)
            }
            //相应任务回调
            val deviceStreamTaskObserver = task.deviceStreamTaskObserver
            deviceStreamTaskObserver?.onStreamTaskSuccess(taskID, pData, dwDataLen)
            // The observer is released only after it has been notified.
            if (task.isOnceTask) {
                releaseTaskObserver(task)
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
            // Code 200 is treated as no error. The task stays registered and no callback is made
            // beyond the use-time refresh.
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
