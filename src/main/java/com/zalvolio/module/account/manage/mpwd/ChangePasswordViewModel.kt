/*
 * Runs the change-password request and reports its outcome. updatePassword turns the SDK's
 * callback request into a suspending call run through CommonRequester with a timeout value, and
 * shows a loading state around it. It then reads the reply's basic code. TD200 shows a success
 * toast and sets modifySuccess to true. Any other code is handed to RequestFailedToastIntercept.
 */
package com.zalvolio.module.account.manage.mpwd

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.sdk.cloudnetsdk.CloudNetErrorCode
import com.sdk.cloudnetsdk.CloudNetSDK
import com.sdk.cloudnetsdk.reqBean.UpdatePasswordReq
import com.sdk.cloudnetsdk.rpyBean.BasicRpy
import com.sdk.cloudnetsdk.rpyBean.EmptyRpy
import com.sdk.cloudnetsdk.rpyBean.ResponseResultRpy
import com.sdk.logsdk.TLog
import com.zalvolio.base.respository.response.Error
import com.zalvolio.base.respository.response.Failed
import com.zalvolio.base.respository.response.Success
import com.zalvolio.base.utils.toast.ToastUtils
import com.zalvolio.common.intercept.RequestFailedToastIntercept
import com.zalvolio.common.repository.CommonRequester
import com.zalvolio.common.ui.statusview.property.LceLoadingProperty
import com.zalvolio.common.viewmodel.CommonViewModel
import com.zalvolio.module.account.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class ChangePasswordViewModel : CommonViewModel() {

    /**
     * Only this class writes the state; observers get the read-only modifySuccess below.
     */
    private val _modifySuccess = MutableLiveData<Boolean>()
    val modifySuccess: LiveData<Boolean> = _modifySuccess

    init {
        // Starts at false so observers read a non-null value before any request, and only a TD200
        // reply ever sets it to true.
        _modifySuccess.value = false
    }

    fun updatePassword(
        oldPwd: String,
        newPwd: String
    ) {
        // Built once from both passwords before launching, and captured by the callback request
        // below.
        val updatePasswordReq = UpdatePasswordReq(oldPwd, newPwd)
        viewModelScope.launch(context = Dispatchers.Main) {
            // showContentWhenNormalLoading keeps the form visible while loading; showContent below
            // ends this state once the request returns.
            showLoading(LceLoadingProperty(showContentWhenNormalLoading = true))
            val requester = CommonRequester.getInstance()
            val result =
                requester.doJNITimeOutRequest(50000L) {
                    suspendCancellableCoroutine<ResponseResultRpy<EmptyRpy>?> {
                        CloudNetSDK.getInstance().request(
                            "/vms/user/password/update",
                            updatePasswordReq,
                            object : CloudNetSDK.CloudNetReqCallBack<ResponseResultRpy<EmptyRpy>> {
                                // The reply may be null; it is passed on unchanged.
                                override fun onSuccess(data: ResponseResultRpy<EmptyRpy>?) {
                                    requester.resumeSafe(it, data)
                                }

                                // An SDK failure is wrapped into the same reply shape as a server
                                // answer, with errCode and errMsg in its basic. The continuation
                                // is resumed with that reply, so the caller reads a code either
                                // way.
                                override fun onFailed(errCode: Int, errMsg: String?) {
                                    val basic = BasicRpy()
                                    basic.setCode(errCode)
                                    basic.setMsg(errMsg)
                                    val rpy = ResponseResultRpy<EmptyRpy>()
                                    rpy.basic = basic
                                    requester.resumeSafe(it, rpy)
                                    TLog.e("netRequest", "errCode:$errCode, errMsg:$errMsg")
                                }
                            })
                    }
                }
            // Runs before the result is inspected, so loading ends on every outcome.
            showContent()
            when (result) {
                is Success<*> -> {
                    // If the data, its basic or its code is null, the let below is skipped and no
                    // toast is shown.
                    val success = result.data as ResponseResultRpy<*>?
                    success?.basic?.getCode()?.let {
                        // For example, when an SDK failure carries an errCode other than TD200, it
                        // takes the else branch.
                        if (it.toInt() == CloudNetErrorCode.TD200.code()) {
                            ToastUtils.show(R.string.common_modify_success)
                            _modifySuccess.value = true
                        } else {
                            // Re-reads the same code checked above so it can be passed to the
                            // intercept as an Int.
                            val code: Int =
                                (result.data as ResponseResultRpy<*>?)?.basic?.getCode()?.toInt() ?: 0
                            withContext(context = Dispatchers.Main) {
                                RequestFailedToastIntercept.intercept(code)
                            }
                        }
                    }
                }

                // Failures and errors are not reported to the user here
                is Failed -> withContext(context = Dispatchers.Main) {
                }

                is Error -> withContext(context = Dispatchers.Main) {
                }
            }
        }
    }
}
