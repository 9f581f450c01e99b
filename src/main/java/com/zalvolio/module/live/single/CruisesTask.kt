/*
 * Queues one of four device queries for a channel and suspends until CruisesTaskObserver resumes
 * the coroutine. It uses the same queue-then-exeTask order as basicConfigTask; only the observer
 * type differs. The coroutine fails immediately when no task ID is returned.
 */
package com.zalvolio.module.live.single

import com.sdk.deviceaccess.devapi.result.BaseResult
import com.zalvolio.common.ext.commonDeviceAccessManager
import com.zalvolio.common.repository.CommonRequester
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resumeWithException

suspend fun cruisesTask(
    requesterType: String,
    devId: String,
    chlIndex: Int,
    requester: CommonRequester
) = suspendCancellableCoroutine<BaseResult> { continuation ->
    val observer = CruisesTaskObserver(requester, continuation)
    // Stays 0 for an unmatched requesterType, which sends the flow to the exception branch.
    var taskId = 0
    if (requesterType == "DeviceBasicConfig") {
         taskId =
            commonDeviceAccessManager.queryDeviceBasicConfig(devId, observer)
    } else if (requesterType == "DevicePresets") {
        taskId =
            commonDeviceAccessManager.queryDevicePresets(devId, chlIndex, observer)
    } else if (requesterType == "DeviceCruises") {
        taskId =
            commonDeviceAccessManager.queryDeviceCruises(devId, chlIndex, observer)
    } else if (requesterType == "StreamQuality") {
        taskId =
            commonDeviceAccessManager.queryDeviceStreamQuality(devId, chlIndex, observer)
    }
    // Only a positive ID is started; anything else means no observer callback will come.
    if (taskId > 0) {
        commonDeviceAccessManager.exeTask(taskId)
    } else {
        continuation.resumeWithException(
            IllegalStateException("No task queued for $requesterType")
        )
    }
}
