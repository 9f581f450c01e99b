/*
 * Shows the cloud upgrade screen for an NVR and its IPCs, with each list in a RecyclerView backed
 * by the view model's live lists. On setup it reads the device extras from the intent and hands
 * the shared model to the view model. It then builds both lists, requests upgrade info and starts
 * a loop that polls download status every 3 seconds. Upgrade taps go through a reconfirm dialog
 * before the view model is asked to upgrade. When the view model reports that the NVR download has
 * finished or is upgrading, polling stops and a single-button hint sends the user to device
 * management.
 */
package com.zalvolio.module.device.upgrade

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zalvolio.base.base.viewmodel.share.ShareVM
import com.zalvolio.common.activity.CommonShareVMLceActivity
import com.zalvolio.common.adapter.NoErrLinearLayoutManager
import com.zalvolio.common.ext.clickNoRepeat
import com.zalvolio.common.ext.setStatusBarColor
import com.zalvolio.common.ui.customview.CardStyleDecoration
import com.zalvolio.common.ui.customview.LinearDivideDecoration
import com.zalvolio.common.ui.customview.ReconfirmDialog
import com.zalvolio.common.ui.customview.SingleButtonDialog
import com.zalvolio.module.device.R
import com.zalvolio.module.device.databinding.DeviceActivityCloudUpgradeBinding

/**
 * 云升级页面
 */
