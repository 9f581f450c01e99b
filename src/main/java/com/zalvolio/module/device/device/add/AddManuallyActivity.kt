/*
 * Runs the manual device-binding screen: the user enters a serial number and security code, picks
 * a site and optionally a name, and the view model's addDevice starts the bind. When
 * preBindSuccess reports true, a loading dialog opens and two delayed tasks are queued: a bind
 * check after 10 s and a timeout after 30 s. The bind then ends on whichever comes first:
 * checkBindSuccess turning true, a push result from the DeviceBindDispatch registered on
 * NatServerTransform, or the timeout. The shared isBindingDevice flag makes the first two act only
 * while a bind is pending. The push listener is removed in onDestroy.
 */
package com.zalvolio.module.device.device.add

import android.content.Intent
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.alibaba.android.arouter.facade.annotation.Route
import com.sdk.common.datadefine.device.cons.DeviceErrorCode
import com.zalvolio.base.base.event.MessageMainEvent
import com.zalvolio.base.ext.clearMessageQueue
import com.zalvolio.base.ext.postDelaySafe
import com.zalvolio.base.utils.toast.ToastUtils
import com.zalvolio.common.activity.CommonLceActivity
import com.zalvolio.common.ext.clickNoRepeat
import com.zalvolio.common.ext.setStatusBarColor
import com.zalvolio.common.ui.statusview.property.LceLoadingProperty
import com.zalvolio.common.utils.NotZHInputFilter
import com.zalvolio.common.utils.StringUtils
import com.zalvolio.module.device.R
import com.zalvolio.module.device.databinding.DeviceActivityAddManuallyBinding
import com.zalvolio.module.device.device.DeviceBindDispatch
import com.zalvolio.module.device.device.scan.DeviceQrcodeParser
import com.zalvolio.module.device.site.choice.site.SiteChoiceActivity
import com.zalvolio.module.push.netpush.NatServerTransform
import org.greenrobot.eventbus.EventBus

// Route: /Device/AddManuallyActivity
@Route(path = "/Device/AddManuallyActivity")
class AddManuallyActivity : CommonLceActivity<AddManuallyViewModel, DeviceActivityAddManuallyBinding>() {
    /**
     * Assigned by registerSiteSelectLauncher, which bindingRootView calls before the site label's
     * click listener that launches it is set.
     */
    lateinit var siteSelectLauncher: ActivityResultLauncher<Intent>
    /**
     * Raw value of the "deviceSN" extra; it is run through DeviceQrcodeParser.qrcodeParse before
     * it fills the serial field.
     */
    var sn: String? = ""
    var siteName: String? = ""
    /**
     * -1 means no site chosen; the value goes to viewModel.addDevice unchanged.
     */
    var siteId: Long = -1
    /**
     * True only from a successful pre-bind until success, a push result or the timeout; while it
     * is false, check results and push results are ignored.
     */
    var isBindingDevice: Boolean = false

    override fun bindingView(inflater: LayoutInflater): DeviceActivityAddManuallyBinding {
        return DeviceActivityAddManuallyBinding.inflate(inflater)
    }

    override fun bindingRootView(rootView: View) {
        super.bindingRootView(rootView)
        setStatusBarColor(getColor(R.color.common_page_bg_color))
        // Must run before the code below reads sn, siteName and siteId.
        parseBundle()
        registerSiteSelectLauncher()
        registerBindDevice()
        commonTitleBarView?.setTitle(StringUtils.capitalizeWords(resources.getString(R.string.common_add_device)))
            ?.setLeftOnClickListener {
                finish()
            }
        // Limits the serial number to 32 characters, in addition to the NotZHInputFilter.
        binding.includeGroupAddSn.edtSerialNumber.filters = arrayOf(
            NotZHInputFilter(), InputFilter.LengthFilter(32)
        )
        binding.includeGroupAddSn.edtSerialNumber.setText(DeviceQrcodeParser.qrcodeParse(sn))
        binding.tvAddDevice.clickNoRepeat {
            addDevice()
        }
        // The label gets text only when both a site id and a non-empty name came in; otherwise
        // only a hint is shown, and addDevice treats the empty text as no site chosen.
        if (siteId != -1L) {
            if (!siteName.isNullOrEmpty()) {
                binding.includeGroupNameAndSite.tvChoiceSite.text = siteName
            } else {
                binding.includeGroupNameAndSite.tvChoiceSite.setHint(R.string.common_choice_site_hint)
            }
        } else {
            binding.includeGroupNameAndSite.tvChoiceSite.setHint(R.string.common_choice_site_hint)
        }
        binding.includeGroupNameAndSite.tvChoiceSite.clickNoRepeat {
            val intent = Intent(this@AddManuallyActivity, SiteChoiceActivity::class.java)
            // Passes the current selection, -1 if none, to the chooser.
            intent.putExtra("siteId", siteId)
            siteSelectLauncher.launch(intent)
        }
        binding.includeGroupNameAndSite.tvDeviceNameTitle.text =
            StringUtils.capitalizeWords(resources.getString(R.string.common_device_name))
        binding.includeGroupAddSn.tvSecurityCodeTitle.text =
            StringUtils.capitalizeWords(resources.getString(R.string.common_device_security_code))
        binding.tvAddDevice.text = StringUtils.capitalizeWords(resources.getString(R.string.common_add_device))
    }

