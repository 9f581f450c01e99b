/*
 * Shows a paged, pull-to-refresh grid of alarm events for one search type. Above the grid is a
 * header of filter chips for site, camera channel, time range and event attributes. Filter state
 * lives in SearchRefreshViewModel, while the event list is observed from the activity-shared
 * AlarmNotifyShareVM, keyed by enterType, and each non-empty list is handed to
 * SearchResultsRefresher through launchLoad. A filter change goes through refreshData, which
 * resets pageNum to 1 and requests page one; load-more requests pageNum + 1, and pageNum only
 * advances when the footer reports success. On lazy load the time chip is restored from the stored
 * user config, then sites and, after them, channels are restored as their lists arrive, gated by
 * restoreSite and restoreChl.
 */
package com.zalvolio.module.alarm.search

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.zalvolio.base.base.event.MessageMainEvent
import com.sdk.cloudnetsdk.rpyBean.EventDetail
import com.zalvolio.base.base.viewmodel.share.ShareVM
import com.zalvolio.base.ext.clearMessageQueue
import com.zalvolio.common.ext.clickNoRepeat
import com.zalvolio.base.ext.dp2px
import com.zalvolio.base.ext.getApp
import com.zalvolio.base.ext.noNull
import com.zalvolio.base.ext.postDelaySafe
import com.zalvolio.base.utils.toast.ToastUtils
import com.zalvolio.common.adapter.BaseRecyclerAdapter
import com.zalvolio.common.adapter.BaseViewHolder
import com.zalvolio.common.bean.multitype.MultiBean
import com.zalvolio.common.databinding.CommonRefreshFragmentLayoutBinding
import com.zalvolio.common.ext.getAppViewModel
import com.zalvolio.common.fragment.CommonRefreshMultiFragment
import com.zalvolio.common.ui.customview.decoration.DeviceChannelFillDecoration
import com.zalvolio.common.ui.statusview.property.LceEmptyProperty
import com.zalvolio.common.ui.statusview.property.LceErrorProperty
import com.zalvolio.common.viewmodel.share.AlarmNotifyShareVM
import com.zalvolio.module.alarm.R
import com.zalvolio.module.alarm.databinding.AlarmSearchFilterHeaderBinding
import com.zalvolio.module.alarm.detail.viewtype.EventDetailTypeBean
import com.zalvolio.module.alarm.detail.viewtype.TitleTypeBean
import com.zalvolio.module.alarm.detail.viewtype.filter.TwoTextTypeBean
import com.zalvolio.module.alarm.filter.fragment.adapter.SubRvExpandableAdapter
import com.zalvolio.module.alarm.filter.popup.CalendarTimeTypePopup
import com.zalvolio.module.alarm.filter.popup.MultiChoiceMultiTypePopup
import com.zalvolio.module.alarm.filter.popup.MultiChoicePopup
import com.zalvolio.module.alarm.filter.popup.SingleChoicePopup

/**
 * 搜索刷新fragment
 */
@Route(path = "/Alarm/SearchRefreshFragment")
class SearchRefreshFragment : CommonRefreshMultiFragment<SearchRefreshViewModel>() {

    /**
     * Read from the "searchRefreshType" argument, falling back to 3. It keys the shared event list
     * and the stored user config, and picks the attribute chip in the header: 3 shows
     * basicFieldTypeTv, 5 basicFieldPersonTv and 6 basicFieldCarTv.
     */
    var enterType = 3

    /**
     * One-based number of the last page loaded. refreshData sets it back to 1, and
     * onLoadMoreFinished increments it only on success, so a failed load-more retries the same
     * next page.
     */
    var pageNum = 1
    /**
     * Sent with every request and also passed to hasMoreDataLoad to decide whether another page
     * may exist.
     */
    var pageSize = 50

    /**
     * refreshData sets this to true before each first-page request; load-more leaves it untouched.
     */
    var needScroll = false // 是否需要滚动回顶部 除了加载更多新增数据 默认都需要

    /**
     * One-shot restore flags. The first non-empty site list after the first load restores sites
     * and clears restoreSite; that step then sets restoreChl so channels are restored only after
     * sites.
     */
    var restoreSite = true
    var restoreChl = false

    @ShareVM
    lateinit var shareVM: AlarmNotifyShareVM

