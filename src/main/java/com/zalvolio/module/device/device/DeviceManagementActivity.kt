/*
 * Hosts a device list screen filtered by site and by device status. On creation it reads a site id
 * and name from the launching intent, asks the view model for the site list, attaches a
 * DeviceInfoListFragment, and builds two drop-down choice popups over the view model's site and
 * status lists. A new pick in either popup, the view model's site check result and certain main
 * events all lead to requestDeviceListInfo, which passes the current site id and status to the
 * fragment. The title bar opens a search screen with the same filters, or a barcode scan whose
 * result opens the manual add screen. The selected site id, site name and status live in this
 * activity's fields, and every list request reads them.
 */
package com.zalvolio.module.device.device

import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.sdk.logsdk.TLog
import com.journeyapps.barcodescanner.ScanContract
import com.journeyapps.barcodescanner.ScanOptions
import com.tbruyelle.rxpermissions3.RxPermissions
import com.zalvolio.base.base.event.MessageMainEvent
import com.zalvolio.base.utils.toast.ToastUtils
import com.zalvolio.common.activity.CommonLceActivity
import com.zalvolio.common.ext.lastClickTime
import com.zalvolio.common.ext.setTranslucent
import com.zalvolio.common.ui.simplechoice.SimpleChoicePopupWindow
import com.zalvolio.module.device.R
import com.zalvolio.module.device.custom.TabviewStatus
import com.zalvolio.module.device.databinding.DeviceActivityManagementDeviceBinding
import com.zalvolio.module.device.device.list.DeviceInfoListFragment
import com.zalvolio.module.device.device.scan.ScanCodeActivity

@Route(path = "/Device/DeviceManagementActivity")
class DeviceManagementActivity: CommonLceActivity<DeviceManagementViewModel, DeviceActivityManagementDeviceBinding>() {
    companion object {
        const val TAG = "DeviceManagementActivity"
    }

    private lateinit var rxPermissions: RxPermissions

    private var sitPop: SimpleChoicePopupWindow? = null
    private var statusPop: SimpleChoicePopupWindow? = null

    /**
     * -1 means no specific site; parseBundle overwrites it from the intent before the first site
     * list request.
     */
    private var selectSiteId: Long? = -1 // 从其他界面传过来的站点ID
    private var selectSiteName: String? = ""

    /**
     * -1 means no status filter; it is also the value forwarded to search when this is null.
     */
    private var deviceStatus: Int? = -1

    /**
     * Acts on a finished scan only when it carries an intent; the scanned text goes to the manual
     * add screen as the device serial number.
     */
    private val barcodeLauncher = registerForActivityResult(
        ScanContract()
    ) { result ->
        if (result.originalIntent != null) {
            // 未选择站点时,使用站点列表中的第一个站点
            var siteid = selectSiteId
            var siteName = selectSiteName
            // With no site chosen, index 1 of the site list is used and position 0 is skipped; the
            // site-missing path below pairs position 0 with the all-sites label. Example:
            // selectSiteId -1 and a list of [all, site 7] gives siteid 7 and that site's name,
            // while with a one-entry list siteid stays -1.
            if (siteid != null && siteid == -1L) {
                if (viewModel.siteList.value!!.size > 1){
                    siteid = viewModel.siteList.value!![1].id?.toLong()
                    siteName = viewModel.siteList.value!![1].text
                }
            }
            // A null name from the intent is filled from index 1 even when a site id was already
            // set.
            if (siteName.isNullOrEmpty()) {
                if (viewModel.siteList.value!!.size > 1){
                    siteName = viewModel.siteList.value!![1].text
                }
            }

            ARouter.getInstance()
                .build("/Device/AddManuallyActivity")
                .withString("deviceSN", result.contents)
                .withString("siteName", siteName)
                .withLong("siteId", siteid ?: -1)
                .navigation()

            TLog.e(TAG,"${siteid} === ${siteName}")

        }
    }

