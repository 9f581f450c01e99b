/*
 * Shows a paged two-column grid of camera channels and refreshes the thumbnails of the visible
 * cells once scrolling or refreshing has stopped. Data arrives from a host through setSiteIpcList
 * or setIpcList, or from lazeLoadData on first display. Each path hands the list to
 * viewModel.setSiteAllChannelList, whose LiveData observer feeds refreshAdapter and closes any
 * pending refresh or load-more. curPageNum, shared with DeviceSiteChannelShareVM page requests,
 * tells the adapter whether to replace its rows or append to them. Refresh and load-more each arm
 * a 20-second timeout that finishes the gesture as failed if no data arrives first.
 */
package com.zalvolio.module.device.channel.ipc

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager

import com.alibaba.android.arouter.launcher.ARouter
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.sdk.logsdk.TLog
import com.zalvolio.base.base.event.MessageMainEvent
import com.zalvolio.base.base.viewmodel.share.ShareVM
import com.zalvolio.base.ext.clearMessageQueue
import com.zalvolio.base.ext.dp2px
import com.zalvolio.base.ext.getApp
import com.zalvolio.base.ext.postDelaySafe
import com.zalvolio.base.ext.postSafe
import com.zalvolio.common.adapter.BaseViewHolder
import com.zalvolio.common.bean.ChannelInfo
import com.zalvolio.common.ext.getAppViewModel
import com.zalvolio.common.ext.setVisibleOrGone
import com.zalvolio.common.fragment.CommonRefreshFragment
import com.zalvolio.common.ui.customview.decoration.DeviceChannelFillDecoration
import com.zalvolio.common.ui.statusview.property.LceEmptyProperty
import com.zalvolio.common.ui.statusview.property.LceErrorProperty
import com.zalvolio.common.ui.statusview.property.LceLoadingProperty
import com.zalvolio.common.utils.GlideUtils
import com.zalvolio.common.viewmodel.share.DeviceSiteChannelShareVM
import com.zalvolio.module.device.R
import com.zalvolio.module.device.databinding.DeviceItemCameraBinding

import org.greenrobot.eventbus.EventBus

