/*
 * Reads and edits the user's push-notification settings through the cloud SDK and mirrors them
 * into the shared app-level email and notification switch values. Each call launches on the main
 * dispatcher and shows a loading state. It then turns the SDK callback into a suspending call run
 * by the common requester's timeout wrapper, clears loading and branches on the wrapper's Success,
 * Failed or Error result. A TD200 response code updates the shared switches. On any other outcome,
 * editing re-emits the current values so observers redraw, and server codes in a Success go to the
 * failed-request toast interceptor.
 */
package com.zalvolio.module.alarm.setting

import androidx.lifecycle.viewModelScope
import com.sdk.cloudnetsdk.CloudNetErrorCode
import com.sdk.cloudnetsdk.CloudNetSDK
import com.sdk.cloudnetsdk.rpyBean.BasicRpy
import com.sdk.cloudnetsdk.rpyBean.PushConfigRpy
import com.sdk.cloudnetsdk.rpyBean.ResponseResultRpy
import com.sdk.logsdk.TLog
import com.zalvolio.base.respository.response.Error
import com.zalvolio.base.respository.response.Failed
import com.zalvolio.base.respository.response.Success
import com.zalvolio.common.ext.appViewModel
import com.zalvolio.common.intercept.RequestFailedToastIntercept
import com.zalvolio.common.repository.CommonRequester
import com.zalvolio.common.ui.statusview.property.LceLoadingProperty
import com.zalvolio.common.viewmodel.CommonViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class AlarmSettingViewModel : CommonViewModel() {

    /**
     * A value of -1 means that switch is not set locally; it is still sent as -1 in the request.
     * Example: editPushConfig(mainSwitch = 0) sends emailMainSwitch -1 and mainSwitch 0, and on
     * TD200 only appNotificationOpen becomes false.
     */
    fun editPushConfig(emailMainSwitch: Int = -1, mainSwitch: Int = -1) {
        val request = PushConfigRpy().apply {
            this.emailMainSwitch = emailMainSwitch
            this.mainSwitch = mainSwitch
        }
        viewModelScope.launch(Dispatchers.Main) {
            showLoading(LceLoadingProperty(showContentWhenNormalLoading = true))
            val result = CommonRequester.getInstance().run {
                // The timeout limit is 50000, and the wrapper's result is matched below as
                // Success, Failed or Error.
                doJNITimeOutRequest(50000L) {
                    // Both SDK callbacks resume this continuation through resumeSafe, so an SDK
                    // failure arrives as an ordinary response object rather than as an exception.
                    suspendCancellableCoroutine<ResponseResultRpy<Any?>> {
                        CloudNetSDK.getInstance().request("/vms/user/device/push-config/edit", request, object : CloudNetSDK.CloudNetReqCallBack<ResponseResultRpy<Any?>> {
                            override fun onSuccess(data: ResponseResultRpy<Any?>) {
                                it.resumeSafe(data)
                            }

                            override fun onFailed(errCode: Int, errMsg: String) {
                                // The failure is packed into basic.code and basic.msg, so the code
                                // check below treats SDK errors the same way as server-returned
                                // codes.
                                it.resumeSafe(ResponseResultRpy<Any?>().apply {
                                    basic = BasicRpy().apply {
                                        code = errCode
                                        msg = errMsg
                                    }
                                })
                                TLog.e("netRequest", "errCode:${errCode}, errMsg:${errMsg}")
                            }
                        })
                    }
                }
            }
            // Loading is cleared before branching, so it is hidden on every outcome, including the
            // early return@launch exits.
            showContent()
            when (result) {
                is Success -> {
                    // A missing body, basic block or code ends the coroutine here with no switch
                    // update and no toast.
                    val code = (result.data as ResponseResultRpy<*>?)?.basic?.code ?: return@launch
                    // The code is converted with toInt() before being compared with TD200.
                    if (code.toInt() == CloudNetErrorCode.TD200.code()) {
                        // Only switches sent with a value other than -1 are written, as true when
                        // the value is 1.
                        if (emailMainSwitch != -1) appViewModel.appEmailOpen.value = emailMainSwitch == 1
                        if (mainSwitch != -1) appViewModel.appNotificationOpen.value = mainSwitch == 1
                        return@launch
                    }
                    withContext(Dispatchers.Main) {
                        val rpy = result.data as ResponseResultRpy<*>?
                        // Re-emit the current values so observers refresh the switches.
                        appViewModel.appEmailOpen.value = (appViewModel.appEmailOpen.value)
                        appViewModel.appNotificationOpen.value = (appViewModel.appNotificationOpen.value)
                        // A missing basic block passes 0 to the interceptor.
                        RequestFailedToastIntercept.intercept(rpy?.basic?.code ?: 0)
                    }
                }
                is Failed -> {
                    // A Failed result only re-emits the current switch values and shows no toast.
                    withContext(Dispatchers.Main) {
                        appViewModel.appEmailOpen.value = (appViewModel.appEmailOpen.value)
                        appViewModel.appNotificationOpen.value = (appViewModel.appNotificationOpen.value)
                    }
                }
                is Error -> {
                    withContext(Dispatchers.Main) {
                        appViewModel.appEmailOpen.value = (appViewModel.appEmailOpen.value)
                        appViewModel.appNotificationOpen.value = (appViewModel.appNotificationOpen.value)
                    }
                }
            }
        }
    }

    /**
     * The request is sent with a null body.
     */
    fun getPushConfig() {
        viewModelScope.launch(Dispatchers.Main) {
            showLoading(LceLoadingProperty(showContentWhenNormalLoading = true))
            val result = CommonRequester.getInstance().run {
                doJNITimeOutRequest(50000L) {
                    suspendCancellableCoroutine<ResponseResultRpy<PushConfigRpy>> {
                        CloudNetSDK.getInstance().request("/vms/user/device/push-config/get", null, object : CloudNetSDK.CloudNetReqCallBack<ResponseResultRpy<PushConfigRpy>> {
                            override fun onSuccess(data: ResponseResultRpy<PushConfigRpy>) {
                                it.resumeSafe(data)
                            }

                            override fun onFailed(errCode: Int, errMsg: String) {
                                it.resumeSafe(ResponseResultRpy<PushConfigRpy>().apply {
                                    basic = BasicRpy().apply {
                                        code = errCode
                                        msg = errMsg
                                    }
                                })
                                TLog.e("netRequest", "errCode:${errCode}, errMsg:${errMsg}")
                            }
                        })
                    }
                }
            }
            showContent()
            when (result) {
                is Success -> {
                    // A missing body or code returns without changing the shared switches.
                    val code = (result.data as ResponseResultRpy<PushConfigRpy>?)?.basic?.code ?: return@launch
                    if (code.toInt() == CloudNetErrorCode.TD200.code()) {
                        val rpy = (result.data as ResponseResultRpy<PushConfigRpy>?)?.data
                        // If the response data is null, both comparisons are false, so both
                        // switches become off.
                        appViewModel.appEmailOpen.value = (rpy?.emailMainSwitch == 1)
                        appViewModel.appNotificationOpen.value = (rpy?.mainSwitch == 1)
                        return@launch
                    }
                    withContext(Dispatchers.Main) {
                        val rpy = result.data as ResponseResultRpy<PushConfigRpy>?
                        RequestFailedToastIntercept.intercept(rpy?.basic?.code ?: 0)
                    }
                }
                is Failed -> {
                    // Failed and Error results leave the switches as they are and show nothing,
                    // since loading was already cleared above.
                    withContext(Dispatchers.Main) {
                    }
                }
                is Error -> {
                    withContext(Dispatchers.Main) {
                    }
                }
            }
        }
    }
}
