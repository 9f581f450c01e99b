/*
 * Feeds a fixed, caller-supplied list of fragments to a ViewPager2 through FragmentStateAdapter.
 * The page count is the size of the list, and each position returns the fragment stored at that
 * index.
 */
package com.zalvolio.module.main

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class MainFragmentPagerAdapter : FragmentStateAdapter {
    lateinit var fragments: List<Fragment>

    constructor(activity: FragmentActivity, fragments: List<Fragment>) : super(activity) {
        this.fragments = fragments;
    }

    override fun getItemCount(): Int {
        return fragments.size;
    }

    /**
     * Returns the stored instance rather than creating a new one, and a position outside the list
     * throws IndexOutOfBoundsException.
     */
    override fun createFragment(position: Int): Fragment {
        return fragments.get(position)
    }

}
