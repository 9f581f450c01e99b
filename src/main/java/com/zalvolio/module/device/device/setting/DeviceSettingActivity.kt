/*
 * Shows the settings page for one device, which the intent names by display name, serial number
 * and a cipher form of that serial. bindingRootView fills the header, passes both shared view
 * models to DeviceSettingViewModel, attaches the channel list fragment and sets the click
 * handlers. initObserver then asks for channels and binds LiveData to the views. The channel list
 * comes through DeviceSiteChannelShareVM and is passed to DeviceChannelRefreshFragment. Main
 * events, configuration changes and onResume either fetch channels again or refresh the
 * cloud-upgrade badge, and a confirmed delete unbinds the device and closes the page.
 */
package com.zalvolio.module.device.device.setting

import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zalvolio.base.base.event.MessageMainEvent
import com.zalvolio.base.base.viewmodel.share.ShareVM
import com.zalvolio.common.activity.CommonShareVMLceActivity
import com.zalvolio.common.ext.setStatusBarColor
import com.zalvolio.common.router.provider.IFragmentProvider
import com.zalvolio.common.ui.customview.ReconfirmDialog
import com.zalvolio.common.viewmodel.share.DeviceSiteChannelShareVM
import com.zalvolio.module.device.R
import com.zalvolio.module.device.channel.ipc.DeviceChannelRefreshFragment
import com.zalvolio.module.device.databinding.DeviceActivityDeviceSettingBinding
import com.zalvolio.module.device.upgrade.CloudUpgradeShareModel
import java.io.Serializable
import org.greenrobot.eventbus.EventBus

@Route(path = "/Device/DeviceSettingActivity")
class DeviceSettingActivity : CommonShareVMLceActivity<DeviceSettingViewModel, DeviceActivityDeviceSettingBinding>() {
    companion object

    @ShareVM
    lateinit var shareViewModel: DeviceSiteChannelShareVM

    @ShareVM lateinit var cloudSV: CloudUpgradeShareModel
    /**
     * Read from the "deviceSNCipher" extra and used as the key for channel requests, unbinding and
     * the upgrade check; while it is null, those calls are skipped.
     */
    private var snCipher: String? = null
    private var sn: String? = null
    private var deleteDevice: ReconfirmDialog? = null
    /**
     * Built through the ARouter provider when the activity is created; addFragment swaps in a
     * restored instance if the fragment manager already holds one.
     */
    private var channelFragment = (ARouter.getInstance()
        .build("/Device/DeviceChannelRefreshFragmentProvider")
        .navigation() as IFragmentProvider)
        .providerFragment() as DeviceChannelRefreshFragment

    override fun bindingView(inflater: LayoutInflater): DeviceActivityDeviceSettingBinding {
        return DeviceActivityDeviceSettingBinding.inflate(inflater)
    }

