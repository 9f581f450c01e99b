/*
 * Wraps a device search task in suspendCancellableCoroutine so callers can await it. run builds an
 * observer around the continuation and creates a date search or a log search from the fields of
 * the request. It then starts the task only if creation returned a positive id. Resumption happens
 * solely through the observer callbacks, which is why the observer is handed to the create call
 * before exeTask.
 */
package com.zalvolio.module.playback.page.playback

import com.sdk.deviceaccess.devapi.result.BaseResult
import com.zalvolio.common.bean.net.requet.EventLogRequest
import com.zalvolio.common.bean.net.requet.RecordDateRequest
import com.zalvolio.common.ext.commonDeviceAccessManager
import com.zalvolio.common.repository.CommonRequester
import kotlinx.coroutines.suspendCancellableCoroutine

class PlaybackViewModelQueryRecordDateSuspend(
    private val requestParams: Any?,
    private val requester: CommonRequester
) {

    suspend fun run(): BaseResult =
        suspendCancellableCoroutine { continuation ->
            val monitorObserver =
                PlaybackViewModelQueryRecordDateObserver(requestParams, requester, continuation)
            // Left at 0 if requestParams matches neither branch, which skips exeTask.
            var taskId = 0
            when (requestParams) {
                is EventLogRequest -> {
                    taskId = commonDeviceAccessManager.createPlaybackSearchRecLogTask(
                        requestParams.devId, requestParams.chlIndex, requestParams.recordType,
                        requestParams.startTime, requestParams.endTime, requestParams.timeZone,
                        monitorObserver
                    )
                }

                is RecordDateRequest -> {
                    // Date searches take a channel index list but no start or end time.
                    taskId = commonDeviceAccessManager.createPlaybackSearchRecDateTask(
                        requestParams.devId, requestParams.chlIndex, requestParams.recordType,
                        requestParams.timeZone, requestParams.chIndexList,
                        monitorObserver
                    )
                }
            }

            // Only a positive id denotes a task that was actually created
            if (taskId > 0) {
                // Starting the task after creation ensures its callbacks reach an observer that is
                // already registered.
                commonDeviceAccessManager.exeTask(taskId)
            }
        }

}
