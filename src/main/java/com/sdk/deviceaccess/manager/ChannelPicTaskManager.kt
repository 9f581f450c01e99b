/*
 * Runs live picture snapshots for one channel of a device on top of the base task flow.
 * createChannelPicTask builds and registers the task, and exeTask then starts it. When the base
 * class starts it, doTaskByNetClientProtocal calls SnapLivePictureTask with this manager as
 * observer, so the results come back through the overrides here. Unlike the base class, the error
 * callback ignores the success code entirely.
 */
package com.sdk.deviceaccess.manager

import com.sdk.common.datadefine.device.cons.DeviceErrorCode
import com.sdk.common.datadefine.intf.DeviceStreamTaskObserver
import com.sdk.deviceaccess.DeviceAccessCons
import com.sdk.deviceaccess.bean.task.BaseTask
import com.sdk.deviceaccess.bean.task.ChannelPicStreamTask
import com.sdk.logsdk.TLog
import com.beldevo.network.NetClientProtocal

import java.io.IOException

class ChannelPicTaskManager(deviceAccessManager: DeviceAccessManager) :
    BaseTaskManager(deviceAccessManager) {

    /**
     * Any task that is not a ChannelPicStreamTask yields TASK_ID_EMPTY, which tryDoTask treats as
     * not started. A real id becomes the task's key in exeingTaskMap.
     */
    override fun doTaskByNetClientProtocal(task: BaseTask): Int {
        if (task is ChannelPicStreamTask) {
            val dwTaskId =
                NetClientProtocal.getInstance().SnapLivePictureTask(
                    task.connectHandleId,
                    task.chIndex,
                    this,
                    null
                )
            TLog.d(
                TAG,
                "doTaskByNetClientProtocal SnapLivePictureTask task.devId = "
                        + task.devId + ", task.chIndex=" + task.chIndex + ",dwTaskId = " + dwTaskId
                        + ", task.connectHandleId=" + task.connectHandleId
            )
            return dwTaskId
        }
        return DeviceAccessCons.TASK_ID_EMPTY
    }

    /**
     * Returns the taskId only; nothing runs until exeTask(taskId). dwTaskId stays TASK_ID_EMPTY
     * until the protocol assigns one.
     */
    fun createChannelPicTask(
        devId: String,
        chIndex: Int,
        deviceStreamTaskObserver: DeviceStreamTaskObserver
    ): Int {
        val task = ChannelPicStreamTask()
        task.dwTaskId = DeviceAccessCons.TASK_ID_EMPTY
        task.devId = devId
        task.chIndex = chIndex
        task.deviceStreamTaskObserver = deviceStreamTaskObserver

        val taskId = createTaskId(task)
        TLog.d(
            TAG,
            "createChannelPicTask taskId = $taskId" + ", devId=" + devId + ", chIndex=" + chIndex
                    + ", deviceStreamTaskObserver=" + deviceStreamTaskObserver
        )
        return taskId
    }

    @Throws(IOException::class)
    override fun OnNetClientTaskData(
        dwTaskId: Int,
        pData: ByteArray?,
        dwDataLen: Int,
        pUserParam: Any?
    ) {
        TLog.d(
            TAG,
            "OnNetClientTaskData dwTaskId" + dwTaskId + " , dwDataLen:" + dwDataLen + " , pUserParam:" + pUserParam + " \uff0c currentThread:id = " + Thread.currentThread().id + ",data=" + Thread.currentThread()
        )
        // Looked up by the protocol's id, so data for a task that was cancelled or cleared is
        // dropped.
        val task = exeingTaskMap[dwTaskId]
        task?.let {
            deviceAccessManager.changeDevUseTime(it.devId)
            val taskId = it.taskId
            if (it.isOnceTask) {
                removeTaskAndDwTask(it)
            }
            it.deviceStreamTaskObserver?.onStreamTaskSuccess(taskId, pData, dwDataLen)
            if (it.isOnceTask) {
                releaseTaskObserver(it)
            }
        }
    }


    override fun OnNetClientTaskErr(dwTaskId: Int, dwErrCode: Int, pUserParam: Any?) {
        TLog.d(
            TAG,
            "OnNetClientTaskErr dwTaskId" + dwTaskId + " , dwErrCode:" + dwErrCode + " , pUserParam:" + pUserParam
        )
        val task = exeingTaskMap[dwTaskId]
        task?.let {
            deviceAccessManager.changeDevUseTime(it.devId)
            val taskId = it.taskId
            // A code equal to ERRCODE_SUCCESS_200 produces no callback here and leaves the task
            // registered. Any other code removes a once task before its observer is told.
            if (dwErrCode != DeviceErrorCode.ERRCODE_SUCCESS_200.code()) {
                if (it.isOnceTask) {
                    removeTaskAndDwTask(it)
                }
                it.deviceStreamTaskObserver?.onStreamTaskError(taskId, dwErrCode)
                if (it.isOnceTask) {
                    releaseTaskObserver(it)
                }
            }
        }

    }
}
