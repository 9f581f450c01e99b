/*
 * Runs two account actions, logout and username update, by bridging callback-based CloudNetSDK
 * requests into coroutines. Each method shows a loading state, then suspends inside
 * CommonRequester's timeout wrapper until the SDK callback resumes the continuation. It then
 * restores the content view and branches on the BaseResponse subtype it got back. A success code
 * flips logoutSuccess to true, or passes the returned username to updateUserName. Any other code
 * inside a Success response is handed to RequestFailedToastIntercept.
 */
package com.zalvolio.module.account.manage

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.sdk.cloudnetsdk.CloudNetErrorCode
import com.sdk.cloudnetsdk.CloudNetSDK
import com.sdk.cloudnetsdk.reqBean.EmptyReq
import com.sdk.cloudnetsdk.reqBean.UserProfileUpdateReq
import com.sdk.cloudnetsdk.rpyBean.BasicRpy
import com.sdk.cloudnetsdk.rpyBean.EmptyRpy
import com.sdk.cloudnetsdk.rpyBean.ResponseResultRpy
import com.sdk.cloudnetsdk.rpyBean.UserProfileRpy
import com.sdk.logsdk.TLog
import com.zalvolio.base.respository.response.BaseResponse
import com.zalvolio.base.respository.response.Error
import com.zalvolio.base.respository.response.Failed
import com.zalvolio.base.respository.response.Success
import com.zalvolio.common.intercept.RequestFailedToastIntercept
import com.zalvolio.common.repository.CommonRequester
import com.zalvolio.common.ui.statusview.property.LceLoadingProperty
import com.zalvolio.common.viewmodel.AccountViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.suspendCancellableCoroutine

class AccountManagementViewModel : AccountViewModel() {

    /**
     * Starts false and is set only to true in this class, so observers can read a true value as a
     * completed logout.
     */
    private val _logoutSuccess = MutableLiveData(false)
    val logoutSuccess: LiveData<Boolean> = _logoutSuccess

    fun requestLogout() {
        val req = EmptyReq()
        // Launched on Main so that showLoading, showContent and the LiveData value assignment all
        // run on the main thread, as setValue requires.
        viewModelScope.launch(Dispatchers.Main) {
            showLoading(LceLoadingProperty(showContentWhenNormalLoading = true))
            val requester = CommonRequester.getInstance()
            // 50 * 1000 = 50000 is the timeout argument. The block inside is the SDK call that the
            // wrapper waits on.
            val response = requester.doJNITimeOutRequest(50 * 1000) {
                suspendCancellableCoroutine<ResponseResultRpy<EmptyRpy>?> { resultCoroutine ->
                    CloudNetSDK.getInstance().request("/vms/user/logout",req, object :
                        CloudNetSDK.CloudNetReqCallBack<ResponseResultRpy<EmptyRpy>> {

                        // A null reply is passed through unchanged. The safe calls in the Success
                        // branch then skip both the flag and the toast.
                        override fun onSuccess(t: ResponseResultRpy<EmptyRpy>?) {
                            with(requester) { resultCoroutine.resumeSafe(t) }
                        }

                        @Suppress("UNCHECKED_CAST")
                        override fun onFailed(errCode: Int, errMsg: String?) {
                            // Builds a synthetic reply whose basic part carries the SDK error code
                            // and message. This lets a failure resume the coroutine in the same
                            // shape as a server reply.
                            var rpy = ResponseResultRpy<EmptyRpy>()
                            rpy.basic = BasicRpy()
                            rpy.basic?.code = errCode
                            rpy.basic?.msg = errMsg
                            // with(requester) brings CommonRequester's resumeSafe extension into
                            // scope for the continuation.
                            with(requester) { resultCoroutine.resumeSafe(rpy) }
                            TLog.e(
                                "netRequest", "errCode:" + errCode + ", errMsg:" + errMsg
                            )
                        }
                    })
                }
            } as BaseResponse<ResponseResultRpy<EmptyRpy>>
            // Runs before the branch, so the loading state is cleared whatever the outcome.
            showContent()
            when (response) {
                is Success -> {
                    // Only a code equal to CloudNetErrorCode.TD200.code() marks success; any other
                    // code goes to the toast intercept. A null basic or code skips the whole block
                    // silently.
                    response.data?.basic?.code?.let { code ->
                        if (code.toInt() == CloudNetErrorCode.TD200.code()) {

                            _logoutSuccess.value = true
                        } else {
                            withContext(Dispatchers.Main) {
                                RequestFailedToastIntercept.intercept(response.data?.basic?.code?.toInt() ?: 0)
                            }
                        }
                    }
                }
                is Failed -> {
                    withContext(Dispatchers.Main) {
                    }
                }
                is Error -> {
                    withContext(Dispatchers.Main) {
                    }
                }
                else -> {
                }
            }
        }
    }

    fun updateUserProfile(username: String) {
        // The username is sent exactly as given, with no trimming or empty check here.
        val req = UserProfileUpdateReq(username = username)
        viewModelScope.launch(Dispatchers.Main) {
            showLoading(LceLoadingProperty(showContentWhenNormalLoading = true))
            val requester = CommonRequester.getInstance()
            val response = requester.doJNITimeOutRequest(50 * 1000) {
                suspendCancellableCoroutine<ResponseResultRpy<UserProfileRpy>?> { resultCoroutine ->
                    CloudNetSDK.getInstance().request("/vms/user/profile/update",req, object : CloudNetSDK.CloudNetReqCallBack<ResponseResultRpy<UserProfileRpy>> {

                        override fun onSuccess(t: ResponseResultRpy<UserProfileRpy>?) {
                            with(requester) { resultCoroutine.resumeSafe(t) }
                        }

                        @Suppress("UNCHECKED_CAST")
                        override fun onFailed(errCode: Int, errMsg: String?) {
                            // Mirrors the logout failure path: the error code and message are
                            // wrapped in a reply object so that onFailed resumes the same
                            // continuation type.
                            var rpy = ResponseResultRpy<UserProfileRpy>()
                            rpy.basic = BasicRpy()
                            rpy.basic?.code = errCode
                            rpy.basic?.msg = errMsg
                            with(requester) { resultCoroutine.resumeSafe(rpy) }
                            TLog.e(
                                "netRequest", "errCode:" + errCode + ", errMsg:" + errMsg
                            )
                        }
                    })
                }
            } as BaseResponse<ResponseResultRpy<UserProfileRpy>>
            // Clears the loading state before any result handling, matching requestLogout.
            showContent()
            when (response) {
                is Success -> {
                    response.data?.basic?.code?.let { code ->
                        if (code.toInt() == CloudNetErrorCode.TD200.code()) {
                            // Stores the username echoed in the reply, not the one requested, so
                            // local state follows what the server returned. A missing username
                            // leaves the stored name unchanged even on a success code.
                            response.data?.data?.username?.let {
                                updateUserName(it)
                            }
                        } else {
                            withContext(Dispatchers.Main) {
                                RequestFailedToastIntercept.intercept(response.data?.basic?.code?.toInt() ?: 0)
                            }
                        }
                    }
                }
                is Failed -> {
                    withContext(Dispatchers.Main) {
                    }
                }
                is Error -> {
                    withContext(Dispatchers.Main) {
                    }
                }
                else -> {
                }
            }
        }
    }
}
