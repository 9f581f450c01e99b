/*
 * Delivers the outcome of a device stream task to a suspended coroutine. The constructor gets the
 * request object that started the task, which decides how the returned bytes are decoded, and the
 * continuation created by the suspend wrapper that registered this observer. Each callback ends by
 * passing a BaseResult to requester.resumeSafe together with that continuation. On success the
 * result is a typed response list. On error it is a bare BaseResult holding the error code and
 * task id.
 */
package com.zalvolio.module.playback.page.playback

import com.sdk.common.datadefine.intf.DeviceStreamTaskObserver
import com.sdk.common.datadefine.mediautils.bean.RecordDateInfo
import com.sdk.deviceaccess.bean.RecordEventLog
import com.sdk.deviceaccess.devapi.result.BaseResult
import com.zalvolio.common.bean.net.requet.EventLogRequest
import com.zalvolio.common.bean.net.requet.RecordDateRequest
import com.zalvolio.common.bean.net.response.RecordDateResponse
import com.zalvolio.common.bean.net.response.RecordEventLogResponse
import com.zalvolio.common.repository.CommonRequester
import kotlinx.coroutines.CancellableContinuation
import java.io.IOException

//-------------------对应回调处理-----------------------------------
//-------------------对应回调处理-----------------------------------
class PlaybackViewModelQueryEventLogObserver(
    private val requestParams: Any?,
    private val requester: CommonRequester,
    private val resultCoroutine: CancellableContinuation<BaseResult>
) : DeviceStreamTaskObserver {
    @Throws(IOException::class)
    override fun onStreamTaskSuccess(taskId: Int, pData: ByteArray?, dwDataLen: Int) {
        // The request's runtime type, not the task id, picks the decoder. An EventLogRequest
        // becomes RecordEventLog entries and a RecordDateRequest becomes RecordDateInfo entries,
        // with pData and dwDataLen passed straight to deserializeList.
        if (requestParams is EventLogRequest) {
            val result = RecordEventLog.deserializeList(pData, dwDataLen).toMutableList()
            requester.resumeSafe(resultCoroutine,RecordEventLogResponse(result))
        } else if (requestParams is RecordDateRequest) {
            val result = RecordDateInfo.deserializeList(pData, dwDataLen).toMutableList()
            requester.resumeSafe(resultCoroutine,RecordDateResponse(result))
        }
    }

    /**
     * The error code is stored on the result because the request class sends any result whose
     * dwErrCode is non-null to onFailed.
     */
    override fun onStreamTaskError(taskId: Int, dwErrCode: Int) {
        val baseResult= BaseResult().apply {
            this.dwErrCode=dwErrCode
            this.taskId=taskId
        }
        requester.resumeSafe(resultCoroutine,baseResult)
    }
}
