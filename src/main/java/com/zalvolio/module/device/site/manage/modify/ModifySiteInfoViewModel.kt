/*
 * Sends an edit of a site's details to the cloud service and reports the outcome to the screen.
 * modifySite copies a SiteInfo into a request and shows a loading state. It then wraps the SDK's
 * callback-based call in a suspending block handed to the shared CommonRequester. When the wrapped
 * result returns, the loading state is cleared. A success code sets modifySiteSuccess to true and
 * shows a toast, while any other code goes to the failed-request toast handler.
 */
package com.zalvolio.module.device.site.manage.modify

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.sdk.cloudnetsdk.CloudNetErrorCode
import com.sdk.cloudnetsdk.CloudNetSDK
import com.sdk.cloudnetsdk.reqBean.SiteCreateReq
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
import com.zalvolio.module.device.R
import com.zalvolio.module.device.site.SiteInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class ModifySiteInfoViewModel : CommonViewModel() {
    /**
     * Starts false in init and is only ever set to true here, so it is never reset after a
     * successful edit.
     */
    private val _modifySiteSuccess: MutableLiveData<Boolean> = MutableLiveData()
    val modifySiteSuccess: LiveData<Boolean>
        get() = _modifySiteSuccess

    /**
     * Assigning value directly means the view model must be created on the main thread.
     */
    init {
        _modifySiteSuccess.value = false
    }

    /**
     * id selects the site to update and may be null; it is passed through unchanged, and the
     * SiteInfo fields are copied one to one.
     */
    fun modifySite(id: String?, siteInfo: SiteInfo) {
        val req = SiteCreateReq().apply {
            this.id = id
            siteName = siteInfo.siteName
            siteType = siteInfo.siteType
            city = siteInfo.city
            location = siteInfo.location
            contacts = siteInfo.contacts
            phone = siteInfo.phone
            remark = siteInfo.remark
        }

        // Runs on Main so the LiveData assignments below can set value directly.
        viewModelScope.launch(Dispatchers.Main) {
            showLoading(LceLoadingProperty(showContentWhenNormalLoading = true))
            val requester = CommonRequester.Instance
            // Both SDK callbacks resume with a reply object rather than an exception, so an SDK
            // failure code travels in basic.code just like a server reply.
            val response =
                requester.doJNITimeOutRequest(50000) {
                    suspendCancellableCoroutine<ResponseResultRpy<EmptyRpy>> { continuation ->
                        CloudNetSDK.getInstance().request(
                            "/vms/site/update",
                            req,
                            object : CloudNetSDK.CloudNetReqCallBack<ResponseResultRpy<EmptyRpy>> {
                                override fun onSuccess(rpyBean: ResponseResultRpy<EmptyRpy>) {
                                    requester.resumeSafe(continuation, rpyBean)
                                }

                                override fun onFailed(errCode: Int, errMsg: String) {
                                    // Builds the same basic shape a normal reply uses, so the code
                                    // check below treats SDK errors and server replies alike.
                                    val rpyBean = BasicRpy().apply {
                                        code = errCode
                                        msg = errMsg
                                    }
                                    val responseResultRpy = ResponseResultRpy<EmptyRpy>().apply {
                                        basic = rpyBean
                                    }

                                    requester.resumeSafe(continuation, responseResultRpy)
                                    TLog.e("netRequest", "errCode:$errCode, errMsg:$errMsg")
                                }
                            }
                        )
                    }

                }
            // The loading state is cleared before the result is inspected, whichever branch
            // follows.
            showContent()
            when (response) {
                is Success -> {
                    // A null data, basic or code ends this branch with no success flag and no
                    // toast.
                    val code = response.data?.basic?.code
                    if (code != null) {
                        // Only a code equal to TD200 counts as success; for example, an errCode
                        // from onFailed arrives here and is passed to the intercept instead.
                        if (code.toInt() == CloudNetErrorCode.TD200.code()) {
                            _modifySiteSuccess.value = true
                            ToastUtils.show(R.string.common_modify_success)
                        } else {
                            withContext(Dispatchers.Main) {
                                RequestFailedToastIntercept.intercept(code.toInt())
                            }
                        }
                    }
                }
                // Failed and error responses are not reported to the user.
                is Failed -> {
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
