/*
 * Builds the alarm filter screen as a RecyclerView of filter rows (site, camera, time, car type,
 * brand, plate and a per-type attribute panel), fills it from the configuration AlarmNotifyShareVM
 * keeps per enterType, and writes the result back on confirm. doBackgroundTask starts restoration:
 * for enterType 6 it parses the car brand list and the allCarBrandList observer carries on,
 * otherwise restoreDataByUserConfig runs directly. Non-search types then fetch sites; that
 * observer restores sites and arms channel restoration for the allSiteDevChlList observer. Tapping
 * a row goes through showPopupByPos to a bottom popup that writes its choice into the view model
 * and the row bean. Confirm and reset arrive as a main event, and both rebuild from the shared
 * field beans and isCarType.
 */
package com.zalvolio.module.alarm.filter.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView
import com.sdk.cloudnetsdk.reqBean.EventListReq
import com.sdk.cloudnetsdk.rpyBean.EventAttr
import com.sdk.logsdk.TLog
import com.zalvolio.base.base.event.MessageMainEvent
import com.zalvolio.base.base.viewmodel.share.ShareVM
import com.zalvolio.base.ext.app
import com.zalvolio.base.ext.dp2px
import com.zalvolio.base.ext.noNull
import com.zalvolio.common.bean.event.MessageConfirmReset
import com.zalvolio.common.bean.multitype.EmptyLineBean
import com.zalvolio.common.bean.multitype.MultiBean
import com.zalvolio.common.ext.alarm.PersonAttr
import com.zalvolio.common.ext.alarm.VehicleAttr
import com.zalvolio.common.ext.appViewModel
import com.zalvolio.common.ext.removeInnerAnimator
import com.zalvolio.common.ext.request
import com.zalvolio.common.fragment.CommonShareVMLceFragment
import com.zalvolio.common.viewmodel.share.AlarmNotifyShareVM
import com.zalvolio.module.alarm.R
import com.zalvolio.module.alarm.databinding.AlarmFragmentScreenTypeBinding
import com.zalvolio.module.alarm.detail.viewtype.TitleTypeBean
import com.zalvolio.module.alarm.detail.viewtype.filter.OneTextOneEditTypeBean
import com.zalvolio.module.alarm.detail.viewtype.filter.SubRvLinearTypeBean
import com.zalvolio.module.alarm.detail.viewtype.filter.TwoTextTypeBean
import com.zalvolio.module.alarm.detail.viewtype.filter.rv.AIEventFieldRVTypeBean
import com.zalvolio.module.alarm.detail.viewtype.filter.rv.CarFieldRVTypeBean
import com.zalvolio.module.alarm.detail.viewtype.filter.rv.NormalEventFieldRVTypeBean
import com.zalvolio.module.alarm.detail.viewtype.filter.rv.PersonFieldRVTypeBean
import com.zalvolio.module.alarm.detail.viewtype.filter.rv.PlateFieldRVTypeBean
import com.zalvolio.module.alarm.detail.viewtype.filter.rv.SearchEventFieldRVTypeBean
import com.zalvolio.module.alarm.detail.viewtype.filter.rv.SubFieldRVTypeBean
import com.zalvolio.module.alarm.detail.viewtype.filter.rv.field.CarFieldTypeBean
import com.zalvolio.module.alarm.ext.carField
import com.zalvolio.module.alarm.ext.eventTypeField
import com.zalvolio.module.alarm.ext.nonCarField
import com.zalvolio.module.alarm.ext.personField
import com.zalvolio.module.alarm.filter.fragment.adapter.FilterRVAdapter
import com.zalvolio.module.alarm.filter.popup.CalendarTimeTypePopup
import com.zalvolio.module.alarm.filter.popup.MultiChoiceMultiTypePopup
import com.zalvolio.module.alarm.filter.popup.MultiChoicePopup
import com.zalvolio.module.alarm.filter.popup.SingleChoicePopup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

class ScreenTypeFragment : CommonShareVMLceFragment<ScreenTypeViewModule, AlarmFragmentScreenTypeBinding>() {
    /**
     * Rebuilt on every initDataList call and holds the plain rows (site, camera, time or car type)
     * for the current messageScreenType.
     */
    private lateinit var basicRvBean: SubRvLinearTypeBean
    /**
     * The attribute panel chosen by initDataList: person, car, non-car, AI event, normal event or
     * search event, depending on enterType, messageScreenType and isCarType.
     */
    private lateinit var fieldRvBean: SubFieldRVTypeBean
    /**
     * Built once in bindingRootViewWithBundle over multiTypeDataList, so every refresh passes the
     * same list instance it was created with.
     */
    private lateinit var filterRVAdapter: FilterRVAdapter
    /**
     * True until the first non-empty site list arrives, so the saved sites are restored once and
     * later site updates leave the user's picks alone.
     */
    private var restoreSite: Boolean = true
    /**
     * Set by restoreSiteByUserConfig, so the saved channels are restored only after the sites are,
     * and then only once.
     */
    private var restoreChl: Boolean = false

    @ShareVM
    lateinit var shareVM: AlarmNotifyShareVM                         // 告警项用户配置共享 ViewModel
    /**
     * Selects the screen layout: 1 uses the person panel and "person_search", 2 the car panels and
     * "vehicle_search", 5 the site/camera/time rows with the AI event panel.
     */
    private var messageScreenType = 1
    /**
     * Read from the "enterAlarmType" argument, defaulting to 0. It picks the saved configuration
     * slot in shareVM and which rows and panels appear.
     */
    private var enterType: Int = 1
    /**
     * Rows shown by the adapter. initDataList clears and refills it, and callers then call
     * filterRVAdapter.refresh to redraw.
     */
    private val multiTypeDataList: MutableList<MultiBean> = mutableListOf()
    /**
     * False only when car type index 1 is the sole selection. It switches the car screen between
     * the car panel with brand and plate rows and the non-car panel.
     */
    private var isCarType = true
    /**
     * The popup last shown with closeLast = true. showPopup dismisses it before opening another,
     * and showCalendarTypePopup casts it back to the time popup it reads and updates.
     */
    private var curBottomPopup: BasePopupView? = null