    override fun initObserver() {
        super.initObserver()
        viewModel.preBindSuccess.observe(this) {
            if (it != null && it) {
                isBindingDevice = true
                viewModel.showLoading(LceLoadingProperty(showDialog = true))
                // With the check every 10 s and the timeout at 30 s, checks can run at 10 s and 20
                // s before the timeout fires.
                postDelaySafe(true, 1000 * 10L, task = checkRunnable)
                postDelaySafe(true, 1000 * 30L, task = timeOutRunnable)
            }
        }
        viewModel.checkBindSuccess.observe(this) {
            // A result that arrives when no bind is pending is dropped; a false result schedules
            // another check 10 s later.
            if (it != null && isBindingDevice) {
                if (it) {
                    isBindingDevice = false
                    clearMessageQueue()
                    ToastUtils.show(R.string.common_device_bind_success)
                    finish()
                    EventBus.getDefault().post(MessageMainEvent(131074))
                } else {
                    postDelaySafe(true, 1000 * 10L, task = checkRunnable)
                }
            }
        }
    }

    fun registerSiteSelectLauncher() {
        siteSelectLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                // Only result code 2 is accepted; any other result, including a cancel, leaves the
                // chosen site unchanged.
                if (it.resultCode == 2) {
                    // The id arrives as a string and is parsed to Long; a missing extra gives -1,
                    // and a non-numeric string makes toLong throw.
                    siteId = it?.data?.getStringExtra("siteId")?.toLong() ?: -1L
                    siteName = it?.data?.getStringExtra("siteName")
                    // An empty name keeps the old label even though siteId was already replaced.
                    if (!siteName.isNullOrEmpty()) {
                        binding.includeGroupNameAndSite.tvChoiceSite.text = siteName
                    }
                }
            }
    }

    fun addDevice() {
        // The fields are checked in order (serial, security code, site label); the first empty one
        // shows its hint toast and stops. The device name may be empty.
        val sn = binding.includeGroupAddSn.edtSerialNumber.text.trim().toString()
        if (sn.isEmpty()) {
            ToastUtils.show(R.string.common_device_serial_number_hint)
            return
        }
        val safeCode = binding.includeGroupAddSn.tvSecurityCode.text.trim().toString()
        if (safeCode.isEmpty()) {
            ToastUtils.show(R.string.common_device_security_code_hint)
            return
        }
        val deviceSite = binding.includeGroupNameAndSite.tvChoiceSite.text.trim().toString()
        if (deviceSite.isEmpty()) {
            ToastUtils.show(R.string.common_choice_site_hint)
            return
        }
        val deviceName = binding.includeGroupNameAndSite.edtDeviceName.text.trim().toString()
        viewModel.addDevice(siteId, sn, safeCode, deviceName)
    }

    fun registerBindDevice() {
        // The push callback acts only while a bind is pending. It maps the code from the data
        // extension: 200 shows success and finishes, 202 reports a wrong security code, and any
        // other code reports failure. On the failure paths the screen stays open, so the user can
        // try again.
        NatServerTransform.register(DeviceBindDispatch {
            if (isBindingDevice) {
                isBindingDevice = false
                clearMessageQueue()
                viewModel.showContent()
                val code = DeviceBindDispatch.getCode((it?.data?.extension))
                when (code) {
                    DeviceErrorCode.ERRCODE_SUCCESS_200.code() -> {
                        ToastUtils.show(R.string.common_device_bind_success)
                        finish()
                        EventBus.getDefault()
                            .post(MessageMainEvent(131074))
                    }

                    DeviceErrorCode.ERRCODE_NOAUTH_202.code() -> {
                        ToastUtils.show(R.string.common_device_safe_code_error)
                    }

                    else -> {
                        ToastUtils.show(R.string.common_device_bind_fail)
                    }
                }
            }
        })
    }

    /**
     * Runs 30 s after pre-bind success. It ends the pending bind and hides the loading dialog.
     */
    val timeOutRunnable = Runnable {
        isBindingDevice = false
        viewModel.showContent()
        ToastUtils.show(R.string.common_device_bind_overtime)
    }

    val checkRunnable = Runnable {
        // Reads the field at the time of each check, so any edit made after submitting changes the
        // serial being checked.
        val sn = binding.includeGroupAddSn.edtSerialNumber.text.trim().toString()
        viewModel.checkDeviceBind(sn)
    }

    fun parseBundle() {
        sn = intent.getStringExtra("deviceSN")
        siteName = intent.getStringExtra("siteName")
        siteId = intent.getLongExtra("siteId", -1L)
    }

    override fun viewModelClass(): Class<AddManuallyViewModel> {
        return AddManuallyViewModel::class.java
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the push listener by its path string rather than by the instance passed to
        // register.
        NatServerTransform.unRegisterByPath("/device/bind#response")
        clearMessageQueue()
    }
}
