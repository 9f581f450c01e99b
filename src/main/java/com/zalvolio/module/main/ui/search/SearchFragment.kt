/*
 * Hosts three search result pages in a ViewPager2 with a tab row above it. initFragments builds
 * the pages from one ARouter provider and tags each with its position and a refresh type of 3, 5
 * or 6; the adapter serves them from searchPagers. On recreation, fragments already restored by
 * the child manager replace the new ones at their tagged index. The TabLayoutMediator builds each
 * tab's text view and records tabs in searchTabs in position order, and the tab listener maps the
 * selected index back to pageType with the same 3/5/6 values.
 */
package com.zalvolio.module.main.ui.search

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
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.afollestad.materialdialogs.utils.MDUtil.waitForHeight
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.zalvolio.common.fragment.CommonLceFragment
import com.zalvolio.common.router.provider.IFragmentProvider
import com.zalvolio.module.main.R
import com.zalvolio.module.main.databinding.MainFragmentSearchBinding

/**
 * ARouter uses this path to look up and build this fragment.
 */
@Route(path = "/Main/SearchFragment")
class SearchFragment :
    CommonLceFragment<SearchViewModel, MainFragmentSearchBinding>() {
    //页面的集合
    private val searchPagers = mutableListOf<Fragment>()
    //tab集合
    private val searchTabs = mutableListOf<TabLayout.Tab>()
    //页面选择状态 跟页面一一对应 默认全部
    private var pageType = 3

    companion object {}

    override fun bindingView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): MainFragmentSearchBinding {
        return MainFragmentSearchBinding.inflate(inflater, container, false)
    }

    override fun viewModelClass(): Class<SearchViewModel> = SearchViewModel::class.java

    override fun hasCustomTitleBar(): Boolean = true

    override fun initObserver() {
    }

    override fun bindingRootViewWithBundle(
        rootView: View,
        savedInstanceState: Bundle?
    ) {
        super.bindingRootViewWithBundle(rootView, savedInstanceState)

        // Runs on every bind, so searchPagers always holds three new pages before any restored
        // ones replace them.
        initFragments()
        //重建恢复时赋值
        if (savedInstanceState != null) {
            // After recreation, this points searchPagers at the instances the child manager
            // restored instead of the new, unattached ones.
            for (fragment in childFragmentManager.fragments) {
                if (fragment.arguments != null) {
                    // Fragments without arguments are skipped; one that has arguments but no
                    // "SearchFragment" key gets index 0 from the getInt default.
                    val index = fragment.arguments!!.getInt("SearchFragment")
                    searchPagers[index] = fragment
                }
            }
        }

        // Only a pager with no adapter gets one; turning off user input means pages change only
        // through the tabs.
        if (binding.searchViewpager.adapter == null) {
            binding.searchViewpager.adapter =
                SearchFragmentDeviceAdapter(this@SearchFragment)
            binding.searchViewpager.isUserInputEnabled = false
        }

        // Cleared before the mediator fills it again, so each tab's index in searchTabs equals its
        // pager position.
        searchTabs.clear()

        // With three pages, a limit of 2 keeps every page alive from any position; for example,
        // page 0 keeps pages 1 and 2.
        binding.searchViewpager.offscreenPageLimit = 2
        binding.searchTabLayout.setSelectedTabIndicator(null)
        binding.searchTabLayout.tabMode = TabLayout.MODE_AUTO
        binding.searchTabLayout.setNormalTextSize(16f)
            .setBigTextSize(20f)
            .addOnTabSelectedListener(false,
                object : TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab?) {
                        // For example, the second tab has index 1 and sets pageType 5, the refresh
                        // type given to page 1; a tab missing from searchTabs (-1) falls back to
                        // 3.
                        pageType = when(searchTabs.indexOf(tab)) {
                            0 -> { 3 }
                            1 -> { 5 }
                            2 -> { 6 }
                            else -> { 3 }
                        }
                    }

                    override fun onTabReselected(tab: TabLayout.Tab?) {
                    }

                    override fun onTabUnselected(tab: TabLayout.Tab?) {
                    }
                })
            .setBigTextColor(Color.BLACK)
            .setNormalTextColor(Color.parseColor("#66000000"))
            .setBigTypeface(Typeface.DEFAULT_BOLD)
            .setNormalTypeface(Typeface.DEFAULT)

        TabLayoutMediator(
            binding.searchTabLayout,
            binding.searchViewpager
        ) { tab, position ->
            val tabTextView = TextView(requireContext())
            // TabLayout uses a custom view's child with android.R.id.text1 as the tab's text view,
            // so tab.setText below fills this TextView.
            tabTextView.id = android.R.id.text1
            tab.customView = tabTextView
            // The width change waits until the tab view has a height, then makes the tab wrap its
            // text instead of taking a fixed share.
            tab.view.waitForHeight {
                val tabView = tab.view
                val layoutParams = tabView.layoutParams
                layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT
                tabView.layoutParams = layoutParams
            }
            tab.view.background = null

            tabTextView.apply {
                // layoutParams is non-null here because setting customView added the TextView to
                // the tab view, which gave it default params.
                val layoutParams = this.layoutParams
                layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT
                this.layoutParams = layoutParams
                this.textSize = 16f
                this.maxLines = 1
                this.maxLines = 1
                this.ellipsize = TextUtils.TruncateAt.END
            }
            // Only positions 0 to 2 get text; position 0 also centres its text vertically, while 1
            // and 2 align it to the start only.
            when (position) {
                0 -> {
                    tabTextView.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                    tab.view.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                    tab.setText(R.string.common_all)
                }
                1 -> {
                    tabTextView.gravity = Gravity.START
                    tab.view.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                    tab.setText(R.string.common_detail_person)
                }
                2 -> {
                    tabTextView.gravity = Gravity.START
                    tab.view.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                    tab.setText(R.string.common_screen_car)
                }
            }
            // Tabs are appended in callback order, and the selection listener relies on this
            // order.
            searchTabs.add(tab)
        }.run {
            if (this.isAttached) {
                this.detach()
            }
            // Attaching runs the callback above once per page and links tab selection to the
            // pager.
            this.attach()
        }
    }

    /** 初始化碎片 */
    private fun initFragments() {
        // All three lookups use the same route; the pages differ only in the arguments set below.
        val searchAllFragment =
            ARouter.getInstance()
                .build("/Alarm/SearchRefreshFragmentProvider")
                .navigation() as IFragmentProvider
        val searchPersonFragment =
            ARouter.getInstance()
                .build("/Alarm/SearchRefreshFragmentProvider")
                .navigation() as IFragmentProvider
        val searchCarFragment =
            ARouter.getInstance()
                .build("/Alarm/SearchRefreshFragmentProvider")
                .navigation() as IFragmentProvider

        // Clearing first keeps exactly three entries across repeated binds, each at the index of
        // its position.
        searchPagers.clear()

        // "SearchFragment" holds the position that the restore loop reads back, and
        // "searchRefreshType" holds the same value the tab listener stores in pageType for this
        // tab.
        searchAllFragment.providerFragment().apply {
            arguments = Bundle().apply {
                putInt("SearchFragment", 0)
                putInt("searchRefreshType", 3)
            }
        }.also {
            searchPagers.add(it)
        }
        searchPersonFragment.providerFragment().apply {
            arguments = Bundle().apply {
                putInt("SearchFragment", 1)
                putInt("searchRefreshType", 5)
            }
        }.also {
            searchPagers.add(it)
        }
        searchCarFragment.providerFragment().apply {
            arguments = Bundle().apply {
                putInt("SearchFragment", 2)
                putInt("searchRefreshType", 6)
            }
        }.also {
            searchPagers.add(it)
        }
    }

    /**
     * 搜索页面的适配器
     */
    inner class SearchFragmentDeviceAdapter(fragment: Fragment) :
        FragmentStateAdapter(fragment) {
        override fun getItemCount(): Int {
            // Three after initFragments, one per tab.
            return searchPagers.size
        }

        override fun createFragment(position: Int): Fragment {
            // Returns the stored instance, so the restore loop's replacements are the ones the
            // pager gets.
            return searchPagers[position]
        }
    }
}