    companion object {
        /**
         * Stores the screen type under "messageScreenType". bindingRootViewWithBundle reads it
         * back but then replaces it with the mapping from enterAlarmType.
         */
        fun newInstance(type: Int): Fragment {
            return ScreenTypeFragment().apply {
                arguments = Bundle().apply {
                    putInt("messageScreenType", type)
                }
            }
        }
    }


    override fun hasCustomTitleBar(): Boolean {
        return true
    }


    override fun bindingView(inflater: LayoutInflater, container: ViewGroup?): AlarmFragmentScreenTypeBinding {
        return AlarmFragmentScreenTypeBinding.inflate(inflater, container, false)
    }

    /**
     * Three observers share the restore work. Sites restore once, then channels restore once after
     * them, and car brand arrival triggers the vehicle restore.
     */
    override fun initObserver() {
        viewModel.allSiteList.observe(this) {
            // Only reacts after the base class reports its first data load, so the empty-list
            // reset and the restore do not run against an unset state.
            if (it != null && isFirstDataLoaded) {
                if (it.isEmpty()) {
                    // With no sites, selector 0 (sites) is cleared and the site list is emptied,
                    // so confirm sends no site ids.
                    viewModel.setListSelect(mutableSetOf(), 0, false, siteFieldBean)
                    viewModel.selectSiteList = mutableListOf()
                    filterRVAdapter.refresh(multiTypeDataList, false)
                } else if (restoreSite) {
                    restoreSiteByUserConfig()
                }
            }
        }
        viewModel.allSiteDevChlList.observe(this) {
            if (it != null && isFirstDataLoaded) {
                // A new channel list always clears the channel selection first, because the old
                // positions no longer refer to the same channels. Saved channels are then
                // re-applied once if restoreChl was armed.
                viewModel.setListSelect(mutableSetOf(), 1, false, chlFieldBean)
                if (restoreChl) {
                    restoreSiteChlByUserConfig()
                }
                filterRVAdapter.refresh(multiTypeDataList, false)
            }
        }
        viewModel.allCarBrandList.observe(this) {
            if (it != null && it.isNotEmpty()) {
                // 解析全部车辆品牌成功后，再恢复车辆相关查询条件（详见 :doBackgroundTask()）
                viewModel.request(isShowLoading = true, start = {
                    RestoreDataCollector(this@ScreenTypeFragment)(this)
                }, block = RestoreDataSuccessLog)
            }
        }
    }

    override fun bindingRootViewWithBundle(rootView: View, savedInstanceState: Bundle?) {
        super.bindingRootViewWithBundle(rootView, savedInstanceState)
        // enterAlarmType picks the configuration slot and the layout. The messageScreenType passed
        // to newInstance is overwritten just below.
        enterType = arguments?.getInt("enterAlarmType", 0).noNull()
        messageScreenType = arguments?.getInt("messageScreenType", 1).noNull()
        // Maps enterType to the screen layout. For example, 5 gives person (1), 6 gives car (2),
        // and anything else, such as 1, 2 or 3, gives the device/event layout (5).
        messageScreenType = when (enterType) {
            5 -> 1
            6 -> 2
            else -> 5
        }
        binding.rv.apply {
            // Item animations are removed, presumably because whole-list refreshes would otherwise
            // animate every row.
            removeInnerAnimator()
            layoutManager = LinearLayoutManager(requireContext())
            filterRVAdapter = FilterRVAdapter(requireContext(), multiTypeDataList).apply {
                // Any tap on a plain row inside a sub list opens the matching popup. Once the
                // choice is stored, only that row's position in the inner adapter is redrawn.
                setSubRvLinearItemClickListener { position, model, adapter ->
                    showPopupByPos(model) {
                        adapter.notifyItemChanged(position)
                    }
                }
            }
            adapter = filterRVAdapter
        }
    }


    /**
     * Rebuilds the row list from the current messageScreenType, enterType and isCarType. It reuses
     * the long-lived field beans, so selections and labels survive a rebuild.
     */
    private fun initDataList() {
        multiTypeDataList.clear()

        basicRvBean = SubRvLinearTypeBean().apply {
            // The bean was just created, so this fills its rows for the current screen type. Type
            // 1 adds no plain rows.
            if (subList.isEmpty()) {
                when (messageScreenType) {
                    1 -> {
                        subList.addAll(emptyArray<MultiBean>())
                    }

                    2 -> {
                        subList.addAll(
                            if (isCarType) arrayOf<MultiBean>(carTypeFieldBean) else arrayOf<MultiBean>(carTypeFieldBean)
                        )
                    }

                    5 -> {
                        subList.addAll(arrayOf<MultiBean>(siteFieldBean, chlFieldBean, timeFieldBean))
                    }
                }
            }
        }

        // Picks the attribute panel. enterType 2 gets the normal event panel, enterType 3 the
        // search event panel, and every other enterType a panel chosen by messageScreenType.
        fieldRvBean = when {
            isNotDeviceAndSearchAllType() -> {
                when (messageScreenType) {
                    1 -> {
                        personFieldRVTypeBean
                    }

                    2 -> {
                        if (isCarType) {
                            carFieldRVTypeBean
                        } else {
                            // The non-car panel is the same instance on every rebuild, so its
                            // options and selections are kept each time it is chosen.
                            nonCarFieldRVTypeBean
                        }
                    }

                    else -> {
                        aiEventFieldRVTypeBean
                    }
                }
            }

            enterType == 2 -> {
                normalEventFieldRVTypeBean
            }

            else -> {
                searchEventFieldRVTypeBean
            }
        }

        multiTypeDataList.apply {
            add(EmptyLineBean().apply { paddingTop = 1.dp2px() })
            // The plain rows are added only for enterType 1, 2 or 6. Other entry types, such as 5
            // (person search), show only the attribute panel.
            if (!canNotRestoreFilter(0)) {
                add(basicRvBean)
            }
            add(EmptyLineBean().apply { paddingTop = 1.dp2px() })
            add(fieldRvBean)
            // The car screen inserts a title above the car panel and appends brand and plate rows
            // after it. With enterType 6 the order becomes spacer, basic rows, spacer, title, car
            // panel, spacer, brand/plate rows, spacer.
            if (messageScreenType == 2 && isCarType) {
                // The index is looked up after fieldRvBean was appended, so inserting at it puts
                // the title directly before the panel and shifts the panel down by one.
                val reLocation = multiTypeDataList.indexOf(fieldRvBean)
                add(reLocation, TitleTypeBean().apply {
                    bgColor = 0
                    txtColor = Color.GRAY
                    txtSize = 14f
                    title = getString(R.string.common_detail_car)
                    paddingLeft = 16.dp2px()
                    paddingTop = 16.dp2px()
                    paddingBottom = 10.dp2px()
                })
                add(EmptyLineBean().apply {
                    paddingTop = 1.dp2px()
                })
                add(SubRvLinearTypeBean().apply {
                    subList.addAll(arrayOf<MultiBean>(carBrandFieldBean, plateFieldBean))
                })
            }
            add(EmptyLineBean().apply {
                paddingTop = 1.dp2px()
            })
        }
    }