    /**
     * Assigned in bindingTopCustomView; the observers and restore methods dereference it, so they
     * rely on the header being bound first.
     */
    lateinit var topViewVB: AlarmSearchFilterHeaderBinding

    override fun hasCustomTitleBar(): Boolean = true

    override fun bindingRootView(rootView: View) {
        // 1 重要事情先初始化
        // 2 放一些没有任何关联性的
        enterType = arguments?.getInt("searchRefreshType", 3).noNull(3)
        // enterType is already set from the arguments when the base setup runs, so anything it
        // triggers that reads enterType sees the passed value, not the default 3.
        super.bindingRootView(rootView)

        // 嵌套fragment使用同一个activity为宿主时，使用同一个vm对象，就可以实现各个 fragment 之间相互传递数据，
        viewModel.shareVM = shareVM
        setAutoLoadMore(true, true)

        // 这里面的也只是初始化 recyclerView 的adapter等基础东西，不做数据绑定
        initDataAdapter()
    }

    /**
     * 自定义顶部样式 默认什么都没有
     */
    override fun bindingTopCustomLayout(): ViewBinding? {
        // Inflated without a parent; bindingTopCustomView later casts the binding it receives back
        // to this type.
        return AlarmSearchFilterHeaderBinding.inflate(LayoutInflater.from(context))
    }

    override fun viewModelClass(): Class<SearchRefreshViewModel> {
        return SearchRefreshViewModel::class.java
    }

    /**
     * 顶部辅助方法，这里是搜索是否默认前置条件设置
     */
    override fun bindingTopCustomView(topViewVB: ViewBinding) {
        // The cast holds because bindingTopCustomLayout returns this binding type. After the cast,
        // the parameter inside apply is smart-cast too.
        this.topViewVB = topViewVB as AlarmSearchFilterHeaderBinding
        topViewVB.apply {
            basicFieldTypeTv.visibility =
                if (enterType == 3) View.VISIBLE else View.GONE
            basicFieldPersonTv.visibility =
                if (enterType == 5) View.VISIBLE else View.GONE
            basicFieldCarTv.visibility =
                if (enterType == 6) View.VISIBLE else View.GONE
            basicFieldSiteTv.clickNoRepeat {
                // A site change calls both clears with true, whereas a channel change uses their
                // default argument. Both then reload from page one.
                showSiteTypePopup(viewModel.siteFieldBean) {
                    // 站点改变，清空设备
                    viewModel.clearListAndReset(true)
                    viewModel.clearEventList(true)
                    refreshData()
                }
            }
            basicFieldCameraTv.clickNoRepeat {
                showSiteDevChlTypePopup(viewModel.chlFieldBean) {
                    // 设备通道改变
                    viewModel.clearListAndReset()
                    viewModel.clearEventList()
                    refreshData()
                }
            }
            basicFieldTimeTv.setOnClickListener(TimeTypeClickListener(500, this@SearchRefreshFragment))

            // A chip is highlighted when a stored attribute filter exists for its type, whether or
            // not that chip is visible.
            basicFieldTypeTv.setSelected(getAppViewModel().userConfigSearchAllEventAttr != null)
            basicFieldPersonTv.setSelected(getAppViewModel().userConfigSearchPersonEventAttr != null)
            basicFieldCarTv.setSelected(getAppViewModel().userConfigSearchCarEventAttr != null)

            // All three attribute chips open the same filter screen; enterType tells that screen
            // which config to edit.
            basicFieldTypeTv.clickNoRepeat { jumpToFilter() }
            basicFieldPersonTv.clickNoRepeat { jumpToFilter() }
            basicFieldCarTv.clickNoRepeat { jumpToFilter() }
        }
    }

    /**
     * 跳转到筛选页面
     */
    fun jumpToFilter() {
        // Changes saved there come back through the userConfigSearch…LD observers in initObserver,
        // which refresh the list.
        ARouter.getInstance()
            .build("/Alarm/MessageScreenActivity")
            .withInt("enterAlarmType", enterType)
            .navigation()
    }

