/*
 * Shows a device's name, serial, model and a cloud-upgrade marker taken from a DeviceDetailRpy
 * passed in the launching intent, and lets the user rename the device or request a cloud upgrade.
 * bindingRootView hands the shared upgrade model to the view model, fills the views and wires the
 * clicks. initObserver reacts to the view model's deviceName and upgradeType LiveData. Renames go
 * from a reused NormalInputDialog into setDeviceName, while upgrade taps go through
 * getCloudUpgradeInfo, whose answer either opens the upgrade screen or shows a toast.
 */
package com.zalvolio.module.device.device.info

import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.sdk.cloudnetsdk.rpyBean.DeviceDetailRpy
import com.zalvolio.base.base.event.MessageMainEvent
import com.zalvolio.base.base.viewmodel.share.ShareVM
import com.zalvolio.base.utils.toast.ToastUtils
import com.zalvolio.common.activity.CommonShareVMLceActivity
import com.zalvolio.common.ext.clickNoRepeat
import com.zalvolio.common.ext.setStatusBarColor
import com.zalvolio.common.ui.customview.NormalInputDialog
import com.zalvolio.module.device.R
import com.zalvolio.module.device.databinding.DeviceActivityDeviceInfoBinding
import com.zalvolio.module.device.upgrade.CloudUpgradeShareModel
import org.greenrobot.eventbus.EventBus

@Route(path = "/Device/DeviceInfoActivity")
class DeviceInfoActivity : CommonShareVMLceActivity<DeviceInfoViewModel, DeviceActivityDeviceInfoBinding>() {

    /**
     * Set only when the "deviceInfo" extra is a DeviceDetailRpy; while it is null, rename commits
     * send nothing and upgrade requests pass a null sn.
     */
    private var deviceDetailRpy: DeviceDetailRpy? = null

    /**
     * Built on the first showInputDialog call and reused on every later opening.
     */
    private var normalInputDialog: NormalInputDialog? = null

    /**
     * Read in bindingRootView, so it must be assigned before then or the lateinit access throws.
     */
    @ShareVM
    lateinit var cloudSV: CloudUpgradeShareModel

    override fun bindingView(inflater: LayoutInflater): DeviceActivityDeviceInfoBinding =
        DeviceActivityDeviceInfoBinding.inflate(inflater)

    override fun viewModelClass(): Class<DeviceInfoViewModel> = DeviceInfoViewModel::class.java

    override fun bindingRootView(rootView: View) {
        super.bindingRootView(rootView)
        setStatusBarColor(getColor(R.color.common_page_bg_color))
        viewModel.setShareVM(cloudSV)
        commonTitleBarView?.apply {
            setTitle(R.string.common_base_info)?.setLeftOnClickListener {
                finish()
            }
        }
        // The type check guards the cast: a missing or different extra leaves the labels blank and
        // the red point unchanged.
        if (intent.getSerializableExtra("deviceInfo") is DeviceDetailRpy) {
            deviceDetailRpy = intent.getSerializableExtra("deviceInfo") as DeviceDetailRpy
            deviceDetailRpy?.name?.apply {
                viewModel.updateDeviceName(this)
            }
            binding.tvDeviceName.text = deviceDetailRpy?.name
            binding.tvDeviceSn.text = deviceDetailRpy?.snPlain
            binding.tvDeviceModel.text = deviceDetailRpy?.model
            // The red point is visible only when haveCloudUpgrade returns true for sn, the same
            // value later sent as deviceSNCipher.
            binding.viewRedPoint.visibility =
                if (!viewModel.haveCloudUpgrade(deviceDetailRpy?.sn)) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
        }
        // The name label and its icon open the same dialog, just as both upgrade views below call
        // goCloudUpgradeActivity.
        binding.tvDeviceName.clickNoRepeat {
            showInputDialog(
                resources.getString(R.string.common_device_name),
                resources.getString(R.string.common_device_name_hint)
            )
        }
        binding.ivDeviceName.clickNoRepeat {
            showInputDialog(
                resources.getString(R.string.common_device_name),
                resources.getString(R.string.common_device_name_hint)
            )
        }
        binding.tvDeviceCloudUpgrade.clickNoRepeat {
            goCloudUpgradeActivity()
        }
        binding.ivDeviceCloudUpgrade.clickNoRepeat {
            goCloudUpgradeActivity()
        }
    }

    fun goCloudUpgradeActivity() {
        viewModel.getCloudUpgradeInfo(deviceDetailRpy?.sn)
    }

    override fun initObserver() {
        super.initObserver()
        viewModel.deviceName.observe(this, Observer {
            // Null or empty names are ignored; any other value posts two MessageMainEvent codes
            // and refreshes the label.
            if (it != null && it.isNotEmpty()) {
                EventBus.getDefault().post(MessageMainEvent(131074))
                EventBus.getDefault().post(MessageMainEvent(131075))
                binding.tvDeviceName.text = viewModel.deviceName.value
            }
        })

        viewModel.upgradeType.observe(this, Observer {
            if (it != null && it.isNotEmpty()) {
                // "notify" opens CloudUpgradeActivity with the cipher serial, name and version;
                // any other non-empty value only shows the shutdown toast.
                if("notify"==it){
                    ARouter.getInstance().build("/Device/CloudUpgradeActivity")
                        .withString("deviceSNCipher", deviceDetailRpy?.sn)
                        .withString("deviceName", deviceDetailRpy?.name)
                        .withString("deviceVersion", deviceDetailRpy?.version)
                        .navigation()
                }else{
                    ToastUtils.show(R.string.common_shutdown_cloudup)
                }
            }
        })
    }

    fun showInputDialog(title: String, hintText: String) {
        if (normalInputDialog == null) {
            normalInputDialog = NormalInputDialog(this)
        }
        normalInputDialog
            ?.setTitleText(title)
            ?.setHint(hintText)
            ?.setInputMaxLength(32)
            ?.onCommit {
                // The lambda returns success to the dialog; it is true only when a name was sent
                // for a loaded device.
                var success = false
                // Blank input such as "  " trims to empty and shows the hint toast, while " Cam 1
                // " passes the check and is sent untrimmed.
                if (!it.isNullOrEmpty() && it.trim().toString().isNotEmpty()) {
                    val detail = deviceDetailRpy
                    // Non-blank input with no loaded device returns false without any toast.
                    if (detail != null) {
                        viewModel.setDeviceName(detail.sn, it)
                        success = true
                    }
                } else {
                    ToastUtils.show(resources.getString(R.string.common_device_name_hint))
                }
                success
            }
            ?.show()
    }
}
