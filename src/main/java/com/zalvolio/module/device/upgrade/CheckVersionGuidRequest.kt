/*
 * Runs one request for a device through the shared CommonRequester with the given time limit. When
 * the request yields a custom result rather than an error code, the result's XML goes to the view
 * model for version GUID parsing. Failed and Error outcomes, and results that carry dwErrCode,
 * lead to no further action here.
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

internal suspend fun checkVersionGuidRequest(devId:String,
                                                        req:ApiCustomReq,
                                                        timeOut:Long,
                                                        model: CloudUpgradeViewModel,
                                                        needNvrCheckVersion: Boolean,
                                                        needCheckVersionGuidList: ArrayList<Int>){
    val requester = CommonRequester.Instance
    when (val baseResp = requester.doJNITimeOutRequest(timeOut) {
        CheckVersionGuidApiCall(devId, req, requester)()
    }) {
        is Success -> {
            val resultInfo = baseResp.data
            // The task observers report a device error as a BaseResult with dwErrCode set, so only
            // results without that field reach the parsing path.
            if (resultInfo is BaseResult && resultInfo.dwErrCode != null) {
            } else {
                val customResult = resultInfo as ApiCustomResult?
                TLog.e("CloudUpgradeViewModel",customResult.toString())
                customResult?.let {
                    // model.snCipher must be set before this runs, because the !! throws on null.
                    // The NVR flag and the GUID list pass through unchanged.
                    model.paresVersionGUID(needNvrCheckVersion,needCheckVersionGuidList,model.snCipher!!,customResult.xmlString)
                }
            }
        }
        is Failed -> {
        }
        is Error -> {
        }
    }

}