    override fun initRefreshAdapter(): BaseRecyclerAdapter<MultiBean, ViewBinding, BaseViewHolder<ViewBinding>> {
        // The diff callbacks receive this fragment, which supplies areItemsTheSame,
        // areContentsTheSame and getChangePayload below.
        val adapter = SubRvExpandableAdapter(
            mutableListOf(),
            useDiffer = useDifferRefresh(),
            areItemSame = ItemsTheSameComparator(this),
            areContentSame = ContentsTheSameComparator(this),
            getChangePayload = ChangePayloadProvider(this)
        )

        // Rows are assumed to be EventDetailTypeBean, with iObj holding the event's index in the
        // shared list rather than the adapter position, which title rows would shift. A negative
        // index is clamped, so -1 becomes 0.
        adapter.setOnItemClickListener { parent, view, position, id ->
            val bean = adapter.getItem(position) as EventDetailTypeBean
            onRefreshItemClick(parent, view, (bean.iObj as Int).coerceAtLeast(0), id)
        }

        // Kept in multiRefreshAdapter because initDataAdapter and the span-size lambda read it.
        multiRefreshAdapter = adapter
        return multiRefreshAdapter
    }

    @SuppressLint("SimpleDateFormat")
    override fun initObserver() {
        super.initObserver()

        // An empty list shows the empty view only after the first load has finished. A non-empty
        // list is loaded in a coroutine that launchWhenStarted suspends until the fragment is at
        // least STARTED.
        shareVM.getAlarmEventListLiveData(enterType).observe(this) {
            it?.apply {
                if (it.isEmpty()) {
                    // 数据为空时显示空样式
                    if (isFirstDataLoaded) viewModel.showEmpty(
                        LceEmptyProperty(
                            warn = getString(R.string.common_no_data),
                            emptyClick = { refreshData(true) }
                        )
                    )
                } else {
                    lifecycleScope.launchWhenStarted { launchLoad(this@apply) }
                }
            }
        }

        viewModel.requestFailed.observe(this) {
            // A failure replaces the list with the empty view only when no events are held; a
            // failed request on top of existing data keeps that data on screen.
            if (it == true) { // 处理接口请求失败 列表为空的也需要显示默认界面
                if (shareVM.getAlarmEventList(enterType)?.isEmpty() == true) {
                    viewModel.showEmpty(
                        LceEmptyProperty(
                            warn = getString(R.string.common_no_data),
                            emptyClick = { refreshData(true) }
                        )
                    )
                }

            }
        }

        // 公共筛选事件设置
        getAppViewModel().userConfigSearchAllEventAttrLD.observe(this) {
            // Emissions before the first load, including the value replayed when the observer
            // registers, neither change the chip nor trigger a reload.
            if (isFirstDataLoaded) {
                topViewVB.basicFieldTypeTv.isSelected = it != null
                refreshData()
            }
        }
        getAppViewModel().userConfigSearchPersonEventAttrLD.observe(this) {
            if (isFirstDataLoaded) {
                topViewVB.basicFieldPersonTv.isSelected = it != null
                refreshData()
            }
        }
        getAppViewModel().userConfigSearchCarEventAttrLD.observe(this) {
            if (isFirstDataLoaded) {
                topViewVB.basicFieldCarTv.isSelected = it != null
                refreshData()
            }
        }

        viewModel.eventNoMoreData.observe(this) {
            it?.apply {
                // The view model decides when the footer shows the no-more-data state.
                setNoMoreData(this)
            }
        }

        viewModel.isShowSitePop.observe(this) {
            if (it == true) {
                // The flag is set back to false before the popup opens, so a replay of true cannot
                // open it again; the follow-up false emission is ignored.
                viewModel._isShowSitePop.value = false
                showSiteTypePopup(viewModel.siteFieldBean) {
                    // 站点改变，清空设备
                    viewModel.clearListAndReset(true)
                    viewModel.clearEventList(true)
                    refreshData()
                }
            }
        }

        viewModel.isShowChannelPop.observe(this) {
            if (it == true) {
                // Same reset-before-show guard as the site popup; a channel change reloads without
                // the true flag used for sites.
                viewModel._isShowChannelPop.value = false
                showSiteDevChlTypePopup(viewModel.chlFieldBean) {
                    // 设备通道改变
                    viewModel.clearListAndReset()
                    viewModel.clearEventList()
                    refreshData()
                }
            }
        }

        viewModel.allSiteList.observe(this) {
            it?.apply {
                if (isFirstDataLoaded) {
                    // With no sites, the site selection (kind 0) is cleared along with
                    // selectSiteList. Otherwise the stored config is applied once, while
                    // restoreSite is still true.
                    if (isEmpty()) {
                        viewModel.setListSelect(
                            mutableSetOf(),
                            0,
                            false,
                            viewModel.siteFieldBean
                        )
                        viewModel.selectSiteList = mutableListOf()
                    } else if(restoreSite) {
                        restoreSiteByUserConfig()
                    }
                }

            }
        }

        viewModel.allSiteDevChlList.observe(this) {
            it?.apply {
                if (isFirstDataLoaded) {
                    // Kind 1 is the channel selection. Restore runs only after
                    // restoreSiteByUserConfig has set restoreChl.
                    if (isEmpty()) {
                        viewModel.setListSelect(
                            mutableSetOf(),
                            1,
                            false,
                            viewModel.chlFieldBean
                        )
                    }  else if(restoreChl) {
                        restoreSiteChlByUserConfig()
                    }
                }

            }
        }

        viewModel.requestError.observe(this) {
            if (it == true) {
                // Shows the error view, whose retry reloads page one with a loading indicator.
                showError()
            }
        }
    }

