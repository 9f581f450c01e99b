/*
 * Shows a filter screen whose tabs come from screenTabList and whose reset and confirm buttons
 * post a MessageConfirmReset event carrying the current pageType. On creation the title bar and
 * buttons are wired, enterAlarmType is read from the intent and initFragments builds the tab list,
 * which currently holds a single tab. Restored fragments are then put back into that list, the
 * ViewPager2 adapter serves fragments from it, and TabLayoutMediator builds one custom tab per
 * entry and records it in screenTabs. Selecting a tab maps its position in screenTabs to pageType,
 * and the tab bar is hidden when only one tab exists.
 */
package com.zalvolio.module.alarm.filter

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.RequiresApi
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.afollestad.materialdialogs.utils.MDUtil.waitForHeight
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.zalvolio.base.base.event.MessageMainEvent
import com.zalvolio.common.activity.CommonLceActivity
import com.zalvolio.common.bean.event.MessageConfirmReset
import com.zalvolio.common.ext.clickNoRepeat
import com.zalvolio.common.ext.setStatusBarColor
import com.zalvolio.module.alarm.R
import com.zalvolio.module.alarm.databinding.AlarmActivityMessageScreenBinding
import com.zalvolio.module.alarm.filter.fragment.ScreenTypeFragment

import kotlin.math.min

import org.greenrobot.eventbus.EventBus

@Route(path = "/Alarm/MessageScreenActivity")
class MessageScreenActivity : CommonLceActivity<MessageScreenViewModule, AlarmActivityMessageScreenBinding>() {

    /**
     * Backs both the pager adapter and the mediator, so its order fixes each tab's position.
     */
    private val screenTabList = mutableListOf<ScreenTab>()
    /**
     * Filled by the mediator in position order, so indexOf(tab) gives the tab's position when a
     * tab is selected.
     */
    private val screenTabs = mutableListOf<TabLayout.Tab>()
    /**
     * Starts at 5, the same value the first tab selects, and is sent with every reset or confirm
     * event.
     */
    private var pageType = 5
    private var enterType = 1

