/*
 * Shows a paged, pull-to-refresh list of alarm events for one enterType, with rows coming from the
 * shared AlarmNotifyShareVM rather than from a local list. Refresh and load-more ask
 * InfoMsgRefreshViewModel for a page. The result arrives through shareVM's list LiveData for
 * enterType, which ends the spinner, feeds the differ adapter and, after a page-1 request, scrolls
 * back to the top. pageNum counts the pages shown and rises only when a load-more succeeds. Pull
 * refresh, filter changes and empty or error clicks reset pageNum to 1 before reloading.
 */
package com.zalvolio.module.alarm

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.sdk.cloudnetsdk.rpyBean.EventDetail
import com.sdk.common.datadefine.mediautils.utils.TimeUtils
import com.sdk.logsdk.TLog
import com.zalvolio.base.base.event.MessageMainEvent
import com.zalvolio.base.base.viewmodel.share.ShareVM
import com.zalvolio.base.ext.clearMessageQueue
import com.zalvolio.base.ext.getApp
import com.zalvolio.base.ext.noNull
import com.zalvolio.base.ext.postDelaySafe
import com.zalvolio.common.adapter.BaseViewHolder
import com.zalvolio.common.ext.getAppViewModel
import com.zalvolio.common.fragment.CommonRefreshFragment
import com.zalvolio.common.ui.customview.layoutmanager.AdjustLinearLayoutManager
import com.zalvolio.common.ui.statusview.property.LceEmptyProperty
import com.zalvolio.common.ui.statusview.property.LceErrorProperty
import com.zalvolio.common.utils.GlideUtils
import com.zalvolio.common.viewmodel.share.AlarmNotifyShareVM
import com.zalvolio.module.alarm.databinding.InfoMsgItemBinding
import com.zalvolio.module.alarm.ext.eventTitle
import com.zalvolio.module.alarm.ext.isChlSourceType
import java.util.Date

/**
 * 刷新页面
 */
