/*
 * Drives the alarm event search screen. It holds the site, channel and time filters, loads the
 * sites and their devices and channels for the filter popups, and sends paged event search
 * requests. Choosing sites through setListSelect assigns selectSiteList, whose setter reloads the
 * devices and channels for the chosen sites, or for every loaded site when none are chosen.
 * requestEventList then builds the search from selectSiteList, selectSiteDevChlList and the time
 * label held in timeFieldBean. The results for each search type are kept in shareVM, which gives
 * the cursor for the next page.
 */
package com.zalvolio.module.alarm.search

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.sdk.cloudnetsdk.reqBean.EventChannel
import com.sdk.cloudnetsdk.reqBean.EventListReq
import com.sdk.cloudnetsdk.reqBean.SiteAllDevChlReq
import com.sdk.cloudnetsdk.reqBean.SiteListReq
import com.sdk.cloudnetsdk.rpyBean.EventDetail
import com.sdk.cloudnetsdk.rpyBean.SiteDeviceOutVo
import com.sdk.cloudnetsdk.rpyBean.SiteRecord
import com.sdk.common.datadefine.mediautils.utils.TimeUtils
import com.zalvolio.base.ext.getApp
import com.zalvolio.base.ext.noNull
import com.zalvolio.common.ext.getAppViewModel
import com.zalvolio.common.livedata.BooleanLiveData
import com.zalvolio.common.viewmodel.CommonRefreshViewModel
import com.zalvolio.common.viewmodel.share.AlarmNotifyShareVM
import com.zalvolio.module.alarm.R
import com.zalvolio.module.alarm.detail.viewtype.filter.TwoTextTypeBean
import com.zalvolio.module.alarm.detail.viewtype.filter.rv.field.SelectTypeBean
import com.zalvolio.module.alarm.filter.popup.MultiChoiceMultiTypePopup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.LinkedHashSet

class SearchRefreshViewModel : CommonRefreshViewModel() {
    /**
     * Read by hasMoreDataLoad and checkNoMoreData, and set back to false by clearListAndReset.
     */
    var hasNext = false
    /**
     * -1 is the value clearListAndReset(reset = true) restores.
     */
    var total = -1
    var shareVM: AlarmNotifyShareVM? = null
    var isWaitShowPop = false
    /**
     * The enterType of the last requestEventList call, and clearEventList uses it to choose which
     * shared result list to empty.
     */
    private var searchType = 3
    private val _eventNoMoreData = BooleanLiveData().apply { value = false }
    val eventNoMoreData: LiveData<Boolean> = _eventNoMoreData

    val _allSiteList = MutableLiveData<MutableList<SiteRecord>>().apply { value = ArrayList() }
    val allSiteList: LiveData<MutableList<SiteRecord>> = _allSiteList

    val _allSiteDevChlList = MutableLiveData<MutableList<EventChannel>>().apply { value = ArrayList() }
    val allSiteDevChlList: LiveData<MutableList<EventChannel>> = _allSiteDevChlList

    var _isShowSitePop = BooleanLiveData().apply { value = false }
        private set
    var isShowSitePop: LiveData<Boolean> = _isShowSitePop
        private set
    var _isShowChannelPop = BooleanLiveData().apply { value = false }
        private set
    var isShowChannelPop: LiveData<Boolean> = _isShowChannelPop
        private set

    /**
     * The setter stores a copy, so later changes to the caller's list do not reach this field.
     * With no sites loaded, it re-posts the current device and channel values without a fetch.
     * Otherwise it fetches channels for the chosen site ids, for example [a, b], or for every
     * loaded site id when the selection is empty.
     */
    var selectSiteList: MutableList<SiteRecord> = ArrayList()
        set(value) {
            val tmpList = ArrayList<SiteRecord>()
            tmpList.addAll(value)
            field = tmpList
            if (allSiteList.value.isNullOrEmpty()) {
                _allSiteDevList.value = allSiteDevList.value
                _allSiteDevChlList.value = allSiteDevChlList.value
                return
            }
            if (value.isEmpty()) {// 请求全部站点的设备
                allSiteList.value?.let {
                    val siteIds = it.map { site->  site.id.noNull() }
                    fetchSiteAllDevChl(siteIds)
                }
            } else {
                val siteIds = value.map { site->  site.id.noNull() }
                fetchSiteAllDevChl(siteIds)
            }
        }

