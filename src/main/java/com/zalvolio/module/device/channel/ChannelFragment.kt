/*
 * Shows the channels of the selected site on three pages (all, online and offline), using a
 * ViewPager2 and a TabLayout whose tab titles carry the channel counts. The page fragments come
 * from an ARouter provider, and each page stores its index in its arguments so restored pages can
 * be put back in the right slot. Counts and channel lists arrive through the shared view model's
 * LiveData, and the observers write them into devicesTabs and devicePagers by position. This means
 * initFragments and the TabLayoutMediator must have filled both lists before any observer fires.
 * Site selection, recent playback, "play all", scanning and main-module events each lead to a
 * view-model refresh or to another ARouter route.
 */
package com.zalvolio.module.device.channel

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.RequiresApi
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.afollestad.materialdialogs.utils.MDUtil
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.sdk.cloudnetsdk.rpyBean.SiteRecord
import com.sdk.common.utils.SPUtils
import com.sdk.logsdk.TLog
import com.journeyapps.barcodescanner.ScanContract
import com.journeyapps.barcodescanner.ScanIntentResult
import com.journeyapps.barcodescanner.ScanOptions
import com.sdk.reportinfo.manager.ReportInfoManager
import com.tbruyelle.rxpermissions3.RxPermissions
import com.zalvolio.base.base.event.MessageMainEvent
import com.zalvolio.base.base.viewmodel.share.ShareVM
import com.zalvolio.base.ext.app
import com.zalvolio.base.ext.dp2px
import com.zalvolio.base.utils.toast.ToastUtils
import com.zalvolio.common.bean.ChannelInfo
import com.zalvolio.common.bean.UserProfileSingle
import com.zalvolio.common.bean.isTopUser
import com.zalvolio.common.ext.appViewModel
import com.zalvolio.common.ext.clickNoRepeat
import com.zalvolio.common.ext.setStatusBarColor
import com.zalvolio.common.fragment.CommonShareVMLceFragment
import com.zalvolio.common.router.provider.IFragmentProvider
import com.zalvolio.common.ui.statusview.property.LceEmptyProperty
import com.zalvolio.common.viewmodel.share.DeviceSiteChannelShareVM
import com.zalvolio.module.device.R
import com.zalvolio.module.device.channel.event.ChannelRefreshData
import com.zalvolio.module.device.channel.ipc.DeviceChannelRefreshFragment
import com.zalvolio.module.device.databinding.DeviceFragmentCameraBinding
import com.zalvolio.module.device.device.scan.ScanCodeActivity
import com.zalvolio.module.device.popup.SiteAttachListPopupView
import com.zalvolio.module.device.site.manage.SitePageOperation

@Route(path = "/Device/ChannelFragment")
class ChannelFragment : CommonShareVMLceFragment<ChannelViewModel, DeviceFragmentCameraBinding>() {
    /**
     * Holds the site list, the channel counts and the channel lists that this fragment observes.
     * It must be assigned before bindingRootViewWithBundle runs, because that method hands it to
     * viewModel and a lateinit read before assignment throws.
     */
    @ShareVM
    lateinit var shareViewModel: DeviceSiteChannelShareVM
    /**
     * Holds the most recently shown popup, which is either the site list or the add menu, so that
     * showNoSiteEmpty can dismiss it if it is still showing.
     */
    var popupView: BasePopupView? = null
    var rxPermissions: RxPermissions? = null
    //数据源
    val devicePagers: MutableList<Fragment> = mutableListOf()
    /**
     * Filled by the mediator callback in page order, so a tab's index here equals its page
     * position. The count observers and handleMainEvent write to indices 0 to 2 directly.
     */
    val devicesTabs: MutableList<TabLayout.Tab> = mutableListOf()
    /**
     * Recomputed on every "play all" click from the count that belongs to the current pageType.
     */
    var canPlayAll = true
    /**
     * True only while the selected site position is 0, which is the synthetic "all" entry that
     * sits first in both the site list and the popup.
     */
    var isAllSiteMode: Boolean = false

