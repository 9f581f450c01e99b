/*
 * Holds the state behind the alarm filter screen: the full lists of sites, device channels,
 * devices and car brands, the user's selections among them, and the preset and custom time ranges.
 * Sites and channels are requested through shared request helpers, while car brands are built from
 * event attributes on the app-wide view model and cached once in the companion object.
 * setListSelect turns a set of picked positions into a selection and a summary label. Picking
 * sites reassigns selectSiteList, whose setter clears the channel selection and requests channels
 * for the new sites. reComposeDevChlData then regroups the flat channel list by device, and time
 * ranges are (start, end) pairs of epoch seconds that parseTime and getTimeStr map to and from
 * labels.
 */
package com.zalvolio.module.alarm.filter.fragment

import android.annotation.SuppressLint
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.sdk.cloudnetsdk.reqBean.EventChannel
import com.sdk.cloudnetsdk.reqBean.SiteAllDevChlReq
import com.sdk.cloudnetsdk.reqBean.SiteListReq
import com.sdk.cloudnetsdk.rpyBean.SiteDeviceOutVo
import com.sdk.cloudnetsdk.rpyBean.SiteRecord
import com.sdk.common.datadefine.mediautils.utils.TimeUtils
import com.zalvolio.base.ext.app
import com.zalvolio.base.ext.executeOnMainThread
import com.zalvolio.base.ext.noNull
import com.zalvolio.common.ext.appViewModel
import com.zalvolio.common.ui.statusview.property.LceLoadingProperty
import com.zalvolio.common.ui.statusview.property.NoNetStatusProperty
import com.zalvolio.common.viewmodel.CommonViewModel
import com.zalvolio.module.alarm.R
import com.zalvolio.module.alarm.detail.viewtype.filter.TwoTextTypeBean
import com.zalvolio.module.alarm.detail.viewtype.filter.rv.field.CarFieldTypeBean
import com.zalvolio.module.alarm.detail.viewtype.filter.rv.field.SelectTypeBean
import com.zalvolio.module.alarm.filter.popup.MultiChoiceMultiTypePopup
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ScreenTypeViewModule : CommonViewModel() {

    /**
     * Date-only pattern used for both ends of a custom range label, so a range shows as two
     * calendar days.
     */
    @SuppressLint("SimpleDateFormat")
    private val timeFormat = SimpleDateFormat("yyyy/MM/dd")
    /**
     * Labels in fixed order: the car label comes first and the non-car label second.
     */
    val carTypeList = mutableListOf(
        app.getString(R.string.common_detail_car),
        app.getString(R.string.common_detail_non_car),
    )
    /**
     * Custom range as epoch seconds (start, end); while it is null, parseTime on the custom label
     * falls back to today.
     */
    var userCustomTime: Pair<Int, Int>? = null
        set(value) {
            field = value
            timeTypeList.set(timeTypeList.lastIndex, app.getString(R.string.common_custom) to getCustomTimePair())
        }
    /**
     * 86400, used to shift today's bounds back by whole days.
     */
    private val oneDaySeconds = 24 * 60 * 60

    // AI rule type codes offered by the filter
    val aiRuleTypes = arrayOf(3, 2, 5, 1, 4, 8)

    /**
     * The LiveData lists start empty rather than null, so the isNullOrEmpty checks below mean
     * nothing has been loaded yet.
     */
    val _allSiteList = MutableLiveData<List<SiteRecord>>().apply { value = mutableListOf() }
    val allSiteList: LiveData<List<SiteRecord>> = _allSiteList

    val _allSiteDevChlList = MutableLiveData<List<EventChannel>>().apply { value = mutableListOf() }
    val allSiteDevChlList: LiveData<List<EventChannel>> = _allSiteDevChlList

    val _allSiteDevList = MutableLiveData<List<SiteDeviceOutVo>>().apply { value = mutableListOf() }
    val allSiteDevList: LiveData<List<SiteDeviceOutVo>> = _allSiteDevList

    /**
     * Filled only by parseAllCarBrand from the companion cache.
     */
    private val _allCarBrandList = MutableLiveData<List<CarFieldTypeBean>>().apply { value = mutableListOf() }
    val allCarBrandList: LiveData<List<CarFieldTypeBean>> = _allCarBrandList

    /**
     * Selected sites; assigning a copy of the list and reloading the channels of those sites
     * (or of all sites when nothing is selected).
     */
    var selectSiteList = mutableListOf<SiteRecord>()
        set(value) {
            // Stores a copy, so later changes to the list the caller passed in do not alter the
            // selection.
            field = mutableListOf<SiteRecord>().apply {
                addAll(value)
            }
            // Channels picked for the previous sites no longer apply, so the channel selection is
            // dropped before new channels are requested.
            selectSiteDevChlList.clear()
            if (!allSiteList.value.isNullOrEmpty()) {
                // An empty selection is treated as all sites: with sites A, B and C loaded,
                // channels are requested for all three ids.
                if (value.isEmpty()) {
                    allSiteList.value?.let { sites ->
                        fetchSiteAllDevChl(sites.map { noNull(it.id) })
                    }
                } else {
                    fetchSiteAllDevChl(value.map { noNull(it.id) })
                }
            } else {
                // With no sites loaded, nothing is requested; the device and channel LiveData are
                // reassigned their current values, which notifies observers again.
                this@ScreenTypeViewModule._allSiteDevList.value = allSiteDevList.value
                this@ScreenTypeViewModule._allSiteDevChlList.value = allSiteDevChlList.value
            }
        }
    val selectSiteDevChlList = mutableListOf<EventChannel>()
    val selectCarBrandList = mutableListOf<CarFieldTypeBean>()
    val selectCarTypeList = mutableListOf<Int>()

    fun fetchAllSites(
        showLoading: Boolean = false,
        showContentWhenNormalLoading: Boolean = true,
        autoShowContent: Boolean = true
    ) {
        val siteListReq = SiteListReq()
        // The site request is launched on the main dispatcher, while the channel request below
        // runs on IO.
        viewModelScope.launch(Dispatchers.Main) {
            requestAllSites(showLoading, this@ScreenTypeViewModule, showContentWhenNormalLoading,
                "/vms/site/list/choose", siteListReq, autoShowContent, this@ScreenTypeViewModule)
        }
    }

    fun fetchSiteAllDevChl(
        siteIds: List<String>?,
        showLoading: Boolean = false,
        showContentWhenNormalLoading: Boolean = true,
        autoShowContent: Boolean = true
    ) {
        val req = SiteAllDevChlReq(siteIds = siteIds).apply {
            returnDev = true
        }

        // The request is handed to the shared helper on the IO dispatcher, with this view model
        // passed as both of its owner arguments.
        viewModelScope.launch(Dispatchers.IO) {
            fetchSiteAllDevChlRequest(this@ScreenTypeViewModule, this@ScreenTypeViewModule, showLoading,
                showContentWhenNormalLoading, "/vms/site/device/chl", req, autoShowContent)
        }
    }

    /**
     * Rebuilt on every read, so the preset ranges follow the current date. Yesterday shifts both
     * of today's bounds back 86400 seconds, while the 7 and 30 day entries move only the start
     * back, by 604800 and 2592000 seconds. The custom entry must stay last, because parseTime and
     * getTimeStr treat the last index as custom.
     */
    val timeTypeList: MutableList<Pair<String, Pair<Int, Int>?>>
        get() = mutableListOf(
            app.getString(R.string.common_today) to today,
            app.getString(R.string.common_yesterday) to yesterday,
            app.getString(R.string.common_last_seven) to last7Day,
            app.getString(R.string.common_last_30) to last30Day,
            app.getString(R.string.common_custom) to getCustomTimePair()
        )

    fun getCustomTimePair(): Pair<Int, Int>? {
        return userCustomTime
    }

    // 今天
    val today: Pair<Int, Int>
        get() = Pair(
            TimeUtils.getDateStartSecond(Date()),
            TimeUtils.getDateEndSecondOffset1(Date())
        )

    // 昨天
    val yesterday: Pair<Int, Int>
        get() = Pair(
            TimeUtils.getDateStartSecond(Date()) - oneDaySeconds,
            TimeUtils.getDateEndSecondOffset1(Date()) - oneDaySeconds
        )

    // 7天
    val last7Day: Pair<Int, Int>
        get() = Pair(
            TimeUtils.getDateStartSecond(Date()) - oneDaySeconds * 7,
            TimeUtils.getDateEndSecondOffset1(Date())
        )

    // 30天
    val last30Day: Pair<Int, Int>
        get() = Pair(
            TimeUtils.getDateStartSecond(Date()) - oneDaySeconds * 30,
            TimeUtils.getDateEndSecondOffset1(Date())
        )

    /**
     * Looks a label up in timeTypeList. An unknown label is treated as custom, and a custom entry
     * with no range set yields today's range.
     */
    fun parseTime(timeStr: String): Pair<Int, Int> {
        val posies = timeTypeList.indexOfFirst { it.first == timeStr }
        return timeTypeList.let {
            // An unmatched label uses the last entry, the custom range.
            if (posies == -1) {
                it[it.lastIndex]
            } else {
                it[posies]
            }
        }.second ?: today
    }

    /**
     * Matches by pair equality, so a preset is found only while its bounds equal the ones rebuilt
     * now; a range stored before midnight no longer matches and is shown as dates.
     */
    fun getTimeStr(time: Pair<Int, Int>): String {
        val index = timeTypeList.indexOfFirst { it.second == time }

        // A custom match is shown as dates rather than as the custom label, so the chosen days
        // stay visible.
        if (index == -1 || index == timeTypeList.lastIndex) {
            return getCustomTimeStr(time)
        }

        return timeTypeList[index].first
    }

    /**
     * Produces "start-end" with each end as yyyy/MM/dd. Multiplying by 1000L makes the product a
     * Long; for example 1700000000 * 1000 would overflow an Int.
     */
    fun getCustomTimeStr(time: Pair<Int, Int>): String {
        return "${TimeUtils.date2String(Date((time.first * 1000L)), timeFormat)}" +
                "-" +
                "${TimeUtils.date2String(Date((time.second * 1000L)), timeFormat)}"
    }

    /**
     * Opens a loading dialog, builds the brand list once, then hands the cached list to the brand
     * LiveData.
     */
    fun parseAllCarBrand() {
        showLoading(LceLoadingProperty(showDialog = true))

        // The cache is in the companion object, so it is shared by every instance and filled only
        // by the first call that finds it empty. Later calls reuse it even if the app's event
        // attributes change.
        if (cacheCarBrandList.isEmpty()) {
            val allBrands = appViewModel.appAllEventAttr
            cacheCarBrandList.addAll(
                allBrands
                    ?.ai_videometa
                    ?.vehicle?.filter {
                        // Only vehicle attributes named as brand or other brand contribute values;
                        // every value of each becomes one entry.
                        it?.attribute == "vehicle_brand" || it?.attribute == "other_vehicle_brand"
                    }
                    ?.filterNotNull()
                    ?.flatMap {
                        (it.values ?: mutableListOf()).map { name ->
                            CarFieldTypeBean(true).apply {
                                // Every brand starts selected.
                                isSelected = true
                            }.transformFrom(it, noNull(name)) as CarFieldTypeBean
                        }
                    }
                    ?.toMutableList()
                    ?.apply {
                        if (size > 1) {
                            // Visible entries are placed before hidden ones. Hidden entries are
                            // ordered by fieldValue.
                            sortWith { o1, o2 ->
                                if (o1.isVisible && o2.isVisible) {
                                    // Two visible entries compare equal, and sortWith is stable,
                                    // so they keep their source order.
                                    0
                                } else if (o1.isVisible) {
                                    -1
                                } else if (o2.isVisible) {
                                    1
                                } else {
                                    noNull(o1.fieldValue).compareTo(noNull(o2.fieldValue))
                                }
                            }
                        }
                    } ?: mutableListOf()
            )
        }

        // The loading dialog opened above is not closed in this method.
        _allCarBrandList.executeOnMainThread(cacheCarBrandList)
    }

    /**
     * Groups channels under their devices for the popup, with one DevChlTypeBean per device in
     * allSiteDevList order.
     */
    fun reComposeDevChlData(): List<SelectTypeBean> {
        return allSiteDevList.value?.map {
            MultiChoiceMultiTypePopup.DevChlTypeBean().apply {
                dev = MultiChoiceMultiTypePopup.DevTypeBean().apply {
                    devName = noNull(it.devName)
                    devSn = noNull(it.sn)
                }
                // selectChls collects positions within this device's own channel list, not
                // positions in the flat list.
                selectChls = LinkedHashSet()
                chlList = it.siteDeviceChlOutVos?.mapIndexed { index, chl ->
                    MultiChoiceMultiTypePopup.ChlTypeBean().apply {
                        chlName = noNull(chl?.chlName)
                        // origPos is the channel's index in the flat allSiteDevChlList, matched by
                        // equality, so a picked entry can be mapped back to that list.
                        origPos = noNull(allSiteDevChlList.value?.indexOf(chl))
                        // A channel counts as selected when an equal entry is in
                        // selectSiteDevChlList.
                        isSelected = selectSiteDevChlList.indexOf(chl) != -1
                        if (isSelected) {
                            selectChls.add(index)
                        }
                    }
                }?.toMutableList() ?: mutableListOf()
            }
        }?.toMutableList() ?: mutableListOf()
    }

    /**
     * type picks the list: 0 for sites, 1 for channels and 2 for car brands; any other value does
     * nothing. Each position in selectPos must be a valid index into the full list. bean, when
     * given, receives the summary text.
     */
    fun setListSelect(
        selectPos: Set<Int>,
        type: Int,
        setAll: Boolean,
        bean: TwoTextTypeBean?
    ) {
        when (type) {
            0 -> {
                val allList = mutableListOf<SiteRecord>()
                // With no sites loaded, the label shows no data. The backing list is cleared
                // directly, bypassing the setter, so no channel request is made.
                if (allSiteList.value.isNullOrEmpty()) {
                    bean?.rightText = app.getString(R.string.common_no_data)
                    selectSiteList.clear()
                    return
                }
                if (setAll) {
                    allSiteList.value?.toMutableList()?.let {
                        allList.addAll(it)
                    }
                } else {
                    // Picking every position is redirected to the setAll path, so it gives the
                    // same result and the all label.
                    if (selectPos.size == noNull(allSiteList.value?.size)) {
                        setListSelect(selectPos, type, true, bean)
                        return
                    }
                    allList.addAll(selectPos.map { pos ->
                        allSiteList.value?.get(pos) ?: SiteRecord()
                    }.toMutableList())
                }
                // The label is empty for no selection and the all text for a full one. Otherwise
                // the names are joined, so picking positions {0, 2} of sites A, B, C gives "A, C".
                bean?.rightText =
                    if (allList.isEmpty()) {
                        ""
                    } else {
                        if (allList.size == noNull(allSiteList.value?.size))
                            app.getString(R.string.common_all)
                        else
                            allList.joinToString { noNull(it.siteName) }
                    }
                // Assigning through the setter copies the list and requests channels for these
                // sites, or for all sites if none are picked.
                selectSiteList = allList
            }

            1 -> {
                // The previous channel selection is replaced, not extended.
                selectSiteDevChlList.clear()
                if (allSiteDevChlList.value.isNullOrEmpty()) {
                    bean?.rightText = app.getString(R.string.common_no_data)
                    selectSiteDevChlList.clear()
                    return
                }
                if (setAll) {
                    allSiteDevChlList.value?.let {
                        selectSiteDevChlList.addAll(it)
                    }
                } else {
                    if (selectPos.size == noNull(allSiteDevChlList.value?.size)) {
                        setListSelect(selectPos, type, true, bean)
                        return
                    }
                    selectSiteDevChlList.addAll(selectPos.map { pos ->
                        allSiteDevChlList.value?.get(pos) ?: EventChannel()
                    }.toMutableList())
                }
                bean?.rightText =
                    if (selectSiteDevChlList.isEmpty()) {
                        ""
                    } else {
                        // Each partial entry reads "channel-device". The device name is found by
                        // matching the channel's sn against allSiteDevList, and is blank if no
                        // device matches.
                        if (selectSiteDevChlList.size == noNull(allSiteDevChlList.value?.size))
                            app.getString(R.string.common_all)
                        else
                            selectSiteDevChlList.joinToString {
                                "${noNull(it.chlName)}-" +
                                        noNull(allSiteDevList.value?.find { dev ->
                                            dev.sn == it.sn
                                        }?.devName)
                            }
                    }
            }

            2 -> {
                selectCarBrandList.clear()
                // Unlike sites and channels, an empty brand list leaves the label unchanged.
                if (allCarBrandList.value.isNullOrEmpty()) {
                    selectCarBrandList.clear()
                    return
                }
                if (setAll) {
                    allCarBrandList.value?.let {
                        selectCarBrandList.addAll(it)
                    }
                } else {
                    if (selectPos.size == noNull(allCarBrandList.value?.size)) {
                        setListSelect(selectPos, type, true, bean)
                        return
                    }
                    // Entries are the shared cached brand objects, so the selection holds the same
                    // instances as allCarBrandList.
                    selectCarBrandList.addAll(selectPos.map { pos ->
                        allCarBrandList.value?.get(pos) ?: CarFieldTypeBean(true).apply { isSelected = true }
                    })
                }

                bean?.rightText =
                    if (selectCarBrandList.isEmpty()) {
                        ""
                    } else {
                        if (selectCarBrandList.size == noNull(allCarBrandList.value?.size)) {
                            app.getString(R.string.common_all)
                        } else {
                            selectCarBrandList.joinToString { it.fieldValue }
                        }
                    }
            }
        }
    }

    companion object {
        private val cacheCarBrandList = mutableListOf<CarFieldTypeBean>()
    }
}
