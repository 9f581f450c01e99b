/*
 * Shows the user's collected cameras in a two-column grid with pull-to-refresh, and opens live
 * playback for one camera or for all of them. Data flows through the view model's collectionList
 * LiveData. It is reloaded by requestCollection, which runs on lazy load, on refresh, on error
 * retry and on a matching main event. The observer in initObserver then picks the error, empty or
 * content view, sets the title bar with the item count, starts snapshot capture and pushes the
 * list into the refresh adapter. Snapshots are also captured when scrolling or the refresh layout
 * stops, and each picture is written back by index through updatePic.
 */
package com.zalvolio.module.device.collection.show

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.sdk.logsdk.TLog
import com.zalvolio.base.base.event.MessageMainEvent
import com.zalvolio.base.base.viewmodel.share.ShareVM
import com.zalvolio.base.ext.app
import com.zalvolio.base.ext.dp2px
import com.zalvolio.base.ext.clearMessageQueue
import com.zalvolio.base.ext.postDelaySafe
import com.zalvolio.base.ext.postSafe
import com.zalvolio.base.utils.toast.ToastUtils
import com.zalvolio.common.adapter.BaseViewHolder
import com.zalvolio.common.ext.nav
import com.zalvolio.common.ext.navigateAction
import com.zalvolio.common.ext.setVisibleOrGone
import com.zalvolio.common.ext.setVisibleOrInVisible
import com.zalvolio.common.fragment.CommonRefreshFragment
import com.zalvolio.common.ui.statusview.property.LceErrorProperty
import com.zalvolio.common.utils.GlideUtils
import com.zalvolio.common.viewmodel.share.DeviceSiteChannelShareVM
import com.zalvolio.module.device.R
import com.zalvolio.module.device.collection.IpcCollection
import com.zalvolio.module.device.databinding.DeviceItemIpcCollectionBinding

/**
 * The adapter shows IpcCollection items, and each row is bound through
 * DeviceItemIpcCollectionBinding.
 */