class DeviceChannelRefreshFragment :
    CommonRefreshFragment<ChannelInfo, DeviceItemCameraBinding, DeviceChannelRefreshViewModel>() {
    @ShareVM
    lateinit var shareViewModel: DeviceSiteChannelShareVM
    /**
     * Seed list of at most pageSize items, copied from the latest setSiteIpcList or setIpcList
     * call and replayed by createAdapterData and lazeLoadData.
     */
    val allIpcList = ArrayList<ChannelInfo>()
    /**
     * One-based page counter: refresh resets it to 1, and load-more raises it only when the share
     * view model returns a page.
     */
    private var curPageNum = 1
    /**
     * Stays -1 until a setter runs; the value 0 switches showEmptyView to the channel-specific
     * empty and error states.
     */
    var pageType = -1
    /**
     * Caps the seed list and is the page length for every share view model request.
     */
    var pageSize = 14
    var siteName = ""
    var siteId = ""
    var sn = ""
    /**
     * Created once in bindingRootView and read by captureChannelPic, so capture must not run
     * before the view is bound.
     */
    private lateinit var gridLayoutManager: GridLayoutManager
    var isAllSiteMode = false

    override fun initObserver() {
        super.initObserver()
        viewModel.siteChannelListLD.observe(this, Observer { list ->
            if (list != null) {
                if (!isRefreshing() && !isRefreshLayoutMoving() && list.isEmpty()) {
                    showEmptyView(true, emptyTips)
                } else {
                    showEmptyView(list.isEmpty(), emptyTips)
                }
                // Data arriving is what ends a pending refresh or load-more successfully, ahead of
                // the 20-second failure timeout.
                if (isRefreshing()) {
                    refreshFinish()
                }
                if (isLoading()) {
                    loadMoreFinish()
                }
                // The flag is true only while on page 1, so a refresh result and a load-more page
                // reach the adapter differently.
                refreshAdapter.refresh(list, curPageNum == 1)
            }
        })

        viewModel.channelNoMoreData.observe(this, Observer { result ->
            if (result != null) {
                setNoMoreData(result)
            }
        })
    }

    @SuppressLint("NewApi")
    override fun initLceViewDefaultBg(): Int? {
        return resources.getColor(R.color.common_page_bg_color, null)
    }

    override fun bindingRootView(rootView: View) {
        // Keeping the instance lets a recreated view reuse the same manager, and assigning it
        // before super means the base setup already finds a grid.
        if (!::gridLayoutManager.isInitialized) {
            gridLayoutManager = GridLayoutManager(requireContext(), 2, GridLayoutManager.VERTICAL, false)
        }
        binding.commonRefreshRecyclerview.layoutManager = gridLayoutManager
        super.bindingRootView(rootView)
        TLog.d("CommonRefreshFragment", "bindingRootView， gridLayoutManager:$gridLayoutManager , refreshAdapter:${refreshAdapter}")
        val decoration = DeviceChannelFillDecoration()
        decoration.setDividerSize(resources.getDimensionPixelSize(R.dimen.common_margin_5))
        // Rounds 15 dp to the nearest pixel, e.g. density 3.0 gives 45 + 0.5 = 45.5, truncated to
        // 45.
        decoration.setBorderSize(
            (getApp().resources.displayMetrics.density * 15f + 0.5f).toInt(),
            (getApp().resources.displayMetrics.density * 15f + 0.5f).toInt()
        )
        binding.commonRefreshRecyclerview.addItemDecoration(decoration)
        // Must run before any setter or refresh asks the view model for shared data.
        viewModel.initShareViewModel(shareViewModel)
        if (emptyTips.isEmpty()) {
            emptyTips = resources.getString(R.string.common_no_camera)
        }
        showEmptyView(false)
        // Covers the flag being set before the view existed, because its setter only acts once the
        // first data has loaded.
        if(needCloseRefreshAndLoadMore){
            setEnableRefresh(false)
            setEnableLoadMore(false)
        }
    }

    override fun onRecycleViewStop() {
        captureChannelPic()
    }

    override fun onRefreshLayoutStop() {
        super.onRefreshLayoutStop()
        captureChannelPic()
    }

    /**
     * Skips while refreshing, loading or scrolling; onRecycleViewStop and onRefreshLayoutStop call
     * it again once those stop. The callback's pos indexes the filtered visible sublist, so it is
     * mapped back to a position in the full list before that row is redrawn.
     */
    fun captureChannelPic() {
        if (isRefreshing() || isLoading() || isScrolling() || !isAdded()) {
            TLog.d("captureChannelPic", "刷新或加载中，跳过抓图，完成后自动抓图！")
            return
        }

        val firstPos = gridLayoutManager.findFirstVisibleItemPosition()
        val lastPos = gridLayoutManager.findLastVisibleItemPosition()
        val list = viewModel.filter(firstPos, lastPos)
        TLog.e("captureChannelPic", "firstPos: $firstPos ,  lastPos：$lastPos , list:${list.size}")
        viewModel.captureChannelPic(list) { path, pos ->
            if (isAdded()) {
                val realPos = viewModel.findPositionFromChannelList(list[pos])
                TLog.d("captureChannelPic", "path:$path, pos: $pos ，realPos:$realPos")
                // A negative position means the channel is no longer in the current list, so no
                // row is updated.
                if (realPos >= 0) {
                    val channelInfo = viewModel.siteChannelListLD.value?.get(realPos)
                    refreshAdapter.refreshItem(channelInfo, realPos)
                }
            }
        }
    }

    /**
     * Setting true disables both gestures at once if data is already loaded, otherwise
     * bindingRootView does it; setting false re-enables neither. While true, autoRefresh is also
     * suppressed.
     */
    var needCloseRefreshAndLoadMore = false
        set(value) {
            if (isFirstDataLoaded && value) {
                setEnableRefresh(false)
                setEnableLoadMore(false)
            }
            field = value
        }

    /**
     * When more data may exist, the view returns to page 1, an event is posted for the host to
     * reload, and a 20-second timeout fails the refresh. Otherwise the spinner simply finishes as
     * successful after 3 seconds.
     */
    override fun onRefreshData(refreshLayout: RefreshLayout) {
        super.onRefreshData(refreshLayout)
        if (viewModel.hasMoreDataRefresh(pageType)) {
            curPageNum = 1
            EventBus.getDefault().post(MessageMainEvent(589828))
            clearMessageQueue()
            postDelaySafe(false, 20_000L) {
                refreshFinish(false)
            }
        }else{
            postDelaySafe(false, 3000L) {
                refreshFinish(true)
            }
        }
    }

    /**
     * Re-checks the empty state 300 ms later against the latest list; nothing happens if the
     * LiveData has no value.
     */
    override fun onRefreshFinished(header: RefreshHeader?, success: Boolean) {
        clearMessageQueue()
        postDelaySafe(false, 300L) {
            viewModel.siteChannelListLD.value?.let {
                showEmptyView(it.isEmpty(), emptyTips)
            }
        }
        super.onRefreshFinished(header, success)
    }

    /**
     * The next page is fetched synchronously; curPageNum advances only on a non-null result, so a
     * failed page is asked for again on the next pull. With no more data, load-more ends at once.
     */
    override fun onLoadMoreData(refreshLayout: RefreshLayout) {
        super.onLoadMoreData(refreshLayout)
        if (viewModel.hasMoreDataLoad(curPageNum, pageSize, pageType)) {
            val list = shareViewModel.requestAllChannelFromShare(pageType, curPageNum + 1, pageSize, false)
            if (list != null) {
                curPageNum += 1
                viewModel.setSiteAllChannelList(list, pageType)
                viewModel.checkNoMoreData(pageType)
            }
            clearMessageQueue()
            postDelaySafe(false, 20_000L) {
                loadMoreFinish(false)
            }
        } else {
            loadMoreFinish(true, false)
        }
    }

    /**
     * The page number is not reset here, so the share view model is queried at whatever curPageNum
     * currently holds. The capture is posted so it runs after the recycler has laid out the new
     * rows.
     */
    fun setSiteIpcList(
        siteName: String,
        siteId: String,
        data: List<ChannelInfo> = arrayListOf(),
        type: Int = 0,
        allSiteMode: Boolean = true
    ) {
        allIpcList.clear()
        // Keeps at most one page, e.g. 20 items with pageSize 14 keeps the first 14, while 5 items
        // are all kept.
        allIpcList.addAll(data.subList(0, if (data.size < pageSize) data.size else pageSize))
        this.pageType = type
        this.siteId = siteId
        this.siteName = siteName
        this.isAllSiteMode = allSiteMode
        if (isAdded()) {
            val list = shareViewModel.requestAllChannelFromShare(type, curPageNum, pageSize, false)
            if (list != null) {
                viewModel.setSiteAllChannelList(list, type)
                viewModel.checkNoMoreData(pageType)
            }
            if (isRefreshing()) {
                refreshFinish()
            }
            if (isLoading()) {
                loadMoreFinish()
            }

            binding.commonRefreshRecyclerview.post {
                captureChannelPic()
            }
        }
    }

    /**
     * Unlike allIpcList, the view model receives the full, untruncated list, and both gestures are
     * switched off for this mode.
     */
    fun setIpcList(sn: String, data: List<ChannelInfo>, type: Int) {
        allIpcList.clear()
        allIpcList.addAll(data.subList(0, if (data.size < pageSize) data.size else pageSize))
        this.needCloseRefreshAndLoadMore = true
        this.sn = sn
        this.pageType = type
        if (isAdded()) {
            viewModel.setSiteAllChannelList(data, type)
            if (isRefreshing()) {
                refreshFinish()
            }
            if (isLoading()) {
                loadMoreFinish()
            }
            binding.commonSmartRefresh.post {
                captureChannelPic()
            }
        }
    }

    /**
     * Relies on setSiteAllChannelList having set the LiveData value synchronously; otherwise the
     * non-null assertion throws.
     */
    override fun createAdapterData(): MutableCollection<ChannelInfo> {
        viewModel.setSiteAllChannelList(allIpcList,pageType)
        return viewModel.siteChannelListLD.value!!
    }

    override fun createVHViewBind(parent: ViewGroup): DeviceItemCameraBinding {
        return DeviceItemCameraBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    /**
     * Opens the single live player with the page type, all-site mode and the tapped position in
     * one bundle.
     */
    override fun onRefreshItemClick(parent: ViewGroup?, view: View, position: Int, id: Long) {
        val bundle = Bundle()
        bundle.putInt("enterPage", pageType)
        bundle.putBoolean("liveSinglePlayer", true)
        bundle.putBoolean("liveAllSiteMode", isAllSiteMode)
        bundle.putInt("selectPosition", position)
        ARouter.getInstance()
            .build("/Live/SingleLiveLceActivity")
            .withBundle("commonBundle", bundle)
            .navigation()
    }

    /**
     * Ignored until the first data has loaded. Page type 0 drives the view model's LCE states;
     * every other type uses the base empty view.
     */
    override fun showEmptyView(show: Boolean, text: String, showImg: Boolean) {
        if (!isFirstDataLoaded) {
            return
        }

        if (pageType == 0) {
            if (show) {
                showChannelEmptyView()
            } else {
                viewModel.showContent()
            }
        } else {
            super.showEmptyView(show, text, showImg)
        }
    }

    /**
     * The label update is posted to the UI thread, and an empty value leaves the previous text on
     * screen.
     */
    var emptyTips = ""
        set(value) {
            field = value
            postSafe {
                if (emptyTips.isNotEmpty()) {
                    binding.noDataTxtDes.text = emptyTips
                }
            }
        }

    fun showChannelEmptyView() {
        // A null connectivity value counts as offline, showing the error state instead of the
        // empty one.
        if (getAppViewModel().getNetworkConnected().value == true) {
            val lceEmptyProperty = LceEmptyProperty(
                "",
                true,
                resources.getString(R.string.common_add_device),
                {
                    EventBus.getDefault().post(MessageMainEvent(589829))
                    // Both retry actions post the same event and show a loading state with no
                    // background.
                    viewModel.showLoading(LceLoadingProperty(null, false))
                },
                {
                    EventBus.getDefault().post(MessageMainEvent(131076))
                }
            )
            viewModel.showEmpty(lceEmptyProperty)
        } else {
            viewModel.showError(
                LceErrorProperty(
                    true,
                    errorMsg = getApp().getString(R.string.frame_lce_error_text),
                    errorClick = {
                        EventBus.getDefault().post(MessageMainEvent(589829))
                        viewModel.showLoading(LceLoadingProperty(null, false))
                    }
                )
            )
        }
    }

    override fun viewModelClass(): Class<DeviceChannelRefreshViewModel> {
        return DeviceChannelRefreshViewModel::class.java
    }

    /**
     * Shows seeded rows at once and still refreshes when they fill less than a page, e.g. 5 of 14;
     * an empty seed always triggers a refresh.
     */
    override fun lazeLoadData() {
        super.lazeLoadData()
        if (allIpcList.isNotEmpty()) {
            viewModel.setSiteAllChannelList(allIpcList, pageType)
            if (allIpcList.size < pageSize) {
                autoRefresh()
            }
        } else {
            autoRefresh()
        }
        viewModel.checkNoMoreData(pageType)
    }

    private var autoRefreshEnabled = true

    /** The search screen turns this off: it loads only when a keyword is searched. */
    fun setAutoRefresh(enabled: Boolean) {
        autoRefreshEnabled = enabled
    }

    /**
     * Blocks every automatic refresh, including those from lazeLoadData, while gestures are closed
     * or the owner has switched it off.
     */
    override fun autoRefresh() {
        if (!needCloseRefreshAndLoadMore && autoRefreshEnabled) {
            super.autoRefresh()
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<DeviceItemCameraBinding>, model: ChannelInfo?, position: Int) {
        // Updated before localPicPath is read, so a newly captured thumbnail appears when
        // captureChannelPic redraws the row.
        model?.updatePicPath()
        holder.itemViewBinding.apply {
            tvCameraPlace.text = model?.channelName ?: "Default"
            val path = model?.localPicPath ?: ""
            GlideUtils.loadRoundedCornersImage(
                requireContext(),
                ivCamera,
                path,
                10f.dp2px(),
                R.drawable.common_camera,
                R.drawable.common_error_camera
            )
            // 1 = online, 2 = offline
            when (model?.onlineStatus ?: 1) {
                1 -> {
                    ivCamera.setVisibleOrGone(true)
                    tvCameraStatus.setVisibleOrGone(false)
                    root.setBackgroundColor(Color.TRANSPARENT)
                }
                2 -> {
                    ivCamera.setVisibleOrGone(false)
                    tvCameraStatus.setVisibleOrGone(true)
                    root.setBackgroundResource(R.drawable.device_shape_radius10)
                }
            }
        }
    }

    override fun hasCustomTitleBar(): Boolean {
        return true
    }
}
