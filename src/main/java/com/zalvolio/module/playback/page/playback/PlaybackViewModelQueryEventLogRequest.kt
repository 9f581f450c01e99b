/*
 * Runs one event-log query through CommonRequester's timed request and sends the outcome to one of
 * three callbacks. A Success result is checked again: a BaseResult with an error code goes to
 * onFailed, and anything else is cast to RecordEventLogResponse and goes to onSuccess.
 */
package com.zalvolio.module.playback.page.playback

import com.sdk.deviceaccess.devapi.result.BaseResult
import com.zalvolio.base.respository.response.Error
import com.zalvolio.base.respository.response.Failed
import com.zalvolio.base.respository.response.Success
import com.zalvolio.common.bean.net.response.RecordEventLogResponse
import com.zalvolio.common.repository.CommonRequester

class PlaybackViewModelQueryEventLogRequest(
    private val requestParams: Any?,
    private val onFailed: (errorCode: Int, data: BaseResult) -> Unit,
    private val onSuccess: suspend (data: RecordEventLogResponse) -> Unit,
    private val onError: (error: Throwable?, errorMsg: String?) -> Unit
) {
    suspend fun run() {
        // 50000L is the timeout given to doJNITimeOutRequest. The lambda suspends until the
        // observer resumes its continuation.
        when (val result = CommonRequester.instance.doJNITimeOutRequest(50000L) {
            PlaybackViewModelQueryEventLogSuspend(
                requestParams,
                CommonRequester.instance
            ).run()
        }) {
            is Success -> {
                val data = result.data as BaseResult?
                if (data != null && data.dwErrCode != null) {
                    onFailed(data.dwErrCode ?: 0, data)
                } else {
                    onSuccess(data as RecordEventLogResponse)
                }
            }
            is Failed -> {
                // Failed carries only a reason string, so null is passed as the Throwable.
                onError(null, result.failedReason)
            }
            is Error -> {
                onError(result.error, result.errorMsg)
            }
        }
    }
}
