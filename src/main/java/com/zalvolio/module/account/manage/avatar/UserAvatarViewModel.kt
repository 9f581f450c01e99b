/*
 * Uploads a local image file as the user's new avatar and reports the outcome. uploadAvatar shows
 * a loading dialog and turns the SDK's callback-based file upload into a suspending call.
 * CommonRequester runs that call with a 50-second timeout, and the dialog is then hidden. A reply
 * whose basic code equals TD200 shows a success toast and passes the returned image to
 * updateAvatarImage; any other code goes to RequestFailedToastIntercept.
 */
package com.zalvolio.module.account.manage.avatar

import androidx.lifecycle.viewModelScope
import com.sdk.cloudnetsdk.CloudNetErrorCode
import com.sdk.cloudnetsdk.CloudNetSDK
import com.sdk.cloudnetsdk.reqBean.EmptyReq
import com.sdk.cloudnetsdk.rpyBean.BasicRpy
import com.sdk.cloudnetsdk.rpyBean.ResponseResultRpy
import com.sdk.cloudnetsdk.rpyBean.UserProfileRpy
import com.sdk.logsdk.TLog
import com.zalvolio.base.respository.response.Success
import com.zalvolio.base.utils.toast.ToastUtils
import com.zalvolio.common.intercept.RequestFailedToastIntercept
import com.zalvolio.common.repository.CommonRequester
import com.zalvolio.common.ui.statusview.property.LceLoadingProperty
import com.zalvolio.common.viewmodel.AccountViewModel
import com.zalvolio.module.account.R
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class UserAvatarViewModel : AccountViewModel() {

    fun uploadAvatar(path: String) {
        // The request body carries nothing; the file at path is sent separately by
        // requestUploadFile.
        val req = EmptyReq()
        viewModelScope.launch {
            showLoading(LceLoadingProperty(showDialog = true))
            val commonRequester = CommonRequester.instance
            // The upload may take a while, so it gets a longer timeout than regular requests
            val response = commonRequester
                .doJNITimeOutRequest(50000L) {
                    // Either SDK callback resumes cont through resumeSafe, so the suspended call
                    // gets a reply value on failure as well as success.
                    suspendCancellableCoroutine<ResponseResultRpy<UserProfileRpy>> { cont ->
                        CloudNetSDK.getInstance().requestUploadFile(
                                "/vms/user/avatar/update", req, path,
                                object : CloudNetSDK.CloudNetReqCallBack<ResponseResultRpy<UserProfileRpy>> {
                                    override fun onSuccess(response: ResponseResultRpy<UserProfileRpy>) {
                                        commonRequester.resumeSafe(cont, response)
                                    }

                                    override fun onFailed(errCode: Int, errMsg: String?) {
                                        val basicRpy = BasicRpy().apply {
                                            this.code = errCode
                                            this.msg = errMsg
                                        }
                                        // The SDK's error code and message are put into basic, so
                                        // the code check below handles them like a server error
                                        // code.
                                        val emptyResultRpy = ResponseResultRpy<UserProfileRpy>().apply {
                                            this.basic = basicRpy
                                        }
                                        commonRequester.resumeSafe(cont, emptyResultRpy)
                                        TLog.e("uploadRequest", "errCode:$errCode, errMsg:$errMsg")
                                    }

                                })
                    }
                }
            // This runs before the result checks, so the dialog closes whatever the outcome.
            showContent()
            // A non-Success response, or a reply with no basic code, ends here without a toast.
            if (response is Success) {
                val data = response.data
                data?.basic?.code?.let { code ->
                    if (code.toInt() == CloudNetErrorCode.TD200.code()) {
                        ToastUtils.show(R.string.common_upload_success)
                        // If the reply has no image, the toast still shows but the avatar stays
                        // unchanged.
                        data.data?.image?.let(::updateAvatarImage)
                    } else {
                        RequestFailedToastIntercept.intercept(code.toInt())
                    }
                }
            }
        }
    }
}