    @RequiresApi(Build.VERSION_CODES.M)
    @SuppressLint("UseCompatLoadingForDrawables")
    override fun bindingRootViewWithBundle(rootView: View, savedInstanceState: Bundle?) {
        super.bindingRootViewWithBundle(rootView, savedInstanceState)
        commonTitleBarView?.run {
            setTitle(R.string.common_info_select).setBarBackgroundColor(Color.WHITE).setLeftButtonIcon(
                R.mipmap.common_iv_left_arrow
            ).setLeftOnClickListener {
                finishActivity()
            }
            setStatusBarColor(Color.WHITE)
        }

        binding.screenResetBtn.clickNoRepeat {
            resetFilter()
        }

        binding.screenResetConfirm.clickNoRepeat {
            confirmFilter()
        }

        // Falls back to 0 when the extra is absent, and must be read before initFragments copies
        // it into the fragment arguments.
        enterType = intent.getIntExtra("enterAlarmType", 0)

        initFragments()
        // After recreation the FragmentManager has already restored the fragments, so each one
        // replaces the fresh instance in its slot, found by the index stored in its arguments; min
        // clamps that index, so the single tab's stored 4 becomes min(4, 0) = 0.
        savedInstanceState?.run {
            val fms = supportFragmentManager.fragments
            for (fragment in fms) {
                // 页面重建时复用已恢复的 Fragment
                fragment.arguments?.getInt("MessageScreenActivity")?.apply {
                    val tab = screenTabList[min(this, screenTabList.size - 1)]
                    tab.fragment = fragment
                }
            }
        }

        // The adapter is set only once, so it keeps serving the existing list.
        if (binding.viewPager.adapter == null) {
            binding.viewPager.adapter = MessageScreenVPAdapter(this);
        }
        // Cleared so that the mediator's callbacks rebuild the list from position 0.
        screenTabs.clear()
        binding.tabLayout.setSelectedTabIndicator(null)
        binding.tabLayout.tabMode = TabLayout.MODE_AUTO
        binding.tabLayout
            .setNormalTextSize(10f)
            .setBigTextSize(12f)
            .addOnTabSelectedListener(false, object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    // Position 0 selects 5, 1 selects 2, 2 selects 3, 3 selects 4, and any other
                    // position falls back to 5.
                    when (screenTabs.indexOf(tab)) {
                        0 -> {
                            pageType = 5
                        }

                        1 -> {
                            pageType = 2
                        }

                        2 -> {
                            pageType = 3
                        }

                        3 -> {
                            pageType = 4
                        }
                        else -> {
                            pageType = 5
                        }
                    }


                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                }

                override fun onTabReselected(tab: TabLayout.Tab) {
                }
            })
            .setBigTextColor(Color.parseColor("#2C5BFA"))
            .setNormalTextColor(Color.BLACK)
            .setBigTypeface(Typeface.DEFAULT_BOLD)
            .setNormalTypeface(Typeface.DEFAULT)
        val activity = this@MessageScreenActivity
        // Runs once per page and builds a single-line, centred TextView that shows the entry's
        // icon above its text.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            val tabView = TextView(activity)
            val tabType = screenTabList[position]
            // TabLayout writes the tab's text into a custom view's TextView that has this id,
            // which is what makes setText below show up.
            tabView.id = android.R.id.text1
            tab.customView = tabView

            // The tab view is resized to wrap its content only after it has a measured height.
            tab.view.waitForHeight {
                val tabParams = tab.view.layoutParams
                tabParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                tab.view.layoutParams = tabParams
            }
            tab.view.background = null
            val textParams = tabView.layoutParams
            textParams.width = resources.getDimensionPixelSize(R.dimen.screen_size_150px)
            tabView.layoutParams = textParams
            tabView.textSize = 10f
            tabView.maxLines = 1
            tabView.maxLines = 1
            tabView.ellipsize = TextUtils.TruncateAt.END
            tabView.gravity = Gravity.CENTER
            tabView.setCompoundDrawablesWithIntrinsicBounds(
                null,
                resources.getDrawable(tabType.icon, null),
                null,
                null
            )
            tab.setText(tabType.text)
            screenTabs.add(tab)
        }.attach()


        // With the one tab that initFragments adds, the tab bar is always hidden.
        if (screenTabList.size == 1) binding.tabLayout.visibility = View.GONE
    }

    /**
     * Clears and rebuilds the list, so calling it again does not add duplicate tabs.
     */
    fun initFragments() {
        screenTabList.clear()
        screenTabList.add(
            ScreenTab(R.drawable.common_ic_other_selector_bg, R.string.common_other, ScreenTypeFragment.newInstance(5).apply {
                if (arguments == null) {
                    arguments = Bundle()
                }
                arguments?.apply {
                    // This is the index that the restore loop reads back after recreation.
                    putInt("MessageScreenActivity", 4)
                    putInt("enterAlarmType", enterType)
                }
            })
        )
    }

    override fun viewModelClass(): Class<MessageScreenViewModule> = MessageScreenViewModule::class.java

    override fun bindingView(inflater: LayoutInflater) = AlarmActivityMessageScreenBinding.inflate(inflater)

    /**
     * Posts event code 589830 with true and the current pageType, and resetFilter posts the same
     * event with false instead.
     */
    fun confirmFilter() {
        EventBus.getDefault().post(
            MessageMainEvent(589830).apply {
                data = MessageConfirmReset(
                        true,
                        pageType
                    )
            }
        )
    }


    fun resetFilter() {
        EventBus.getDefault().post(
            MessageMainEvent(589830).apply {
                data = MessageConfirmReset(
                        false,
                        pageType
                    )
            }
        )
    }

    /**
     * Reads screenTabList each time it is called, so createFragment returns the instance stored
     * there, which may be a restored one.
     */
    inner class MessageScreenVPAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
        override fun getItemCount() = screenTabList.size
        override fun createFragment(position: Int): Fragment = screenTabList[position].fragment
    }

    companion object


}
