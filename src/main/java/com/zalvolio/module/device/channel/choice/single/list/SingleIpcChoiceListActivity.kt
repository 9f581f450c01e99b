/*
 * Lets the user pick one IPC channel from a flat list and hands the choice back through the shared
 * model before closing. bindingRootView reads the entry type from the intent and passes it, with
 * the shared model, to the view model. Only then does it build the list from the view model's
 * groupData, so the order of these steps matters. Tapping a channel that is already selected only
 * shows a toast; tapping any other one asks the view model to preview it and then finishes.
 */
package com.zalvolio.module.device.channel.choice.single.list

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup
import com.zalvolio.base.base.viewmodel.share.ShareVM
import com.zalvolio.base.utils.toast.ToastUtils
import com.zalvolio.common.activity.CommonShareVMLceActivity
import com.zalvolio.common.ui.customview.LinearDivideDecoration
import com.zalvolio.common.viewmodel.share.DeviceSiteChannelShareVM
import com.zalvolio.module.device.R
import com.zalvolio.module.device.channel.choice.ChildInfo
import com.zalvolio.module.device.databinding.DeviceActivitySingleIpcChoiceListBinding

@Route(path = "/Device/SingleIpcChoiceListActivity")
class SingleIpcChoiceListActivity :
    CommonShareVMLceActivity<SingleIpcChoiceListViewModel, DeviceActivitySingleIpcChoiceListBinding>() {

    @ShareVM
    lateinit var shareModel: DeviceSiteChannelShareVM

    private var originType = 0

    private lateinit var listAdapter: SingleIpcChoiceListAdapter

    override fun bindingView(inflater: LayoutInflater): DeviceActivitySingleIpcChoiceListBinding {
        return DeviceActivitySingleIpcChoiceListBinding.inflate(inflater)
    }

    override fun bindingRootView(rootView: View) {
        super.bindingRootView(rootView)
        // parseBundle must run before setShareModel, so that the view model receives the type from
        // the intent, or 0 when the extra is absent.
        parseBundle()
        viewModel.setShareModel(shareModel, originType)

        commonTitleBarView?.setTitle(R.string.common_select_ipc)
            ?.setLeftOnClickListener { finish() }
            ?.setBarBackgroundColorRes(R.color.white)
        // The adapter keeps this list object, so it reflects later changes only if they are made
        // to that same list. groupData must already hold a value here, or the non-null assertion
        // throws.
        listAdapter = SingleIpcChoiceListAdapter(viewModel.groupData.value!!)
        binding.rvList.layoutManager = LinearLayoutManager(this)
        binding.rvList.adapter = listAdapter
        binding.rvList.addItemDecoration(
            LinearDivideDecoration(
                this,
                LinearLayoutManager.VERTICAL,
                com.zalvolio.common.R.drawable.common_rv_divider_gray,
                40f
            )
        )
        listAdapter.setChildClickListener { group: ExpandableGroup<ChildInfo>, childIndex: Int ->
            val childInfo = group.items[childIndex]
            if (childInfo.isSelected)
                ToastUtils.show(R.string.common_ipc_opened)
            else {
                viewModel.preview(childInfo)
                finish()
            }
        }
    }

    override fun initObserver() {
        super.initObserver()
        viewModel.groupData.observe(this) {
            it?.let { listAdapter.notifyDataSetChanged() }
        }
    }

    override fun viewModelClass(): Class<SingleIpcChoiceListViewModel> {
        return SingleIpcChoiceListViewModel::class.java
    }

    private fun parseBundle() {
        originType = intent.getIntExtra("enterPage", 0)
    }

}
