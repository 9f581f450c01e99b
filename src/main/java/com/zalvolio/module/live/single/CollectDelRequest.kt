/*
 * Removes a device channel from favorites through the cloud SDK and updates the live view model.
 * The three-argument overload turns the SDK callback into a suspending call and wraps failures as
 * ordinary replies. The larger overload drives the loading state, the request and the handling of
 * its outcome. A TD200 code clears isFavorite on the channel still shown, other codes log and
 * trigger a favorite recheck, and Failed and Error results are only logged.
 */
package com.zalvolio.module.live.single

import com.sdk.cloudnetsdk.CloudNetErrorCode
import com.sdk.cloudnetsdk.CloudNetSDK
import com.sdk.cloudnetsdk.rpyBean.BasicRpy
import com.sdk.cloudnetsdk.rpyBean.EmptyRpy
import com.sdk.cloudnetsdk.rpyBean.ResponseResultRpy
import com.sdk.logsdk.TLog
import com.zalvolio.base.respository.response.Error
import com.zalvolio.base.respository.response.Failed
import com.zalvolio.base.respository.response.Success
import com.zalvolio.base.utils.toast.ToastUtils
import com.zalvolio.common.repository.CommonRequester
import com.zalvolio.common.ui.statusview.property.LceLoadingProperty
import com.zalvolio.common.viewmodel.CommonViewModel
import com.zalvolio.module.live.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

suspend fun collectDelRequest(url: String, reqBean: Any?, requester: CommonRequester): ResponseResultRpy<EmptyRpy> {
    return suspendCancellableCoroutine { cont ->
        CloudNetSDK.getInstance().request(url,
            reqBean,
            object : CloudNetSDK.CloudNetReqCallBack<ResponseResultRpy<EmptyRpy>?> {
                override fun onSuccess(bean: ResponseResultRpy<EmptyRpy>?) {
                    requester.resumeSafe(cont, bean as ResponseResultRpy<EmptyRpy>?)
                }

                // SDK failures are packed into a ResponseResultRpy whose basic block carries
                // errCode and errMsg, so the caller gets them as a normal reply rather than an
                // exception; for example, errCode 5 resumes with basic.code 5.
                override fun onFailed(errCode: Int, errMsg: String?) {
                    val basicRpy = BasicRpy()
                    basicRpy.code = errCode
                    basicRpy.msg = errMsg
                    val errBean = ResponseResultRpy<EmptyRpy>()
                    errBean.basic = basicRpy
                    requester.resumeSafe(cont, errBean)
                    TLog.e("netRequest", "errCode:$errCode, errMsg:$errMsg")
                }
            })
    }
}

suspend fun collectDelRequest(
    showLoading: Boolean, thisRequestJNINet: CommonViewModel, showContentWhenNormalLoading: Boolean,
    url: String, reqBean: Any?, autoShowContent: Boolean, model: SingleLiveViewModel, sn: String, chlIndex: Int
) {
    if (showLoading)
        thisRequestJNINet.showLoading(
            LceLoadingProperty(
                null,
                showContentWhenNormalLoading
            )
        )

    CommonRequester.instance.run {
        val response =
            doJNITimeOutRequest(50000L) {
                collectDelRequest(
                    url,
                    reqBean, CommonRequester.instance
                )
            }
        // Content is restored before the outcome is examined, so this runs for Success, Failed and
        // Error alike.
        if (autoShowContent) {
            thisRequestJNINet.showContent()
        }
        when (response) {
            is Success -> {
                val clModel = response

                // The safe cast yields null when the data is of another type or has no basic code,
                // and then no branch runs at all.
                val code = (response.data as? ResponseResultRpy<*>)?.basic?.code
                if (code != null) {
                    if (code.toInt() == CloudNetErrorCode.TD200.code()) { //成功
                        // The reply may arrive after the user has switched channels, so the flag
                        // is cleared only when both serial and index still match the shown
                        // channel.
                        if (model.currentChannel?.deviceSn == sn && model.currentChannel?.chlIndex == chlIndex) {
                            ToastUtils.show(R.string.common_cancel_collect_success)
                            model.currentChannel?.isFavorite = false
                            // Reassigning the same object runs the setter again after isFavorite
                            // was changed in place.
                            model.currentChannel = model.currentChannel
                        }
                    } else {
                        withContext(Dispatchers.Main) {
                            collectDelOnFailed((clModel.data as? ResponseResultRpy<*>)?.basic?.code?.toInt() ?: 0, clModel, model)
                        }
                    }
                }
            }
            is Failed -> {
                withContext(Dispatchers.Main) {
                    collectDelOnError(response)
                }
            }
            is Error -> {
                withContext(Dispatchers.Main) {
                    TLog.e(
                        "cancelCollection onFailed",
                        "onError: ${response.error},msg:${response.errorMsg}"
                    )
                }
            }
        }
    }
}
