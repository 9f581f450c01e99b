/*
 * Alarm information screen with two tabs over a ViewPager2: index 0 holds the AI alarm list and
 * index 1 the device alarm list, both InfoMsgRefreshFragment pages from an ARouter provider.
 * Selecting a tab sets pageType, which the filter button, the filter highlight and read-all all
 * read. bindingRootViewWithBundle wires throttled header listeners, builds or restores pages,
 * styles the tabs and attaches a TabLayoutMediator, and onDestroyView undoes the adapter and tab
 * listeners. App-level observers toggle the notification tip bar and the filter highlight.
 */
package com.zalvolio.module.alarm

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.afollestad.materialdialogs.utils.MDUtil.waitForHeight
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.zalvolio.base.base.viewmodel.share.ShareVM
import com.zalvolio.base.ext.dp2px
import com.zalvolio.common.ext.appViewModel
import com.zalvolio.common.fragment.CommonShareVMLceFragment
import com.zalvolio.common.router.provider.IFragmentProvider
import com.zalvolio.common.viewmodel.share.AlarmNotifyShareVM
import com.zalvolio.module.alarm.databinding.AlarmFragmentInformationBinding

@Route(path = "/Alarm/InformationFragment")
class InformationFragment :
    CommonShareVMLceFragment<InformationViewModel, AlarmFragmentInformationBinding>() {

    /**
     * Pages backing the adapter in tab order; initFragments refills it, and state restoration may
     * swap entries for restored instances.
     */
    val informationPagers = mutableListOf<Fragment>()

    // 1 = AI alarm page, 2 = device alarm page
    var pageType = 1
    /**
     * Tabs in the order the mediator created them, one per position, so a tab's index here equals
     * its page position and drives pageType in onTabSelected.
     */
    val informationTabs = mutableListOf<TabLayout.Tab>()
    /**
     * Latest more-actions popup; it is destroyed on dismiss, so showMorePopup builds a fresh one
     * on each click.
     */
    var popupView: BasePopupView? = null

    /**
     * Handed to the view model in bindingRootViewWithBundle; being lateinit, it must be set before
     * then or the access throws UninitializedPropertyAccessException.
     */
    @ShareVM
    lateinit var shareVM: AlarmNotifyShareVM

    /**
     * Inner so it reads this fragment's informationPagers; createFragment returns the stored
     * instance at that position rather than constructing one.
     */
    inner class InformationFragmentDeviceAdapter(fragment: Fragment) :
        FragmentStateAdapter(fragment) {
        override fun getItemCount(): Int = informationPagers.size
        override fun createFragment(position: Int): Fragment = informationPagers[position]
    }

    /**
     * Each page stores its index under the InformationFragment argument key, which state
     * restoration matches on, and gets an enter type of 1 or 2 matching pageType; the cast throws
     * ClassCastException for any other fragment type.
     */
    fun initFragments() {
        val aiRefreshProvider = ARouter.getInstance()
            .build("/Alarm/InfoMsgRefreshFragmentProvider")
            .navigation() as IFragmentProvider
        val deviceRefreshProvider = ARouter.getInstance()
            .build("/Alarm/InfoMsgRefreshFragmentProvider")
            .navigation() as IFragmentProvider

        // Cleared first so a recreated view does not append past the two pages the tabs expect.
        informationPagers.clear()

        aiRefreshProvider.providerFragment().also {
            it.arguments = Bundle().apply { putInt("InformationFragment", 0) }
            (it as InfoMsgRefreshFragment).setEnterType(1)
            informationPagers.add(it)
        }
        deviceRefreshProvider.providerFragment().also {
            it.arguments = Bundle().apply { putInt("InformationFragment", 1) }
            (it as InfoMsgRefreshFragment).setEnterType(2)

            informationPagers.add(it)
        }
    }

    override fun initObserver() {
        super.initObserver()
        //监听系统通知是否开启
        appViewModel.systemNotificationOpen.observe(this) {
            it?.let { open ->
                binding.notifyTipCons.visibility =
                    if (open == true) View.GONE else View.VISIBLE
            }
        }
        // Each filter config only affects the button while its own tab is active; a change to the
        // other one is picked up when onTabSelected reads it on switching.
        appViewModel.getUserConfigAIEventAttrLD().observe(this) {
            if (pageType == 1) {
                binding.infoFilter.isSelected = it != null
            }
        }
        appViewModel.userConfigDeviceEventAttrLD.observe(this) {
            if (pageType == 2) {
                binding.infoFilter.isSelected = it != null
            }
        }
    }

    override fun hasCustomTitleBar(): Boolean = true

    override fun bindingRootViewWithBundle(rootView: View, savedInstanceState: Bundle?) {
        super.bindingRootViewWithBundle(rootView, savedInstanceState)
        binding.infoMore.setOnClickListener(
            InfoMoreClickListener(200L, this)
        )
        binding.infoFilter.setOnClickListener(
            InfoFilterClickListener(200L, this)
        )
        binding.goNotifySetting.setOnClickListener(
            GoNotifySettingClickListener(200L, this)
        )
        binding.notifyTipCons.setOnClickListener(
            NotifyTipClickListener(200L, this)
        )
        // The adapter is set only once per view, and swiping is turned off so pages change only
        // through tab taps.
        if (binding.infoViewpager.adapter == null) {
            binding.infoViewpager.adapter = InformationFragmentDeviceAdapter(this)
            binding.infoViewpager.isUserInputEnabled = false
        }
        viewModel.shareVM = shareVM

        initFragments()
        // After recreation the child fragment manager already holds restored pages; each replaces
        // the fresh instance at the index stored in its arguments, so the adapter returns the
        // restored ones.
        if (savedInstanceState != null) {
            childFragmentManager.fragments.forEach { fragment ->
                fragment.arguments?.apply {
                    informationPagers[getInt("InformationFragment")] = fragment
                }
            }
        }
        // Cleared before the mediator refills it; otherwise stale tabs would keep indices 0 and 1,
        // new tabs would land at 2 and 3, and every selection would fall to pageType 1.
        informationTabs.clear()
        binding.infoTabLayout.setSelectedTabIndicator(null)
        binding.infoTabLayout.tabMode = TabLayout.MODE_AUTO
        binding.infoTabLayout.setNormalTextSize(16f)
            .setBigTextSize(20f)
            .addOnTabSelectedListener(false, object : TabLayout.OnTabSelectedListener {
                override fun onTabReselected(tab: TabLayout.Tab) {
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                }

                override fun onTabSelected(tab: TabLayout.Tab) {
                    // Example: selecting the second tab gives index 1, highlights the filter
                    // button if a device event config exists, and sets pageType to 2.
                    pageType = when (informationTabs.indexOf(tab)) {
                        0 -> {
                            binding.infoFilter.isSelected =
                                appViewModel.userConfigAIEventAttr != null
                            1
                        }
                        1 -> {
                            binding.infoFilter.isSelected =
                                appViewModel.userConfigDeviceEventAttr != null
                            2
                        }
                        else -> 1
                    }

                }
            })
            .setBigTextColor(Color.BLACK)
            .setNormalTextColor(Color.parseColor("#66000000"))
            .setBigTypeface(Typeface.DEFAULT_BOLD)
            .setNormalTypeface(Typeface.DEFAULT)
        // The custom TextView uses android.R.id.text1 so TabLayout writes the tab text set below
        // into it.
        TabLayoutMediator(
            binding.infoTabLayout,
            binding.infoViewpager
        ) { tab: TabLayout.Tab, position: Int ->
            val textView = TextView(requireContext()).apply {
                id = android.R.id.text1
            }
            tab.customView = textView
            tab.view.waitForHeight {
                tab.view.layoutParams = tab.view.layoutParams.apply {
                    width = LinearLayout.LayoutParams.WRAP_CONTENT
                }
            }
            tab.view.background = null
            textView.layoutParams = textView.layoutParams.apply {
                width = LinearLayout.LayoutParams.WRAP_CONTENT
            }
            textView.textSize = 16f
            textView.maxLines = 1
            textView.setMaxLines(1)
            textView.ellipsize = TextUtils.TruncateAt.END
            // The first label hugs the start edge and the second the end edge, placing the two
            // titles at opposite sides of the bar.
            when (position) {
                0 -> {
                    textView.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                    tab.view.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                    tab.setText(com.zalvolio.common.R.string.common_ai_alarm)
                }
                1 -> {
                    textView.gravity = Gravity.END or Gravity.CENTER_VERTICAL
                    tab.view.gravity = Gravity.END or Gravity.CENTER_VERTICAL

                    tab.setText(com.zalvolio.common.R.string.common_device_alarm)
                }
            }
            informationTabs.add(tab)
        }.apply {
            // attach throws if the mediator is already attached, so it is detached first.
            if (this.isAttached) {
                this.detach()
            }
            this.attach()
        }

    }


    /**
     * Menu clicks are told apart by comparing the item text with the read-all string, and any
     * other item opens the alarm settings screen; readAll gets the current pageType, so it acts on
     * the active tab's kind.
     */
    fun showMorePopup(atView: View) {
        popupView = XPopup.Builder(requireContext())
            .borderRadius(dp2px(10F))
            .atView(atView)
            .isDestroyOnDismiss(true)
            .asAttachList(
                arrayOf(resources.getString(R.string.common_inform_all_read),
                    resources.getString(R.string.common_inform_setting)),
                intArrayOf(R.mipmap.information_ic_all_read,
                    R.mipmap.information_ic_setting),
                { position, text ->
                    when (text) {
                        resources.getString(R.string.common_inform_all_read) ->
                            viewModel.readAll(pageType)
                        else -> {
                            ARouter
                                .getInstance()
                                .build("/Alarm/AlarmSettingActivity")
                                .navigation(requireActivity())
                        }
                    }
                }, 0, R.layout.inform_more_pooup)
        // The first item decoration is removed in a posted runnable, so it runs after the current
        // setup finishes on the main thread.
        val recycler = popupView!!.popupContentView.findViewById<RecyclerView>(com.lxj.xpopup.R.id.recyclerView)
        recycler.post {
            recycler.removeItemDecorationAt(0)
        }
        popupView!!.show()
    }

    override fun bindingView(
        inflater: LayoutInflater, container: ViewGroup?,
    ) = AlarmFragmentInformationBinding.inflate(inflater, container, false)


    /**
     * bindingRootViewWithBundle adds a new tab listener on every view creation, so clearing them
     * here keeps them from piling up; dropping the adapter releases the pager's link to the page
     * fragments.
     */
    override fun onDestroyView() {
        binding.infoViewpager.adapter = null
        binding.infoTabLayout.clearOnTabSelectedListeners()
        super.onDestroyView()
    }

    override fun viewModelClass(): Class<InformationViewModel> {
        return InformationViewModel::class.java
    }

    companion object {
    }


}
