/*
 * Loads the site list from the cloud SDK and exposes it as selectable choices, with the entry
 * whose id matches a given code marked as selected. requestSiteList runs on the main dispatcher
 * and shows a loading dialog. It turns the SDK callback into a suspending call through
 * CommonRequester, then hides the loading state before handling the response. On a success code it
 * refills the list held by _siteList in place and reposts it; other codes go to the toast
 * interceptor. transformSiteList maps each raw record to a choice.
 */
package com.zalvolio.module.device.site.choice.site

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.sdk.cloudnetsdk.CloudNetErrorCode
import com.sdk.cloudnetsdk.CloudNetSDK
import com.sdk.cloudnetsdk.reqBean.SiteListReq
import com.sdk.cloudnetsdk.rpyBean.BasicRpy
import com.sdk.cloudnetsdk.rpyBean.ResponseResultRpy
import com.sdk.cloudnetsdk.rpyBean.SiteListRpy
import com.sdk.cloudnetsdk.rpyBean.SiteRecord
import com.sdk.logsdk.TLog
import com.zalvolio.base.respository.response.Error
import com.zalvolio.base.respository.response.Failed
import com.zalvolio.base.respository.response.Success
import com.zalvolio.common.intercept.RequestFailedToastIntercept
import com.zalvolio.common.repository.CommonRequester
import com.zalvolio.common.ui.simplechoice.SimpleChoice
import com.zalvolio.common.ui.statusview.property.LceLoadingProperty
import com.zalvolio.common.viewmodel.CommonViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class SiteChoiceViewModel : CommonViewModel(){

    /**
     * Starts as an empty list so the non-null assertion in requestSiteList holds; that same list
     * instance is cleared, refilled and posted again on every successful load.
     */
    private val _siteList = MutableLiveData<MutableList<SimpleChoice>>().apply { value = mutableListOf() }
    val siteList: LiveData<MutableList<SimpleChoice>>
        get() = _siteList

    /**
     * 请求厂站列表
     */
    fun requestSiteList(selectedCode: String){
        val req = SiteListReq()
        viewModelScope.launch(Dispatchers.Main) {
            showLoading(LceLoadingProperty(showDialog = true))
            val requester = CommonRequester.Instance
            // Both SDK callbacks resume the coroutine with a ResponseResultRpy, so an SDK error
            // still arrives here wrapped inside the response rather than as a separate branch.
            val response = requester.doJNITimeOutRequest<ResponseResultRpy<SiteListRpy>>(
                50 * 1000L,
                requestBlock = {
                    suspendCancellableCoroutine { resultCoroutine ->
                        CloudNetSDK.getInstance().request("/vms/site/list/choose", req, object : CloudNetSDK.CloudNetReqCallBack<ResponseResultRpy<SiteListRpy>> {
                            override fun onSuccess(rpy: ResponseResultRpy<SiteListRpy>) {
                                requester.resumeSafe(resultCoroutine, rpy)
                            }

                            override fun onFailed(errCode: Int, errMsg: String?) {
                                // Wrap the SDK error into a result so the caller sees it as a normal response
                                val basic = BasicRpy()
                                basic.code = errCode
                                basic.msg = errMsg
                                val result = ResponseResultRpy<SiteListRpy>()
                                result.basic = basic
                                requester.resumeSafe(resultCoroutine, result)
                                TLog.e("netRequest", "errCode:$errCode, errMsg:$errMsg")
                            }
                        })
                    }
                }
            )
            // Called before any branch is chosen, so the loading dialog is dismissed whatever the
            // outcome.
            showContent()
            when (response) {
                is Success -> {
                    // A null code skips both the refresh and the toast, leaving the previous list
                    // untouched.
                    if (response.data?.basic?.code != null){
                        if (response.data?.basic?.code!!.toInt() == CloudNetErrorCode.TD200.code()) {
                            val list = _siteList.value!!
                            list.clear()
                            // Null or empty records still leave the list cleared, so observers
                            // receive an empty list rather than stale entries.
                            if (response.data?.data?.records != null && response.data?.data?.records!!.isNotEmpty()) {
                                list.addAll(transformSiteList(response.data?.data?.records!!, selectedCode))
                            }
                            // Setting the same mutable instance still dispatches to observers,
                            // because LiveData does not compare it with the previous value.
                            _siteList.value = list
                        }else{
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
                is Error -> {
                    withContext(Dispatchers.Main) {
                    }
                }
            }
        }
    }

    /**
     * 转换厂站原始数据
     */
    fun transformSiteList(response: List<SiteRecord>, selectedCode: String): List<SimpleChoice>{
        val list = mutableListOf<SimpleChoice>()
        response.forEach {
            list.add(SimpleChoice().apply {
                id = it.id
                text = it.siteName
                // For example, selectedCode "S1" with record ids "S1" and "S2" selects only the
                // first choice. If no id matches, no choice is selected, and any duplicate
                // matching ids are all selected.
                isSelected = it.id == selectedCode
            })
        }
        return list
    }
}
