/*
 * Creates a site on the server from a SiteInfo form and reports the outcome to the UI. addSite
 * copies the form into a SiteCreateReq, then shows a loading state on the main dispatcher. It
 * turns the callback-based CloudNetSDK request into a suspending call through CommonRequester.
 * Both SDK callbacks resume that call with a ResponseResultRpy, so the code in its basic block
 * decides the result. A TD200 code sets addSiteSuccess to true and shows a toast; any other code
 * goes to RequestFailedToastIntercept.
 */
package com.zalvolio.module.device.site.manage.add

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

class AddSiteInfoViewModel : CommonViewModel() {

    /**
     * Starts as false and is set only to true, by a TD200 reply in addSite, so observers can read
     * true as a completed creation.
     */
    private val _addSiteSuccess = MutableLiveData<Boolean>(false)
    val addSiteSuccess: LiveData<Boolean>
        get() = _addSiteSuccess

    fun addSite(siteInfo: SiteInfo) {
        // Every SiteInfo field is copied one to one into the request body; none is checked or
        // changed here.
        val req = SiteCreateReq()
        req.siteName = siteInfo.siteName
        req.siteType = siteInfo.siteType
        req.city = siteInfo.city
        req.location = siteInfo.location
        req.contacts = siteInfo.contacts
        req.phone = siteInfo.phone
        req.remark = siteInfo.remark
        viewModelScope.launch(Dispatchers.Main) {
            showLoading(LceLoadingProperty(showContentWhenNormalLoading = true))
            val repo = CommonRequester.Instance
            // The requester gets 50000 as its first argument and runs this block; what it returns
            // is matched below as Success, Failed or Error.
            val response = repo.doJNITimeOutRequest(50000) {
                suspendCancellableCoroutine<ResponseResultRpy<EmptyRpy>> { cont ->
                    CloudNetSDK.getInstance().request("/vms/site/create", req,
                        object : CloudNetSDK.CloudNetReqCallBack<ResponseResultRpy<EmptyRpy>> {
                            override fun onSuccess(rpy: ResponseResultRpy<EmptyRpy>) {
                                repo.resumeSafe(cont, rpy)
                            }

                            override fun onFailed(errCode: Int, errMsg: String?) {
                                // Wrap the SDK error into a result so the caller sees it as a failed code
                                val basic = BasicRpy()
                                basic.code = errCode
                                basic.msg = errMsg
                                val result = ResponseResultRpy<EmptyRpy>()
                                result.basic = basic
                                repo.resumeSafe(cont, result)
                                TLog.e("netRequest", "errCode:$errCode, errMsg:$errMsg")
                            }
                        })
                }
            }

            // Loading is cleared before the result is inspected, so it ends on every outcome,
            // including a reply with no code.
            showContent()
            when (response) {
                is Success -> {
                    val resultCode = response.data?.basic?.code
                    // A reply with no basic block or no code gives no toast and leaves
                    // addSiteSuccess unchanged.
                    if (resultCode != null) {
                        if (resultCode.toInt() == CloudNetErrorCode.TD200.code()) {
                            _addSiteSuccess.value = true
                            ToastUtils.show(R.string.common_add_success)
                        } else {
                            // Any code other than TD200, such as an SDK error code copied in by
                            // onFailed, is handed to RequestFailedToastIntercept on the main
                            // thread.
                            val code = response.data?.basic?.code ?: 0
                            withContext(Dispatchers.Main) {
                                RequestFailedToastIntercept.intercept(code)
                            }
                        }
                    }
                }
                is Failed -> {
                    withContext(Dispatchers.Main) {
                    }
                }
                is com.zalvolio.base.respository.response.Error -> {
                    withContext(Dispatchers.Main) {
                    }
                }
                else -> {
                }
            }
        }


    }
}
