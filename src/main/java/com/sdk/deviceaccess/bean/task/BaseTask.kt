/*
 * Holds the identifiers that every device task shares: the business task id, the underlying task
 * id, the connection handle, the device, the channel and a one-shot flag. It also carries an
 * optional stream observer. Subclasses choose the flag through the constructor argument.
 */
package com.sdk.deviceaccess.bean.task

import com.sdk.common.datadefine.intf.DeviceStreamTaskObserver
import com.sdk.deviceaccess.DeviceAccessCons
import java.io.Serializable

open class BaseTask @JvmOverloads constructor(isOnceTask: Boolean = false) : Serializable {
    /** 业务id 默认DeviceAccessCons.TASK_ID_EMPTY  */
    var taskId: Int = DeviceAccessCons.TASK_ID_EMPTY

    /** 底层id  */
    var dwTaskId: Int = DeviceAccessCons.TASK_ID_EMPTY

    /** 连接id  */
    var connectHandleId: Int = DeviceAccessCons.HANDLE_ID_EMPTY

    /** 目标设备id  */
    var devId: String = ""

    /** 通道号  */
    var chIndex = 0

    /** 是否是一次性业务  */
    var isOnceTask = false

    /** 业务回调接口 仅流任务需要写入  */
    var deviceStreamTaskObserver: DeviceStreamTaskObserver? = null

    /**
     * isOnceTask's initializer runs first because it is declared above, so this block's assignment
     * decides the final value.
     */
    init {
        this.isOnceTask = isOnceTask
    }

    /**
     * isOnceTask is printed after the closing parenthesis, so subclass strings that embed this one
     * show it outside the group.
     */
    override fun toString(): String {
        return "BaseTask(taskId=$taskId, dwTaskId=$dwTaskId, connectHandleId=$connectHandleId, devId='$devId', chIndex=$chIndex), isOnceTask=${this.isOnceTask}"
    }

}