    /**
     * Turns the saved site ids into positions in allSiteList and selects them through selector 0.
     * It then arms channel restoration for the next channel list.
     */
    private fun restoreSiteByUserConfig() {
        // Cleared first so later site list updates do not overwrite the user's choices with the
        // saved ones again.
        restoreSite = false
        val ev = shareVM.getUserConfigEventAttr(enterType)
        // Search entry types do not restore sites. restoreChl is still set below, but
        // restoreSiteChlByUserConfig applies the same check.
        if (!isSearchType()) {
            val siteIds = ev.siteIds
            if (siteIds.isNullOrEmpty()) {
                viewModel.selectSiteList = mutableListOf()
            } else {
                siteIds.let {
                    // Ids missing from the current list give -1 and are removed. For example,
                    // saved ids [7, 9] against site ids [3, 7, 5] give positions {1, -1}, which
                    // leaves {1}.
                    viewModel.setListSelect(it.map { id ->
                        viewModel.allSiteList.value?.indexOfFirst { record ->
                            record.id == id
                        }.noNull()
                    }.toMutableSet().apply {
                        removeAll { pos ->
                            pos == -1
                        }
                    }, 0, false, siteFieldBean)
                }
            }
        }
        restoreChl = true
    }

    /**
     * Matches each saved channel on both sn and chlIndex against allSiteDevChlList and selects the
     * found positions through selector 1. Unmatched channels are dropped.
     */
    private fun restoreSiteChlByUserConfig() {
        // Cleared first so only the first channel list after the site restore is matched against
        // the saved channels.
        restoreChl = false
        val ev = shareVM.getUserConfigEventAttr(enterType)
        if (!isSearchType()) {
            val channels = ev.channels
            // When nothing was saved, the selection cleared by the observer stays empty.
            if (!channels.isNullOrEmpty()) {
                channels.let {
                    viewModel.setListSelect(it.map { channel ->
                        viewModel.allSiteDevChlList.value?.indexOfFirst { eventChannel ->
                            eventChannel.sn == channel?.sn && eventChannel.chlIndex == channel?.chlIndex
                        }.noNull()
                    }.toMutableSet().apply {
                        removeAll { pos ->
                            pos == -1
                        }
                    }, 1, false, chlFieldBean)
                }
            }
        }
    }