    @RequiresApi(23)
    override fun bindingRootViewWithBundle(
        rootView: View,
        savedInstanceState: Bundle?
    ) {
        // Wires the click handlers, the pager, the restored child pages and the tabs. The share VM
        // handoff comes first so that viewModel can use it in the later steps.
        super.bindingRootViewWithBundle(rootView, savedInstanceState)
        rxPermissions = RxPermissions(this)
        setStatusBarColor(resources.getColor(R.color.common_page_bg_color, null))
        viewModel.initShareViewModel(shareViewModel)
        // Points loading, empty and error views at clContent, so they cover only the content area
        // and leave the title bar visible.
        commonLceViewProxy.initLceViewRootViewContainer(binding.clContent)
        binding.siteTitle.clickNoRepeat {
            showSiteListPopup(binding.tvSiteName)
        }

        binding.imgAdd.clickNoRepeat {
            showAddSitePopup(it)
        }
        binding.imgSearch.clickNoRepeat {
            //跳转搜索页面
            ARouter.getInstance().build("/Device/ChannelSearchActivity")
                .withString("siteId", viewModel.curSiteId)
                .withString("siteName", viewModel.curSiteName).navigation(requireActivity())

        }
        binding.imgPlayBack.clickNoRepeat {

        }
        binding.deviceRecentWatch.clickNoRepeat {
            // Reads the last-played record for the current profile from per-user preferences. When
            // it is missing or empty, a toast is shown and nothing else happens. Otherwise
            // checkChannelStatus runs, and its result comes back through requestLastPlaySuccess.
            val wJson: String? =
                SPUtils.getInstance(appViewModel.getProfileUserId(), app).getString("lastPlay")
            if (wJson.isNullOrEmpty()) {
                ToastUtils.show(R.string.common_no_recent_play)
                return@clickNoRepeat
            }
            viewModel.checkChannelStatus(wJson)
        }
        binding.deviceCollect.clickNoRepeat {
            ARouter.getInstance().build("/Device/IpcCollectionActivity")
                .navigation()
        }
        binding.deviceCloudStorage.clickNoRepeat {

        }
        binding.devicePlayAll.clickNoRepeat {
            // Playback is blocked only when the count for the current page is known and equals
            // zero, while a null count still allows it. For example, on pageType 1 an online count
            // of 0 shows a toast, but an online count that has not loaded yet still navigates.
            canPlayAll = true
            when (pageType) {
                0 -> {
                    canPlayAll =
                        !(shareViewModel.channelAllCount.value != null && shareViewModel.channelAllCount.value == 0)
                }
                1 -> {
                    canPlayAll =
                        !(shareViewModel.channelOnlineCount.value != null && shareViewModel.channelOnlineCount.value == 0)
                }
                2 -> {
                    canPlayAll =
                        !(shareViewModel.channelOfflineCount.value != null && shareViewModel.channelOfflineCount.value == 0)
                }
                else -> {
                    canPlayAll =
                        !(shareViewModel.channelAllCount.value != null && shareViewModel.channelAllCount.value == 0)
                }
            }

            if (canPlayAll) {
                val bundle = Bundle()
                // Passes the tab the user is on as enterPage, so the live screen opens the same
                // channel group, starting at position 0.
                bundle.putInt("enterPage", pageType)
                bundle.putBoolean("liveSinglePlayer", false)
                bundle.putBoolean("liveAllSiteMode", isAllSiteMode)
                bundle.putInt("selectPosition", 0)
                ARouter.getInstance()
                    .build("/Live/SingleLiveLceActivity")
                    .withBundle("commonBundle", bundle)
                    .navigation()
            } else {
                ToastUtils.show(R.string.common_no_play_camera)
            }
        }

        // Creates the adapter only when the pager has none, and onDestroyView clears it, so a
        // recreated view gets a fresh adapter.
        if (binding.deviceViewpager.adapter == null) {
            binding.deviceViewpager.adapter = CameraFragmentDeviceAdapter(this)
        }
        // Rebuilds the three pages from scratch, and the restore step below may then replace them.
        initFragments()
        // 在 bindingRootViewWithBundle 的参数 savedInstanceState != null 时重置 devicePagers 数据源
        savedInstanceState?.let { bundle ->
            val fragments: List<Fragment> = childFragmentManager.fragments
            // After state restoration, the child fragments that were restored replace the new ones
            // at the index stored in their arguments. Observers then push lists into the pages
            // that are actually on screen. Fragments with no arguments are skipped.
            fragments.forEach { fragment ->
                fragment.arguments?.let {
                    // This is the page index from the arguments. A missing key reads as 0, which
                    // is Bundle's default.
                    val childFragmentManager: Int = it.getInt("ChannelFragment")
                    devicePagers[childFragmentManager] = fragment
                }
            }
        }
        // Cleared before the mediator adds tabs again, so that indexOf and the fixed indices 0 to
        // 2 point to the current tabs and not to tabs from an earlier view.
        devicesTabs.clear()
        //tab 配置
        binding.deviceTabLayout.setSelectedTabIndicator(null)
        binding.deviceTabLayout.tabMode = TabLayout.MODE_SCROLLABLE
        binding.deviceTabLayout
            .setNormalTextSize(16f)
            .setBigTextSize(18f)
            .addOnTabSelectedListener(false, object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    // Maps the selected tab to pageType by its position. A tab that is not in the
                    // list (index -1) or a position above 2 falls back to 0.
                    val position: Int = devicesTabs.indexOf(tab)
                    when (position) {
                        0 ->
                            pageType = 0

                        1 ->
                            pageType = 1
                        2 ->
                            pageType = 2
                        else ->
                            pageType = 0
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                }

                override fun onTabReselected(tab: TabLayout.Tab) {
                }
            })
            .setBigTextColor(Color.BLACK)
            .setNormalTextColor(Color.parseColor("#66000000"))
            .setBigTypeface(Typeface.DEFAULT_BOLD)
            .setNormalTypeface(Typeface.DEFAULT)