    @SuppressLint("NewApi")
    override fun initLceViewDefaultBg(): Int? {
        // Resources.getColor(int, Theme) is API 23, so the lint check is suppressed here.
        return resources.getColor(R.color.common_page_bg_color, null)
    }

    /**
     * 如果你是使用lce view ,请返回对应 lce view 的container 对象
     */
    override fun initLceViewRootViewContainer(): ViewGroup {
        // The base layout is assumed to be CommonRefreshFragmentLayoutBinding; the LCE views
        // attach to its commonSmartRefreshCons container.
        return (binding as CommonRefreshFragmentLayoutBinding).commonSmartRefreshCons
    }

    /**
     * refresh adapter 必须继承 BaseRecycleAdapter
     * 如果 差异化刷新是true 那么，继承 MultiBean 的 item 类型，最好能实现 equals 和 value 的重写，否则差异化刷新无效
     * 默认true 同时实现 areItemsTheSame 、 areContentsTheSame 、getChangePayload
     */
    override fun useDifferRefresh(): Boolean {
        // With diffing on, the adapter relies on the three comparison methods in this class.
        return true
    }

    /**
     * 依靠管理时间，通过给定的刷新条件请求刷新数据
     */
    fun requestEventList(showLoading: Boolean) {
        // 获得公共设置
        val filterPhoneFiled = shareVM.getUserConfigEventAttr(enterType)
        // Uses the current pageNum, which is 1 after refreshData, together with the stored
        // attribute filter for this enterType.
        viewModel.requestEventList(enterType, pageNum, pageSize, filterPhoneFiled, showLoading = showLoading)
    }

    /**
     * Each non-empty shared list is passed as a whole, with this fragment, to
     * SearchResultsRefresher.
     */
    suspend fun launchLoad(list: List<EventDetail>) = SearchResultsRefresher(this, list).refresh()

    /**
     * 初始化数据适配器
     * 请在这里初始化 pool recycler
     */
    fun initDataAdapter() {
        // 这里考虑需要根据公共筛选 显示列表 或者 网格
        // 调整每行显示的列数
        val manager = GridLayoutManager(context, 2)
        // A two-column grid. The decoration and span lookup are added only while the RecyclerView
        // has no decoration, so repeated setup does not stack spacing.
        binding.commonRefreshRecyclerview.apply {
            layoutManager = manager
            if (itemDecorationCount == 0) {

                // Title rows span both columns and every other row takes one; the -1 guard covers
                // a view whose adapter position is not yet known. Both borders are 15 dp rounded,
                // so at density 3 that is 45.5 truncated to 45 px.
                var decoration =
                    DeviceChannelFillDecoration(spanSize = {
                        // A view mid-update has no adapter position (-1).
                        if (it >= 0 && multiRefreshAdapter[it] is TitleTypeBean) 2 else 1
                    }).apply {
                        // 设置水平的间距
                        setDividerSize(resources.getDimensionPixelSize(R.dimen.common_margin_5))
                        // 设置边距
                        setBorderSize(
                            lBorder = (getApp().resources.displayMetrics.density * 15f + 0.5f).toInt(),
                            rBorder = (getApp().resources.displayMetrics.density * 15f + 0.5f).toInt()
                        )
                    }


                // 设置网格管理器，一个项目占总列数的份数
                manager.spanSizeLookup = decoration.innerSpanSizeLookup
                // The span caches assume each position keeps the same span size between adapter
                // updates, which holds because the size depends only on the row's type.
                manager.spanSizeLookup.isSpanGroupIndexCacheEnabled = true
                manager.spanSizeLookup.isSpanIndexCacheEnabled = true
                addItemDecoration(decoration)
            }

            // Title rows use the binder from a template bean with a 15 dp left padding.
            multiRefreshAdapter.registerBinder(
                TitleTypeBean::class.java,
                TitleTypeBean().apply {
                    paddingLeft = (getApp().resources.displayMetrics.density * 15f + 0.5f).toInt()
                }.iBinder
            )
        }
    }

