/*
 * Shows a selectable list of IPCs and a 3-column grid of the ones already chosen, with the
 * selection capped by a maximum count read from the launching intent. bindingRootView reads the
 * intent extras, passes the shared model and origin type to the view model, then builds both
 * adapters over the view model's current groupData and selectedData lists. Taps on list rows go to
 * selectIpc and taps in the grid go to removeIpc. The view model's LiveData then drives adapter
 * refreshes and the count label. The confirm button closes the screen only when preview approves.
 */
package com.zalvolio.module.device.channel.choice.multiple.list

import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.zalvolio.base.base.viewmodel.share.ShareVM
import com.zalvolio.common.R.drawable
import com.zalvolio.common.activity.CommonShareVMLceActivity
import com.zalvolio.common.ext.clickNoRepeat
import com.zalvolio.common.ui.customview.LinearDivideDecoration
import com.zalvolio.common.viewmodel.share.DeviceSiteChannelShareVM
import com.zalvolio.module.device.R.color
import com.zalvolio.module.device.R.string
import com.zalvolio.module.device.channel.choice.multiple.IpcSelectedAdapter
import com.zalvolio.module.device.databinding.DeviceActivityMultipleIpcChoiceListBinding

/**
 * 多IPC选择的IPC列表
 */
@Route(path = "/Device/MultipleIpcChoiceListActivity")
class MultipleIpcChoiceListActivity :
    CommonShareVMLceActivity<MultipleIpcChoiceListViewModel, DeviceActivityMultipleIpcChoiceListBinding>() {


    /**
     * Must already be set when bindingRootView runs, because it is handed to the view model there.
     */
    @ShareVM
    lateinit var shareModel: DeviceSiteChannelShareVM

    lateinit var listAdapter: MultipleIpcChoiceListAdapter

    // 最大选择个数
    private var maxNum = 0

    // 打开此页面的位置
    private var originType = 0

    // 已选中IPC列表适配器
    lateinit var selectedAdapter: IpcSelectedAdapter

    override fun bindingView(inflater: LayoutInflater): DeviceActivityMultipleIpcChoiceListBinding {
        return DeviceActivityMultipleIpcChoiceListBinding.inflate(inflater)
    }

    override fun bindingRootView(rootView: View) {
        super.bindingRootView(rootView)
        // Must run before setShareModel, which receives originType; otherwise the view model would
        // get the default 0.
        parseBundle()
        viewModel.setShareModel(shareModel, originType)
        // 标题
        commonTitleBarView?.setTitle(string.common_select_ipc)
            ?.setLeftOnClickListener { finish() }
            ?.setBarBackgroundColorRes(color.white);
        // IPC列表
        listAdapter = MultipleIpcChoiceListAdapter(checkNotNull(viewModel.groupData.value)).apply {
            // checkNotNull above throws if groupData has no value yet, so the view model must fill
            // it before this point; the adapter keeps that exact list object.
            binding.rvList.layoutManager = LinearLayoutManager(this@MultipleIpcChoiceListActivity)
            binding.rvList.adapter = this
            // 设置分割线
            val itemDecoration = LinearDivideDecoration(
                context = this@MultipleIpcChoiceListActivity,
                divideSizePx = 1,
                divideColorResId = drawable.common_rv_divider_gray,
                horizontalPaddingPx = 40f
            )
            binding.rvList.addItemDecoration(itemDecoration);
        }
        // 已选中IPC列表
        selectedAdapter = IpcSelectedAdapter(checkNotNull(viewModel.selectedData.value)).apply {
            // Fixed three columns stacked vertically; the adapter is likewise bound to the
            // selectedData list object present at this moment.
            binding.rvSelected.layoutManager = GridLayoutManager(this@MultipleIpcChoiceListActivity, 3, GridLayoutManager.VERTICAL, false)
            val itemDecoration = LinearDivideDecoration(
                context = this@MultipleIpcChoiceListActivity,
                divideSizePx = 1,
                rightPaddingPx = 6.0f,
                verticalPaddingPx = 16f
            )
            binding.rvSelected.addItemDecoration(itemDecoration);
            binding.rvSelected.adapter = this
        }
        // 选择IPC
        listAdapter.setChildClickListener { group, position ->
            viewModel.selectIpc(group, position, maxNum)
        }
        // 取消已选中的IPC
        selectedAdapter.setOnItemClick { position ->
            viewModel.removeIpc(position)
        }
        // 确定
        binding.tvSure.clickNoRepeat() {
            // When preview returns false the page stays open so the user can adjust the choice.
            if (viewModel.preview()) {
                finish()
            }
        }
    }

    override fun initObserver() {
        super.initObserver()
        // These observers touch lateinit adapters, so they must not fire before bindingRootView
        // assigns them; notifyDataSetChanged only shows changes made to the list objects the
        // adapters were built with.
        viewModel.groupData.observe(this, Observer {
            if (it != null) {
                listAdapter.notifyDataSetChanged()
            }
        })
        // 已选中IPC变动
        viewModel.selectedData.observe(this, Observer {
            if (it != null) {
                it.let {
                    selectedAdapter.notifyDataSetChanged()
                    // With 2 IPCs selected and maxNum 4, the label is formatted with 2 and 4.
                    binding.tvSelectCount.text = getString(string.common_ipc_select_count, it.size, maxNum)
                }
            }
        })
    }

    /**
     * Missing extras fall back to 0 for both originType and maxNum.
     */
    fun parseBundle() {
        intent.run {
            originType = getIntExtra("enterPage", 0)
            maxNum = getIntExtra("maxSelectCount", 0)
        }
    }

    override fun viewModelClass() = MultipleIpcChoiceListViewModel::class.java
}