        // Runs the callback once per page when attached. Each tab gets a single-line TextView with
        // android.R.id.text1 as its custom view, so the tab text is drawn inside it.
        TabLayoutMediator(
            binding.deviceTabLayout,
            binding.deviceViewpager
        ) { tab: TabLayout.Tab, position: Int ->
            val textView = TextView(requireContext())
            textView.id = android.R.id.text1
            tab.customView = textView
            with(MDUtil) {
                // Sets the tab view's width to wrap content only after the view has a measured
                // height, so the tab shrinks to fit its text.
                tab.view.waitForHeight {
                    tab.view.updateLayoutParams<ViewGroup.LayoutParams> {
                        width = ViewGroup.LayoutParams.WRAP_CONTENT
                    }
                }
            }
            // Removes the tab's default background so that only the text styling marks selection.
            tab.view.background = null

            textView.updateLayoutParams<ViewGroup.LayoutParams> {
                width = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            textView.textSize = 16f
            textView.maxLines = 1
            textView.maxLines = 1
            textView.ellipsize = TextUtils.TruncateAt.END
            // Position 0 is matched first, so with three pages the first tab is start-aligned, the
            // last tab (position 2) is end-aligned and the middle tab is start-aligned.
            when (position) {
                0 -> {
                    textView.gravity = Gravity.START or Gravity.CENTER
                    tab.view.gravity = Gravity.START or Gravity.CENTER
                }
                devicePagers.size - 1 -> {
                    textView.gravity = Gravity.END
                    tab.view.gravity = Gravity.END or Gravity.CENTER
                }
                else -> {
                    textView.gravity = Gravity.START
                    tab.view.gravity = Gravity.START or Gravity.CENTER
                }
            }
            // Tabs are added in the order the callback runs, and indexOf in onTabSelected relies
            // on that order.
            devicesTabs.add(tab)
        }.apply {
            // Detaching first lets attach run again on an already linked pair. Attach repopulates
            // the tabs from the adapter and calls the callback above.
            if (isAttached) {
                detach()
            }
            attach()
        }
    }

    /**
     * Builds the synthetic "all" site that is inserted at index 0 of viewModel.allSiteList, in
     * line with the "all" entry that the site popup prepends.
     */
    fun getAllSite(): SiteRecord {
        val siteModel = SiteRecord()
        siteModel.siteName = resources.getString(R.string.common_all)
        siteModel.id = ""
        return siteModel
    }

    /**
     * Asks the same provider route three times and calls providerFragment on each result. Each
     * page gets its index under "ChannelFragment", which the restore loop reads. The list is
     * cleared first, so repeated calls still leave exactly three pages.
     */
    fun initFragments() {
        //创建Camical界面fragment
        val channelAllFragment: IFragmentProvider =
            ARouter.getInstance().build("/Device/DeviceChannelRefreshFragmentProvider")
                .navigation() as IFragmentProvider
        val channelOnlineFragment: IFragmentProvider =
            ARouter.getInstance().build("/Device/DeviceChannelRefreshFragmentProvider")
                .navigation() as IFragmentProvider
        val channelOfflineFragment: IFragmentProvider =
            ARouter.getInstance().build("/Device/DeviceChannelRefreshFragmentProvider")
                .navigation() as IFragmentProvider
        devicePagers.clear()
        //设置数据
        val allFragment = channelAllFragment.providerFragment()
        val allBundle = Bundle()
        allBundle.putInt("ChannelFragment", 0)
        allFragment.arguments = allBundle
        devicePagers.add(allFragment)

        val onlineFragment = channelOnlineFragment.providerFragment()
        val onlineBundle = Bundle()
        onlineBundle.putInt("ChannelFragment", 1)
        onlineFragment.arguments = onlineBundle
        devicePagers.add(onlineFragment)

        val offlineFragment = channelOfflineFragment.providerFragment()
        val offlineBundle = Bundle()
        offlineBundle.putInt("ChannelFragment", 2)
        offlineFragment.arguments = offlineBundle
        devicePagers.add(offlineFragment)

    }