    /**
     * Copies the saved configuration for this enterType into the time label, the event or
     * attribute panels, and the car type, brand and plate fields. It runs from background work, so
     * the list rebuild at the end is switched to the main thread.
     */
    suspend fun restoreDataByUserConfig() {
        val ev = shareVM.getUserConfigEventAttr(enterType)

        if (!isSearchType()) {
            // Missing begin or end times are passed through noNull before the pair is compared
            // with the preset ranges.
            val localTime = Pair(ev.beginTime?.toInt().noNull(), ev.endTime?.toInt().noNull())
            val localPos = viewModel.timeTypeList.indexOfFirst { (_, time) ->
                time?.first.noNull() == localTime.first && time?.second.noNull() == localTime.second
            }
            // A time pair that matches no preset, or matches only the last entry (the custom
            // choice), is kept as the user's custom range so the time popup can show it again.
            if (localPos == -1 || localPos == viewModel.timeTypeList.lastIndex) {
                viewModel.userCustomTime = localTime
            }
            timeFieldBean.rightText = viewModel.getTimeStr(localTime)
        }

        // enterType 2 and 3 use the event type panels. Every other enterType restores by
        // messageScreenType.
        if (!isNotDeviceAndSearchAllType()) {
            if (enterType == 2) {
                val eventTypes = ev.eventTypes
                if (!(eventTypes.isNullOrEmpty())) {
                    // The saved event types go into a single pair keyed by the first
                    // eventTypeField key, the same shape confirmFilter reads back with
                    // firstOrNull.
                    normalEventFieldRVTypeBean.subValueList = eventTypeField.keys.toMutableList().let {
                        mutableListOf<Pair<String, Set<String>>>().apply {
                            add(Pair(it[0], eventTypes.toMutableSet()))
                        }
                    }
                    normalEventFieldRVTypeBean.restore()
                }
            } else {
                val eventTypes = ev.eventTypes
                if (!(eventTypes.isNullOrEmpty())) {
                    searchEventFieldRVTypeBean.subValueList = eventTypeField.keys.toMutableList().let {
                        mutableListOf<Pair<String, Set<String>>>().apply {
                            add(Pair(it[0], eventTypes.toMutableSet()))
                        }
                    }
                    searchEventFieldRVTypeBean.restore()
                }
            }
        } else {
            when (messageScreenType) {
                2 -> {
                    // 设置车辆类型；
                    viewModel.selectCarTypeList.clear()
                    val aiRuleTypes = ev.aiRuleType
                    if (aiRuleTypes?.contains(viewModel.aiRuleTypes[messageScreenType - 1]) == true) {
                        viewModel.selectCarTypeList.add(0)
                    }
                    if (aiRuleTypes?.contains(viewModel.aiRuleTypes.last()) == true) {
                        viewModel.selectCarTypeList.add(1)
                    }
                    // Keeps the car panel unless only index 1 is selected. Both, none or index 0
                    // give true, while [1] alone gives false.
                    isCarType = viewModel.selectCarTypeList.size > 1
                            || viewModel.selectCarTypeList.isEmpty()
                            || viewModel.selectCarTypeList.contains(0)
                    // Same labelling as showCarTypePopup: nothing selected gives an empty label,
                    // every type gives the "all" string, and otherwise the chosen names are
                    // joined.
                    carTypeFieldBean.rightText = if (viewModel.selectCarTypeList.isEmpty()) {
                        ""
                    } else if (viewModel.selectCarTypeList.size == viewModel.carTypeList.size) {
                        app.getString(R.string.common_all)
                    } else {
                        viewModel.selectCarTypeList.joinToString {
                            viewModel.carTypeList[it]
                        }
                    }

                    plateFieldBean.editValue = ev.fuzzyLicenceNum.noNull()
                    ev.ruleCondition?.let { condition ->
                        val startTime = System.currentTimeMillis()
                        val brandListStartTime = System.currentTimeMillis()
                        // Both brand attributes are gathered into one list, with each saved value
                        // converted to a CarFieldTypeBean so it can be matched by fieldValue.
                        val brandList = condition.filter {
                            it.attribute == "other_vehicle_brand" || it.attribute == "vehicle_brand"
                        }.flatMap {
                            (it.values ?: mutableListOf()).map { brand ->
                                CarFieldTypeBean(true).transformFrom(it, brand.noNull()) as CarFieldTypeBean
                            }
                        }
                        // The TLog lines in this block only log elapsed milliseconds for each
                        // stage of the brand and attribute restore.
                        TLog.d(
                            "measureTimeMillis",
                            "恢复车辆品牌--brandList 耗时：${System.currentTimeMillis() - brandListStartTime} ,${brandList.size}"
                        )

                        val setListSelectStartTime = System.currentTimeMillis()
                        val mapStartTime = System.currentTimeMillis()
                        // Each saved brand is matched to its position in allCarBrandList by
                        // fieldValue. This is why the enterType 6 path waits for the brand list to
                        // load.
                        val brandPosList = brandList.map {
                            val indexStartTime = System.currentTimeMillis()
                            val pos = viewModel.allCarBrandList.value?.indexOfFirst { carBrand ->
                                carBrand.fieldValue == it.fieldValue
                            }.noNull()
                            TLog.d(
                                "measureTimeMillis",
                                "恢复车辆品牌--indexOfFirst 耗时：${System.currentTimeMillis() - indexStartTime}"
                            )
                            pos
                        }
                        TLog.d(
                            "measureTimeMillis",
                            "恢复车辆品牌--brandList.map 耗时：${System.currentTimeMillis() - mapStartTime}"
                        )
                        // Selector 2 holds car brands, with the same call shape used for sites (0)
                        // and channels (1).
                        viewModel.setListSelect(brandPosList.toMutableSet(), 2, false, carBrandFieldBean)
                        TLog.d(
                            "measureTimeMillis",
                            "恢复车辆品牌--setListSelect 耗时：${System.currentTimeMillis() - setListSelectStartTime}"
                        )
                        TLog.d(
                            "measureTimeMillis",
                            "恢复车辆品牌--耗时：${System.currentTimeMillis() - startTime}"
                        )

                        val attrStartTime = System.currentTimeMillis()
                        if (isCarType) {
                            val filedValueList = carField.keys.toMutableList()
                            // Pre-sized with one empty pair per VehicleAttr key, so conditions can
                            // be written by index in any order and missing attributes stay empty.
                            carFieldRVTypeBean.subValueList =
                                MutableList(VehicleAttr.keys.size) { Pair("", mutableSetOf<String>()) }
                            condition.forEach {
                                // An attribute not found in VehicleAttr.keys is skipped. A found
                                // index past the car field list is clamped, so with 8 keys and 6
                                // fields, index 7 lands in slot 5.
                                var index = VehicleAttr.keys.indexOf(it.attribute)
                                if (index != -1) {
                                    // 下标超出字段列表时归到最后一项
                                    if (index >= filedValueList.size) {
                                        index = filedValueList.lastIndex
                                    }
                                    // Each slot is keyed by the carField key at the same index and
                                    // holds the non-null saved values.
                                    carFieldRVTypeBean.subValueList[index] = Pair(
                                        filedValueList[index],
                                        it.values?.filterNotNull()?.toMutableSet() ?: mutableSetOf()
                                    )
                                }
                            }
                            carFieldRVTypeBean.restore()
                        } else {
                            val filedValueList = nonCarField.keys.toMutableList()
                            // The non-car panel is sized by VehicleAttr.keys but indexed through
                            // VehicleAttr.nonvKeys, with the same clamping against nonCarField.
                            nonCarFieldRVTypeBean.subValueList =
                                MutableList(VehicleAttr.keys.size) { Pair("", mutableSetOf<String>()) }
                            condition.forEach {
                                var index = VehicleAttr.nonvKeys.indexOf(it.attribute)
                                if (index != -1) {
                                    if (index >= filedValueList.size) {
                                        index = filedValueList.lastIndex
                                    }
                                    nonCarFieldRVTypeBean.subValueList[index] = Pair(
                                        filedValueList[index],
                                        it.values?.filterNotNull()?.toMutableSet() ?: mutableSetOf()
                                    )
                                }
                            }
                            nonCarFieldRVTypeBean.restore()
                        }
                        TLog.d(
                            "measureTimeMillis",
                            "恢复车辆属性--耗时：${System.currentTimeMillis() - attrStartTime}"
                        )
                    }

                }

                1 -> {
                    ev.ruleCondition?.let { condition ->
                        val filedValueList = personField.keys.toMutableList()
                        // Pre-sized with one empty pair per PersonAttr key. Unknown attributes are
                        // skipped and indexes past personField are clamped to its last slot.
                        personFieldRVTypeBean.subValueList =
                            MutableList(PersonAttr.keys.size) { Pair("", mutableSetOf<String>()) }
                        condition.forEach {
                            var index = PersonAttr.keys.indexOf(it.attribute)
                            if (index != -1) {
                                if (index >= filedValueList.size) {
                                    index = filedValueList.lastIndex
                                }
                                personFieldRVTypeBean.subValueList[index] = Pair(
                                    it.attribute.noNull(), // keyed as confirm keys it: PersonAttr and personField order differ
                                    it.values?.filterNotNull()?.toMutableSet() ?: mutableSetOf()
                                )
                            }
                        }
                        personFieldRVTypeBean.restore()
                    }
                }

                5 -> {
                    val eventTypes = ev.eventTypes
                    if (!(eventTypes.isNullOrEmpty())) {
                        // Saved AI event types go into one pair keyed by the first eventTypeField
                        // key, matching what confirmFilter reads.
                        aiEventFieldRVTypeBean.subValueList = eventTypeField.keys.toMutableList().let {
                            mutableListOf<Pair<String, Set<String>>>().apply {
                                add(Pair(it[0], eventTypes.toMutableSet()))
                            }
                        }
                        aiEventFieldRVTypeBean.restore()
                    }
                }
            }
        }

        // The rebuild runs on the main thread because isCarType may have changed the panel and the
        // adapter redraw touches views.
        withContext(Dispatchers.Main) {
            initDataList()
            filterRVAdapter.refresh(multiTypeDataList, false)
        }
    }