    override fun lazeLoadData() {
        super.lazeLoadData()
        // The time chip is restored from the stored config before autoRefresh starts the first
        // load.
        restoreDataByUserConfig()
        autoRefresh()
    }

    override suspend fun doBackgroundTask() {
        super.doBackgroundTask()
        // Its result feeds allSiteList, whose observer restores the stored site selection.
        viewModel.fetchAllSites()
    }

    // ****************************** recycleView 相关的adapter 的基础方法 ***************************************

    override fun areItemsTheSame(oldItem: MultiBean, newItem: MultiBean): Boolean {
        if (oldItem is EventDetailTypeBean && newItem is EventDetailTypeBean) {
            // Rows count as the same item only when they wrap the very same EventDetail object,
            // not merely an equal one.
            return oldItem.eventDetail === newItem.eventDetail
        }
        return false
    }

    override fun areContentsTheSame(oldItem: MultiBean, newItem: MultiBean): Boolean {
        return when (oldItem) {
            is EventDetailTypeBean -> {
                if (newItem is EventDetailTypeBean) {
                    // Content equality uses EventDetail's ==; title rows always compare as
                    // changed.
                    oldItem.eventDetail == newItem.eventDetail
                } else false // 不可能
            }
            else -> false // 默认这个值
        }
    }

    override fun getChangePayload(oldItem: MultiBean, newItem: MultiBean): MultiBean? {
        val diff1 =
            oldItem is EventDetailTypeBean &&
                    newItem is EventDetailTypeBean &&
                    oldItem.eventDetail === newItem.eventDetail // 是同一个对象
        val diff2 =
            oldItem is EventDetailTypeBean &&
                    newItem is EventDetailTypeBean &&
                    oldItem.eventDetail == newItem.eventDetail // 属性值相同
        // Title rows always get themselves as payload. Event rows get newItem only when the
        // EventDetail is the same object and == still reports it unequal; in every other case the
        // payload is null.
        return if (newItem is TitleTypeBean || (diff1 && !diff2))
            newItem else null
    }

    override fun onRefreshItemClick(parent: ViewGroup?, view: View, position: Int, id: Long) {
        // The event is marked read in the shared list in place, so the list and the detail screen
        // see the read status; position is the event index taken from iObj.
        shareVM.getAlarmEventList(enterType)?.also {
            it[position].also { eventDetail ->
                eventDetail?.alarmPushInfos?.firstOrNull()?.readStatus = 1 // 都让值变成已读
            }
        }
        ARouter.getInstance()
            .build("/Alarm/AlarmDetailActivity")
            .withInt("enterAlarmType", enterType)
            .withInt("selectPosition", position)
            .navigation()
    }

    override fun onRefreshData(refreshLayout: RefreshLayout) {
        super.onRefreshData(refreshLayout)
        // The manual pull reloads page one through the same path as the filter chips.
        refreshData()

        clearMessageQueue()
        // After clearing queued messages, a 20-second fallback marks the refresh as failed in case
        // no response closes the header first.
        postDelaySafe(false, 20000L) { refreshFinish(isSuccess = false) }
    }