    /**
     * Filled in place by setListSelect and given by reference to eventListReq.channels.
     */
    val selectSiteDevChlList: MutableList<EventChannel> = ArrayList()

    /**
     * Seconds in a day, used to shift the day bounds from TimeUtils.
     */
    val oneDaySeconds = 86400
    @SuppressLint("SimpleDateFormat")
    val timeFormat = SimpleDateFormat("yyyy/MM/dd")
    val aiRuleTypes = arrayOf(3, 2, 5, 1, 4)

    /**
     * getCustomTimePair returns this value for the custom entry of timeTypeList, and it stays null
     * until a custom range is set.
     */
    var userCustomTime : Pair<Int, Int>? = null
        set(value) {
            field = value
            timeTypeList[timeTypeList.lastIndex] = getApp().getString(R.string.common_custom) to getCustomTimePair()
        }

    fun getToday() = TimeUtils.getDateStartSecond(Date()) to TimeUtils.getDateEndSecondOffset1(Date())
    /**
     * Shifts both of today's bounds back by 86400 seconds.
     */
    fun getYesterday() = (TimeUtils.getDateStartSecond(Date()) - oneDaySeconds) to (TimeUtils.getDateEndSecondOffset1(Date()) - oneDaySeconds)
    /**
     * Only the start moves back, by 7 * 86400 = 604800 seconds, so the range runs from seven days
     * before today's start to today's end.
     */
    fun getLast7Day() = (TimeUtils.getDateStartSecond(Date()) - oneDaySeconds * 7) to TimeUtils.getDateEndSecondOffset1(Date())
    fun getLast30Day() = (TimeUtils.getDateStartSecond(Date()) - oneDaySeconds * 30) to TimeUtils.getDateEndSecondOffset1(Date())
    fun getCustomTimePair() = userCustomTime

    /**
     * Each read builds a new list, so the ranges follow the current date. getTimeStr and parseTime
     * look up entries by label or by pair in this order.
     */
    val timeTypeList get() = mutableListOf(
        getApp().getString(R.string.common_today) to getToday(),
        getApp().getString(R.string.common_yesterday) to getYesterday(),
        getApp().getString(R.string.common_last_seven) to getLast7Day(),
        getApp().getString(R.string.common_last_30) to getLast30Day(),
        getApp().getString(R.string.common_custom) to getCustomTimePair()
    )
    /**
     * The default label here is the last-30-days label, which requestEventList turns into a range
     * through parseTime.
     */
    val timeFieldBean = TwoTextTypeBean().apply {
        leftText = getApp().getString(R.string.common_time)
        rightText = getApp().getString(R.string.common_last_30)
    }

    /**
     * setListSelect(type 1) rewrites rightText with the chosen channel names, or with the "all"
     * label when none are chosen.
     */
    val chlFieldBean = TwoTextTypeBean().apply {
        leftText = getApp().getString(R.string.common_tab_camera)
        rightText = getApp().getString(R.string.common_all)
    }

    /**
     * setListSelect(type 0) rewrites rightText with the chosen site names.
     */
    val siteFieldBean = TwoTextTypeBean().apply {
        leftText = getApp().getString(R.string.common_site)
        rightText = getApp().getString(R.string.common_all)
    }

    val _allSiteDevList = MutableLiveData<MutableList<SiteDeviceOutVo>>().apply { value = ArrayList() }
    val allSiteDevList: LiveData<MutableList<SiteDeviceOutVo>> = _allSiteDevList

    /**
     * 获取站点列表
     */
    fun fetchAllSites(showLoading: Boolean = false, showContentWhenNormalLoading: Boolean = true, autoShowContent: Boolean = false) {
        val siteListReq = SiteListReq()
        // Site and channel fetches start on Main, while requestEventList starts on IO.
        viewModelScope.launch(Dispatchers.Main) {
            FetchAllSitesRequest(showLoading, this@SearchRefreshViewModel, showContentWhenNormalLoading,
                "/vms/site/list/choose", siteListReq, autoShowContent, this@SearchRefreshViewModel).execute()
        }
    }

