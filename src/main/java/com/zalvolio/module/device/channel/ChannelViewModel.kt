/*
 * Tracks which site the user has picked and asks for that site's channels. The current site ID and
 * name are exposed through LiveData, and the channel results are kept in a shared
 * DeviceSiteChannelShareVM. Picking a list position first clears the shared channel data if the
 * position changed. It then saves the site as JSON under "lastSite", sets the current ID and name
 * through the lastSite setter, and requests that site's channels. Every network call is launched
 * in viewModelScope. Clearing or re-emitting channel data does nothing until initShareViewModel
 * has supplied the shared model.
 */
package com.zalvolio.module.device.channel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.sdk.cloudnetsdk.reqBean.ChannelStatusReq
import com.sdk.cloudnetsdk.reqBean.SiteIPCListReq
import com.sdk.cloudnetsdk.rpyBean.SiteRecord
import com.sdk.common.utils.GsonUtils
import com.sdk.logsdk.TLog
import com.zalvolio.base.utils.SharedPrefUtils
import com.zalvolio.common.livedata.BooleanLiveData
import com.zalvolio.common.livedata.IntLiveData
import com.zalvolio.common.livedata.StringLiveData
import com.zalvolio.common.viewmodel.CommonViewModel
import com.zalvolio.common.viewmodel.share.DeviceSiteChannelShareVM
import kotlinx.coroutines.launch

class ChannelViewModel : CommonViewModel() {

    //上次选择的组织，为空时从本地缓存读取
    var lastSite: SiteRecord? = null
        get() {
            // When nothing is held yet, the saved JSON is parsed and assigned through the
            // property, not the field, so the setter also fills curSiteId, curSiteName and the
            // name LiveData. If parsing gives null, the field stays null and the next read tries
            // again.
            if (field == null) {
                lastSite = GsonUtils.fromJson(
                    SharedPrefUtils.getParam("lastSite", "") as String? ?: "",
                    SiteRecord::class.java
                )
            }
            return field
        }

    set(value) {
        field = value
        // Assigning null only clears the field, and the current ID and name keep their earlier
        // values.
        if(value != null) {
            curSiteId = value.id ?: ""
            curSiteName = value.siteName ?: ""
            _curSiteNameLD.value = value.siteName ?: ""
        }
    }

    internal var isCheckSite = false

    //共享的通道数据
    var shareViewModel: DeviceSiteChannelShareVM? = null
        private set

    //点击的组织结构是那一个
    internal val _selectSitePos = IntLiveData()
    val selectSitePos: LiveData<Int> = _selectSitePos
    internal val _showError = BooleanLiveData()
    val showError: LiveData<Boolean> = _showError
    private val _curSiteNameLD = StringLiveData()
    val curSiteNameLD: LiveData<String> = _curSiteNameLD
    //当前的组织名称
    var curSiteName: String = ""
        private set
    //当前的组织Id
    var curSiteId: String = ""
        private set

    //所有的组织列表
    var allSiteList: MutableList<SiteRecord> = mutableListOf()
        private set