    override fun initObserver() {
        super.initObserver()

        // Only asks the popup to redraw; the popup was built from the list value read in
        // bindingRootView.
        viewModel.siteList.observe(this,Observer<Any?> {
            if (it == null) {
                return@Observer
            }

            sitPop?.notifyDataSetChanged()
        })

        viewModel.deviceStatus.observe(this,Observer<Any?> {
            if (it == null) {
                return@Observer
            }

            statusPop?.notifyDataSetChanged()
        })

        // Result of the site check started by requestSiteList; the initial list load in this
        // screen comes from here.
        viewModel.siteIdExit.observe(this,Observer<Boolean> {
            if (it == null) {
                return@Observer
            }

            // An unknown site falls back to no site filter: id -1, the all-sites label and popup
            // position 0.
            if (!it) {
                // 站点不存在的时候
                ToastUtils.show(R.string.common_errorCode_site_no_exist)
                selectSiteId = -1
                selectSiteName = getString(R.string.common_all_site)
                viewModel.modifySiteSelect(0)
            }

            if (!selectSiteName.isNullOrEmpty()) {
                binding.tabviewSite.setTabViewText(selectSiteName)
            }

            requestDeviceListInfo()
        })
    }

    fun initSiteTabview() {
        sitPop!!.setOnDismissListener {
            binding.tabviewSite.setTabViewStatus(TabviewStatus.UNSELECT_UNEXPENDED)
        }

        // Picking the current site again only closes the popup and resets the tab text; the list
        // is fetched again only when the id changes.
        sitPop!!.setOnItemClick { position ->
            val siteId = viewModel.siteList.value!![position].id?.toLong()
            if (siteId != selectSiteId) {
                selectSiteId = siteId
                selectSiteName = viewModel.siteList.value!![position].text

                viewModel.modifySiteSelect(position)

                // 请求列表数据
                requestDeviceListInfo()
            }

            sitPop!!.dismiss()
            binding.tabviewSite.setTabViewText(viewModel.siteList.value!![position].text)
        }

        binding.tabviewSite.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Debounce shared with the status tab through lastClickTime: with a last click at
                // 1000 ms, a click at 1150 is dropped and one at 1250 is accepted. A negative gap,
                // from the clock moving back, is never dropped.
                val currentTime = System.currentTimeMillis()
                if (lastClickTime != 0L) {
                    if ((currentTime - lastClickTime < 200) && (currentTime - lastClickTime >= 0)) {
                        return
                    }
                }
                lastClickTime = currentTime

                sitPop!!.showAsDropDown(v)

                // The tab shows the expanded state only if the popup actually appeared; the
                // dismiss listener resets it.
                if (sitPop!!.isShowing) {
                    binding.tabviewSite.setTabViewStatus(TabviewStatus.SELECTED_EXPENDED)
                }
            }
        })
    }

    fun initStatusTabview() {
        statusPop!!.setOnDismissListener {
            binding.tabviewDeviceStatus.setTabViewStatus(TabviewStatus.UNSELECT_UNEXPENDED)
        }

        // Follows the same rule as the site popup: the list is fetched again only when the status
        // id changes.
        statusPop!!.setOnItemClick { position ->
            val status = viewModel.deviceStatus.value!![position].id?.toInt()
            if (status != deviceStatus) {
                deviceStatus = status

                viewModel.modifyStatusSelect(position)

                // 请求列表数据
                requestDeviceListInfo()
            }

            statusPop!!.dismiss()
            binding.tabviewDeviceStatus.setTabViewText(viewModel.deviceStatus.value!![position].text)
        }

        binding.tabviewDeviceStatus.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val currentTime = System.currentTimeMillis()
                if (lastClickTime != 0L) {
                    if ((currentTime - lastClickTime < 200) && (currentTime - lastClickTime >= 0)) {
                        return
                    }
                }
                lastClickTime = currentTime

                statusPop?.showAsDropDown(v)

                if (statusPop!!.isShowing) {
                    binding.tabviewDeviceStatus.setTabViewStatus(TabviewStatus.SELECTED_EXPENDED)
                }
            }
        })
    }

    override fun viewModelClass(): Class<DeviceManagementViewModel> {
        return DeviceManagementViewModel::class.java
    }

    override fun bindingView(inflater: LayoutInflater): DeviceActivityManagementDeviceBinding {
        return DeviceActivityManagementDeviceBinding.inflate(inflater)
    }

    override fun bindingRootView(rootView: View) {
        super.bindingRootView(rootView)

        // Must run before requestSiteList so that the id from the intent is the one that gets
        // checked.
        parseBundle()

        rxPermissions = RxPermissions(this)

        // 初始化请求数据
        viewModel.requestSiteList(selectSiteId)

        setTranslucent(0)
        commonTitleBarView
            ?.setButtonShow(true, true, true)
            ?.setTitle(R.string.common_device_management)
            ?.setRightButtonIcon(R.mipmap.common_ic_search)
            ?.setRight2ButtonIcon(R.mipmap.common_ic_add)
            ?.setBarBackgroundColorRes(R.color.white)
            ?.setLeftOnClickListener { finish() }
            ?.setRightOnClickListener { view: View ->
                ARouter.getInstance()
                    .build("/Device/DeviceSearchActivity")
                    .withLong("siteId", selectSiteId ?: -1)
                    .withInt("deviceStatus", deviceStatus ?: -1)
                    .navigation()
            }?.setRight2OnClickListener {
                goScanActivity()
            }

        // The fragment must be attached before any list request, because findFragment casts the
        // tag lookup directly.
        addFragment()

        // Both lists must already hold values here, since they are read with !!. initSiteTabview
        // and initStatusTabview then need these popups to exist.
        sitPop = SimpleChoicePopupWindow(this, viewModel.siteList.value!!)
        statusPop = SimpleChoicePopupWindow(this, viewModel.deviceStatus.value!!)

        initSiteTabview()
        initStatusTabview()
    }

    fun goScanActivity() {
        // 扫描设备二维码接口
        val scanOptions = ScanOptions().apply {
            setCaptureActivity(ScanCodeActivity::class.java)
            setBeepEnabled(true)
        }
        barcodeLauncher.launch(scanOptions)
    }

    /**
     * Reads the filter fields at call time, so callers update selectSiteId or deviceStatus first.
     */
    fun requestDeviceListInfo() {
        findFragment().requestDeviceListInfo(selectSiteId, deviceStatus, "")
    }

    fun findFragment(): DeviceInfoListFragment {
        return supportFragmentManager.findFragmentByTag(TAG) as DeviceInfoListFragment
    }

    /**
     * Looks the fragment up by tag first so that a restored fragment is not added twice. The
     * synchronous commit lets findFragment find it right away.
     */
    fun addFragment() {
        if (supportFragmentManager.findFragmentByTag(TAG) == null) {
            supportFragmentManager.beginTransaction().apply {
                add(R.id.fragment_device_list, DeviceInfoListFragment(), TAG)
            }.commitNowAllowingStateLoss()
        }
    }

    /**
     * Dismisses the popups so their windows are closed along with the activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        sitPop?.dismiss()
        statusPop?.dismiss()
    }

    /**
     * Two specific event type codes reload the list with the current filters; other events go only
     * to the parent handler.
     */
    override fun handleMainEvent(mainEvent: MessageMainEvent) {
        super.handleMainEvent(mainEvent)
        val eventType = mainEvent.type
        if (eventType == 131074 ||
            eventType == 589828
        ) {
            requestDeviceListInfo()
        }
    }

    fun parseBundle() {
        // A missing extra gives -1, and a missing name leaves selectSiteName null; the scan
        // handler and the siteIdExit observer both handle that case.
        selectSiteId = intent.getLongExtra("siteId", -1)
        selectSiteName = intent.getStringExtra("siteName")
    }
}
