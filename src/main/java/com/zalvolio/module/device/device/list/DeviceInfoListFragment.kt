/*
 * Shows a pull-to-refresh, pageable list of devices filtered by site, status and name, backed by
 * DeviceInfoListViewModel. A host calls requestDeviceListInfo to store the filters and reload with
 * loading shown, and later refreshes and load-more pages reuse those stored filters. The fragment
 * observes the ViewModel's LiveData to redraw the adapter, stop the refresh and load-more
 * spinners, and switch between content, empty and error views. Row taps from
 * DeviceManagementAdapter either open the device settings route or ask the ViewModel for channels,
 * and a successful channel request opens the live player route.
 */
package com.zalvolio.module.device.device.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.zalvolio.base.base.event.MessageMainEvent
import com.zalvolio.base.base.viewmodel.share.ShareVM
import com.zalvolio.base.ext.app
import com.zalvolio.common.fragment.CommonShareVMLceFragment
import com.zalvolio.common.ui.customview.LinearDivideDecoration
import com.zalvolio.common.ui.statusview.property.LceEmptyProperty
import com.zalvolio.common.ui.statusview.property.LceErrorProperty
import com.zalvolio.common.viewmodel.share.DeviceSiteChannelShareVM
import com.zalvolio.module.device.R
import com.zalvolio.module.device.databinding.DeviceFragmentDeviceInfoListBinding
import com.zalvolio.module.device.device.DeviceManagementActivity
import com.zalvolio.module.device.device.search.DeviceSearchActivity
import com.zalvolio.module.device.upgrade.CloudUpgradeShareModel

