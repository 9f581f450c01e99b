/*
 * Answers whether two entries are the same item by deferring to the fragment's areItemsTheSame.
 */
package com.zalvolio.module.alarm.search

import com.zalvolio.common.bean.multitype.MultiBean

class ItemsTheSameComparator(private val fragment: SearchRefreshFragment) : (MultiBean, MultiBean) -> Boolean {
    override fun invoke(oldItem: MultiBean, newItem: MultiBean): Boolean {
        return fragment.areItemsTheSame(oldItem, newItem)
    }
}