    fun showSiteListPopup(atView: View) {
        // Re-checks the site before the list is shown, so the highlighted selection comes from the
        // latest state.
        viewModel.checkSite()
        val popup = (XPopup.Builder(requireContext())
            .atView(atView)
            .isDestroyOnDismiss(true)
            .asCustom(SiteAttachListPopupView(requireContext())) as SiteAttachListPopupView)
            .apply {
                //点击事件
                popupContentView.findViewById<View>(R.id.rl_site_manager).clickNoRepeat {
                    // Dismisses the popup before navigating, so it does not stay open behind the
                    // management screen.
                    dismiss()
                    ARouter.getInstance().build("/Device/SiteManagementActivity")
                        .navigation()
                }
                // Both allSiteList and selectSitePos must already hold values here, because !!
                // throws on null. A site with no name is shown as an empty string.
                val list =
                    shareViewModel.allSiteList.value!!.map { it.siteName ?: "" }.toMutableList()
                // Prepends "all" so that list positions match viewModel.allSiteList. For sites A
                // and B, the list becomes [All, A, B], and choosing B passes 2 to setSelectPos.
                list.add(0, resources.getString(R.string.common_all))
                setStringData(list.toTypedArray(), intArrayOf())
                    .setSelectSite(viewModel.selectSitePos.value!!)
                    .setViewModel(viewModel)
                    .setOnSelectListener { position: Int, text: String ->
                        viewModel.setSelectPos(position)
                    }
                    .show()
            }
        popupView = popup
    }

    @RequiresApi(23)
    override fun initLceViewDefaultBg(): Int? {
        // Uses the same page background color as the status bar, so the LCE views blend with the
        // page.
        return resources.getColor(R.color.common_page_bg_color, null)
    }

    override fun bindingView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DeviceFragmentCameraBinding {
        return DeviceFragmentCameraBinding.inflate(inflater, container, false)
    }

    override fun hasCustomTitleBar(): Boolean {
        return true
    }

    override fun viewModelClass(): Class<ChannelViewModel> {
        return ChannelViewModel::class.java
    }

    override fun lazeLoadData() {
        // Loads the site list without a loading indicator the first time the page becomes visible,
        // and the observers below take it from there.
        super.lazeLoadData()
        viewModel.lastSite
        viewModel.fetchAllSites(showLoading = false)
    }

