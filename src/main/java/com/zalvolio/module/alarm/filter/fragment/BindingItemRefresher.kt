/*
 * Holds an adapter and a position fixed at construction; each MultiBean passed to this callback
 * goes to refreshItem with that position.
 */
package com.zalvolio.module.alarm.filter.fragment

import com.zalvolio.common.bean.multitype.MultiBean
import com.zalvolio.module.alarm.filter.fragment.adapter.SubRvLinearAdapter

internal class BindingItemRefresher(
    private val adapter: SubRvLinearAdapter,
    private val pos: Int
) : (MultiBean) -> Unit {
    override fun invoke(bean: MultiBean) {
        adapter.refreshItem(bean, pos)
    }
}