    /**
     * 选择筛选时间
     * @param bean: TwoTextTypeBean
     * @param function: Function1<[@kotlin.ParameterName] MultiBean, Unit>
     */
    private fun showTimeTypePopup(bean: TwoTextTypeBean, function: (MultiBean) -> Unit) {
        // The popup also carries its own copy of the custom range, which showCalendarTypePopup
        // reads and updates while this popup stays open.
        val singleChoicePopup = SingleChoicePopup(requireContext()).apply {
            setText(R.string.common_time)
            setNeedConfirm(true)
            setNeedCancel(true)
            setUserCustomTimeLocal(viewModel.userCustomTime)
        }

        val timeList = viewModel.timeTypeList.map {
            it.first
        }.toMutableList()
        // The current selection is found by matching the row's label. A custom range label matches
        // nothing, so the custom entry (last index) is preselected.
        val selectPos = viewModel.timeTypeList.indexOfFirst {
            it.first == bean.rightText
        }
        val ptzBottomPopup = singleChoicePopup.setDataList(timeList, isFilter = true).setSelectPos(
            selectPos.takeIf { it != -1 } ?: viewModel.timeTypeList.lastIndex
        ).setOnSingleChoiceListener {
            // Choosing the last entry opens the calendar on top of this popup to pick a custom
            // range.
            if (it == viewModel.timeTypeList.lastIndex)
                showCalendarTypePopup(bean, function)
        }.setOnConfirmListener { position ->
            if (position != viewModel.timeTypeList.lastIndex) {
                viewModel.userCustomTime = null
                updateCustomTime("")
                bean.rightText = viewModel.timeTypeList[position].first
            } else {
                viewModel.userCustomTime = getUserCustomTimeLocal()
                bean.rightText = viewModel.userCustomTime?.let { viewModel.getTimeStr(it) } ?: bean.rightText
            }
            function.invoke(bean)
        }.setOnCancelListener {
            // On cancel the popup's selection moves to the entry just before the custom one.
            setSelectPos(viewModel.timeTypeList.lastIndex - 1, true)
        }.apply {
            // When the custom entry is preselected, the popup shows the current custom range text,
            // or whatever noNull gives when there is no range.
            if (selectPos == -1 || selectPos == viewModel.timeTypeList.lastIndex) {
                updateCustomTime(viewModel.userCustomTime?.let {
                    viewModel.getTimeStr(it)
                }.noNull())
            }
        }
        showPopup(ptzBottomPopup)
    }


    /**
     * The result depends only on enterType and is true for every type other than 1, 2 and 6.
     * initDataList then leaves out the plain rows.
     */
    private fun canNotRestoreFilter(aiRuleType: Int): Boolean {
        return (enterType == 1 || enterType == 2 || enterType == 6)
                .not()
    }

    /**
     * The field beans live as long as the fragment. showPopupByPos matches taps against them, and
     * rebuilds reuse them, so their labels and values persist.
     */
    private val siteFieldBean = TwoTextTypeBean().apply {
        leftText = app.getString(R.string.common_site)
        rightText = ""
    }

    private val chlFieldBean = TwoTextTypeBean().apply {
        leftText = app.getString(R.string.common_tab_camera)
        rightText = ""
    }

    private val timeFieldBean = TwoTextTypeBean().apply {
        leftText = app.getString(R.string.common_time)
        // Default time label. resetFilter restores the label of timeTypeList[3] instead.
        rightText = app.getString(R.string.common_last_30)
    }