    override fun initObserver() {
        super.initObserver()
        // Null values are ignored. Offline shows the error tips and hides the title bar, and
        // online does the reverse.
        appViewModel.networkConnected.observe(this) { it ->
            it ?: return@observe
            binding.clErrorTips.visibility = if (it) View.GONE else View.VISIBLE
            binding.deviceConsTitleBar.visibility = if (it) View.VISIBLE else View.GONE
        }
        // Asks for a fresh network status after the observer is registered, so the current state
        // reaches it.
        appViewModel.refreshNetworkStatus()
        viewModel.showError.observe(this) {
        }
        //监听所有的站点包括全选的站点也算在内
        shareViewModel.allSiteList.observe(this) {
            it ?: return@observe
            // An empty list is treated as "no sites" only while online. Offline, the error tips
            // explain the missing content instead.
            if (it.isNullOrEmpty() && appViewModel.networkConnected.value == true) {
                showNoSiteEmpty()
            }
            // Rebuilds the local list as the "all" entry followed by the real sites, in the same
            // order the popup uses.
            viewModel.allSiteList.clear()
            viewModel.allSiteList.add(getAllSite())
            viewModel.allSiteList.addAll(it)
        }
        //地点的选择的回调
        viewModel.selectSitePos.observe(this) {
            it ?: return@observe
            isAllSiteMode = (it == 0)
        }
        viewModel.curSiteNameLD.observe(this) { it ->
            it ?: return@observe
            binding.tvSiteName.text = it
        }

        shareViewModel.channelAllCount.observe(this) {
            it ?: return@observe
            // Negative counts are ignored. A count of 7 gives the tab title "All (7)". Only this
            // count switches the LCE view back to content.
            if (it >= 0) {
                val all = resources.getString(R.string.common_all) + " (${it})"
                devicesTabs[0].text = all
                if (it == 0 && shareViewModel.allSiteList.value?.isNotEmpty() == true) {
                    //无设备
                }
                viewModel.showContent()
            }
        }
        shareViewModel.channelOnlineCount.observe(this) {
            it ?: return@observe
            if (it >= 0) {
                devicesTabs[1].text =
                    resources.getString(R.string.common_online) + " (${it})"
            }
        }
        shareViewModel.channelOfflineCount.observe(this) {
            it ?: return@observe
            if (it >= 0) {
                devicesTabs[2].text =
                    resources.getString(R.string.common_offline) + " (${it})"
            }
        }
        shareViewModel.channelAllList.observe(this) {
            it ?: return@observe
            // 按设备序列号分组，上报设备数量
            ReportInfoManager.getInstance()
                .reportDeviceNumInfo(it.groupBy { channelInfo: ChannelInfo -> channelInfo.deviceSn }.size.toLong())
            (devicePagers[0] as DeviceChannelRefreshFragment).setSiteIpcList(
                viewModel.curSiteName,
                viewModel.curSiteId,
                it,
                0,
                isAllSiteMode
            )
        }
        // Feeds the online page, index 1, with its list and type 1, the same way the all page is
        // fed.
        shareViewModel.channelOnlineList.observe(this) {
            it ?: return@observe
            (devicePagers[1] as DeviceChannelRefreshFragment).setSiteIpcList(
                viewModel.curSiteName,
                viewModel.curSiteId,
                it,
                1,
                isAllSiteMode
            )
        }
        // Feeds the offline page, index 2, with its list and type 2.
        shareViewModel.channelOfflineList.observe(this) {
            it ?: return@observe
            (devicePagers[2] as DeviceChannelRefreshFragment).setSiteIpcList(
                viewModel.curSiteName,
                viewModel.curSiteId,
                it,
                2,
                isAllSiteMode
            )
        }

        viewModel.requestLastPlaySuccess.observe(this) {
            if (it == true) {
                val bundle = Bundle()
                // Reads the saved grid size for the current profile, which defaults to 1, so the
                // live screen reopens with the same layout.
                val livePageSize: Int =
                    SPUtils.getInstance(appViewModel.getProfileUserId(), app)
                        .getInt("livePageSize", 1)
                bundle.putInt("enterPage", 5)
                bundle.putBoolean("liveSinglePlayer", false)
                bundle.putInt("selectPosition", 0)
                bundle.putInt("livePageSize", livePageSize)
                ARouter.getInstance()
                    .build("/Live/SingleLiveLceActivity")
                    .withBundle("commonBundle", bundle)
                    .navigation()

            }
        }
    }

    /**
     * Dismisses any open popup, points the LCE views at the content area again and shows the empty
     * state. Top users see an "add site" button with no warning text, and other users see the
     * warning with no button. Tapping the empty view fetches the sites again.
     */
    fun showNoSiteEmpty() {
        if (popupView?.isShow == true) popupView?.dismiss()
        commonLceViewProxy.initLceViewRootViewContainer(binding.clContent)
        val showFunStr: Boolean = UserProfileSingle.isTopUser()
        val emptyTips =
            if (showFunStr) "" else resources.getString(R.string.common_down_user_no_site)
        viewModel.showEmpty(
            LceEmptyProperty(
                warn = emptyTips,
                showButton = showFunStr,
                buttonText = resources.getString(R.string.common_add_site),
                emptyClick = {
                    //重试
                    viewModel.fetchAllSites(true, false, false)
                },
                buttonClick = {
                    //添加站点设备
                    goAddSiteActivity()
                }
            )
        )
    }

    /**
     * Holds the page chosen in onTabSelected: 0 for all, 1 for online and 2 for offline. It starts
     * at 0.
     */
    var pageType = 0

