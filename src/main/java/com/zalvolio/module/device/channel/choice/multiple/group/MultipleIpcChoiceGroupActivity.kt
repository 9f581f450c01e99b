/*
 * Lets the user pick IPC channels from an expandable grouped list, up to a maximum passed in the
 * intent, and shows the picks in a three-column grid below. bindingRootView first reads the intent
 * extras. It then hands the shared DeviceSiteChannelShareVM and the origin type to the view model
 * and builds both adapters over the view model's current groupData and selectedData lists. Child
 * taps go to selectIpc and grid taps go to removeIpc; the observers then refresh the adapters and
 * the count text. The confirm button closes the screen only when preview returns true.
 */
package com.zalvolio.module.device.channel.choice.multiple.group

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.sdk.logsdk.TLog
import com.zalvolio.base.base.viewmodel.share.ShareVM
import com.zalvolio.common.activity.CommonShareVMLceActivity
import com.zalvolio.common.ext.clickNoRepeat
import com.zalvolio.common.ui.customview.LinearDivideDecoration
import com.zalvolio.common.viewmodel.share.DeviceSiteChannelShareVM
import com.zalvolio.module.device.R
import com.zalvolio.module.device.channel.choice.multiple.IpcSelectedAdapter
import com.zalvolio.module.device.databinding.DeviceActivityMultipleIpcChoiceGroupBinding
import com.zalvolio.common.R as CommonR

@Route(path = "/Device/MultipleIpcChoiceGroupActivity")
class MultipleIpcChoiceGroupActivity :
    CommonShareVMLceActivity<MultipleIpcChoiceGroupViewModel, DeviceActivityMultipleIpcChoiceGroupBinding>() {
    @ShareVM
    lateinit var shareModel: DeviceSiteChannelShareVM
    /**
     * Read from the maxSelectCount extra; stays 0 when the extra is absent.
     */
    private var maxNum: Int = 0//最大选中数量

    private var originType: Int = 0//标识是哪个页面传来的

    lateinit var groupAdapter: MultipleIpcChoiceGroupAdapter
    lateinit var selectedAdapter: IpcSelectedAdapter

    override fun bindingView(inflater: LayoutInflater): DeviceActivityMultipleIpcChoiceGroupBinding {
        return DeviceActivityMultipleIpcChoiceGroupBinding.inflate(inflater)
    }

    override fun bindingRootView(rootView: View) {
        super.bindingRootView(rootView)
        // Must run before setShareModel, which receives the originType set here.
        parseBundle()
        viewModel.setShareModel(shareModel, originType)
        commonTitleBarView?.setTitle(R.string.common_select_ipc)
            ?.setLeftOnClickListener {
                finish()
            }?.setBarBackgroundColorRes(R.color.white)

        // Throws if groupData has no value yet. The adapter keeps this list object, so
        // notifyDataSetChanged only shows changes made inside it, not a newly posted list. The
        // same holds for selectedAdapter below.
        groupAdapter = MultipleIpcChoiceGroupAdapter(viewModel.groupData.value!!)
        binding.rvList.layoutManager = LinearLayoutManager(this)
        binding.rvList.adapter = groupAdapter
        val rvDivide =
            LinearDivideDecoration(this, 1, CommonR.drawable.common_rv_divider_gray, 40f)
        binding.rvList.addItemDecoration(rvDivide)

        selectedAdapter = IpcSelectedAdapter(viewModel.selectedData.value!!)
        binding.rvSelected.layoutManager = GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false)
        //最下面的选中布局的分隔线
        val gridDivide =
            LinearDivideDecoration(this, 1, null, 0f, 0f, 0f, 6f, 16f)
        binding.rvSelected.addItemDecoration(gridDivide)

        binding.rvSelected.adapter = selectedAdapter
        groupAdapter.setChildClickListener { group, childIndex ->
            TLog.e("taaaaa", "  child:" +childIndex)
            // Passes the tapped group, the child's index within that group and the maximum read
            // from the intent.
            viewModel.selectIpc(group, childIndex, maxNum)
        }
        selectedAdapter.setOnItemClick {
            // it is the position in the selected grid, as bound by IpcSelectedAdapter.
            viewModel.removeIpc(it)
        }

        binding.tvSure.clickNoRepeat {
            // When preview returns false, the screen stays open.
            if (viewModel.preview()) {
                finish()
            }
        }
    }

    override fun initObserver() {
        super.initObserver()

        viewModel.groupData.observe(this) {
            it?.also {
                groupAdapter.notifyDataSetChanged()
            }
        }

        viewModel.selectedData.observe(this) {
            it?.also {
                selectedAdapter.notifyDataSetChanged()

                // For example, 2 picks with a maximum of 5 fill the string with 2 and 5.
                binding.tvSelectCount.text = getString(R.string.common_ipc_select_count, it.size, maxNum)
            }
        }
    }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores which groups are expanded, so onRestoreInstanceState can reopen them after the
        // activity is recreated.
        groupAdapter?.onSaveInstanceState(outState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        groupAdapter?.onRestoreInstanceState(savedInstanceState)
    }

    //解析bundle
    fun parseBundle() {
        //上一个页面传来的参数
        originType = intent.getIntExtra("enterPage", 0)
        //当前页面最大可选数量
        maxNum = intent.getIntExtra("maxSelectCount", 0)
    }

    override fun viewModelClass(): Class<MultipleIpcChoiceGroupViewModel> {
        return MultipleIpcChoiceGroupViewModel::class.java
    }
}
