/*
 * Backs a site management screen by loading a paged site list, the list of site types and one
 * site's details from the cloud SDK, and exposing the results through LiveData. Each request
 * builds a request bean and bridges the SDK callback into a suspend call through CommonRequester.
 * On the main thread it then checks the reply code against TD200 before changing any state. Paging
 * lives in _pageNum: refreshList sets it to 1 and loadMore increments it before requestSiteList
 * reads it, and a failed load-more steps it back. Outcomes reach the view through finishRefresh,
 * finishLoadMore, showEmpty and showError, and list changes are announced by reassigning the same
 * mutable list to itself.
 */
package com.zalvolio.module.device.site

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.sdk.cloudnetsdk.CloudNetErrorCode
import com.sdk.cloudnetsdk.CloudNetSDK
import com.sdk.cloudnetsdk.reqBean.EmptyReq
import com.sdk.cloudnetsdk.reqBean.SiteDetailReq
import com.sdk.cloudnetsdk.reqBean.SiteListReq
import com.sdk.cloudnetsdk.rpyBean.BasicRpy
import com.sdk.cloudnetsdk.rpyBean.ResponseResultRpy
import com.sdk.cloudnetsdk.rpyBean.SiteManageListRpy
import com.sdk.cloudnetsdk.rpyBean.SiteManageRecord
import com.sdk.cloudnetsdk.rpyBean.SiteType
import com.sdk.logsdk.TLog
import com.zalvolio.base.respository.response.Failed
import com.zalvolio.base.respository.response.Success
import com.zalvolio.base.utils.DesensitizeUtils
import com.zalvolio.common.intercept.RequestFailedToastIntercept
import com.zalvolio.common.repository.CommonRequester
import com.zalvolio.common.ui.statusview.property.LceLoadingProperty
import com.zalvolio.common.viewmodel.CommonViewModel
import com.zalvolio.module.device.singleSiteTypeList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class SiteManagerViewModel : CommonViewModel() {
    /**
     * The list object is created once and then mutated in place, so observers only hear about
     * changes when the value is reassigned.
     */
    private val _siteList = MutableLiveData(mutableListOf<SiteInfo>())
    val siteList: LiveData<MutableList<SiteInfo>> = _siteList
    private val _siteInfo = MutableLiveData(SiteInfo())
    val siteInfo: LiveData<SiteInfo> = _siteInfo
    /**
     * Becomes true only after a successful detail request has filled siteInfo; nothing in this
     * class sets it back to false.
     */
    private val _canJump = MutableLiveData(false)
    val canJump: LiveData<Boolean> = _canJump

    /**
     * Page 1 means the pending request is a refresh, and any higher page means a load-more.
     */
    private val _pageNum = MutableLiveData(1)
    private val pageNum: LiveData<Int> = _pageNum

    private val _finishRefresh = MutableLiveData(false)
    val finishRefresh: LiveData<Boolean> = _finishRefresh

    private val _finishLoadMore = MutableLiveData(false)
    val finishLoadMore: LiveData<Boolean> = _finishLoadMore

    /**
     * Starts from singleSiteTypeList through a cast; requestSiteTypeList clears and refills this
     * same list object rather than posting a new one.
     */
    private val _siteTypeList = MutableLiveData(singleSiteTypeList as MutableList<com.sdk.cloudnetsdk.rpyBean.SiteType>)

    private val _showEmpty = MutableLiveData(false)
    val showEmpty: LiveData<Boolean> = _showEmpty

    private val _showError = MutableLiveData(false)
    val showError: LiveData<Boolean> = _showError

    /**
     * 请求站点列表
     */
    fun requestSiteList(showLoading: Boolean = false) {
        // The page is captured before launching, so the result is routed by the page this request
        // actually asked for even if _pageNum changes while it is in flight.
        val requestPageNum = pageNum.value!!
        val reqBean = SiteListReq()
        reqBean.setPageNum(requestPageNum)
        viewModelScope.launch(Dispatchers.Main) {
            if (showLoading) {
                // The loading view appears only when the caller asks for it; loadMore calls with
                // the default false.
                this@SiteManagerViewModel.showLoading(LceLoadingProperty(showContentWhenNormalLoading = true))
            }
            val requester = CommonRequester.Instance
            // The SDK's callback request is wrapped in suspendCancellableCoroutine, so the
            // coroutine waits here until one of the callbacks resumes it.
            val response = requester.doJNITimeOutRequest(50000L) {
                suspendCancellableCoroutine<ResponseResultRpy<SiteManageListRpy>> { continuation ->
                    CloudNetSDK.getInstance().request("/vms/site/list", reqBean, object : CloudNetSDK.CloudNetReqCallBack<ResponseResultRpy<SiteManageListRpy>> {
                        override fun onSuccess(rpy: ResponseResultRpy<SiteManageListRpy>) {
                            requester.resumeSafe(continuation, rpy)
                        }

                        // The SDK error is packed into a normal reply whose basic carries errCode
                        // and errMsg, so the failure comes back in the same reply shape and is
                        // judged by its code.
                        override fun onFailed(errCode: Int, errMsg: String?) {
                            val basic = BasicRpy()
                            basic.setCode(errCode)
                            basic.setMsg(errMsg)
                            val result = ResponseResultRpy<SiteManageListRpy>()
                            result.basic = basic
                            requester.resumeSafe(continuation, result)
                            TLog.e("netRequest", "errCode:$errCode, errMsg:$errMsg")
                        }
                    })
                }
            }
            // The loading state is cleared before the result is inspected, so it ends on every
            // outcome.
            this@SiteManagerViewModel.showContent()
            when (response) {
                is Success -> {
                    // 网络请求成功且正常返回，success 里面的数据部分由于可能但存在区分，所以需要单独判断数据是否为空
                    val data = response.data as ResponseResultRpy<SiteManageListRpy>?
                    val code = data?.basic?.code
                    if (code != null) {
                        // Only a TD200 code counts as success; for example, requestPageNum 1 goes
                        // to onRefreshSuccess and 3 goes to onLoadMoreSuccess.
                        if (code.toInt() == CloudNetErrorCode.TD200.code()) {
                            if (requestPageNum == 1) {
                                onRefreshSuccess(data?.data)
                            } else {
                                onLoadMoreSuccess(data?.data)
                            }
                        } else {
                            withContext(Dispatchers.Main) {
                                // The paging and finish flags are settled before the error code is
                                // handed to the toast interceptor.
                                loadFail(requestPageNum)
                                RequestFailedToastIntercept.intercept(data?.basic?.code?.toInt() ?: 0)
                            }
                        }
                    }
                }
                is Failed -> {
                    withContext(Dispatchers.Main) {
                        // Transport-level failures get the same paging rollback and finish flags
                        // as a non-TD200 reply, but no toast.
                        loadFail(requestPageNum)
                    }
                }
                is com.zalvolio.base.respository.response.Error -> {
                    withContext(Dispatchers.Main) {
                        loadFail(requestPageNum)
                    }

                }
            }
        }
    }

    /**
     * 请求站点类型列表
     */
    fun requestSiteTypeList() {
        val reqBean = EmptyReq()
        viewModelScope.launch(Dispatchers.Main) {
            val requester = CommonRequester.Instance
            val response = requester.doJNITimeOutRequest(50000L) {
                suspendCancellableCoroutine<ResponseResultRpy<List<com.sdk.cloudnetsdk.rpyBean.SiteType>>> { continuation ->
                    CloudNetSDK.getInstance().request("/vms/site-type/list", reqBean, object : CloudNetSDK.CloudNetReqCallBack<ResponseResultRpy<List<com.sdk.cloudnetsdk.rpyBean.SiteType>>> {
                        override fun onSuccess(rpy: ResponseResultRpy<List<com.sdk.cloudnetsdk.rpyBean.SiteType>>) {
                            requester.resumeSafe(continuation, rpy)
                        }

                        override fun onFailed(errCode: Int, errMsg: String?) {
                            val basic = BasicRpy()
                            basic.setCode(errCode)
                            basic.setMsg(errMsg)
                            val result = ResponseResultRpy<List<SiteType>>()
                            result.basic = basic
                            requester.resumeSafe(continuation, result)
                            TLog.e("netRequest", "errCode:$errCode, errMsg:$errMsg")
                        }
                    })
                }
            }
            when (response) {
                is Success -> {
                    // 网络请求成功且正常返回，success 里面的数据部分由于可能但存在区分，所以需要单独判断数据是否为空
                    val data = response.data as ResponseResultRpy<List<SiteType>>?
                    val code = data?.basic?.code
                    if (code != null) {
                        if (code.toInt() == CloudNetErrorCode.TD200.code()) {
                            // Only a non-empty reply replaces the types; an empty or missing list
                            // leaves the current entries untouched.
                            if (data?.data != null && data?.data!!.isNotEmpty()) {
                                _siteTypeList.value!!.clear()
                                _siteTypeList.value!!.addAll(data?.data!!)
                            }
                        } else {
                            withContext(Dispatchers.Main) {
                                // A non-TD200 code leaves the type list unchanged and only passes
                                // the code to the toast interceptor.
                                RequestFailedToastIntercept.intercept(data?.basic?.code?.toInt() ?: 0)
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
            }
        }
    }

    /**
     * 按请求页码区分刷新失败和加载更多失败
     */
    fun loadFail(requestPageNum: Int) {
        // For example, a failed request for page 2 goes to onLoadMoreFail, which rolls the page
        // back to 1, while a failed page 1 is treated as a refresh failure.
        if (requestPageNum > 1) {
            onLoadMoreFail()
        } else {
            onRefreshFail()
        }
    }

    /**
     * 刷新失败后处理
     */
    fun onRefreshFail() {
        _finishRefresh.value = true
        // The error view shows only when there is nothing to display, so a failed refresh over
        // items already loaded keeps them visible.
        _showError.value = _siteList.value.isNullOrEmpty()
    }

    /**
     * 刷新成功后处理
     */
    fun onRefreshSuccess(
        response: SiteManageListRpy?
    ) {
        // The list is cleared first so a refresh drops all earlier pages; with no records the list
        // stays empty and the empty view is raised.
        _siteList.value!!.clear()
        if (response?.records == null || response.records!!.isEmpty()) {
            _showEmpty.value = true
        } else {
            _showEmpty.value = false
            _siteList.value!!.addAll(transformList(response.records!!))
        }
        _finishRefresh.value = true

        // The list was mutated in place, so assigning it to itself is what notifies observers.
        _siteList.value = _siteList.value
    }

    /**
     * 加载更多失败后处理
     */
    fun onLoadMoreFail() {
        val currentPageNum = _pageNum.value!!
        // This undoes loadMore's increment so the next load-more asks for the same page again; for
        // example, a failure on page 3 sets the page back to 2.
        _pageNum.value = currentPageNum - 1
        _finishLoadMore.value = true
    }

    /**
     * 加载更多成功后处理
     */
    fun onLoadMoreSuccess(
        response: SiteManageListRpy?
    ) {
        // An empty page appends nothing but still ends the load-more state and notifies observers.
        if (response?.records == null || response.records!!.isEmpty()) {
        } else {
            _siteList.value!!.addAll(transformList(response.records!!))
        }
        _finishLoadMore.value = true
        _siteList.value = _siteList.value
    }

    /**
     * 转换响应数组
     */
    fun transformList(response: MutableList<SiteManageRecord>): List<SiteInfo> {
        // Fields taken from tobSite become null when the record has no tobSite, while online,
        // total and desPhone come straight from the record.
        val list = mutableListOf<SiteInfo>()
        for (item in response) {
            list.add(
                SiteInfo().apply {
                    contacts = item.tobSite?.contacts
                    online = item.onlineNum
                    siteName = item.tobSite?.siteName
                    total = item.channelNum
                    location = item.tobSite?.location
                    city = item.tobSite?.city
                    remark = item.tobSite?.remark
                    siteType = item.tobSite?.siteType
                    phone = item.tobSite?.phone
                    siteId = item.tobSite?.id
                    desPhone = item.desPhone
                }
            )
        }
        return list
    }

    /**
     * 刷新列表
     */
    fun refreshList(showLoading: Boolean) {
        // Resetting to 1 makes requestSiteList treat the result as a refresh, which replaces the
        // list.
        _pageNum.value = 1
        requestSiteList(showLoading)
    }

    /**
     * 加载更多
     */
    fun loadMore() {
        val currentPageNum = _pageNum.value!!
        // The page is incremented before the request because requestSiteList reads _pageNum when
        // it builds the request.
        _pageNum.value = currentPageNum + 1
        requestSiteList()
    }

    /**
     * 站点详细信息
     */
    fun requestSiteDetail(siteId: String) {
        val reqBean = SiteDetailReq()
        reqBean.siteId = siteId
        viewModelScope.launch(Dispatchers.Main) {
            // Unlike the list request, the detail request always shows the loading view.
            this@SiteManagerViewModel.showLoading(LceLoadingProperty(showContentWhenNormalLoading = true))
            val requester = CommonRequester.Instance
            val response = requester.doJNITimeOutRequest(50000L) {
                suspendCancellableCoroutine<ResponseResultRpy<SiteManageRecord>> { continuation ->
                    CloudNetSDK.getInstance().request("/vms/site/detail", reqBean, object : CloudNetSDK.CloudNetReqCallBack<ResponseResultRpy<SiteManageRecord>> {
                        override fun onSuccess(rpy: ResponseResultRpy<SiteManageRecord>) {
                            requester.resumeSafe(continuation, rpy)
                        }

                        override fun onFailed(errCode: Int, errMsg: String?) {
                            val basic = BasicRpy()
                            basic.setCode(errCode)
                            basic.setMsg(errMsg)
                            val result = ResponseResultRpy<SiteManageRecord>()
                            result.basic = basic
                            requester.resumeSafe(continuation, result)
                            TLog.e("netRequest", "errCode:$errCode, errMsg:$errMsg")
                        }
                    })
                }
            }
            this@SiteManagerViewModel.showContent()
            when (response) {
                is Success -> {
                    // 网络请求成功且正常返回，success 里面的数据部分由于可能但存在区分，所以需要单独判断数据是否为空
                    val data = response.data as ResponseResultRpy<SiteManageRecord>?
                    val code = data?.basic?.code
                    if (code != null) {
                        if (code.toInt() == CloudNetErrorCode.TD200.code()) {
                            // The fields are copied into the existing SiteInfo object; a reply
                            // without tobSite leaves siteInfo and canJump unchanged.
                            data?.data?.tobSite?.let {
                                _siteInfo.value!!.contacts = it.contacts
                                _siteInfo.value!!.siteName = it.siteName
                                _siteInfo.value!!.location = it.location
                                _siteInfo.value!!.city = it.city
                                _siteInfo.value!!.remark = it.remark
                                _siteInfo.value!!.siteType = it.siteType
                                _siteInfo.value!!.phone = it.phone
                                // Here desPhone is derived from phone through DesensitizeUtils,
                                // whereas list items take desPhone as given on the record.
                                _siteInfo.value!!.desPhone = DesensitizeUtils.getPhoneDesensitize(it.phone)
                                _siteInfo.value!!.siteId = it.id
                                _canJump.value = true
                                // Because siteInfo was mutated in place, assigning it to itself
                                // notifies observers after canJump has already been set.
                                _siteInfo.value = _siteInfo.value
                            }
                        } else {
                            withContext(Dispatchers.Main) {
                                RequestFailedToastIntercept.intercept(data?.basic?.code?.toInt() ?: 0)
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
            }
        }
    }
}
