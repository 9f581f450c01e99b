/*
 * Runs the NVR version check under timeOut and updates the upgrade screen from the outcome. An
 * error code in the result only restores the content. A non-null ApiCustomResult goes on to
 * checkIPCVersion. Failed or Error responses show a toast and then the content.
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

class CheckNvrVersionRequest(
    private val devId: String, private val req: ApiCustomReq, private val timeOut: Long,
    private val viewModel: CloudUpgradeViewModel
) {
    suspend operator fun invoke() {
        val response = CommonRequester.Instance.doJNITimeOutRequest(timeOut) {
            CheckNvrVersionApiCall(devId, req, CommonRequester.Instance)()
        }
        response.run {
            if (this is Success) {
                // A set dwErrCode marks the BaseResult that the observer builds in onApiTaskError.
                // A device-side error therefore ends here, with no toast.
                if ((this.data is BaseResult) && (this.data as BaseResult).dwErrCode != null) {
                    viewModel.showContent()
                } else {
                    val response = this.data as ApiCustomResult?
                    TLog.e("CloudUpgradeViewModel", response.toString())
                    // A null success value is logged above but triggers neither checkIPCVersion
                    // nor showContent.
                    response?.let {
                        viewModel.checkIPCVersion()
                    }
                }

            } else if (this is Failed) {
                // Failed has no error of its own to show, so it passes null. Error, on the next
                // branch, passes its own error.
                viewModel.showErrorToast(null)
                viewModel.showContent()
            } else if (this is Error) {
                viewModel.showErrorToast(this.error)
                viewModel.showContent()
            }
        }
    }
}
