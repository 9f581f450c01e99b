/*
 * Starts one device query as a suspending call. requesterType chooses which query
 * commonDeviceAccessManager queues. A QueryDeviceDataCallback wraps the continuation so that the
 * callback can resume it, and exeTask then runs the queued task.
 */
package com.zalvolio.module.live.single

import com.sdk.deviceaccess.devapi.result.BaseResult
import com.zalvolio.common.ext.commonDeviceAccessManager
import com.zalvolio.common.repository.CommonRequester
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resumeWithException

suspend fun queryDeviceDataJni(
    requesterType: String,
    devId: String,
    channel: Int,
    requester: CommonRequester
) = suspendCancellableCoroutine<BaseResult> {
    val back = QueryDeviceDataCallback(requester, it)
    var taskId = 0
    when (requesterType) {
        "DeviceBasicConfig" -> {
            taskId = commonDeviceAccessManager.queryDeviceBasicConfig(devId, back)
        }
        "DevicePresets" -> {
            taskId = commonDeviceAccessManager.queryDevicePresets(devId, channel, back)
        }
        "DeviceCruises" -> {
            taskId = commonDeviceAccessManager.queryDeviceCruises(devId, channel, back)
        }
        "StreamQuality" -> {
            taskId = commonDeviceAccessManager.queryDeviceStreamQuality(devId, channel, back)
        }
    }
    // A task id of zero or below means no task was queued. An unmatched requesterType keeps the id
    // at 0, so the coroutine fails at once.
    if (taskId > 0) {
        commonDeviceAccessManager.exeTask(taskId)
    } else {
        it.resumeWithException(
            IllegalStateException("No task queued for $requesterType")
        )
    }
}