    private val carTypeFieldBean = TwoTextTypeBean().apply {
        leftText = app.getString(R.string.common_detail_target)
        rightText = app.getString(R.string.common_detail_car)
    }

    private val carBrandFieldBean = TwoTextTypeBean().apply {
        leftText = app.getString(R.string.common_brand)
        rightText = ""
    }

    private val faceFieldBean = OneTextOneEditTypeBean().apply {
        leftText = app.getString(R.string.common_filter_namenum)
        editHint = app.getString(R.string.common_filter_namenum_hint)
    }

    private val plateFieldBean = OneTextOneEditTypeBean().apply {
        leftText = app.getString(R.string.common_detail_plate_number)
        editHint = app.getString(R.string.common_detail_plate_number_hint)
    }

    private val personFieldRVTypeBean = PersonFieldRVTypeBean()

    private val carFieldRVTypeBean = CarFieldRVTypeBean()

    private val nonCarFieldRVTypeBean = CarFieldRVTypeBean(false)

    private val plateFieldRVTypeBean = PlateFieldRVTypeBean()

    private val aiEventFieldRVTypeBean = AIEventFieldRVTypeBean()

    private val normalEventFieldRVTypeBean = NormalEventFieldRVTypeBean()

    private val searchEventFieldRVTypeBean = SearchEventFieldRVTypeBean()


    /**
     * Clears sites, channels and the custom time, resets the time label and the panels for this
     * screen, then rebuilds the list. On the car screen, isCarType returns to true, so the car
     * panel is shown again.
     */
    private fun resetFilter() {
        viewModel.setListSelect(mutableSetOf(), 0, false, siteFieldBean)
        viewModel.setListSelect(mutableSetOf(), 1, false, chlFieldBean)
        viewModel.userCustomTime = null
        timeFieldBean.rightText = viewModel.timeTypeList[3].first
        if (!isNotDeviceAndSearchAllType()) {
            if (enterType == 2) {
                normalEventFieldRVTypeBean.reset()
            } else {
                searchEventFieldRVTypeBean.reset()
            }
        } else {
            when (messageScreenType) {
                1 -> {
                    personFieldRVTypeBean.reset()
                }

                2 -> {
                    // Clears the brands, car types, the car panel, the plate text and the plate
                    // panel. The non-car panel is not reset here.
                    viewModel.setListSelect(mutableSetOf(), 2, false, carBrandFieldBean)
                    viewModel.selectCarTypeList.clear()
                    carTypeFieldBean.rightText = ""
                    isCarType = true
                    carFieldRVTypeBean.reset()
                    plateFieldBean.editValue = ""
                    plateFieldRVTypeBean.reset()
                }

                5 -> {
                    aiEventFieldRVTypeBean.reset()
                }
            }
        }
        initDataList()
        filterRVAdapter.refresh(multiTypeDataList, false)
    }

    /**
     * Builds an EventListReq from the current selections and saves it for this enterType, or saves
     * null when it equals the default. Search types then post a main event, and the activity is
     * finished.
     */
    private fun confirmFilter() {
        val rv = EventListReq()
            .apply {
                // Sites are sent as ids, the channel list as is, and the time label is parsed into
                // a begin and end pair.
                alarmType = shareVM.getAlarmTypes(enterType)
                // 1、设置IPC
                siteIds = viewModel.selectSiteList.map { site -> site.id.noNull() }
                channels = viewModel.selectSiteDevChlList
                // 2、设置时间
                viewModel.parseTime(timeFieldBean.rightText).let {
                    beginTime = it.first.toLong()
                    endTime = it.second.toLong()
                }
            }
            .apply {
                // 3、设置其他
                if (!isNotDeviceAndSearchAllType()) {
                    if (enterType == 2) {
                        // confirm() is called before subValueList is read, so the panel's
                        // committed values are used. The same order holds for every panel below.
                        normalEventFieldRVTypeBean.confirm()
                        eventTypes = normalEventFieldRVTypeBean.subValueList.firstOrNull()?.second?.toList()
                            ?: emptyList()
                    } else {
                        searchEventFieldRVTypeBean.confirm()
                        eventTypes = searchEventFieldRVTypeBean.subValueList.firstOrNull()?.second?.toList()
                            ?: emptyList()
                    }
                } else {
                    if (messageScreenType == 2) {// 设置车辆类型
                        // Reverses the restore mapping: index 0 sends aiRuleTypes[1] and index 1
                        // sends the last aiRuleTypes entry. With nothing selected, the list is
                        // empty.
                        aiRuleType = mutableListOf<Int>().apply {
                            if (viewModel.selectCarTypeList.contains(0)) {
                                add(viewModel.aiRuleTypes[messageScreenType - 1])
                            }
                            if (viewModel.selectCarTypeList.contains(1)) {
                                add(viewModel.aiRuleTypes.lastOrNull().noNull())
                            }
                        }
                    }
                    when (messageScreenType) {
                        1 -> {
                            personFieldRVTypeBean.confirm()
                            // Each person slot becomes one EventAttr. Empty slots are sent as
                            // attributes with empty value lists.
                            ruleCondition = personFieldRVTypeBean.subValueList.map {
                                EventAttr().apply {
                                    attribute = it.first
                                    values = it.second.toList()
                                }
                            }
                            eventTypes = arrayListOf("person_search")
                        }

                        2 -> {
                            ruleCondition = if (isCarType) {
                                // The plate text is sent only with the car panel. The non-car
                                // branch leaves fuzzyLicenceNum untouched.
                                fuzzyLicenceNum = plateFieldBean.editValue
                                carFieldRVTypeBean.confirm()
                                carFieldRVTypeBean.subValueList.map {
                                    EventAttr().apply {
                                        attribute = it.first
                                        values = it.second.toList()
                                    }
                                }.toMutableList().apply {
                                    // The other-brand values are merged into the single
                                    // vehicle_brand entry, which is appended only when it ends up
                                    // non-empty. For example, brands A (vehicle_brand) and B
                                    // (other) send vehicle_brand = [A, B].
                                    val otherBrand = EventAttr().apply {
                                        attribute = "other_vehicle_brand"
                                        values = viewModel.selectCarBrandList.filter {
                                            it.eventAttr == "other_vehicle_brand"
                                        }.map {
                                            it.pair.second as String
                                        }
                                    }
                                    val vehicleBrand = EventAttr().apply {
                                        attribute = "vehicle_brand"
                                        values = viewModel.selectCarBrandList.filter {
                                            it.eventAttr == "vehicle_brand"
                                        }.map {
                                            it.pair.second as String
                                        }.toMutableList().apply {
                                            addAll(otherBrand.values?.filterNotNull() ?: mutableListOf())
                                        }
                                    }
                                    if (vehicleBrand.values.isNullOrEmpty().not()) {
                                        add(vehicleBrand)
                                    }

                                }
                            } else {
                                nonCarFieldRVTypeBean.confirm()
                                nonCarFieldRVTypeBean.subValueList.map {
                                    EventAttr().apply {
                                        attribute = it.first
                                        values = it.second.toList()
                                    }
                                }
                            }
                            eventTypes = arrayListOf("vehicle_search")
                        }

                        5 -> {
                            aiEventFieldRVTypeBean.confirm()
                            eventTypes = aiEventFieldRVTypeBean.subValueList.firstOrNull()?.second?.toList()
                                ?: emptyList()
                        }
                    }
                }
            }
            .takeIf {
                // When the request equals the default configuration for this entry type, it
                // becomes null, and that null is what gets saved.
                !isEventAttrEmpty(it)
            }
        shareVM.setUserConfigEventAttr(enterType, rv)
        if (isSearchType()) {
            // Only search entry types post this event before the activity closes.
            EventBus.getDefault().post(MessageMainEvent(589832))
        }
        activity?.finish()
    }

