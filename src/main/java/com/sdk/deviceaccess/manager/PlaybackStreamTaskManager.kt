/*
 * Manages playback stream tasks for devices. createPlayBackStreamTask fills a PlaybackStreamTask
 * and hands it to the inherited createTaskId, and doTaskByNetClientProtocal opens the stream
 * through NetClientProtocal. A running task is found in the shared exeingTaskMap by its taskId.
 * Its dwTaskId, the handle the protocol returned, drives the close, key-frame, rewind and index
 * calls. canDisconnect reads the same maps to tell whether a device still has any playback work.
 */
package com.sdk.deviceaccess.manager

import com.sdk.common.datadefine.intf.DeviceStreamTaskObserver
import com.sdk.common.datadefine.mediautils.utils.TimeUtils
import com.sdk.deviceaccess.DeviceAccessCons
import com.sdk.deviceaccess.bean.task.BaseTask
import com.sdk.deviceaccess.bean.task.PlaybackStreamTask
import com.sdk.logsdk.TLog
import com.beldevo.network.NetClientProtocal

class PlaybackStreamTaskManager(deviceAccessManager: DeviceAccessManager) :
    BaseTaskManager(deviceAccessManager) {

    /**
     * Returns the protocol's dwTaskId for a PlaybackStreamTask; any other task type gets
     * TASK_ID_EMPTY and no request is made. This manager is passed as an argument to
     * RequestPlaybackStream, and recordType is widened to Long for that call.
     */
    override fun doTaskByNetClientProtocal(task: BaseTask): Int {
        var dwTaskId = DeviceAccessCons.TASK_ID_EMPTY
        TLog.d(TAG, "doTaskByNetClientProtocal task = $task")
        if (task is PlaybackStreamTask) {
            dwTaskId = NetClientProtocal.getInstance().RequestPlaybackStream(
                task.connectHandleId,
                task.chIndex,
                task.streamType,
                task.recordType.toLong(),
                task.startTime,
                task.endTime,
                this,
                null
            )
            TLog.d(TAG, "doTaskByNetClientProtocal RequestPlaybackStream dwTaskId = $dwTaskId, task = $task")
        }
        return dwTaskId
    }

    /**
     * 创建回播码流任务
     */
    fun createPlayBackStreamTask(
        devId: String,
        chIndex: Int,
        streamType: Int,
        recordType: Int,
        startTime: Int,
        endTime: Int,
        deviceStreamTaskObserver: DeviceStreamTaskObserver?
    ): Int {
        val task = PlaybackStreamTask()
        task.dwTaskId = DeviceAccessCons.TASK_ID_EMPTY
        task.devId = devId
        task.chIndex = chIndex
        task.streamType = streamType
        task.recordType = recordType
        // Keeps the time range non-empty: start 100 with end 100, or start 150 with end 100, both
        // become start 99 and end 100.
        if (startTime >= endTime) {
            task.startTime = endTime - 1
        } else {
            task.startTime = startTime
        }
        task.endTime = endTime
        task.deviceStreamTaskObserver = deviceStreamTaskObserver
        return createTaskId(task)
    }

    /**
     * 关闭回播码流任务
     */
    fun closePlayBackStream(taskId: Int, clearTask: Boolean = true): Boolean {
        //有taskid才处理
        if (taskId != DeviceAccessCons.TASK_ID_EMPTY) {
            // filter builds a new map, so removing the entry inside forEach does not change the
            // collection being walked. Because forEach is inline, the return below leaves the
            // whole method on the first match that has a dwTaskId.
            exeingTaskMap.filter {
                it.value.taskId == taskId
            }.forEach {
                TLog.d(TAG, "closePlayBackStream taskId : $taskId clearTask = $clearTask")
                // The entry is removed from exeingTaskMap under the key dwTaskId before
                // ClosePlayback is sent, and the method returns the protocol's result; clearTask
                // is only logged.
                if (it.value.dwTaskId != DeviceAccessCons.TASK_ID_EMPTY) {
                    val dwTaskId = it.value.dwTaskId
                    //变更系统表 开始----------
                    //从系统执行任务中移除掉
                    exeingTaskMap.remove(dwTaskId)
                    //变更系统表 结束----------
                    return NetClientProtocal.getInstance().ClosePlayback(dwTaskId)
                }
            }
        }
        // Reached when taskId is TASK_ID_EMPTY, when no running task matches, or when the match
        // has no dwTaskId yet.
        return false
    }

    fun changeToKeyFramePlay(
        taskId: Int,
        startTime: Long,
        seq: Int,
        open: Boolean
    ): Boolean {
        TLog.d(
            TAG, "changeSpeed ChangeToKeyFramePlay taskId = " + taskId + ","
                    + " startTime = " + TimeUtils.millis2String(startTime) + ", seq=" + seq + " ,oepn = " + open
        )
        // Uses the same lookup as closePlayBackStream, but the entry stays in exeingTaskMap. The
        // first match with a dwTaskId forwards startTime, seq and open and returns the protocol's
        // result; otherwise the method returns false.
        if (taskId != DeviceAccessCons.TASK_ID_EMPTY) {
            exeingTaskMap.filter {
                it.value.taskId == taskId
            }.forEach {
                if (it.value.dwTaskId != DeviceAccessCons.TASK_ID_EMPTY) {
                    val dwTaskId = it.value.dwTaskId
                    TLog.d(
                        TAG, "changeSpeed ChangeToKeyFramePlay dwTaskId=" + dwTaskId + ","
                                + " startTime = " + TimeUtils.millis2String(startTime) + ", seq=" + seq + " ,oepn = " + open
                    )
                    return NetClientProtocal.getInstance().ChangeToKeyFramePlay(dwTaskId, startTime, seq, open)
                }
            }
        }
        return false
    }

    fun changeToKeyFramePlayRewind(
        taskId: Int,
        startTime: Long,
        seq: Int,
        open: Boolean
    ): Boolean {
        TLog.d(
            TAG, "changeSpeed changeToKeyFramePlayRewind taskId = " + taskId + ","
                    + " startTime = " + TimeUtils.millis2String(startTime) + ", seq=" + seq + " ,oepn = " + open
        )
        // Works like changeToKeyFramePlay and differs only in calling ChangeToKeyFramePlayRewind.
        if (taskId != DeviceAccessCons.TASK_ID_EMPTY) {
            exeingTaskMap.filter {
                it.value.taskId == taskId
            }.forEach {
                if (it.value.dwTaskId != DeviceAccessCons.TASK_ID_EMPTY) {
                    val dwTaskId = it.value.dwTaskId
                    TLog.d(
                        TAG, "changeSpeed changeToKeyFramePlayRewind dwTaskId=" + dwTaskId + ","
                                + " startTime = " + TimeUtils.millis2String(startTime) + ", seq=" + seq + " ,oepn = " + open
                    )
                    return NetClientProtocal.getInstance().ChangeToKeyFramePlayRewind(dwTaskId, startTime, seq, open)
                }
            }
        }
        return false
    }

    fun sendPlaybackIndex(
        taskId: Int,
        index: Int
    ): Boolean {
        // Forwards index for the first running task with this taskId that has a dwTaskId, and
        // returns false when there is none.
        if (taskId != DeviceAccessCons.TASK_ID_EMPTY) {
            exeingTaskMap.filter {
                it.value.taskId == taskId
            }.forEach {
                if (it.value.dwTaskId != DeviceAccessCons.TASK_ID_EMPTY) {
                    val dwTaskId = it.value.dwTaskId
                    TLog.d(
                        TAG, "sendPlaybackIndex dwTaskId=" + dwTaskId + ","
                                + " index = " + index
                    )
                    return NetClientProtocal.getInstance().SendPlaybackIndex(dwTaskId, index)
                }
            }
        }
        return false
    }

    /**
     * Returns true only when no task for devId is found in exeingTaskMap, buildTaskMap or
     * cacheTaskMap. Each later scan runs only if the earlier ones found nothing, and the log line
     * is written only when disconnecting is allowed.
     */
    override fun canDisconnect(devId: String): Boolean {
        var hasTask = false
        for (item in exeingTaskMap.entries) {
            if (item.value.devId == devId) {
                hasTask = true
                break
            }
        }
        if (!hasTask) {
            for (item in buildTaskMap.entries) {
                if (item.value.devId == devId) {
                    hasTask = true
                    break
                }
            }
        }
        if (!hasTask) {
            for (item in cacheTaskMap.entries) {
                if (item.value.devId == devId) {
                    hasTask = true
                    break
                }
            }
        }
        if (!hasTask) {
            TLog.d(TAG, "hasTask=$hasTask")
        }
        return !hasTask
    }
}
