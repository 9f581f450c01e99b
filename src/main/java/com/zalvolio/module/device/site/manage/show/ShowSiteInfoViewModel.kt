/*
 * Deletes a site through the cloud SDK and reports the outcome to the UI. deleteSite shows a
 * loading state, then turns the SDK's callback request into a coroutine that runs inside a
 * 50-second timed request. It restores the content view before it looks at the result. A reply
 * whose basic code equals TD200 sets deleteSiteSuccess to true and shows a toast, and any other
 * non-null code goes to the shared failure-toast interceptor. The only state is the private
 * success LiveData, which observers see read-only.
 */
package com.zalvolio.module.device.site.manage.show

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.sdk.cloudnetsdk.CloudNetErrorCode
import com.sdk.cloudnetsdk.CloudNetSDK
import com.sdk.cloudnetsdk.reqBean.SiteDeleteReq
import com.sdk.cloudnetsdk.rpyBean.BasicRpy
import com.sdk.cloudnetsdk.rpyBean.EmptyRpy
import com.sdk.cloudnetsdk.rpyBean.ResponseResultRpy
import com.sdk.logsdk.TLog
import com.zalvolio.base.respository.response.Failed
import com.zalvolio.base.respository.response.Success
import com.zalvolio.base.utils.toast.ToastUtils
import com.zalvolio.common.intercept.RequestFailedToastIntercept
import com.zalvolio.common.repository.CommonRequester
import com.zalvolio.common.ui.statusview.property.LceLoadingProperty
import com.zalvolio.common.viewmodel.CommonViewModel
import com.zalvolio.module.device.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

public class ShowSiteInfoViewModel : CommonViewModel() {

    /**
     * Starts at false, so an observer's first value is false; this class only ever sets it to true
     * and never back.
     */
    private val _deleteSiteSuccess = MutableLiveData<Boolean>().apply { value = false }

    public val deleteSiteSuccess: LiveData<Boolean> = _deleteSiteSuccess

    /**
     * 删除站点
     */
    public fun deleteSite(siteId: String) {
        val req = SiteDeleteReq().apply {
            this.siteId = siteId
        }
        // Runs on Main because the LiveData value is assigned directly and the loading view and
        // toasts are UI work.
        viewModelScope.launch(Dispatchers.Main) {
            showLoading(LceLoadingProperty(showContentWhenNormalLoading = true))

            val requester = CommonRequester.Instance
            // 超时时间 50 秒
            val response = requester
                .doJNITimeOutRequest(50000L) {
                    // Suspends until one of the SDK callbacks resumes the continuation, and both
                    // callbacks resume with the same ResponseResultRpy type.
                    suspendCancellableCoroutine<ResponseResultRpy<EmptyRpy>> { cont ->
                        CloudNetSDK.getInstance()
                            .request("/vms/site/delete", req,
                                object : CloudNetSDK.CloudNetReqCallBack<ResponseResultRpy<EmptyRpy>> {
                                    override fun onSuccess(rpy: ResponseResultRpy<EmptyRpy>) {
                                        requester.resumeSafe(cont, rpy)
                                    }

                                    override fun onFailed(errCode: Int, errMsg: String?) {
                                        // The error code and message are wrapped in a BasicRpy
                                        // inside an empty reply, so a failure takes the same reply
                                        // shape as a success.
                                        val basicRpy = BasicRpy()
                                        basicRpy.code = errCode
                                        basicRpy.msg = errMsg
                                        requester.resumeSafe(cont, ResponseResultRpy<EmptyRpy>().apply {
                                            basic = basicRpy
                                        })
                                        TLog.e("netRequest", "errCode:$errCode, errMsg:$errMsg")
                                    }
                                })
                    }
                }
            // Called before the result is inspected, so the loading state is dismissed for every
            // response kind.
            showContent()
            when (response) {
                is Success -> {
                    val code = response.data?.basic?.code
                    // A reply with no basic part or no code sets no flag and shows no toast.
                    if (code != null) {
                        // Only an exact match with TD200's code counts as deleted; every other
                        // code falls through to the interceptor.
                        if (code == CloudNetErrorCode.TD200.code()) {
                            _deleteSiteSuccess.value = true
                            ToastUtils.show(R.string.common_delete_success)
                        } else {
                            val failedCode = response.data?.basic?.code ?: 0
                            withContext(Dispatchers.Main) {
                                RequestFailedToastIntercept.intercept(failedCode)
                            }
                        }
                    }
                }
                is Failed -> withContext(Dispatchers.Main) {
                }
                is com.zalvolio.base.respository.response.Error -> withContext(Dispatchers.Main) {
                }
            }
        }
    }

}
