/*
 * Turns a callback-based device query into a suspending call that returns a BaseResult. It picks
 * one of four queries by the requester type string and passes it an observer. It then suspends
 * until the requester's resumeSafe is called, either by that observer or by the branch that
 * handles a failed task creation, so success, device error and no-task cases all end in a
 * BaseResult.
 */
package com.zalvolio.module.live.single

import com.sdk.common.datadefine.intf.DeviceApiTaskObserver
import com.sdk.deviceaccess.devapi.result.BaseResult
import com.sdk.deviceaccess.devapi.result.DeviceBasicConfig
import com.zalvolio.common.ext.commonDeviceAccessManager
import com.zalvolio.common.repository.CommonRequester
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun queryDeviceBasicConfig(requesterType: String, devId: String, chlIndex: Int, self: CommonRequester): BaseResult {
    return suspendCancellableCoroutine {
        val apiObserver = object : DeviceApiTaskObserver {
            override fun onApiTaskSuccess(taskID: Int, result: Any?) {
                self.resumeSafe(it, result as BaseResult)
            }

            override fun onApiTaskError(taskID: Int, errorCode: Int) {
                // On error the caller gets an otherwise empty BaseResult carrying the device error
                // code and task id, instead of an exception.
                self.resumeSafe(it, BaseResult().apply {
                    this.dwErrCode = errorCode
                    this.taskId = taskID
                })
            }
        }
        // Each branch registers the same observer, so whichever query is chosen, its callback
        // resumes this coroutine.
        val taskId = when (requesterType) {
            "DeviceBasicConfig" -> commonDeviceAccessManager.queryDeviceBasicConfig(devId, apiObserver)
            "DevicePresets" -> commonDeviceAccessManager.queryDevicePresets(devId, chlIndex, apiObserver)
            "DeviceCruises" -> commonDeviceAccessManager.queryDeviceCruises(devId, chlIndex, apiObserver)
            "StreamQuality" -> commonDeviceAccessManager.queryDeviceStreamQuality(devId, chlIndex, apiObserver)
            else -> 0
        }
        // Unknown requester types give 0, and a task id of 0 or below means no task was created,
        // so nothing is executed and the caller is resumed with a plain BaseResult.
        if (taskId > 0)
            commonDeviceAccessManager.exeTask(taskId)
        else
            self.resumeSafe(it, BaseResult().apply {
                // -1 marks that no task was started, and taskId keeps the zero or negative id that
                // was returned.
                this.dwErrCode = -1
                this.taskId = taskId
            })
    }

}