    override fun onLoadMoreData(refreshLayout: RefreshLayout) {
        super.onLoadMoreData(refreshLayout)
        // pageNum is not changed here. For example, with pageNum 2 this requests page 3, and only
        // a successful footer finish moves pageNum to 3.
        if (viewModel.hasMoreDataLoad(pageNum, pageSize)) {
            val filterPhoneFiled = shareVM.getUserConfigEventAttr(enterType)
            viewModel.requestEventList(
                enterType,
                pageNum + 1,
                pageSize,
                filterPhoneFiled
            )
            clearMessageQueue()
            postDelaySafe(false, 20000L) { loadMoreFinish(isSuccess = false) }
        } else {
            // With no more pages, the footer closes as unsuccessful without switching to its
            // no-more-data state.
            loadMoreFinish(isSuccess = false, noMoreData = false)
        }
    }

    override fun onLoadMoreFinished(footer: RefreshFooter?, success: Boolean) {
        super.onLoadMoreFinished(footer, success)
        if (success) {
            ++pageNum
        }
    }

    override fun handleMainEvent(mainEvent: MessageMainEvent) {
        when (mainEvent.type) {
            // Only this event type reloads the list; all other main events are ignored.
            589832 -> refreshData()
        }
    }

    /**
     * 从 刷新列表开始加载
     * @param showLoading 是否显示加载状态
     */
    fun refreshData(showLoading: Boolean = false) {
        // Every first-page load resets pageNum and sets needScroll, whatever triggered it.
        needScroll = true
        pageNum = 1
        requestEventList(showLoading)
    }

    /**
     * 还原数据
     */
    fun restoreDataByUserConfig() {
        val filterPhoneFiled = shareVM.getUserConfigEventAttr(enterType)

        // Stored begin and end times go through toInt and noNull, so a missing bound falls back to
        // noNull's default.
        val userTime = Pair(filterPhoneFiled.beginTime?.toInt().noNull(), filterPhoneFiled.endTime?.toInt().noNull())
        viewModel.apply {
            val cTimePair = timeTypeList.indexOfFirst {
                it.second?.first.noNull() == userTime.first &&
                        it.second?.second.noNull() == userTime.second
            }

             // A time pair that matches no preset, or matches the last (custom) entry, is kept as
             // the user's custom range.
             if (
                cTimePair == -1 ||
                cTimePair == timeTypeList.lastIndex
            ) {
                 viewModel.userCustomTime = userTime
             }
            timeFieldBean.rightText = viewModel.getTimeStr(userTime)
            topViewVB.basicFieldTimeTv.text = timeFieldBean.rightText
            val filterIndex =
                timeTypeList.indexOfFirst { it.first == timeFieldBean.rightText }
            // The chip stays unhighlighted only when the label matches the entry just before the
            // custom one, the same entry that cancelling the time popup selects.
            topViewVB.basicFieldTimeTv.isSelected = filterIndex != timeTypeList.lastIndex - 1
        }
    }

    /**
     * Stored site ids become positions in allSiteList; ids not found give -1 and are dropped, and
     * the set removes duplicates. For example, ids [7, 9] against a list with ids [3, 7] give {1,
     * -1}, leaving {1}.
     */
    fun restoreSiteByUserConfig(){
        restoreSite = false
        val filterPhoneFiled = shareVM.getUserConfigEventAttr(enterType)
        topViewVB.basicFieldSiteTv.isSelected = filterPhoneFiled.siteIds?.isNotEmpty() ?: false
        if (filterPhoneFiled.siteIds == null || filterPhoneFiled.siteIds!!.isEmpty()) {
            viewModel.selectSiteList = mutableListOf()
        } else {
            var tmp = mutableSetOf<Int>()
            filterPhoneFiled.siteIds?.forEach { site ->
                (viewModel.allSiteList.value)?.indexOfFirst {
                    it.id == site
                }.also {
                    tmp.add(it.noNull())
                }
            }
            tmp.removeAll { it == -1 }
            viewModel.setListSelect(
                tmp,
                0,
                false
            )
        }

        // 站点还原后再还原通道
        restoreChl = true
    }