class IpcCollectionShowFragment :
    CommonRefreshFragment<IpcCollection, DeviceItemIpcCollectionBinding, IpcCollectionShowViewModel>() {

    @ShareVM
    lateinit var shareVM: DeviceSiteChannelShareVM

    /**
     * Built only once. bindingRootView creates it only when it is not yet initialized, so binding
     * a new root view reuses the same manager.
     */
    lateinit var gridLayoutManager: GridLayoutManager

    /**
     * Text for the empty state. The setter stores the value and then updates the label inside
     * postSafe, so binding is touched later rather than inside the setter.
     */
    var emptyTips: String = ""
        set(value) {
            field = value
            postSafe {
                // The property is read when the posted block runs, so the latest value wins, and
                // an empty value leaves the label unchanged.
                if (emptyTips.isNotEmpty()) {
                    binding.noDataTxtDes.text = emptyTips
                }
            }
        }

    override fun bindingRootView(rootView: View) {
        if (!::gridLayoutManager.isInitialized) {
            gridLayoutManager = GridLayoutManager(requireContext(), 2, RecyclerView.VERTICAL, false)
        }
        // The grid is set on the recycler before the base class's own setup runs.
        binding.commonRefreshRecyclerview.setLayoutManager(gridLayoutManager)
        super.bindingRootView(rootView)
        TLog.d("CommonRefreshFragment", "bindingRootView， gridLayoutManager:$gridLayoutManager , refreshAdapter:$refreshAdapter" )

        // Clears the top margin. Reassigning layoutParams makes the view apply the change.
        val layoutParams = binding.commonRefreshRecyclerview.layoutParams as android.view.ViewGroup.MarginLayoutParams
        layoutParams.topMargin = 0
        binding.commonRefreshRecyclerview.layoutParams = layoutParams

        // Only pull-to-refresh is used. onLoadMoreData finishes any load-more at once.
        setEnableRefresh(true)
        setEnableLoadMore(false)

        // The view model gets the shared instance before the first changeView call. That call,
        // with the list still null, shows content.
        viewModel.setShareVM(shareVM)
        changeView()
        commonTitleBarView?.setTitle(R.string.common_collect)
            ?.setButtonShow(true, true, true)
            ?.setRightButtonIcon(R.mipmap.device_ic_play)
            ?.setRight2ButtonIcon(R.mipmap.common_ic_modify)
            ?.setLeftOnClickListener {
                activity?.finish()
            }
            ?.setRightOnClickListener {
                playAll()
            }
            ?.setRight2OnClickListener {
                // Edit button: an empty list only shows a toast. Otherwise the list goes under
                // "collectionList" to the modify screen.
                val collectionList = viewModel.collectionList.value!!
                if (collectionList.isEmpty()) {
                    ToastUtils.show(R.string.common_collect_empty)
                    return@setRight2OnClickListener
                }
                val bundle = Bundle()
                bundle.putParcelableArrayList("collectionList", collectionList)
                nav().navigateAction(R.id.action_to_ipc_collection_modify_fragment, bundle)
            }
    }

    override fun initObserver() {
        super.initObserver()
        // The observer is typed Any?, so null values are skipped and any other value is cast to
        // ArrayList<IpcCollection>.
        viewModel.collectionList.observe(this, object : Observer<Any?> {
            override fun onChanged(any: Any?) {
                if (any != null) {
                    val o = any as ArrayList<IpcCollection>
                    changeView()
                    // An empty list gets the plain title. A list of 3 gets common_collect_format
                    // filled with 3, and snapshot capture starts only in that case.
                    if (o.isEmpty()) {
                        commonTitleBarView?.setTitle(R.string.common_collect)
                    } else {
                        commonTitleBarView?.setTitle(getString(R.string.common_collect_format, viewModel.collectionList.value!!.size))
                        captureChannelPic()
                    }
                    // A running pull-to-refresh is ended once data arrives, before the adapter
                    // receives the new list.
                    if (isRefreshing()) {
                        refreshFinish()
                    }
                    refreshAdapter.refresh(o, false)
                }
            }
        })

    }

    /**
     * Picks the view state. A null list shows content. An empty list shows the error page when
     * showError is true and successed is not true, and the empty page otherwise. A non-empty list
     * shows content.
     */
    fun changeView() {
        val collectionList = viewModel.collectionList.value
        if (collectionList != null && collectionList.isEmpty()) {
            //判断没有请求成功的情况下，显示错误页面
            if (viewModel.showError.value == true && viewModel.successed.value != true) {
                showError()
            } else {
                showEmpty()
            }
        } else {
            showContent()
        }
    }


    fun showError() {
        // The error page's retry calls requestCollection, and the observer re-runs changeView when
        // the list changes.
        viewModel.showError(
            LceErrorProperty(
                isErrorContainerShow = true,
                errorMsg = app.getString(R.string.frame_lce_error_text),
                errorClick = {
                    viewModel.requestCollection()
                }
            )
        )

    }

    fun showEmpty() {
        viewModel.showContent()
        // The default empty text is filled in only once. Because the setter is used, the label is
        // also updated through postSafe.
        if (emptyTips.isEmpty()) {
            emptyTips = resources.getString(R.string.common_collect_empty)
        }
        showEmptyView(true, emptyTips, true)

    }

    fun showContent() {
        // Hides the empty view but keeps emptyTips for later.
        viewModel.showContent()
        showEmptyView(false, emptyTips, false)
    }

    override fun handleMainEvent(mainEvent: MessageMainEvent) {
        super.handleMainEvent(mainEvent)
        // Reloads the list only when the event type equals 589828. Other events go only to the
        // base class.
        if (mainEvent.type == 589828) {
            viewModel.requestCollection()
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
     * The whole current list is passed. Each callback gives a picture path and an item index,
     * which updatePic applies.
     */
    fun captureChannelPic() {
        viewModel.captureChannelPic(viewModel.collectionList.value!!) { picPath, index ->
            viewModel.updatePic(picPath, index)
        }
    }


    /**
     * Starts the reload, clears the fragment's message queue, and schedules a 20000 ms fallback
     * that ends the refresh with false. If data arrives sooner, the observer ends the refresh.
     */
    override fun onRefreshData(refreshLayout: RefreshLayout) {
        super.onRefreshData(refreshLayout)
        viewModel.requestCollection()
        clearMessageQueue()
        postDelaySafe(false, 20000) {
            refreshFinish(false)
        }
    }

    override fun onRefreshFinished(refreshHeader: RefreshHeader?, success: Boolean) {
        // Clears the queue again, then re-evaluates the view state 300 ms later, after the header
        // has finished.
        clearMessageQueue()
        postDelaySafe(false, 300) {
            changeView()
        }
        super.onRefreshFinished(refreshHeader, success)
    }

    override fun onLoadMoreData(refreshLayout: RefreshLayout) {
        super.onLoadMoreData(refreshLayout)
        // Load-more is disabled, so any load-more ends at once and reports no more data.
        loadMoreFinish(true, false)
    }

    /**
     * position indexes the view model's list. Deleted items (delStatus 2) are checked before
     * unauthorized ones (enableStatus 2), and either one shows a toast and stops.
     */
    fun playItem(position: Int) {
        val ipcCollection = viewModel.collectionList.value!![position]

        if (ipcCollection.delStatus == 2) {
            ToastUtils.show(R.string.common_ipc_has_deleted)
            return
        }
        if (ipcCollection.enableStatus == 2) {
            ToastUtils.show(R.string.common_ipc_no_permission)
            return
        }
        val bundle = Bundle()
        bundle.putInt("enterPage", 6)
        bundle.putBoolean("liveSinglePlayer", true)
        // Single-player mode starts at the item's playIndex, or at 0 when playIndex is null.
        bundle.putInt("selectPosition", ipcCollection.playIndex ?: 0)
        ARouter.getInstance().build("/Live/SingleLiveLceActivity")
            .withBundle("commonBundle", bundle)
            .navigation()
    }


    /**
     * Plays all cameras from position 0 in multi-player mode. Only an empty, non-null shared list
     * is blocked; a null list still navigates.
     */
    fun playAll() {
        val channelList = shareVM.ipcCollectionList.value
        if (channelList != null && channelList.isEmpty()) {
            ToastUtils.show(R.string.common_no_play_camera)
            return
        }
        val bundle = Bundle()
        bundle.putInt("enterPage", 6)
        bundle.putBoolean("liveSinglePlayer", false)
        bundle.putInt("selectPosition", 0)
        ARouter.getInstance().build("/Live/SingleLiveLceActivity")
            .withBundle("commonBundle", bundle)
            .navigation()
    }

    /**
     * 赋值当前需要刷新的数据
     */
    override fun createAdapterData(): Collection<IpcCollection> {
        // Returns the view model's current list as the adapter data.
        return viewModel.collectionList.value!!
    }

    override fun createVHViewBind(parent: ViewGroup): DeviceItemIpcCollectionBinding {
        val itemBinding = DeviceItemIpcCollectionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return itemBinding
    }


    override fun onBindViewHolder(
        holder: BaseViewHolder<DeviceItemIpcCollectionBinding>,
        model: IpcCollection?,
        position: Int
    ) {
        // Null models leave the holder untouched.
        if (model == null) {
            return
        }
        // Loads the image with 10 dp rounded corners, a placeholder drawable and an error
        // drawable. A null image path becomes an empty string.
        GlideUtils.loadRoundedCornersImage(
            holder.itemView.context,
            holder.itemViewBinding.ivCamera,
            model.image ?: "",
            dp2px(10f),
            R.drawable.common_camera,
            R.drawable.common_error_camera
        )
        holder.itemViewBinding.tvCameraPlace.text = model.ipcLocation

        // The picture shows only when none of onlineStatus, delStatus and enableStatus is 2.
        // Otherwise the status text takes its place, and the hidden view keeps its space.
        if (model.onlineStatus != 2 && model.delStatus != 2 && model.enableStatus != 2) {
            holder.itemViewBinding.ivCamera.setVisibleOrInVisible(true)
            holder.itemViewBinding.tvCameraStatus.setVisibleOrInVisible(false)
        } else {
            holder.itemViewBinding.ivCamera.setVisibleOrInVisible(false)
            holder.itemViewBinding.tvCameraStatus.setVisibleOrInVisible(true)
        }

        when {
            // Status text priority is deleted, then unauthorized, then offline. For example, an
            // item that is both deleted and offline shows the deleted tip.
            model.delStatus == 2 -> {
                holder.itemViewBinding.tvCameraStatus.setText(R.string.common_has_deleted_tips)
            }

            model.enableStatus == 2 -> {
                holder.itemViewBinding.tvCameraStatus.setText(R.string.common_unauthorized_tips)
            }

            model.onlineStatus == 2 -> {
                holder.itemViewBinding.tvCameraStatus.setText(R.string.common_offline)
            }
        }
        //编辑状态下显示选择图片
        holder.itemViewBinding.ivSelect.setVisibleOrGone(model.modify)
        // The icon shows the selected or unselected state according to isSelected.
        holder.itemViewBinding.ivSelect.setImageResource(if (model.isSelected) R.mipmap.common_ic_collection_selected else R.mipmap.common_ic_collection_unselected)
    }

    override fun onRefreshItemClick(parent: ViewGroup?, view: View, position: Int, id: Long) {
        // A tap plays the item at the adapter position.
        playItem(position)
    }


    override fun viewModelClass(): Class<IpcCollectionShowViewModel> = IpcCollectionShowViewModel::class.java

    /**
     * The first data load happens here instead of in bindingRootView.
     */
    override  fun lazeLoadData() {
        super.lazeLoadData()
        viewModel.requestCollection()
    }

}
