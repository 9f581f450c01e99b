/*
 * Creates PTZ control tasks for a device channel. When such a task runs, the command is sent over
 * the task's connection together with the dwTaskId of the live stream open on the same device and
 * channel.
 */
package com.sdk.deviceaccess.manager

import com.sdk.deviceaccess.DeviceAccessCons
import com.sdk.deviceaccess.bean.task.BaseTask
import com.sdk.deviceaccess.bean.task.PTZTask
import com.sdk.logsdk.TLog
import com.beldevo.network.NetClientProtocal

/**
 * <p>
 *    云台管理类（跟底层 C++ 进行连接与数据的获取）
 *
 *    负责云台控制相关业务
 * </p>
 */
class PTZTaskManager : BaseTaskManager {
    constructor(deviceAccessManager: DeviceAccessManager) : super(deviceAccessManager){
    }

    /**
     * dwTaskId is never reassigned, so this returns TASK_ID_EMPTY for every task. The result of
     * SendPTZCtlCmd is not read.
     */
    public override fun doTaskByNetClientProtocal(task: BaseTask): Int {
        var dwTaskId: Int = DeviceAccessCons.TASK_ID_EMPTY
        if (task is PTZTask) {
            // When no live stream is open for that device and channel, TASK_ID_EMPTY is sent in
            // its place.
            NetClientProtocal.getInstance().SendPTZCtlCmd(
                task.connectHandleId,
                // the channel's open live stream: the native side finds the channel by it
                deviceAccessManager.liveStreamTaskManager.exeingTaskMap.values
                    .firstOrNull { it.devId == task.devId && it.chIndex == task.chIndex }?.dwTaskId
                    ?: DeviceAccessCons.TASK_ID_EMPTY,
                task.speed,
                task.ptzCmd,
                task.position,
            )

            TLog.d(TAG, "doTaskByNetClientProtocal SendPTZCtlCmd dwTaskId : ${task.dwTaskId}")
        }
        return dwTaskId
    }

    fun createSendPTZCtlCmdTask(
        devId: String,
        chIndex: Int,
        ptzCmd: Int,
        position: Int,
        speed: Int
    ): Int {
        var task: PTZTask = PTZTask()

        task.dwTaskId = DeviceAccessCons.TASK_ID_EMPTY
        task.devId = devId
        task.chIndex = chIndex

        task.ptzCmd = ptzCmd
        task.position = position
        task.speed = speed

        task.deviceStreamTaskObserver = null

        var taskId: Int = createTaskId(task)
        return taskId
    }
}