    /**
     * Compares the request with the default configuration for this entry type. It first copies the
     * request's alarmType into that default object, so alarm type never counts as a difference.
     */
    private fun isEventAttrEmpty(ev: EventListReq): Boolean {
        return when (enterType) {
            5 -> {
                ev == appViewModel.userDefaultPersonConfigEventAttr.apply {
                    alarmType = ev.alarmType
                }
            }

            6 -> {
                ev == appViewModel.userDefaultCarConfigEventAttr.apply {
                    alarmType = ev.alarmType
                }
            }

            else -> {
                ev == appViewModel.userDefaultConfigEventAttr.apply {
                    alarmType = ev.alarmType
                }
            }
        }
    }


    /**
     * True for every enterType except 2 and 3, which use the event type panels instead of the
     * messageScreenType panels.
     */
    private fun isNotDeviceAndSearchAllType() = !(enterType == 2 || enterType == 3)

    /**
     * Search entry types skip saved site, channel and time restoration and do not fetch sites.
     */
    private fun isSearchType() = enterType == 3 || enterType == 5 || enterType == 6

    override fun handleMainEvent(mainEvent: MessageMainEvent) {
        when (mainEvent.type) {
            // The data is cast to MessageConfirmReset, so this event type must carry one. Its flag
            // chooses between confirm and reset.
            589830 -> {
                val updateEvent: MessageConfirmReset = mainEvent.data as MessageConfirmReset
                when {
                    updateEvent.isConfirm -> {
                        confirmFilter()
                    }

                    else -> {
                        resetFilter()
                    }
                }
            }
        }
    }

    /**
     * Nothing opens until sites are loaded. Current selections are turned into positions by
     * indexOf on the full list.
     */
    private fun showSiteTypePopup(bean: TwoTextTypeBean, function: (MultiBean) -> Unit) {
        if (viewModel.allSiteList.value.isNullOrEmpty()) return
        MultiChoicePopup(requireContext()).apply {
            setText(R.string.common_site)
            setNeedCancel(true)
            setDataList(viewModel.allSiteList.value?.map { it.siteName.noNull() }?.toMutableList() ?: mutableListOf())
            setMultiSelectPos(viewModel.selectSiteList.map {
                viewModel.allSiteList.value?.indexOf(it).noNull()
            }.toMutableSet())
            setOnMultiChoiceListener { list, needUpdate ->
                viewModel.setListSelect(list, 0, needUpdate, bean)
                // Changing sites always clears the camera selection, since the chosen channels
                // belong to the previous sites.
                viewModel.setListSelect(mutableSetOf(), 1, false, chlFieldBean)
                function.invoke(bean)
            }
            setOnCancelListener {

            }
        }.let {
            showPopup(it)
        }
    }

    private fun showSiteDevChlTypePopup(bean: TwoTextTypeBean, function: (MultiBean) -> Unit) {
        if (viewModel.allSiteDevChlList.value.isNullOrEmpty()) return
        MultiChoiceMultiTypePopup(requireContext()).apply {
            setText(R.string.common_tab_camera)
            needCancel = true
            // Rows come from reComposeDevChlData, and the full channel count is passed with them,
            // so selection positions refer to allSiteDevChlList.
            setDataList(
                viewModel.reComposeDevChlData(),
                viewModel.allSiteDevChlList.value?.size.noNull(),
            )
            setMultiSelectPos(viewModel.selectSiteDevChlList.map {
                viewModel.allSiteDevChlList.value?.indexOf(it).noNull()
            }.toMutableSet())
            setOnMultiChoiceListener { list, needUpdate ->
                viewModel.setListSelect(list, 1, needUpdate, bean)
                function.invoke(bean)
            }
            setOnCancelListener {

            }
        }.let {
            showPopup(it)
        }
    }


