/*
 * Sends a custom API request to a device and passes the reply to the cloud upgrade view model. The
 * top-level suspend function registers an ApiCustomCallback, starts the task and stays suspended
 * until that callback resumes it. CheckIpcVersionRequest runs this under a timeout and branches on
 * Success, Failed or Error. A success holds either a BaseResult with an error code, which only
 * restores the content view, or an ApiCustomResult whose XML string is parsed together with the
 * view model's snCipher.
 */
package com.zalvolio.module.device.upgrade

import com.sdk.deviceaccess.devapi.request.ApiCustomReq
import com.sdk.deviceaccess.devapi.result.ApiCustomResult
import com.sdk.deviceaccess.devapi.result.BaseResult
import com.sdk.logsdk.TLog
import com.zalvolio.base.respository.response.Error
import com.zalvolio.base.respository.response.Failed
import com.zalvolio.base.respository.response.Success
import com.zalvolio.common.ext.commonDeviceAccessManager
import com.zalvolio.common.repository.CommonRequester
import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun checkIpcVersionRequest(
    devId: String,
    req: ApiCustomReq,
    requester: CommonRequester
) = suspendCancellableCoroutine<BaseResult?> { con ->
    val callback = ApiCustomCallback(requester, resultCoroutine = con)

    // queryApiCustom returns a task id, and only a positive id is executed.
    commonDeviceAccessManager.queryApiCustom(devId, req, callback).let {
        if (it > 0) {
            commonDeviceAccessManager.exeTask(it)
        }
    }
}

class CheckIpcVersionRequest(
    private val devId: String, private val req: ApiCustomReq, private val timeOut: Long,
    private val viewModel: CloudUpgradeViewModel
) {
    suspend operator fun invoke() {
        val response = CommonRequester.Instance.doJNITimeOutRequest(timeOut) {
            checkIpcVersionRequest(devId, req, CommonRequester.Instance)
        }
        response.run {
            if (this is Success) {
                // A non-null dwErrCode marks a device error, so only the content view comes back.
                // Any other data is read as an ApiCustomResult.
                if ((this.data is BaseResult) && (this.data as BaseResult).dwErrCode != null) {
                    viewModel.showContent()
                } else {
                    val response = this.data as ApiCustomResult?
                    TLog.e("CloudUpgradeViewModel", response.toString())
                    response?.let {
                        // snCipher must be set on the view model before this runs, or the non-null
                        // assertion throws.
                        viewModel.paresCheckVersionInfo(
                            viewModel.snCipher!!,
                            response.xmlString
                        )
                    }
                }

            } else if (this is Failed) {
                // Failed has no message, so the toast gets null.
                viewModel.showErrorToast(null)
                viewModel.showContent()
            } else if (this is Error) {
                viewModel.showErrorToast(this.error)
                viewModel.showContent()
            }
        }
    }
}