    override fun bindingRootView(rootView: View) {
        super.bindingRootView(rootView)
        setStatusBarColor(getColor(R.color.common_page_bg_color))
        // Both shared models are handed over before initObserver registers its observers on
        // viewModel.
        viewModel.initShareViewModel(shareViewModel)
        viewModel.initShareViewModel(cloudSV)

        commonTitleBarView?.setTitle(R.string.common_setting)?.setLeftOnClickListener { finish() }

        sn = intent.getStringExtra("deviceSN")
        snCipher = intent.getStringExtra("deviceSNCipher")
        val deviceName = intent.getStringExtra("deviceName")
        binding.includeGroupNameAndSn.tvDeviceName.text = deviceName
        binding.includeGroupNameAndSn.tvDeviceSn.text = resources.getString(R.string.common_format_device_sn, sn)
        binding.includeGroupNameAndSn.ivDevice.setImageResource(R.drawable.common_camera) // TODO 不同的设备可能显示不同的图标，目前只有这一个，暂时默认

        addFragment()
        // Does nothing until deviceDetailRpy has a value, which is then passed as the "deviceInfo"
        // extra.
        binding.includeGroupNameAndSn.clDeviceInfo.setOnClickListener {
            viewModel.deviceDetailRpy.value?.let {
                ARouter.getInstance()
                    .build("/Device/DeviceInfoActivity")
                    .withSerializable("deviceInfo", it as Serializable)
                    .navigation()
            }
        }
        binding.tvDeleteDevice.setOnClickListener {
            // Creates the dialog on the first tap only, and each later tap reuses it.
            if (deleteDevice == null) {
                deleteDevice = ReconfirmDialog(this)
            }
            deleteDevice!!
                .setTitleText(R.string.common_ask_device_delete)
                .onSure {
                    snCipher?.let { viewModel.unbindDevice(it) }
                }.show()
        }
    }
    override fun initObserver() {
        super.initObserver()
        snCipher?.let {
            viewModel.requestDeviceChannels(it)
        }
        // This observer and the next both rebuild the "(online/all)" title from both counts, so
        // whichever arrives second finishes it; for example, 3 online of 8 gives "(3/8)". A count
        // of -1 leaves the title unchanged.
        viewModel.channelAllCount.observe(this) {
            it ?: return@observe
            if (it != -1) {
                val all = "(${viewModel.channelOnlineCount.value}/${it})"
                binding.titleCameraList.setText(resources.getString(R.string.common_format_channel_online_count, all))
            }
        }
        viewModel.channelOnlineCount.observe(this) {
            it ?: return@observe
            if (it != -1) {
                val al = "($it/${viewModel.channelAllCount.value})"
                binding.titleCameraList.setText(resources.getString(R.string.common_format_channel_online_count, al))
            }
        }
        // Each time the setting list changes, the full channel list is pulled from the shared
        // model with arguments 7 and 0; a null result leaves the fragment as it was.
        shareViewModel.channelSettingList.observe(this) {
            it ?: return@observe
            val cloudAllList = shareViewModel.requestAllChannelFromShare(7, 0)
            if (cloudAllList != null) {
                channelFragment.setIpcList(snCipher!!, cloudAllList, 7)
            }
        }
        // Replaces the name taken from the intent with the name in the fetched detail.
        viewModel.deviceDetailRpy.observe(this) {
            it ?: return@observe
            viewModel.deviceDetailRpy.value?.let {
                binding.includeGroupNameAndSn.tvDeviceName.text = it.name
            }
        }
        // A false result keeps the page open; on success, event 131074 is posted before the page
        // closes.
        viewModel.unBindDevice.observe(this) {
            it ?: return@observe
            if (it) {
                EventBus.getDefault().post(MessageMainEvent(131074))
                finish()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Recomputed on every resume, so the badge reflects any upgrade state that changed while
        // the page was hidden.
        binding.includeGroupNameAndSn.ivHaveCloudUpgrade.isVisible = viewModel.haveCloudUpgrade(snCipher)
    }

    fun addFragment() {
        // The fragment's tag is the activity's simple class name, so a recreated activity finds
        // the fragment the system restored.
        val restored = supportFragmentManager.findFragmentByTag(DeviceSettingActivity::class.java.simpleName)
        if (restored is DeviceChannelRefreshFragment) channelFragment = restored
        // A fragment is added only when none is found, which avoids a second copy in fl_camera;
        // commitNow makes it attached before the method returns.
        if (restored == null) {
            val fragmentTransition = supportFragmentManager.beginTransaction()
            // 添加frament
            fragmentTransition.add(R.id.fl_camera, channelFragment, DeviceSettingActivity::class.java.simpleName)
            fragmentTransition.commitNowAllowingStateLoss()
        }
    }

    override fun handleMainEvent(mainEvent: MessageMainEvent) {
        super.handleMainEvent(mainEvent)
        when (mainEvent.type) {
            // Event types 131075 and 589828 fetch the channels again, 262145 refreshes the upgrade
            // badge, and every other type is handled only by super.
            131075,
            589828 -> {
                snCipher?.let { viewModel.requestDeviceChannels(it) }
            }
            262145 -> {
                binding.includeGroupNameAndSn.ivHaveCloudUpgrade.isVisible = viewModel.haveCloudUpgrade(snCipher)
            }
        }
    }
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        snCipher?.let {
            viewModel.requestDeviceChannels(it)
        }
    }

    override fun finish() {
        super.finish()
        // The shared setting list is reset to empty after finishing, and since the view model is
        // shared, its other observers receive the empty list as well.
        shareViewModel.setSettingList(mutableListOf())
    }

    /**
     * Gives the base class the view model type to create for viewModel.
     */
    override fun viewModelClass(): Class<DeviceSettingViewModel> {
        return DeviceSettingViewModel::class.java
    }
}
