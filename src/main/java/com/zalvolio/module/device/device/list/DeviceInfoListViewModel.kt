/*
 * Backs a paged device list: each request sends the current page number to the cloud device-page
 * endpoint and turns the callback into a suspending call with a timeout. The reply either replaces
 * the list (page 1) or is appended to it (later pages), and LiveData flags report when a refresh
 * or load-more has finished and whether the list is empty or failed. Each converted page also
 * starts one cloud-upgrade query per device; the parsed results go into a map in the shared
 * upgrade model, keyed by serial number, and are merged back into the list items as a flag. A
 * separate request loads every channel for one serial number into the shared channel model. Call
 * setShareVM before requesting, since results are dropped while either shared model is unset;
 * refreshList and loadMore manage the page counter that requestDeviceList reads.
 */
package com.zalvolio.module.device.device.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.sdk.cloudnetsdk.CloudNetErrorCode
import com.sdk.cloudnetsdk.CloudNetSDK
import com.sdk.cloudnetsdk.reqBean.DeviceListReq
import com.sdk.cloudnetsdk.reqBean.SiteIPCListReq
import com.sdk.cloudnetsdk.rpyBean.BasicRpy
import com.sdk.cloudnetsdk.rpyBean.DeviceListRpy
import com.sdk.cloudnetsdk.rpyBean.DeviceManageInfo
import com.sdk.cloudnetsdk.rpyBean.ResponseResultRpy
import com.sdk.cloudnetsdk.rpyBean.SiteIPCListRpy
import com.sdk.common.datadefine.intf.DeviceApiTaskObserver
import com.sdk.deviceaccess.devapi.request.ApiCustomReq
import com.sdk.deviceaccess.devapi.result.ApiCustomResult
import com.sdk.deviceaccess.devapi.result.BaseResult
import com.sdk.logsdk.TLog
import com.zalvolio.base.respository.response.Failed
import com.zalvolio.base.respository.response.Success
import com.zalvolio.base.utils.toast.ToastUtils
import com.zalvolio.common.bean.ChannelInfo
import com.zalvolio.common.ext.commonDeviceAccessManager
import com.zalvolio.common.intercept.RequestFailedToastIntercept
import com.zalvolio.common.livedata.BooleanLiveData
import com.zalvolio.common.repository.CommonRequester
import com.zalvolio.common.ui.statusview.property.LceLoadingProperty
import com.zalvolio.common.viewmodel.CommonViewModel
import com.zalvolio.common.viewmodel.share.DeviceSiteChannelShareVM
import com.zalvolio.module.device.R
import com.zalvolio.module.device.device.DeviceInfo
import com.zalvolio.module.device.upgrade.CloudUpgradeShareModel
import com.zalvolio.module.device.upgrade.parse.CloudUpgradeCfg

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class DeviceInfoListViewModel:CommonViewModel() {
    companion object{

    }

    /**
     * Receives the channel list built by requestDeviceChannels; while null, that list is
     * discarded, though requestIpcSuccess is still set to true.
     */
    private var _shareViewModel:DeviceSiteChannelShareVM?=null
    /**
     * Its cloudUpgradeInfo map, keyed by serial number, caches parsed upgrade configs;
     * paresCloudUpgradeInfo stores nothing and skips merging while this is null.
     */
    private var _cloudSV : CloudUpgradeShareModel?=null

    //分页刷新
    private val _pageNum = MutableLiveData<Int>().apply {
        // Page 1 means a refresh that replaces the list, and any higher page means a load-more
        // that appends to it.
        value = 1
    }
    private val pageNum: LiveData<Int> = _pageNum

    private val _deviceList = MutableLiveData<List<DeviceInfo>>().apply {
        // This ArrayList instance is cast to MutableList and mutated in place by the success
        // handlers, so the value must stay a mutable list.
        value = ArrayList()
    }
    val deviceList: LiveData<List<DeviceInfo>> = _deviceList

    //控制下拉刷新
    private val _finishRefresh = MutableLiveData<Boolean>().apply {
        // Becomes true after every page-1 request ends, whether it succeeded or failed; nothing
        // here resets it, so observers react to each new emission of true.
        value = false
    }
    val finishRefresh: LiveData<Boolean> = _finishRefresh
    //上拉加载更多
    private val _finishLoadMore = MutableLiveData<Boolean>().apply {
        // Becomes true after every later-page request ends, on both the success and the failure
        // path.
        value = false
    }
    val finishLoadMore: LiveData<Boolean> = _finishLoadMore

    private val _showEmpty = MutableLiveData<Boolean>().apply {
        // Set only by refresh results: true when the reply is null or has no records, false when
        // records arrive.
        value = false
    }
    val showEmpty:LiveData<Boolean> = _showEmpty

    /**
     * Set only on refresh failure, and true only when no items are currently shown.
     */
    private val _showError = BooleanLiveData()
    val showError:LiveData<Boolean> = _showError

    private val _requestIpcSuccess = MutableLiveData<Boolean>().apply {
        // Set to true when the channel request yields at least one channel; it is never reset
        // here.
        value = false
    }
    val requestIpcSuccess:LiveData<Boolean> = _requestIpcSuccess

    /**
     * The two overloads differ only by parameter type, and each stores one of the shared models.
     */
    fun setShareVM(shareVM: DeviceSiteChannelShareVM){
        this._shareViewModel = shareVM
    }
    fun setShareVM(shareVM: CloudUpgradeShareModel){
        this._cloudSV = shareVM
    }

    fun requestDeviceChannels(sn:String?){
        // Builds a request for all channels of one serial number (an empty string when sn is
        // null), with an empty site id, online status 0, page 0 and page size Int.MAX_VALUE, so
        // everything is asked for in a single response.
        val allSiteListReq = SiteIPCListReq()
        allSiteListReq.setSiteId("")
        allSiteListReq.setOnlineStatus(0)
        allSiteListReq.setPageNum(0)
        allSiteListReq.setPageSize(Int.MAX_VALUE)
        allSiteListReq.setSn(sn ?:"")

        viewModelScope.launch(Dispatchers.Main) {
            showLoading(LceLoadingProperty(null, true))
            val requester = CommonRequester.Instance
            // The SDK callback is wrapped in suspendCancellableCoroutine under a 50000L timeout.
            // onFailed resumes with a reply whose basic holds the error code and message, instead
            // of throwing, so SDK failures reach the same code check as server replies.
            val response = requester.doJNITimeOutRequest(50000L){
                suspendCancellableCoroutine<ResponseResultRpy<SiteIPCListRpy>> { conTinuation ->
                    CloudNetSDK.getInstance().request(
                        "/vms/site/channel-list",
                        allSiteListReq,
                        object : CloudNetSDK.CloudNetReqCallBack<ResponseResultRpy<SiteIPCListRpy>> {
                            override fun onSuccess(data: ResponseResultRpy<SiteIPCListRpy>) {
                                requester.resumeSafe(conTinuation, data)
                            }

                            override fun onFailed(errorCode: Int, errorInfo: String?) {
                                val basicRpy = BasicRpy().apply {
                                    code = errorCode
                                    msg = errorInfo
                                }
                                requester.resumeSafe(conTinuation, ResponseResultRpy<SiteIPCListRpy>().apply {
                                    basic = basicRpy
                                })
                                TLog.e("netRequest", "errCode:${errorCode}, errMsg:${errorInfo}")
                            }
                        }
                    )
                }
            }
            // Loading is cleared before the outcome is inspected, so the indicator disappears
            // whatever the result.
            showContent()

            when(response){
                is Success ->{
                    //请求返回的数据做处理
                    response.data?.let {
                        // Only a basic code equal to TD200 counts as success; each record is
                        // converted through ChannelInfo.parseFromSiteIPCRecord.
                        if ((it as ResponseResultRpy<*>).basic?.code
                                ?.toInt() == CloudNetErrorCode.TD200.code()) {
                            (response.data as? ResponseResultRpy<*>)?.data?.let { rspRpy ->
                                (rspRpy as? SiteIPCListRpy)?.pageOutVo?.records?.let { records ->
                                    val channels = mutableListOf<ChannelInfo>()
                                    for (record in records) {
                                        val channelInfo = ChannelInfo()
                                        channelInfo.parseFromSiteIPCRecord(record)
                                        channels.add(channelInfo)
                                    }
                                    // An empty channel list shows a toast and leaves both the
                                    // shared model and requestIpcSuccess untouched.
                                    if (channels.size > 0) {
                                        _shareViewModel?.setManagerList(channels)
                                        _requestIpcSuccess.value = true
                                    } else {
                                        ToastUtils.show(R.string.common_no_play_camera)
                                    }
                                }
                            }
                        } else(response.data as? ResponseResultRpy<*>)?.let {
                            // A missing basic or code is reported as 0 to the failure toast
                            // interceptor.
                            val dealCode = it.basic?.code ?: 0
                            withContext(Dispatchers.Main) {
                                TLog.e("requestSiteAllChannel onFailed",
                                    "onFailed: $dealCode")
                                RequestFailedToastIntercept.intercept(dealCode)
                            }
                        }
                    }
                }
                is com.zalvolio.base.respository.response.Failed -> {
                    withContext(Dispatchers.Main) {
                    }
                }
                is com.zalvolio.base.respository.response.Error->{
                    withContext(Dispatchers.Main) {
                    }
                }
            }
        }
    }

    /**
     * 设备管理
     * 请求设备管理列表
     */
    fun requestDeviceList(siteId:Long?,status: Int?,devName: String?,isShowLoading:Boolean){
        // A null siteId or -1 sends an empty site list, meaning no site filter; for example siteId
        // 12 sends [12].
        val siteIds = mutableListOf<Long>()
        siteId?.let {
            if (it != -1L){
                siteIds.add(it)
            }
        }
        // The page is captured before launching, so the reply is routed by the page it was
        // requested for; after loadMore raises the counter to 3, this request carries 3 and its
        // reply goes to onLoadMoreSuccess.
        val requestPageNum = _pageNum.value!!
        val deviceListReq = DeviceListReq().apply {
            setSiteIds(siteIds)
            setStatus(status)
            setPageNum(requestPageNum)
            setDevName(devName)
        }
        viewModelScope.launch(Dispatchers.Main) {
            // loadMore always passes false, so only refreshes can show the blocking loading view.
            if (isShowLoading)
                showLoading(LceLoadingProperty(null, true))
            val requester = CommonRequester.Instance
            // Same callback-to-coroutine wrapping as the channel request: SDK failures resume as a
            // reply carrying the error code rather than throwing.
            val response = requester.doJNITimeOutRequest(50000L){
                suspendCancellableCoroutine<ResponseResultRpy<DeviceListRpy>> { conTinuation ->
                    CloudNetSDK.getInstance().request(
                        "/vms/device/page",
                        deviceListReq,
                        object : CloudNetSDK.CloudNetReqCallBack<ResponseResultRpy<DeviceListRpy>> {
                            override fun onSuccess(data: ResponseResultRpy<DeviceListRpy>) {
                                requester.resumeSafe(conTinuation, data)
                            }

                            override fun onFailed(errorCode: Int, errorInfo: String?) {
                                val basicRpy = BasicRpy().apply {
                                    code = errorCode
                                    msg = errorInfo
                                }
                                requester.resumeSafe(conTinuation, ResponseResultRpy<DeviceListRpy>().apply {
                                    basic = basicRpy
                                })
                                TLog.e("netRequest", "errCode:${errorCode}, errMsg:${errorInfo}")
                            }
                        }
                    )
                }
            }
            // Loading is cleared before the result is checked.
            showContent()
            when(response){
                is Success ->{
                    //请求返回的数据做处理
                    response.data?.let {
                        if ((it as ResponseResultRpy<*>).basic?.code
                                ?.toInt() == CloudNetErrorCode.TD200.code()) {
                            // A payload that is not a DeviceListRpy becomes null, which the
                            // refresh handler treats as an empty result.
                            val data = (response.data as? ResponseResultRpy<*>)?.data as?DeviceListRpy
                            if (requestPageNum == 1)
                                onRefreshSuccess(data)
                            else
                                onLoadMoreSuccess(data)
                        } else(response.data as? ResponseResultRpy<*>)?.let {
                            // A non-TD200 code counts as a failure for the captured page, and its
                            // code (0 when absent) drives the toast interceptor.
                            val dealCode = it.basic?.code ?: 0
                            withContext(Dispatchers.Main) {
                                loadFail(requestPageNum)
                                RequestFailedToastIntercept.intercept(dealCode)
                            }
                        }
                    }
                }
                is com.zalvolio.base.respository.response.Failed -> {
                    withContext(Dispatchers.Main) {
                        // Transport-level failure and error results are handled like a failed
                        // page.
                        loadFail(requestPageNum)
                    }
                }
                is com.zalvolio.base.respository.response.Error->{
                    withContext(Dispatchers.Main) {
                        loadFail(requestPageNum)
                    }
                }
            }
        }
    }

    fun loadFail(currentPageNum:Int){
        // For example, if page 3 fails, onLoadMoreFail sets the counter back to 2, so the next
        // loadMore asks for page 3 again; page 1 failures go to onRefreshFail instead.
        if (currentPageNum > 1){
            onLoadMoreFail()
        }else{
            onRefreshFail()
        }
    }
    fun onRefreshSuccess(response: DeviceListRpy?){
        // The shared list is cleared in place before filling, so a null or empty reply leaves the
        // screen empty with showEmpty true.
        val data = _deviceList.value!! as MutableList<DeviceInfo>
        data.clear()
        response?.let {
            if (!it.records.isNullOrEmpty()){
                _showEmpty.value = false
                data.addAll(transformDeviceList(it.records!!))
            }else{
                _showEmpty.value = true
            }
        } ?: let {
            _showEmpty.value = true
        }
        _finishRefresh.value = true
        // The same list instance is reassigned so observers are notified after the in-place
        // change.
        _deviceList.value = data
    }
    fun onRefreshFail(){
        _finishRefresh.value = true
        // A failed refresh over 10 visible items leaves them shown and sets showError to false; an
        // error appears only when the list is empty.
        _showError.value = _deviceList.value.isNullOrEmpty()
    }
    fun onLoadMoreSuccess(response: DeviceListRpy?){
        val data = _deviceList.value!! as MutableList<DeviceInfo>
        // A null or empty page adds nothing and changes neither showEmpty nor the page counter.
        response?.let {
            if (!it.records.isNullOrEmpty()){
                data.addAll(transformDeviceList(it.records!!))
            }
        }
        _finishLoadMore.value = true
        _deviceList.value = data
    }
    fun onLoadMoreFail(){
        // Rolls the counter back so the failed page number is requested again by the next
        // loadMore.
        _pageNum.value = _pageNum.value!! - 1
        _finishLoadMore.value = true
    }

    /**
     * Copies the listed fields into new DeviceInfo objects; these same objects are later changed
     * in place by mergeCloudUpgrade.
     */
    fun transformDeviceList(response:List<DeviceManageInfo>):List<DeviceInfo>{
        val deviceList = mutableListOf<DeviceInfo>()
        response.forEach {
            val deviceInfo = DeviceInfo()
            deviceInfo.id = it.id
            deviceInfo.sn = it.sn
            deviceInfo.name = it.name
            deviceInfo.snPlain = it.snPlain
            deviceInfo.type = it.type
            deviceInfo.model = it.model
            deviceInfo.siteId = it.siteId
            deviceInfo.siteName = it.siteName
            deviceInfo.version = it.version
            deviceInfo.maxChlNum = it.maxChlNum
            deviceInfo.onlineStatus = it.onlineStatus
            deviceList.add(deviceInfo)
        }
        // Upgrade queries start only for the devices of the page just converted, not for the whole
        // list.
        getCloudUpgradeInfo(deviceList)
        return deviceList
    }

    fun refreshList(siteId:Long?,status: Int?,devName: String?,isShowLoading:Boolean){
        // The counter is reset before requestDeviceList reads it, so this call is always handled
        // as a refresh.
        _pageNum.value = 1
        requestDeviceList(siteId,status, devName, isShowLoading)
        // The upgrade cache is emptied before any reply to the new request is processed, because
        // the request body is dispatched to Main rather than run inline.
        _cloudSV?.cloudUpgradeInfo?.clear()
    }

    fun loadMore(siteId:Long?,status: Int?,devName: String?){
        // The counter is raised before the request reads it; onLoadMoreFail undoes this when the
        // page fails.
        _pageNum.value = _pageNum.value!! + 1
        requestDeviceList(siteId,status, devName, false)
    }


    fun getCloudUpgradeInfo(list:List<DeviceInfo>) {
        // Loops on IO and starts one child coroutine per device that has a serial number; the
        // child uses viewModelScope's default Main dispatcher, so the queries run concurrently,
        // each with a 20000L timeout.
        viewModelScope.launch(Dispatchers.IO){
            for ( info in list){
                info.sn?.let {
                    val req = ApiCustomReq()
                    // The same custom API request, named queryCloudUpgradeCfg with empty content,
                    // is sent to each device.
                    req.reqUrl = "queryCloudUpgradeCfg"
                    req.reqContent = ""

                    viewModelScope.launch {
                        val requester = CommonRequester.Instance
                        val response = requester.doJNITimeOutRequest(20000L) {
                            suspendCancellableCoroutine<Any?> { continuation ->
                                val taskId = commonDeviceAccessManager.queryApiCustom(it, req, object : DeviceApiTaskObserver {
                                    override fun onApiTaskSuccess(taskId: Int, bean: Any?) {
                                        // A successful task result is passed on as an
                                        // ApiCustomResult.
                                        requester.resumeSafe(continuation, bean as ApiCustomResult?)
                                    }
                                    override fun onApiTaskError(taskId: Int, errCode: Int) {
                                        // A task error becomes a BaseResult with dwErrCode set,
                                        // which the check after the call uses to skip the device.
                                        val failRes = BaseResult()
                                        failRes.dwErrCode = errCode
                                        failRes.taskId = taskId
                                        requester.resumeSafe(continuation, failRes)
                                    }
                                })
                                // The task is executed only when queryApiCustom returns a positive
                                // id.
                                if (taskId > 0){
                                    commonDeviceAccessManager.exeTask(taskId)
                                }
                            }
                        }
                        when(response){
                            is Success<*> ->{
                                val result = response.data
                                // Error results are ignored, so a failed query leaves that
                                // device's upgrade flag as it was.
                                if (result is BaseResult && result.dwErrCode != null){
                                }else{
                                    val customResult = result as ApiCustomResult?
                                    TLog.e("CloudUpgradeViewModel",customResult.toString())
                                    customResult?.let { res ->
                                        paresCloudUpgradeInfo(it,info.name,res.xmlString)
                                    }
                                }
                            }
                            is Failed -> {
                            }
                            is com.zalvolio.base.respository.response.Error->{
                            }
                        }
                    }
                }
            }
        }
    }

    fun paresCloudUpgradeInfo(sn:String,snName:String?,xml:String?){
        // A null XML string is parsed as an empty string; the result is tagged with the serial
        // number and device name (empty when the name is null).
        val info = CloudUpgradeCfg.deserialize(xml ?: "")
        info.sn = sn
        info.snName = snName ?: ""
        TLog.e("DeviceInfoListViewModel",info.toString())
        _cloudSV?.cloudUpgradeInfo?.let {
            // Replaces any earlier entry for this serial number, then re-merges the whole list so
            // each reply updates the flags right away.
            it[sn] = info
            mergeCloudUpgrade()
        }

    }

    fun mergeCloudUpgrade(){
        // Every device whose serial number has a cached entry gets haveCloudUpgrade from it;
        // devices without an entry keep their current value.
        val deviceList = deviceList.value!!
        _cloudSV?.cloudUpgradeInfo!!.let {
            for (info in deviceList){
                info.sn?.let { sn ->
                    it[sn]?.let { cEnable ->
                        info.haveCloudUpgrade = cEnable.haveCloudUpgrade()
                    }
                }
            }
            // postValue hands the update to the main thread, so several merges in quick succession
            // may reach observers as a single notification.
            _deviceList.postValue(deviceList)
        }
    }
}
