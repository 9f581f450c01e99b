/*
 * Fetches cloud upgrade info for a device by running cloudUpgradeInfoQuery through the shared
 * CommonRequester with a time limit, then routes the outcome into the view model. A custom result
 * has its XML parsed via paresCloudUpgradeInfo, and an error-coded result only restores the normal
 * content. Failed and Error both show a toast and the error content, and Error also passes its
 * error object to the toast.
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

internal suspend fun cloudUpgradeInfoRequest(devId:String,
                                                        req:ApiCustomReq,
                                                        timeOut:Long,
                                                        model: CloudUpgradeViewModel,
                                                        isCheckVersion: Boolean){
    val requester = CommonRequester.Instance
    when (val baseResp = requester.doJNITimeOutRequest(timeOut) {
        cloudUpgradeInfoQuery(devId, req, requester)
    }) {
        is Success -> {
            val resultInfo = baseResp.data
            // Error-coded results come from CloudUpgradeInfoTaskObserver.onApiTaskError, which
            // fills in dwErrCode.
            if (resultInfo is BaseResult && resultInfo.dwErrCode != null) {
                model.showContent()
            } else {
                val customResult = resultInfo as ApiCustomResult?
                TLog.e("CloudUpgradeViewModel",customResult.toString())
                customResult?.let {
                    // model.snCipher must be non-null here or the !! throws. isCheckVersion is
                    // handed through unchanged.
                    model.paresCloudUpgradeInfo(model.snCipher!!,customResult.xmlString,isCheckVersion)
                }
            }
        }
        is Failed -> {
            model.showErrorToast(null)
            model.showErrorContent()
        }
        is Error -> {
            val errorObject = baseResp.error
            model.showErrorToast(errorObject)
            model.showErrorContent()
        }
    }

}