    /**
     * Channels are matched by sn and chlIndex. When the config holds none, the selection is left
     * unchanged and only the camera chip is unhighlighted.
     */
    fun restoreSiteChlByUserConfig(){
        // 还原通道设置，ui默认是false
        restoreChl = false
        val filterPhoneFiled = shareVM.getUserConfigEventAttr(enterType)
        topViewVB.basicFieldCameraTv.isSelected = filterPhoneFiled.channels?.isNotEmpty() ?: false
        if (filterPhoneFiled.channels != null && filterPhoneFiled.channels!!.isNotEmpty()) {
            var tmp = mutableSetOf<Int>()
            filterPhoneFiled.channels?.forEach { site ->
                (viewModel.allSiteDevChlList.value)?.indexOfFirst {
                    it.sn == site?.sn && it.chlIndex == site?.chlIndex
                }.also {
                    tmp.add(it.noNull())
                }
            }
            tmp.removeAll { it == -1 }
            viewModel.setListSelect(
                tmp,
                1,
                false
            )
        }
    }

    /**
     * 重新获取数据，一般是选择 筛选条件 然后刷新数据
     */
    fun showTimeTypePopup(bean: TwoTextTypeBean, function: (MultiBean) -> Unit) {
        // The preselected row comes from matching the chip text to preset labels; no match
        // preselects the last (custom) entry.
        val cTimePair = viewModel.timeTypeList.indexOfFirst {
            it.first == bean.rightText // 绘制的数据
        }
        val ptzBottomPopup = SingleChoicePopup(requireContext()).apply {
            setText(R.string.common_time)
            setNeedConfirm(true)
            setNeedCancel(true)

            setUserCustomTimeLocal(viewModel.userCustomTime)

            this.setDataList(viewModel.timeTypeList.map{ it.first }.toMutableList(), true)
                .setSelectPos(if (cTimePair == -1) viewModel.timeTypeList.lastIndex else cTimePair)
                .setOnSingleChoiceListener { pos ->
                    if (pos == viewModel.timeTypeList.lastIndex) {
                        // 展示日历
                        showCalendarTypePopup(bean, function)
                    }
                }.setOnConfirmListener { pos ->
                    if (pos != viewModel.timeTypeList.lastIndex) { // 不是自定义时间范围
                        viewModel.userCustomTime = null
                        updateCustomTime("")
                        bean.rightText = viewModel.timeTypeList[pos].first

                    } else {
                        viewModel.userCustomTime = getUserCustomTimeLocal()

                        // Confirming the last entry without a custom time, from the calendar or
                        // the stored config, keeps the shown text.
                        bean.rightText = viewModel.userCustomTime?.let { viewModel.getTimeStr(it) } ?: bean.rightText
                    }

                    function.invoke(bean)
                }.setOnCancelListener {
                    // Cancelling moves the selection back to the entry just before the custom one.
                    setSelectPos(viewModel.timeTypeList.lastIndex - 1, true)
                }
        }
        // When the current choice is custom or unmatched, the popup first shows the stored custom
        // range as text.
        if (cTimePair == -1 || cTimePair == viewModel.timeTypeList.lastIndex) {
            ptzBottomPopup.updateCustomTime(
                viewModel.userCustomTime?.let { viewModel.getCustomTimeStr(it) }.noNull()
            )
        }
        showPopup(ptzBottomPopup)
    }

    fun showError() {
        viewModel.showError(
            LceErrorProperty(
                isErrorContainerShow = true,
                errorMsg = getApp().getString(R.string.frame_lce_error_text),
                errorClick = {
                    refreshData(true)
                }
            )
        )
    }

    fun showSiteTypePopup(bean: TwoTextTypeBean, function: (MultiBean) -> Unit) {
        if (viewModel.allSiteList.value.isNullOrEmpty()) {
            // With no sites loaded, a toast is shown instead of an empty popup.
            ToastUtils.show(R.string.common_no_data)
            return
        }
        showPopup(
            MultiChoicePopup(requireContext()).apply {
                setText(R.string.common_site)
                setNeedCancel(true)
                setDataList(
                    viewModel.allSiteList.value?.map {
                        (it.siteName.noNull())
                    }?.toMutableList() ?: mutableListOf())
                    .also {
                        // Current selections are mapped back to positions by id; a site no longer
                        // present maps to -1.
                        it.setMultiSelectPos(
                            viewModel.selectSiteList.map {
                                (viewModel.allSiteList.value)?.indexOfLast { site ->
                                    it.id == site.id
                                }.noNull(-1)
                            }.toMutableSet()
                        )
                    }.setOnMultiChoiceListener { posSet, checked ->
                        viewModel.setListSelect(posSet, 0, checked, bean)
                        // 清除选择的设备
                        viewModel.setListSelect(
                            mutableSetOf(),
                            1,
                            false,
                            viewModel.chlFieldBean
                        )
                        function.invoke(bean)

                        topViewVB.basicFieldCameraTv.isSelected = !viewModel.selectSiteDevChlList.isEmpty()
                    }.setOnCancelListener { }
            }
        )
    }