    internal val _requestLastPlaySuccess = MutableLiveData(false)
    val requestLastPlaySuccess: LiveData<Boolean> = _requestLastPlaySuccess
    init {
        // Position -1 fails the range check in setSelectPos, so at construction this call only
        // logs.
        setSelectPos(-1)
    }
    // 检测渠道的状态
    fun checkChannelStatus(lastPlay: String) {
        // lastPlay 形如 "sn,通道号;sn,通道号;"，去掉末尾的分隔符后拆分
        val split = lastPlay.removeRange(lastPlay.length - 1, lastPlay.length).toString().split(";")
        val channelStatusList = mutableListOf<ChannelStatusReq>()
        // The input must end with a separator because its last character is always dropped. For
        // example, "A1,3;B2,5;" becomes "A1,3;B2,5", which splits into two requests, (A1, 3) and
        // (B2, 5).
        split.forEach {
            val temp = it.split(",")
            val channelStatusReq = ChannelStatusReq().apply {
                sn = temp[0]
                chlIndex = temp[1].toInt()
            }
            channelStatusList.add(channelStatusReq)
        }
        // All parsed channels go out together in one status request.
        viewModelScope.launch {
            checkChannelStatusRequest(true, this@ChannelViewModel, true, "/vms/collection/chl/status",
                channelStatusList, true, this@ChannelViewModel)
        }
    }
    fun fetchAllSites(
        showLoading: Boolean = true,
        showContentWhenNormalLoading: Boolean = true,
        autoShowContent: Boolean = true
    ) {
        viewModelScope.launch { fetchAllSitesRequest(showLoading, showContentWhenNormalLoading, autoShowContent) }
    }
    /** 通道列表 */
    fun requestSiteAllChannel(
        siteId: String?,
        channelStatus: Int,
        pageNum: Int = 0,
        pageSize: Int = Int.MAX_VALUE,
        showLoading:Boolean = false,
        showContentWhenNormalLoading: Boolean = true,
        autoShowContent: Boolean = true
    ) {
        // With the defaults, page 0 and a page size of Int.MAX_VALUE, the whole channel list comes
        // back in one page. The pageNum is also passed to the request helper separately.
        val siteIPC = SiteIPCListReq().apply {
            this.siteId = siteId
            this.onlineStatus = channelStatus
            this.pageNum = pageNum
            this.pageSize = pageSize
        }
        viewModelScope.launch {
            requestSiteAllChannelJni(showLoading, this@ChannelViewModel, showContentWhenNormalLoading,
                "/vms/site/channel-list", siteIPC, autoShowContent, pageNum)
        }
    }

    fun initShareViewModel(share: DeviceSiteChannelShareVM) {
        this.shareViewModel = share
    }

    /** 选择的位置
     *@param pos 组织列表中的位置
     */
    fun setSelectPos(
        pos: Int,
        showContentWhenNormalLoading: Boolean = true,
        autoShowContent: Boolean = true
    ) {
        TLog.e("fetchAllSites", "setSelectPos: $pos")
        // Any position outside the current list, including the initial -1, is ignored apart from
        // the log line.
        if (pos >= 0 && pos < allSiteList.size) {
            // Picking the same position again keeps the shared channel data and only sends a fresh
            // request.
            if(pos != _selectSitePos.value){
                //清空列表数据
                clearChannelData()
            }
            _selectSitePos.value = pos
            val item = allSiteList[pos]
            SharedPrefUtils.setParam("lastSite", GsonUtils.toJson(item))
            // This must come before the request below, because the setter is what updates
            // curSiteId.
            lastSite = item
            requestSiteAllChannel(curSiteId, 0, showContentWhenNormalLoading = showContentWhenNormalLoading, autoShowContent = autoShowContent)
        }
    }

    fun checkSite() {
        isCheckSite = true
        // Refetches the site list without a loading indicator and sets isCheckSite first.
        fetchAllSites(false)
    }

    fun clearChannelData(){
        shareViewModel?.clearChannelData()
    }
    //重新提交当前的通道数据，刷新观察者
    fun notifyChannelDataObserver(){
        // Each count and list is read and written back unchanged so that observers get a new
        // emission, and null values are passed through as they are. With no shared model set,
        // every step is skipped.
        val countAll = shareViewModel?.channelAllCount?.value
        shareViewModel?.setChannelAllCount(countAll)
        val countOnline = shareViewModel?.channelOnlineCount?.value
        shareViewModel?.setChannelOnlineCount(countOnline)
        val countOffline = shareViewModel?.channelOfflineCount?.value
        shareViewModel?.setChannelOfflineCount(countOffline)

        val All = shareViewModel?.channelAllList?.value
        shareViewModel?.setChannelAllList(All)
        val Online = shareViewModel?.channelOnlineList?.value
        shareViewModel?.setChannelOnlineList(Online)
        val Offline = shareViewModel?.channelOfflineList?.value
        shareViewModel?.setChannelOfflineList(Offline)
    }

    override fun onCleared() {
        super.onCleared()
        TLog.e("ChannelViewModel", "ChannelViewModel onCleared!")
    }
}