    /**
     * 获取设备列表
     */
    fun fetchSiteAllDevChl(siteIds: List<String>, showLoading: Boolean = false, showContentWhenNormalLoading: Boolean = true, autoShowContent: Boolean = false) {
        // 获取站点下的所有设备
        val req = SiteAllDevChlReq(siteIds = siteIds)
        req.returnDev = true
        viewModelScope.launch(Dispatchers.Main) {
            requestSiteAllDevChl(this@SearchRefreshViewModel, showLoading, showContentWhenNormalLoading,
                "/vms/site/device/chl", req, autoShowContent)
        }
    }

    fun requestEventList(enterType: Int, pageN: Int = 1, pageS: Int = 12,
                         eventListReq: EventListReq = getAppViewModel().userDefaultConfigEventAttr,
                         alarmTypes : List<Int> = shareVM?.getAlarmTypes(enterType) ?: emptyList(),
                         showLoading: Boolean = false, showContentWhenNormalLoading: Boolean = true, autoShowContent: Boolean = true) {
        // Recorded so that a later clearEventList empties the list for this same type.
        searchType = enterType
        eventListReq.alarmType = alarmTypes
        eventListReq.pageNum = pageN
        eventListReq.pageSize = pageS
        // Page 1 starts a fresh search with no cursor. Later pages use the id of the last event
        // shareVM already holds for enterType as the cursor.
        if (pageN == 1) {
            eventListReq.lastId = ""
        } else {
            eventListReq.lastId = shareVM?.getAlarmEventList(enterType)?.lastOrNull()?.id.noNull()
        }
        // An empty site selection sends an empty siteIds list.
        val siteIds = selectSiteList.map {
            it.id.noNull()
        }
        eventListReq.siteIds = siteIds
        eventListReq.channels = selectSiteDevChlList
        // The label in timeFieldBean is mapped back to a (begin, end) pair in seconds through
        // timeTypeList.
        parseTime(timeFieldBean.rightText).apply {
            eventListReq.beginTime = this.first.toLong()
            eventListReq.endTime = this.second.toLong()
        }
        viewModelScope.launch(Dispatchers.IO) {
            requestEventListJNINet(showLoading, this@SearchRefreshViewModel, showContentWhenNormalLoading,
                "/vms/event/search/list", eventListReq, autoShowContent, this@SearchRefreshViewModel,
                eventListReq, enterType, enterType, enterType)
        }
    }

    /**
     * selectPos holds indexes into allSiteList (type 0) or allSiteDevChlList (type 1). Choosing
     * every index recurses with setAll = true. For example, with 3 sites and selectPos {0, 1, 2},
     * the whole loaded list is chosen.
     */
    fun setListSelect(selectPos: Set<Int>, type: Int, setAll: Boolean = false, bean: TwoTextTypeBean? = null) {
        when (type) {
            0 -> { //select site
                var resultList: MutableList<SiteRecord> = ArrayList()
                if (allSiteList.value.isNullOrEmpty()) {
                    selectSiteList.clear()
                    return
                }
                if (setAll) {
                    // This is the LiveData's own list, and the selectSiteList setter copies it on
                    // assignment.
                    allSiteList.value?.let { resultList = it }
                } else {
                    if (selectPos.size == (allSiteList.value?.size ?: 0)) {
                        setListSelect(selectPos, type, true, bean)
                        return
                    }
                    val tmpList = selectPos.map { pos -> allSiteList.value?.get(pos) ?: SiteRecord() }
                    resultList = tmpList.toMutableList()
                }
                // Site names are joined with the default ", " separator, for example "A, B".
                bean?.rightText =
                    if (resultList.isEmpty())
                        getApp().getString(R.string.common_all) else
                        resultList.joinToString(transform = { it.siteName.noNull() })
                // Assigning through the setter starts the channel fetch for the new selection.
                selectSiteList = resultList
            }

            1 -> { // select chl
                // Unlike sites, choosing channels fetches nothing and only refills this list in
                // place.
                selectSiteDevChlList.clear()
                if (allSiteDevChlList.value.isNullOrEmpty()) {
                    selectSiteDevChlList.clear()
                    return
                }
                if (setAll) {
                    allSiteDevChlList.value?.let { selectSiteDevChlList.addAll(it) }
                } else {
                    if (selectPos.size == allSiteDevChlList.value?.size.noNull()) {
                        setListSelect(selectPos, type, true, bean)
                        return
                    }
                    val tmpList = selectPos.map { pos -> allSiteDevChlList.value?.get(pos) ?: EventChannel() }
                    selectSiteDevChlList.addAll(tmpList)
                }
                bean?.rightText =
                    if (selectSiteDevChlList.isEmpty())
                        getApp().getString(R.string.common_all) else
                        selectSiteDevChlList.joinToString(transform = { it.chlName.noNull() })
            }
        }
    }