class DeviceInfoListFragment :
    CommonShareVMLceFragment<DeviceInfoListViewModel, DeviceFragmentDeviceInfoListBinding>() {

    @ShareVM
    lateinit var shareVM: DeviceSiteChannelShareVM
    @ShareVM
    lateinit var cloudSV:CloudUpgradeShareModel

    private lateinit var deviceManagementAdapter: DeviceManagementAdapter


    /**
     * Filters sent with every refresh and loadMore call; these defaults stay in effect until
     * requestDeviceListInfo replaces them.
     */
    private var siteId: Long? = 0
    private var status: Int? = -1
    private var deviceName: String? = ""

    override fun bindingView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DeviceFragmentDeviceInfoListBinding {
        return DeviceFragmentDeviceInfoListBinding.inflate(inflater, container, false)
    }

    override fun bindingRootView(rootView: View) {
        super.bindingRootView(rootView)
        // Both shared models are lateinit, so they must be set by the time super.bindingRootView
        // returns, or this throws.
        viewModel.setShareVM(shareVM)
        viewModel.setShareVM(cloudSV)
        // initRvAndAdapter reads viewModel.deviceList.value with !!, so that LiveData must already
        // hold a list here or this throws NullPointerException.
        initRvAndAdapter()

        //设置刷新加载监听
        binding.include.commonSmartRefresh.setOnRefreshListener { refresh(false) }
        binding.include.commonSmartRefresh.setOnLoadMoreListener { loadMore() }
    }

    override fun initObserver() {
        super.initObserver()
        // This only notifies the adapter, which keeps the list instance it was built with, so
        // changes show only if the ViewModel updates that same instance.
        viewModel.deviceList.observe(this) {
            it?.let {
                deviceManagementAdapter.notifyDataSetChanged()
            }
        }
        viewModel.finishRefresh.observe(this) {
            if (it == true) {
                binding.include.commonSmartRefresh.finishRefresh()
            }
        }
        viewModel.finishLoadMore.observe(this) {
            if (it == true) {
                binding.include.commonSmartRefresh.finishLoadMore()
            }
        }
        // true shows the host-specific empty view, false returns to content, and null is ignored.
        viewModel.showEmpty.observe(this) {
            if (it != null) {
                if (it) {
                    showEmpty()
                } else {
                    viewModel.showContent()
                }
            }
        }
        viewModel.showError.observe(this) {
            if (it == true) {
                showError()
            }
        }
        // After a successful channel request, opens the single live player route with fixed entry
        // values packed under commonBundle.
        viewModel.requestIpcSuccess.observe(this) {
            if (it == true) {
                val bundle = Bundle()
                bundle.putInt("enterPage", 4)
                bundle.putBoolean("liveSinglePlayer", false)
                bundle.putInt("selectPosition", 0)
                ARouter.getInstance().build("/Live/SingleLiveLceActivity")
                    .withBundle("commonBundle", bundle).navigation()
            }
        }
    }

    /**
     * Stores the new filters so that later pull-to-refresh and load-more pages query the same
     * ones, then reloads with the loading state shown.
     */
    fun requestDeviceListInfo(
        siteId: Long?,
        status: Int?,
        deviceName: String?
    ) {
        this.siteId = siteId
        this.status = status
        this.deviceName = deviceName
        refresh(true)
    }


    fun refresh(showLoading: Boolean = false) {
        viewModel.refreshList(siteId, status, deviceName, showLoading)
    }

    fun loadMore() {
        viewModel.loadMore(siteId, status, deviceName)
    }


    /**
    * 展示空布局
    */
    fun showEmpty() {
        // The empty view depends on the host: device management offers a button that opens its
        // scan screen, search shows a no-result message, and any other host leaves the view
        // unchanged.
        if (activity is DeviceManagementActivity) {
            viewModel.showEmpty(
                LceEmptyProperty(
                    warn = "",
                    showButton = true,
                    buttonText = resources.getString(R.string.common_add_device),
                    emptyClick = { refresh(true) },
                    buttonClick = { (activity as DeviceManagementActivity).goScanActivity() }
                )
            )
        } else if (activity is DeviceSearchActivity) {
            viewModel.showEmpty(
                LceEmptyProperty(
                    warn = getString(R.string.common_no_search_result),
                    emptyClick = { refresh(true) }
                )
            )
        }
    }

    /**
     * 展示加载错误布局
     */
    fun showError() {
        // Tapping the error view retries with loading shown, using the stored filters.
        viewModel.showError(
            LceErrorProperty(
                isErrorContainerShow = true,
                errorMsg = app.getString(R.string.frame_lce_error_text),
                errorClick = { refresh(true) }
            )
        )
    }

    fun initRvAndAdapter() {
        // The click callbacks index into the same LiveData value by adapter position, so the
        // adapter's list and that value must stay the same instance.
        deviceManagementAdapter = DeviceManagementAdapter(viewModel.deviceList.value!!)
        deviceManagementAdapter.setOnSettingClick {
            // Passes snPlain, sn and the name of the tapped row to the settings route.
            ARouter.getInstance().build("/Device/DeviceSettingActivity")
                .withString("deviceSN", viewModel.deviceList.value!![it].snPlain)
                .withString(
                    "deviceSNCipher",
                    viewModel.deviceList.value!![it].sn
                )
                .withString(
                    "deviceName",
                    viewModel.deviceList.value!![it].name
                )
                .navigation()
        }
        deviceManagementAdapter.setOnPlayClick {
            // Requests channels by the row's sn; the result comes back through the
            // requestIpcSuccess observer.
            viewModel.requestDeviceChannels(viewModel.deviceList.value!![it].sn)
        }
        binding.include.commonRefreshRecyclerview.layoutManager =
            LinearLayoutManager(context)
        binding.include.commonRefreshRecyclerview.addItemDecoration(
            LinearDivideDecoration(
                context!!,
                1,
                padEnd = 16f,
                padStart = 16f,
                padTop = 16f
            )
        )
        binding.include.commonRefreshRecyclerview.adapter = deviceManagementAdapter
    }


    override fun viewModelClass(): Class<DeviceInfoListViewModel> =
        DeviceInfoListViewModel::class.java

    override fun hasCustomTitleBar(): Boolean = true

    override fun handleMainEvent(mainEvent: MessageMainEvent) {
        super.handleMainEvent(mainEvent)
        when (mainEvent.type) {
            // 设备列表刷新事件
            262145 -> {
                // Reloads with the stored filters and without the loading state.
                refresh()
            }
        }
    }

}