    fun showSiteDevChlTypePopup(bean: TwoTextTypeBean, function: (MultiBean) -> Unit) {
        // Selections are matched by chlSn, chlIndex and chlName against the full channel list; a
        // channel not found maps to -1.
        if (viewModel.allSiteDevChlList.value.isNullOrEmpty()) {
            ToastUtils.show(R.string.common_no_data)
            return
        }
        showPopup(
            MultiChoiceMultiTypePopup(requireContext()).apply {
                setText(R.string.common_tab_camera)
                needCancel = true
                val data = viewModel.reComposeDevChlData()
                setDataList(
                    data, viewModel.allSiteDevChlList.value?.size.noNull()
                ).also {
                    val selectSet = mutableSetOf<Int>()
                    viewModel.selectSiteDevChlList.forEach { chl ->
                        selectSet.add(viewModel.allSiteDevChlList.value?.indexOfLast { tmp ->
                            tmp.chlSn == chl.chlSn && tmp.chlIndex == chl.chlIndex && tmp.chlName == chl.chlName
                        }.noNull(-1))
                    }

                    it.setMultiSelectPos(selectSet).setOnMultiChoiceListener { posSet, checked ->
                        viewModel.setListSelect(posSet, 1, checked, bean)
                        function.invoke(bean)
                    }.setOnCancelListener { }
                }
            }
        )
    }

    fun showCalendarTypePopup(bean: TwoTextTypeBean, function: (MultiBean) -> Unit) {
        // Only reached from the time popup's single-choice listener, so curBottomPopup is that
        // SingleChoicePopup when the cast runs.
        val popup = CalendarTimeTypePopup(requireContext())
        popup.setText(R.string.common_date_and_time)

        // The calendar opens at the range picked earlier in the open popup, else at the stored
        // custom range, and the popup's local copy is set to match.
        var time = (curBottomPopup as SingleChoicePopup).getUserCustomTimeLocal()
            ?: viewModel.userCustomTime

        (curBottomPopup as SingleChoicePopup).setUserCustomTimeLocal(time)

        popup.setSelectTime(time)
        // Shown with closeLast false and no shadow, so the time popup stays open and remains
        // curBottomPopup; each chosen range is written into it and selects the custom entry.
        showPopup(
            popup.setTimeSelectedListener { first, second ->
                val pair = Pair(first, second)
                (curBottomPopup as SingleChoicePopup).updateCustomTime(
                    pair,
                    viewModel.getCustomTimeStr(pair)
                )
                (curBottomPopup as SingleChoicePopup).refreshSelectedPosition(
                    viewModel.timeTypeList.lastIndex
                )
            },
            false,
            false
        )
    }

    /**
     * The bottom popup most recently shown with closeLast true; popups shown with false on top do
     * not replace it.
     */
    var curBottomPopup: BasePopupView? = null

    fun showPopup(
        popup: BottomPopupView,
        closeLast: Boolean = true,
        hasShadowBg: Boolean = true
    ) {
        // With closeLast true, an open previous popup is dismissed before the new one is shown.
        if (curBottomPopup != null && curBottomPopup?.isShow == true && closeLast) curBottomPopup?.dismiss()

        // Popups have a 10 dp corner radius, no drag, and close on outside touch or back press.
        XPopup.Builder(requireContext())
            .borderRadius(10f.dp2px()).hasShadowBg(hasShadowBg).enableDrag(false)
            .dismissOnTouchOutside(true).dismissOnBackPressed(true)
            .asCustom(popup).apply {
                show()
            }.also {
                if (closeLast)
                    curBottomPopup = it as BottomPopupView
            }
    }
}
