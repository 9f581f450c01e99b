/*
 * Runs the NVR upgrade request through CommonRequester under the given timeout and passes the
 * outcome to the view model. A Failed outcome shows an error toast with no error and an Error
 * outcome shows one with its error, and both restore the content view. A Success carrying a
 * BaseResult with an error code only restores content and logs it. Any other Success payload is
 * read as an ApiCustomResult, and its XML string goes to parseCloudUpgrade.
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

internal suspend fun upgradeNvrRequest(
    devId: String,
    req: ApiCustomReq,
    timeOut: Long,
    viewModel: CloudUpgradeViewModel
) {
    val commonRequester = CommonRequester.Instance
    val responseT =
        commonRequester.doJNITimeOutRequest(timeOut) { upgradeNvrJniRequest(devId, req, commonRequester) }
    when (responseT) {
        is Failed -> {
            viewModel.showErrorToast(error = null)
            viewModel.showContent()
        }
        is Error -> {
            viewModel.showErrorToast(error = responseT.error)
            viewModel.showContent()
        }
        is Success -> {
            val data = responseT.data
            // A non-null dwErrCode counts as a device-side failure, so no toast is shown and
            // nothing is parsed.
            if (data is BaseResult && data.dwErrCode != null) {
                viewModel.showContent()
                TLog.e("CloudUpgradeViewModel", data.toString())
            } else {
                // Null data passes this nullable cast, so the result is logged as "null" and
                // parseCloudUpgrade is skipped.
                val result = data as ApiCustomResult?
                TLog.e("CloudUpgradeViewModel", result.toString())
                result?.let {
                    viewModel.parseCloudUpgrade(it.xmlString)
                }
            }
        }
    }
}