    //接收主模块的消息
    override fun handleMainEvent(mainEvent: MessageMainEvent) {
        // Dispatches on the numeric event type. Types that are not listed here are passed only to
        // super.
        super.handleMainEvent(mainEvent)
        when (mainEvent.type) {
            // Refreshes the site and copies the counts from the event into the tab titles. Only
            // positive counts are written, so with all=5 and online=0 the first tab becomes "All
            // (5)" and the online tab keeps its earlier title.
            65537 -> {
                TLog.d("handleMainEvent", "刷新 Site 数据")
                viewModel.checkSite()

                (mainEvent.data as ChannelRefreshData).apply {
                    if (all > 0) {
                        devicesTabs[0].text =
                            "${resources.getString(R.string.common_all)}" + " (${all})"
                    }
                    if (online > 0) {
                        devicesTabs[1].text =
                            "${resources.getString(R.string.common_online)}" + " (${online})"
                    }
                    if (offline > 0) {
                        devicesTabs[2].text =
                            "${resources.getString(R.string.common_offline)}" + " (${offline})"
                    }
                }
            }

            131073 -> {
                viewModel.checkSite()
            }

            589828 -> {
                // Reloads the site list quietly. The 589829 branch below calls the same fetch with
                // all three flags false.
                viewModel.fetchAllSites(showLoading = false)
            }
            589829 -> {
                viewModel.fetchAllSites(false, false, false)
            }
            131074 -> {
                // Re-applies the current selection so that its observers run again. If no
                // selection is set yet, -1 is passed.
                val value = viewModel.selectSitePos.value
                viewModel.setSelectPos(value ?: -1)
            }
            131076 -> {
                goAddDeviceActivity()
            }
        }
    }

    override fun onDestroyView() {
        // Releases the adapter and the tab listeners before super tears down the view, while
        // binding is still reachable.
        binding.deviceViewpager.adapter = null
        binding.deviceTabLayout.clearOnTabSelectedListeners()
        super.onDestroyView()
    }

    /**
     * Returns the stored page instances instead of creating new ones, so the observers and the
     * pager share the same fragment objects.
     */
    inner class CameraFragmentDeviceAdapter(fragment: Fragment) :
        FragmentStateAdapter(fragment) {
        override fun getItemCount(): Int = devicePagers.size
        override fun createFragment(position: Int): Fragment = devicePagers[position]
    }


    /**
     * Top users get "add site" and "add device", while other users get only "add device". A click
     * is routed by comparing the item text with the add-site string, so every other item opens the
     * scanner. Removing the list's first item decoration is posted, so it runs once the popup's
     * list has been set up.
     */
    fun showAddSitePopup(atView: View) {
        //弹框
        val showSite: Boolean = UserProfileSingle.isTopUser()
        popupView = XPopup.Builder(requireContext())
            .borderRadius(dp2px(10f))
            .atView(atView)
            .isDestroyOnDismiss(true)
            .asAttachList(
                (if (showSite) arrayOf(
                    resources.getString(R.string.common_add_site),
                    resources.getString(R.string.common_add_device)
                )
                else arrayOf(resources.getString(R.string.common_add_device)))
                ,
                intArrayOf(
                    R.mipmap.common_ic_site,
                    R.mipmap.common_ic_device
                ),
                { position: Int, text: String ->
                    if (text == resources.getString(R.string.common_add_site)) {
                        goAddSiteActivity()
                    } else {
                        goAddDeviceActivity()
                    }

                },
                0,
                R.layout.device_add_site_pooup
            )
            .apply {
                val recyclerView: RecyclerView =
                    popupContentView.findViewById(com.lxj.xpopup.R.id.recyclerView)
                recyclerView.post {
                    recyclerView.removeItemDecorationAt(0)
                }
                show()
            }
    }

    /**
     * Opens the site form in add mode by passing the ordinal of SitePageOperation.ADD.
     */
    fun goAddSiteActivity() {
        ARouter.getInstance().build("/Device/SiteInfoActivity")
            .withInt(
                "siteManagementOperation",
                SitePageOperation.ADD.ordinal
            )
            .navigation()
    }

    fun goAddDeviceActivity() {
        // Starts a scan with the module's own capture activity and a beep, and barcodeLauncher
        // handles the result.
        val options = ScanOptions()
        options.setCaptureActivity(ScanCodeActivity::class.java)
        options.setBeepEnabled(true)
        barcodeLauncher.launch(options)
    }

    /**
     * Registered as a property initializer, so it exists before the fragment is created, as
     * AndroidX requires. When originalIntent is non-null, the scanned contents open manual add as
     * deviceSN. Otherwise nothing happens.
     */
    val barcodeLauncher: ActivityResultLauncher<ScanOptions> = registerForActivityResult(
        ScanContract()
    ) { result: ScanIntentResult ->
        if (result.originalIntent != null) {
            ARouter.getInstance().build("/Device/AddManuallyActivity")
                .withString("deviceSN", result.contents)
                .navigation()
        }
    }

    companion object
}
