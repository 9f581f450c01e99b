/*
 * Shows the channel list for picking a single channel, backed by SingleIpcChoiceGroupViewModel and
 * a shared DeviceSiteChannelShareVM. The entry type is read from the intent, the view model is
 * given the shared model, and an expandable adapter is built on the view model's group list.
 * Changes to that list only trigger notifyDataSetChanged. Tapping an unselected channel hands it
 * to the view model's preview and closes the screen, while tapping a selected one only shows a
 * toast.
 */
package com.zalvolio.module.device.channel.choice.single.group

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.zalvolio.base.base.viewmodel.share.ShareVM
import com.zalvolio.base.utils.toast.ToastUtils
import com.zalvolio.common.R as CommonR
import com.zalvolio.common.activity.CommonShareVMLceActivity
import com.zalvolio.common.ui.customview.LinearDivideDecoration
import com.zalvolio.common.viewmodel.share.DeviceSiteChannelShareVM
import com.zalvolio.module.device.R
import com.zalvolio.module.device.databinding.DeviceActivitySingleIpcChoiceGroupBinding

@Route(path = "/Device/SingleIpcChoiceGroupActivity")
class SingleIpcChoiceGroupActivity : CommonShareVMLceActivity<SingleIpcChoiceGroupViewModel, DeviceActivitySingleIpcChoiceGroupBinding>() {
    private lateinit var groupAdapter: SingleIpcChoiceGroupAdapter

    private var originType: Int = 0

    @ShareVM
    lateinit var shareModel: DeviceSiteChannelShareVM

    override fun bindingView(inflater: LayoutInflater) = DeviceActivitySingleIpcChoiceGroupBinding.inflate(inflater)

    override fun viewModelClass(): Class<SingleIpcChoiceGroupViewModel> {
        return SingleIpcChoiceGroupViewModel::class.java
    }

    override fun bindingRootView(rootView: View) {
        super.bindingRootView(rootView)

        // Runs before setShareModel so the view model gets the type from the "enterPage" extra,
        // which defaults to 0.
        parseBundle()

        viewModel.setShareModel(shareModel, originType)
        //标题
        commonTitleBarView?.setTitle(R.string.common_select_ipc)?.setLeftOnClickListener { finish() }?.setBarBackgroundColorRes(R.color.white)

        // The adapter holds the view model's list directly, so the observer below only needs to
        // notify it.
        groupAdapter = SingleIpcChoiceGroupAdapter(viewModel.groupData.value!!)
        binding.rvList.layoutManager = LinearLayoutManager(this)
        binding.rvList.adapter = groupAdapter
        binding.rvList.addItemDecoration(LinearDivideDecoration(this, LinearLayoutManager.VERTICAL, CommonR.drawable.common_rv_divider_gray, 40f))

        groupAdapter.setChildClickListener { clickGroup, childIndex ->

            val child = clickGroup.items[childIndex]
            // A row that is already selected is not chosen again, and the screen stays open.
            if (child.isSelected) {
                ToastUtils.show(R.string.common_ipc_opened)
            } else {
                viewModel.preview(child)
                finish()
            }
        }

    }

    override fun initObserver() {
        super.initObserver()
        viewModel.groupData.observe(this, Observer {
            if (it != null) {
                // Uses groupAdapter, which is only assigned in bindingRootView.
                groupAdapter.notifyDataSetChanged()
            }
        })

    }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Passes the adapter's own state through the bundle so it is restored along with the
        // activity.
        groupAdapter.onSaveInstanceState(outState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        groupAdapter.onRestoreInstanceState(savedInstanceState)
    }

    private fun parseBundle() {
        originType = intent.getIntExtra("enterPage", 0)
    }
}
