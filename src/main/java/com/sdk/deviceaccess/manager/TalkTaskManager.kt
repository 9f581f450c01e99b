/*
 * Manages live talk-back tasks for a device channel. createOpenTalkTask fills a TalkTask with the
 * microphone and speaker indices and passes it to the inherited createTaskId, and
 * doTaskByNetClientProtocal opens the talk-back through NetClientProtocal. Running tasks are then
 * found in exeingTaskMap by taskId, and their dwTaskId is used to send audio data or to close the
 * channel.
 */
package com.sdk.deviceaccess.manager

import com.sdk.common.datadefine.intf.DeviceStreamTaskObserver
import com.sdk.deviceaccess.DeviceAccessCons
import com.sdk.deviceaccess.bean.task.BaseTask
import com.sdk.deviceaccess.bean.task.TalkTask
import com.sdk.logsdk.TLog
import com.beldevo.network.NetClientProtocal

class TalkTaskManager(deviceAccessManager: DeviceAccessManager) :
    BaseTaskManager(deviceAccessManager) {

    fun createOpenTalkTask(
        devId: String,
        chIndex: Int,
        byMICIndex: Int,
        bySPKIndex: Int,
        deviceStreamTaskObserver: DeviceStreamTaskObserver?
    ): Int {
        val task = TalkTask()
        task.dwTaskId = DeviceAccessCons.TASK_ID_EMPTY
        task.devId = devId
        task.chIndex = chIndex
        task.byMICIndex = byMICIndex
        task.bySPKIndex = bySPKIndex
        task.deviceStreamTaskObserver = deviceStreamTaskObserver
        return createTaskId(task)
    }

    /**
     * A task that is not a TalkTask returns TASK_ID_EMPTY with no request made; otherwise the
     * result is whatever RequestLiveTalkBack returns, with this manager passed as an argument.
     */
    override fun doTaskByNetClientProtocal(task: BaseTask):Int {
        var dwTaskId = DeviceAccessCons.TASK_ID_EMPTY
        if (task is TalkTask) {
            dwTaskId = NetClientProtocal.getInstance().RequestLiveTalkBack(
                task.connectHandleId,
                task.chIndex,
                task.byMICIndex,
                task.bySPKIndex,
                this,
                null
            )
            TLog.d(TAG, "doTaskByNetClientProtocal RequestLiveTalkBack dwTaskId : $dwTaskId")
        }
        return dwTaskId
    }

    fun closeChTalk(taskId: Int): Boolean {
        if (taskId != DeviceAccessCons.TASK_ID_EMPTY) {
            // Walking the filtered copy lets the entry be removed under the key dwTaskId before
            // CloseLiveTalkBack is sent. The first match with a dwTaskId decides the result, and
            // false means nothing matched.
            exeingTaskMap.filter {
                it.value.taskId == taskId
            }.forEach {
                if (it.value.dwTaskId != DeviceAccessCons.TASK_ID_EMPTY) {
                    val dwTaskId = it.value.dwTaskId
                    exeingTaskMap.remove(dwTaskId)
                    return NetClientProtocal.getInstance().CloseLiveTalkBack(dwTaskId)
                }
            }
        }
        return false
    }

    fun closeDevTalk(taskId: Int):Boolean {
        //TODO 设备级对讲暂时不实现
        return true
    }

    fun openDevTalk(devId: String):Int {
        //TODO 设备级对讲暂时不实现
        return -1

    }

    fun sendTalkData(
        taskId: Int, pDataArray: ByteArray, dwDataLen: Int, chlGuid: String
    ): Boolean {
        // pDataArray, dwDataLen and chlGuid are passed through unchanged to the first running task
        // with this taskId that has a dwTaskId; the method returns false when there is none.
        if (taskId != DeviceAccessCons.TASK_ID_EMPTY) {
            exeingTaskMap.filter {
                it.value.taskId == taskId
            }.forEach {
                if (it.value.dwTaskId != DeviceAccessCons.TASK_ID_EMPTY) {
                    val dwTaskId = it.value.dwTaskId
                    return NetClientProtocal.getInstance().SendLiveTalkBackData(dwTaskId, pDataArray, dwDataLen, chlGuid)
                }
            }
        }
        return false
    }
}
