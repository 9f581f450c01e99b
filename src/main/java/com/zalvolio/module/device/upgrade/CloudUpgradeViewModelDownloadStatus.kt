/*
 * Queries a device's download status through the device API and passes the returned XML to
 * parseDownloadStatus. The request goes through CommonRequester's doJNITimeOutRequest, which runs
 * downloadStatusQuery with the given timeout. A result carrying an error code is dropped silently,
 * and so are Failed and Error outcomes; none of them touch any view state.
 */
package com.zalvolio.module.device.upgrade

import com.sdk.deviceaccess.devapi.request.ApiCustomReq
import com.sdk.deviceaccess.devapi.result.ApiCustomResult
import com.sdk.deviceaccess.devapi.result.BaseResult
import com.sdk.logsdk.TLog
import com.zalvolio.base.respository.response.Error
import com.zalvolio.base.respository.response.Failed
import com.zalvolio.base.respository.response.Success
import com.zalvolio.common.repository.CommonRequester

internal suspend fun CloudUpgradeViewModel.requestDownloadStatus(
    devId: String,
    apiCustomReq: ApiCustomReq,
    timeout: Long
) {
    val requester = CommonRequester.Instance
    when (val result = requester.doJNITimeOutRequest(timeout) {
        downloadStatusQuery(
            devId,
            apiCustomReq,
            requester
        )
    }) {

        is Success -> {
            val data = result.data
            when {
                data is BaseResult && data.dwErrCode != null -> {
                }

                else -> {
                    // The nullable cast lets a null result skip parsing, while an error-free
                    // BaseResult of any other type would fail this cast.
                    val customResult = data as ApiCustomResult?
                    TLog.e("CloudUpgradeViewModel", customResult.toString())
                    if (customResult != null) {
                        parseDownloadStatus(customResult.xmlString)
                    }
                }
            }
        }

        is Failed -> {
        }

        is Error -> {
        }
    }
}
