/*
 * Debounced click handler calling jumpToFilter, with the same behavior as
 * JumpToFilterClickListener.
 */
package com.zalvolio.module.alarm.search

import android.view.View
import com.zalvolio.common.ext.lastClickTime

class JumpToFilterClickListener3(
    private val interval: Long,
    private val fragment: SearchRefreshFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val now = System.currentTimeMillis()
        // A clock reading earlier than lastClickTime gives a negative gap, which is never
        // suppressed.
        if (lastClickTime != 0L && now - lastClickTime < interval && now - lastClickTime >= 0L) {
            return
        }
        lastClickTime = now
        fragment.jumpToFilter()
    }
}