@Route(path = "/Alarm/InfoMsgRefreshFragment")
class InfoMsgRefreshFragment :
    CommonRefreshFragment<EventDetail, InfoMsgItemBinding, InfoMsgRefreshViewModel>() {

    /**
     * 0 means unset; the observed LiveData is picked from this value in initObserver, so
     * setEnterType must run before that.
     */
    private var enterType = 0

    fun setEnterType(entry: Int) {
        // Only the first non-zero value sticks: setEnterType(1) then setEnterType(2) leaves 1.
        if (enterType == 0)
            enterType = entry
    }

    override fun createAdapterData(): MutableCollection<EventDetail> {
        return allMsgList
    }

    override fun createVHViewBind(parent: ViewGroup): InfoMsgItemBinding {
        return InfoMsgItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    /**
     * Set by refreshData and used once in the differ callback; it is cleared even when the scroll
     * is skipped.
     */
    private var needScroll: Boolean = false

    @SuppressLint("NewApi")
    override fun initLceViewDefaultBg(): Int? {
        return resources.getColor(R.color.common_page_bg_color, null)
    }

    @ShareVM
    lateinit var shareVM: AlarmNotifyShareVM

    override fun bindingRootView(rootView: View) {
        super.bindingRootView(rootView)
        val manager = AdjustLinearLayoutManager(context)
        manager.setMillisecondsPerInch(20F)
        manager.scrollType = -1
        binding.commonRefreshRecyclerview.layoutManager = manager
        // Hands the view model the same shared instance whose list LiveData is observed below.
        viewModel.shareVM = shareVM
    }

    private val allMsgList: MutableList<EventDetail> = mutableListOf()

    override fun initObserver() {
        super.initObserver()
        // A null list is ignored, and an empty one counts only after the first load.
        shareVM.getAlarmEventListLiveData(enterType).observe(this) {
            if (!it.isNullOrEmpty()) {
                if (isRefreshing()) {
                    refreshFinish()
                }
                if (isLoading()) {
                    // The result counts as success only if the list outgrew the pages shown: with
                    // pageNum 1 and pageSize 50, 60 rows give true and onLoadMoreFinished moves
                    // pageNum to 2, while 50 rows give false.
                    loadMoreFinish(it.size > pageNum * pageSize)
                }
                // The scroll starts once the differ has put the new list in: started on the old
                // rows, it would aim at a row the diff removes and run on to the end.
                refreshAdapter.refresh(it, false) {
                    if (needScroll) {
                        // If the user is scrolling, the jump to the top is dropped rather than
                        // delayed.
                        if (!isScrolling()) {
                            // Posting waits for the view to finish the current layout pass before
                            // scrolling.
                            binding.commonRefreshRecyclerview.post {
                                binding.commonRefreshRecyclerview.smoothScrollToPosition(0)
                            }
                        }
                        needScroll = false
                    }
                }
                viewModel.checkNoMoreData(enterType)
            } else if (it != null && isFirstDataLoaded) {
                // Tapping the empty view restarts from page 1.
                viewModel.showEmpty(LceEmptyProperty(warn = getString(R.string.common_no_data),
                    emptyClick = {
                        pageNum = 1
                        refreshData()
                    }))
            }
        }

        getAppViewModel().getUserConfigAIEventAttrLD().observe(this) {
            // A change to the AI event filter reloads page 1 only for type 1, and only after the
            // first load.
            if (isFirstDataLoaded && enterType == 1) {
                pageNum = 1
                refreshData()
            }
        }

        getAppViewModel().userConfigDeviceEventAttrLD.observe(this) {
            // A change to the device event filter reloads page 1 only for type 2, and only after
            // the first load.
            if (isFirstDataLoaded && enterType == 2) {
                pageNum = 1
                refreshData()
            }
        }

        viewModel.eventNoMoreData.observe(this) {
            it?.let {
                setNoMoreData(it)
            }
        }

        viewModel.requestError.observe(this) {
            if (it == true) {
                showError()
            }
        }
    }

    override fun hasCustomTitleBar(): Boolean {
        return true
    }

    override fun lazeLoadData() {
        super.lazeLoadData()
        autoRefresh()
    }

    /**
     * Number of pages already in the list, so the next load-more asks for pageNum + 1.
     */
    private var pageNum = 1
    private var pageSize = 50

    override fun onRefreshData(refreshLayout: RefreshLayout) {
        super.onRefreshData(refreshLayout)
        pageNum = 1
        refreshData()
        // Pending queued work is cleared before the new timeout is posted.
        clearMessageQueue()
        //超时后强制结束刷新
        postDelaySafe(false, 20 * 1000) {
            refreshFinish(false)
        }
    }

    override fun onLoadMoreData(refreshLayout: RefreshLayout) {
        super.onLoadMoreData(refreshLayout)
        if (viewModel.hasMoreDataLoad(pageNum, pageSize)) {
            val req =
                if (enterType == 1) getAppViewModel().userConfigAIEventAttr else getAppViewModel().userConfigDeviceEventAttr
            if (req == null) viewModel.requestEventList(enterType, pageNum + 1, pageSize)
            else viewModel.requestEventList(enterType, pageNum + 1, pageSize, req)
            clearMessageQueue()
            //超时后强制结束加载
            postDelaySafe(false, 20 * 1000) {
                loadMoreFinish(false)
            }
        } else {
            // When nothing more is left, the load ends at once without calling the server.
            loadMoreFinish(false, false)
        }
    }

    override fun onLoadMoreFinished(footer: RefreshFooter?, success: Boolean) {
        super.onLoadMoreFinished(footer, success)
        // A failed or timed-out load keeps pageNum, so the next attempt asks for the same page
        // again.
        if (success) pageNum++
    }

    override fun onResume() {
        if (isFirstDataLoaded) {
            // Reloads page 1 when the user returns, for example from the detail screen, but not
            // before the first load.
            refreshData()
        }
        super.onResume()
    }

    override fun useDifferRefresh(): Boolean {
        return true
    }

    override fun viewModelClass(): Class<InfoMsgRefreshViewModel> {
        return InfoMsgRefreshViewModel::class.java
    }

    override fun handleMainEvent(mainEvent: MessageMainEvent) {
        super.handleMainEvent(mainEvent)
        when (mainEvent.type) {
            // On this event type the list reloads without a toast, unless the user is scrolling.
            524295 ->
                if (isScrolling()) return else refreshData(false)
        }
    }

    override fun onRefreshItemClick(parent: ViewGroup?, view: View, position: Int, id: Long) {
        // The row is read from the shared list at the tapped position, so the adapter and that
        // list must stay in the same order.
        val itemSelect = shareVM.getAlarmEventList(enterType)?.get(position)
        if (itemSelect != null) {
            // A copy with the first push info marked read goes in, so the list's differ sees the
            // change and hides its red dot before the detail screen opens.
            refreshAdapter.refreshItem(itemSelect.copy(alarmPushInfos = itemSelect.alarmPushInfos
                ?.mapIndexed { i, p -> if (i == 0) p.copy(readStatus = 1) else p }), position)
        }
        // Navigation runs even when no item was found, and passes only the type and position.
        ARouter.getInstance().build("/Alarm/AlarmDetailActivity").withInt("enterAlarmType", enterType)
            .withInt("selectPosition", position).navigation()
    }

    /**
     * 显示服务请求错误UI
     */
    fun showError() {
        // The retry resets to page 1 and shows the loading view instead of the old content.
        viewModel.showError(LceErrorProperty(true, errorClick = {
            pageNum = 1
            refreshData(showLoading = true, showContentWhenNormalLoading = false)
        }, errorMsg = getApp().getString(R.string.frame_lce_error_text)))
    }

    fun refreshData(
        showToast: Boolean = true,
        showLoading: Boolean = false,
        showContentWhenNormalLoading: Boolean = true
    ) {
        // Requests only page 1 while resumed: after a second page is loaded, pageNum is 2 and
        // calls from onResume or the main event send nothing.
        if (pageNum == 1 && isResumed()) {
            TLog.d("onResume", "refreshData---enterType = $enterType")
            needScroll = true
            viewModel.requestEventList(
                enterType,
                pageNum,
                pageSize,
                shareVM.getUserConfigEventAttr(enterType),
                showLoading = showLoading,
                showContentWhenNormalLoading = showContentWhenNormalLoading,
                showToast = showToast
            )
        }
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder<InfoMsgItemBinding>, model: EventDetail?, position: Int
    ) {
        // The red dot shows only when the first push info has readStatus 0; with no push info
        // there is no dot.
        val showRedPoint = model?.alarmPushInfos?.firstOrNull()?.readStatus == 0
        holder.itemViewBinding.viewRedPoint.visibility = if (showRedPoint) View.VISIBLE else View.GONE

        holder.itemViewBinding.msgType.text = model?.eventTitle()?.second
        // Channel-sourced events show the source name, and all others show the device name.
        holder.itemViewBinding.msgChannelName.text = (if (model?.isChlSourceType == true) model.eventSourceName else model?.devName).noNull()
        holder.itemViewBinding.msgSiteName.text = model?.siteName.noNull()
        // eventTime is treated as seconds: 100 becomes 100000 ms for millis2String.
        holder.itemViewBinding.msgTime.text = TimeUtils.millis2String(model?.eventTime?.toInt()
            .noNull() * 1000L)

        //优先使用dataType为"21"的图片，其地址为空时使用"20"的图片
        val imageModel = if (model?.images?.firstOrNull { it.dataType == "21" }?.imgUrl.isNullOrEmpty()) model?.images?.firstOrNull { it.dataType == "20" }
        else model?.images?.firstOrNull { it.dataType == "21" }

        // Example: a "21" image with an empty URL and a "20" image with a URL shows the "20"
        // image; with no URL at all, the view is hidden.
        val isShowImg = !imageModel?.imgUrl.isNullOrEmpty()
        holder.itemViewBinding.msgImg.visibility = if (isShowImg) View.VISIBLE else View.GONE

        if (holder.itemViewBinding.msgImg.visibility == View.VISIBLE) {
            val imageUrl = (if (model?.images?.firstOrNull { it.dataType == "21" }?.imgUrl.isNullOrEmpty()) model?.images?.firstOrNull { it.dataType == "20" }
            else model?.images?.firstOrNull { it.dataType == "21" })?.imgUrl

            imageUrl?.let {
                GlideUtils.loadNotificationImage(requireContext(),
                    it,
                    R.mipmap.common_ic_target_failed_img,
                    imageView = holder.itemViewBinding.msgImg)
            }
        }
        // A non-empty endTime shows the recovery label and dims the other texts to 0.3 or 0.5
        // alpha.
        val isAfterRecovery = model?.endTime.isNullOrEmpty()
        holder.itemViewBinding.msgTypeRecovery.visibility = if (isAfterRecovery) View.GONE else View.VISIBLE
        holder.itemViewBinding.msgTypeRecovery.alpha = 0.3F
        holder.itemViewBinding.msgTypeRecovery.text = "(${getString(R.string.common_detail_recover)})"
        holder.itemViewBinding.msgType.alpha = if (isAfterRecovery) 1F else 0.3F
        holder.itemViewBinding.msgChannelName.alpha = if (isAfterRecovery) 1F else 0.5F
        holder.itemViewBinding.msgSiteName.alpha = if (isAfterRecovery) 1F else 0.5F
        holder.itemViewBinding.msgTime.alpha = if (isAfterRecovery) 1F else 0.5F
    }
}