@Route(path = "/Device/CloudUpgradeActivity")
class CloudUpgradeActivity :
    CommonShareVMLceActivity<CloudUpgradeViewModel, DeviceActivityCloudUpgradeBinding>() {

    /**
     * Each dialog is created on first use and then reused, and onDestroy dismisses each one.
     */
    private var ipcUpgradeDialog: ReconfirmDialog? = null
    private var nvrUpgradeDialog: ReconfirmDialog? = null
    private var nvrDownloadSuccessHint: SingleButtonDialog? = null
    private var nvrUpgradingHint: SingleButtonDialog? = null

    private val handle = Handler(Looper.getMainLooper())
    /**
     * parseBundle overwrites these with intent extras, and getStringExtra returns null when an
     * extra is absent.
     */
    private var snCipher: String? = ""
    private var deviceName: String? = ""
    private var deviceVersion: String? = ""

    /**
     * Both adapters are assigned in bindingRootView from the view model's list values, and the
     * list observers refresh them.
     */
    lateinit var nvrAdapter: NvrUpgradeAdapter
    lateinit var ipcAdapter: IpcUpgradeAdapter

    @ShareVM
    lateinit var cloudSV: CloudUpgradeShareModel

    override fun initObserver() {
        super.initObserver()

        // The adapter holds the list object itself, so a change only needs a refresh notification.
        // A null value is ignored.
        viewModel.ipcList.observe(this) {
            it?.let {
                ipcAdapter.notifyDataSetChanged()
            }
        }

        viewModel.nvrList.observe(this) {
            it?.let {
                nvrAdapter.notifyDataSetChanged()
            }
        }

        // Only a true value acts. Polling stops first so the hint is not followed by further
        // status requests.
        viewModel.nvrDownloadSuccessHint.observe(this) {
            it?.let {
                if (it) {
                    if (nvrDownloadSuccessHint == null) {
                        nvrDownloadSuccessHint = SingleButtonDialog(this)
                    }
                    viewModel.removeCallbacks()
                    // Without this, the 3-second runnable would keep calling getDownloadStatus
                    // behind the hint.
                    handle.removeCallbacks(runnable)
                    nvrDownloadSuccessHint
                        ?.setTitleText(R.string.common_nvr_download_success_hint)
                        ?.onSure {
                            goDeviceManageActivity()
                        }
                        ?.show()
                }
            }
        }

        // Works the same way as the download-success hint, but with the upgrading text.
        viewModel.nvrUpgradingHint.observe(this) {
            it?.let {
                if (it) {
                    if (nvrUpgradingHint == null) {
                        nvrUpgradingHint = SingleButtonDialog(this)
                    }
                    viewModel.removeCallbacks()
                    handle.removeCallbacks(runnable)
                    nvrUpgradingHint?.setTitleText(R.string.common_nvr_upgrading_hint)
                        ?.onSure {
                            goDeviceManageActivity()
                        }?.show()
                }
            }
        }
    }

    override fun bindingView(inflater: LayoutInflater): DeviceActivityCloudUpgradeBinding {
        return DeviceActivityCloudUpgradeBinding.inflate(inflater)
    }

    override fun bindingRootView(rootView: View) {
        super.bindingRootView(rootView)
        setStatusBarColor(getColor(R.color.common_page_bg_color))
        // parseBundle must run before initNvrList, which takes the three extras. setShareVM is
        // called before the lists are built.
        parseBundle()
        viewModel.setShareVM(cloudSV)
        viewModel.initNvrList(snCipher, deviceName, deviceVersion)
        viewModel.initIpcList()

        commonTitleBarView?.setTitle(R.string.common_device_cloud_upgrade)
            ?.setLeftOnClickListener {
                finish()
            }
        val divideDecoration = LinearDivideDecoration(
            this,
            LinearLayoutManager.VERTICAL,
            R.drawable.common_rv_divider_gray,
            16f
        )
        val cardDecoration = CardStyleDecoration(
            this,
            R.drawable.common_shape_lt_rt_radius10_color_white,
            R.drawable.common_shape_color_white,
            R.drawable.common_shape_lb_rb_radius10_color_white,
            R.drawable.common_shape_radius10_color_white
        )


        // The !! requires initNvrList and initIpcList above to have set both list values; a null
        // value throws here.
        nvrAdapter = NvrUpgradeAdapter(viewModel.nvrList.value!!)
        ipcAdapter = IpcUpgradeAdapter(viewModel.ipcList.value!!)
        binding.run {
            //nvr
            rvNvr.run {
                layoutManager = NoErrLinearLayoutManager(this@CloudUpgradeActivity)
                adapter = nvrAdapter
            }

            //ipc
            rvIpc.run {
                layoutManager = NoErrLinearLayoutManager(this@CloudUpgradeActivity)
                // Only the IPC list gets the divider and card decorations.
                addItemDecoration(divideDecoration)
                addItemDecoration(cardDecoration)
                adapter = ipcAdapter
            }
        }

        //nvr升级点击
        nvrAdapter.setOnNvrUpgradeListener {
            if (nvrUpgradeDialog == null) {
                nvrUpgradeDialog = ReconfirmDialog(this)
            }
            nvrUpgradeDialog
                ?.setTitleText(R.string.common_nvr_upgrade_hint)
                ?.onSure(){
                    // Runs only after the user confirms in the dialog.
                    viewModel.upgradeNvr()
                }?.show()
        }

        //ipc升级点击
        ipcAdapter.setOnIpcUpgradeListener { index ->
            if (ipcUpgradeDialog == null) {
                ipcUpgradeDialog = ReconfirmDialog(this)
            }
            ipcUpgradeDialog?.setTitleText(R.string.common_ipc_upgrade_hint)
                ?.onSure(){
                    // index is the position that the adapter passes for the tapped IPC.
                    viewModel.upgradeIpc(index)
                }?.show()
        }

        //检查升级
        binding.tvCheckversion.clickNoRepeat(1000) {
            // Pending view-model callbacks are cleared before a new version check starts.
            viewModel.removeCallbacks()
            viewModel.checkVersion()
        }

        viewModel.getCloudUpgradeInfo()
        // The first status poll runs 3000 ms after the info request, and the runnable then
        // re-posts itself.
        handle.postDelayed(runnable, 3000)
    }


    fun parseBundle() {
        snCipher = intent.getStringExtra("deviceSNCipher")

        deviceName = intent.getStringExtra("deviceName")

        deviceVersion = intent.getStringExtra("deviceVersion")
    }

    override fun viewModelClass(): Class<CloudUpgradeViewModel> {
        return CloudUpgradeViewModel::class.java
    }

    //每3秒轮询一次下载状态
    private val runnable = object : Runnable {
        override fun run() {
            viewModel.getDownloadStatus()
            handle.postDelayed(this, 3000)
        }
    }

    fun goDeviceManageActivity(){
        // Navigates by route path without finishing this activity.
        ARouter.getInstance().build("/Device/DeviceManagementActivity").navigation()
    }

    override fun onBackPressed() {
        // While either hint is showing, back goes to device management instead of closing the
        // screen.
        if (nvrUpgradingHint?.isShowing == true || nvrDownloadSuccessHint?.isShowing == true){
            goDeviceManageActivity()
        }else{
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the self-posting runnable so polling does not outlive the activity.
        handle.removeCallbacks(runnable)
        viewModel.removeCallbacks()
        nvrDownloadSuccessHint?.dismiss()
        nvrUpgradeDialog?.dismiss()
        nvrUpgradingHint?.dismiss()
        ipcUpgradeDialog?.dismiss()
    }

}
