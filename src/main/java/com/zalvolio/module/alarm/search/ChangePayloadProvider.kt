/*
 * Passes an old and new item to the fragment's getChangePayload and returns its possibly null
 * payload.
 */
package com.zalvolio.module.alarm.search

import com.zalvolio.common.bean.multitype.MultiBean

class ChangePayloadProvider(private val fragment: SearchRefreshFragment) : (MultiBean, MultiBean) -> MultiBean? {
    override fun invoke(oldItem: MultiBean, newItem: MultiBean): MultiBean? {
        return fragment.getChangePayload(oldItem, newItem)
    }
}