    /**
     * Builds one popup entry per device. Each channel gets origPos, its index in the flat
     * allSiteDevChlList, so that popup choices map back to the positions setListSelect(type 1)
     * expects. isSelected comes from membership in selectSiteDevChlList. selectChls collects
     * indexes within the device. For example, if a device's channels sit at flat positions 4 and 5
     * and the second one is chosen, origPos is 4 and 5 and selectChls is {1}.
     */
    fun reComposeDevChlData(): List<SelectTypeBean> {
        val resultSceneList = ArrayList<MultiChoiceMultiTypePopup.DevChlTypeBean>()
        allSiteDevList.value?.forEach { dev ->
            val devChlTypeBean = MultiChoiceMultiTypePopup.DevChlTypeBean()
            val devTypeBean = MultiChoiceMultiTypePopup.DevTypeBean().apply {
                devName = dev.devName.noNull()
                devSn = dev.sn.noNull()
            }
            devChlTypeBean.dev = devTypeBean
            devChlTypeBean.selectChls = LinkedHashSet<Int>()
            devChlTypeBean.chlList = dev.siteDeviceChlOutVos?.mapIndexed { index, chl ->
                val rawChlTypeBean = MultiChoiceMultiTypePopup.ChlTypeBean().apply {
                    chlName = chl?.chlName.noNull()
                    // indexOf uses equals and gives -1 for a channel not found in the flat list.
                    origPos = allSiteDevChlList.value?.indexOf(chl).noNull()
                    isSelected = selectSiteDevChlList.indexOf(chl) != -1
                }
                if (rawChlTypeBean.isSelected) devChlTypeBean.selectChls?.add(index)
                rawChlTypeBean
            }?.toMutableList() ?: arrayListOf()
            resultSceneList.add(devChlTypeBean)
        }
        return resultSceneList
    }


    /**
     * 筛选条件改变时清空上次搜索的分页状态；reset 时同时清空总数
     */
    fun clearListAndReset(reset: Boolean = false) {
        // Only the paging flags are reset, and loaded results stay in place.
        hasNext = false
        if (reset) total = -1
    }

    /**
     * 清空上次搜索类型已加载的结果；reset 时同时清除“没有更多数据”状态
     */
    fun clearEventList(reset: Boolean = false) {
        shareVM?.setAlarmEventList(mutableListOf(), searchType)
        if (reset) _eventNoMoreData.value = false
    }

    fun hasMoreDataLoad(pageNum: Int, pageSize: Int): Boolean {
        // The page arguments are ignored, and the answer depends only on hasNext.
        return hasNext
    }

    fun checkNoMoreData(type: Int) {
        // The no-more-data flag is the inverse of hasNext, and type is not used.
        _eventNoMoreData.value = !hasNext
    }

    @SuppressLint("SimpleDateFormat")
    suspend fun reComposeSearchResults(it: List<EventDetail>): List<SelectTypeBean> =
        withContext(Dispatchers.IO) {
            // The package-qualified name calls the top-level function. An unqualified call would
            // resolve to this member and call it again.
            com.zalvolio.module.alarm.search.reComposeSearchResults(it)
        }

    fun getTimeStr(time: Pair<Int, Int>): String {
        // The match is on pair equality, so the first entry with an equal range wins, for example
        // "today" before a custom range equal to it.
        val index = timeTypeList.indexOfFirst { it.second == time }
        return timeTypeList[index].first
    }

    fun parseTime(timeStr: String): Pair<Int, Int> {
        val index = timeTypeList.indexOfFirst { it.first == timeStr }
        // An unset custom range falls back to today.
        return timeTypeList[index].second ?: getToday()
    }

    fun getCustomTimeStr(time: Pair<Int, Int>): String {
        // Seconds are multiplied by 1000L so the millisecond value is computed as a Long and not
        // overflowed as an Int. The result is "start-end", with both dates in yyyy/MM/dd form.
        return "${TimeUtils.date2String(Date(time.first * 1000L), timeFormat)}-${
            TimeUtils.date2String(
                Date(
                    time.second * 1000L
                ), timeFormat
            )}"
    }
}
