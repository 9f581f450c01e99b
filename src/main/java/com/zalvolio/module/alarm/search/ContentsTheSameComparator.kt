/*
 * Answers whether two items show the same contents by deferring to the fragment's
 * areContentsTheSame.
 */
package com.zalvolio.module.alarm.search

import com.zalvolio.common.bean.multitype.MultiBean

class ContentsTheSameComparator(private val fragment: SearchRefreshFragment) : (MultiBean, MultiBean) -> Boolean {
    override fun invoke(oldItem: MultiBean, newItem: MultiBean): Boolean {
        return fragment.areContentsTheSame(oldItem, newItem)
    }
}