    private fun showCarBrandPopup(bean: TwoTextTypeBean, function: (MultiBean) -> Unit) {
        // Nothing opens until brands are loaded. Selections go into selector 2, the same one
        // restoreDataByUserConfig fills.
        if (viewModel.allCarBrandList.value.isNullOrEmpty()) return
        MultiChoicePopup(requireContext()).apply {
            setText(R.string.common_brand)
            setNeedCancel(true)
            setDataList(viewModel.allCarBrandList.value?.map { it.fieldValue }?.toMutableList() ?: mutableListOf())
            setMultiSelectPos(viewModel.selectCarBrandList.map {
                viewModel.allCarBrandList.value?.indexOf(it).noNull()
            }.toMutableSet())
            setOnMultiChoiceListener { list, needUpdate ->
                viewModel.setListSelect(list, 2, needUpdate, bean)
                function.invoke(bean)
            }
            setOnCancelListener {

            }
        }.let {
            showPopup(it)
        }
    }


    private fun showCarTypePopup(bean: TwoTextTypeBean, function: (MultiBean) -> Unit) {
        MultiChoicePopup(requireContext()).apply {
            setText(R.string.common_detail_target)
            setNeedCancel(true)
            setDataList(viewModel.carTypeList)
            setMultiSelectPos(viewModel.selectCarTypeList.toMutableSet())
            setOnMultiChoiceListener { list, needUpdate ->
                isCarType = needUpdate || list.isEmpty() || list.contains(0)
                viewModel.selectCarTypeList.clear()
                viewModel.selectCarTypeList.addAll(list)
                // The list is rebuilt before the label is set, so the brand and plate rows appear
                // or disappear with the panel. The tapped row is then redrawn through function.
                initDataList()
                filterRVAdapter.refresh(multiTypeDataList, false)
                bean.rightText = if (viewModel.selectCarTypeList.isEmpty()) {
                    ""
                } else if (viewModel.selectCarTypeList.size == viewModel.carTypeList.size) {
                    app.getString(R.string.common_all)
                } else {
                    viewModel.selectCarTypeList.joinToString {
                        viewModel.carTypeList[it]
                    }
                }
                function.invoke(bean)
            }
            setOnCancelListener {

            }
        }.let {
            showPopup(it)
        }
    }

    /**
     * Opened only from the time popup's custom entry, so curBottomPopup is expected to be that
     * SingleChoicePopup. It is shown without closing it or replacing curBottomPopup.
     */
    private fun showCalendarTypePopup(bean: TwoTextTypeBean, function: (MultiBean) -> Unit) {
        val calendarTimePopup = CalendarTimeTypePopup(requireContext()).apply {
            setText(R.string.common_date_and_time)
        }
        // Starts from the range already picked in the open time popup, or else the saved custom
        // range, and writes it back so both popups agree.
        val timeLocal: Pair<Int, Int>? =
            (curBottomPopup as SingleChoicePopup).getUserCustomTimeLocal() ?: viewModel.userCustomTime
        (curBottomPopup as SingleChoicePopup).setUserCustomTimeLocal(timeLocal)
        calendarTimePopup.setSelectTime(timeLocal)
        // A picked range updates the time popup's custom text and selects its custom entry. The
        // range is only committed when the time popup is confirmed.
        showPopup(calendarTimePopup.setTimeSelectedListener { start, end ->
            val selectTime = start to end
            (curBottomPopup as SingleChoicePopup).updateCustomTime(
                selectTime,
                viewModel.getCustomTimeStr(selectTime)
            )
            (curBottomPopup as SingleChoicePopup).refreshSelectedPosition(viewModel.timeTypeList.lastIndex)
        }, false, false)
    }


    /**
     * Dispatches by comparing the tapped bean with the field beans. Car type and brand popups open
     * only on the car screen, and other rows do nothing.
     */
    private fun showPopupByPos(multiBean: MultiBean, function: (MultiBean) -> Unit) {
        if (multiBean !is TwoTextTypeBean) return
        when (multiBean) {
            siteFieldBean -> {
                showSiteTypePopup(multiBean, function)
            }

            chlFieldBean -> {
                showSiteDevChlTypePopup(multiBean, function)
            }

            timeFieldBean -> {
                showTimeTypePopup(multiBean, function)
            }

            carTypeFieldBean -> {
                if (messageScreenType == 2)
                    showCarTypePopup(multiBean, function)
            }

            carBrandFieldBean -> {
                if (messageScreenType == 2)
                    showCarBrandPopup(multiBean, function)
            }

            else -> {

            }
        }
    }

    /**
     * Only one tracked popup is open at a time: when closeLast is true, the previous one is
     * dismissed and the new one becomes curBottomPopup. Passing false stacks a popup and keeps
     * tracking the old one.
     */
    private fun showPopup(popup: BottomPopupView, closeLast: Boolean = true, hasShadowBg: Boolean = true) {
        if (curBottomPopup != null && curBottomPopup!!.isShow && closeLast) {
            curBottomPopup!!.dismiss()
        }
        val popupView = XPopup.Builder(requireContext())
            .borderRadius(dp2px(10f))
            .hasShadowBg(hasShadowBg)
            .enableDrag(false)
            .dismissOnTouchOutside(true)
            .dismissOnBackPressed(true)
            .asCustom(popup)
        popupView.show()
        if (closeLast) {
            curBottomPopup = popupView
        }
    }

    override fun viewModelClass(): Class<ScreenTypeViewModule> = ScreenTypeViewModule::class.java
    /**
     * Runs off the main thread. enterType 6 only parses brands, and the brand observer finishes
     * restoring, while every other type restores right away. Non-search types then load sites,
     * which start the site and channel observers.
     */
    override suspend fun doBackgroundTask() {
        if (enterType == 6) {
            viewModel.parseAllCarBrand()
        } else {
            restoreDataByUserConfig()
        }
        if (!isSearchType()) {
            viewModel.fetchAllSites()
        }
    }
}
