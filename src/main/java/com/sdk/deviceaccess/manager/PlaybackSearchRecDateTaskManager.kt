/*
 * Creates tasks that ask a device which dates have recordings, starts them with
 * PlaybackSearchRecDate, and forwards results and errors to the task's observer.
 * createPlaybackSearchRecDateTask stores the request fields and registers the task through
 * createTaskId. doTaskByNetClientProtocal builds the channel array when the task runs and passes
 * this manager as the callback target. Both callbacks find the task in exeingTaskMap by the
 * protocol id and refresh the device's use time. For one-shot tasks they remove the task before
 * notifying the observer and release the observer afterwards.
 */
package com.sdk.deviceaccess.manager

import com.sdk.common.datadefine.device.cons.DeviceErrorCode
import com.sdk.common.datadefine.intf.DeviceStreamTaskObserver
import com.sdk.deviceaccess.DeviceAccessCons
import com.sdk.deviceaccess.bean.task.BaseTask
import com.sdk.deviceaccess.bean.task.PlaybackSearchRecDateTask
import com.sdk.logsdk.TLog
import com.beldevo.network.NetClientProtocal
import java.io.IOException

/**
 * Describe : 查询有录像的日期
 */
class PlaybackSearchRecDateTaskManager(deviceAccessManager: DeviceAccessManager) :
    BaseTaskManager(deviceAccessManager) {
    // <editor-fold defaultstate="collapsed" desc="2.CHILD Methods">

    /**
     * 执行任务的具体实现
     * @param  task : 需搜索录像日期的任务
     * @return >=0 : 任务ID
     * */
    override fun doTaskByNetClientProtocal(task: BaseTask): Int {
        TLog.d(TAG, "doTaskByNetClientProtocal task = $task")
        if (task is PlaybackSearchRecDateTask) {
            val playbackSearchRecDateTask: PlaybackSearchRecDateTask = task
            val chIndexList = playbackSearchRecDateTask.chIndexList
            // A null or empty list falls back to the single chIndex. For example, chIndexList [1,
            // 3] gives {1, 3} with a count of 2, while null with chIndex 0 gives {0} with a count
            // of 1.
            val chIndexArray =
                if (chIndexList == null || chIndexList.isEmpty()) intArrayOf(playbackSearchRecDateTask.chIndex) else chIndexList.toIntArray()
            // The callback target is the last argument here. The recordType is widened to Long,
            // and the timeZone and channel count are cut to Short, so values outside the Short
            // range wrap.
            val dwTaskId = NetClientProtocal.getInstance()
                .PlaybackSearchRecDate(
                    playbackSearchRecDateTask.connectHandleId,
                    playbackSearchRecDateTask.recordType.toLong(),
                    playbackSearchRecDateTask.timeZone.toShort(),
                    chIndexArray.size.toShort(),
                    chIndexArray,
                    null,
                    this
                )
            TLog.d(
                TAG,
                "doTaskByNetClientProtocal PlaybackSearchRecDate PlaybackSearchRecDate dwTaskId = $dwTaskId, task = $playbackSearchRecDateTask"
            )
            return dwTaskId
        }
        return DeviceAccessCons.TASK_ID_EMPTY
    }


    /**
     * 创建查询有录像的日期
     * @param devId 设备Id
     * @param recordType 录像类型
     * @param timeZone 设备时区
     * @param chIndexList 多个通道号列表
     * @param deviceStreamTaskObserver 设备的数据流任务订阅者
     * @return 任务实例Id
     */
    fun createPlaybackSearchRecDateTask(
        devId: String,
        chIndex: Int,
        recordType: Int,
        timeZone: Int,
        chIndexList: List<Int>?,
        deviceStreamTaskObserver: DeviceStreamTaskObserver?
    ): Int {
        val playbackSearchRecDateTask = PlaybackSearchRecDateTask()
        // The protocol id stays empty until the task is executed.
        playbackSearchRecDateTask.dwTaskId = DeviceAccessCons.TASK_ID_EMPTY
        playbackSearchRecDateTask.devId = devId
        playbackSearchRecDateTask.chIndex = chIndex
        playbackSearchRecDateTask.recordType = recordType
        playbackSearchRecDateTask.timeZone = timeZone
        // Both chIndex and chIndexList are kept; which one is used is decided only in
        // doTaskByNetClientProtocal.
        playbackSearchRecDateTask.chIndexList = chIndexList
        playbackSearchRecDateTask.deviceStreamTaskObserver = deviceStreamTaskObserver
        // isOnceTask is not set here, so the task keeps whatever the PlaybackSearchRecDateTask
        // default is.
        return createTaskId(playbackSearchRecDateTask)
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
        // No payload check is made here. Null or zero-length data still reaches the observer and,
        // for a one-shot task, ends it.
        val task = exeingTaskMap[dwTaskId]
        if (task != null) {
            deviceAccessManager.changeDevUseTime(task.devId)
            // The id is read before removal so that the observer receives the caller-facing id
            // even after the task has left the manager.
            val taskID = task.taskId
            if (task.isOnceTask) {
                removeTaskAndDwTask(task)
            }
            //相应任务回调
            val deviceStreamTaskObserver = task.deviceStreamTaskObserver
            deviceStreamTaskObserver?.onStreamTaskSuccess(taskID, pData, dwDataLen)
            // The release comes after the notification so that the observer is still set when it
            // is called.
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
            // The success code 200 is ignored beyond the use-time refresh. The task stays
            // registered and the observer is not called.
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
