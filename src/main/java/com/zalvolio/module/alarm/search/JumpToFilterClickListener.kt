/*
 * Debounced click handler that opens the fragment's filter through jumpToFilter.
 */
package com.zalvolio.module.alarm.search

import android.view.View
import com.zalvolio.common.ext.lastClickTime

class JumpToFilterClickListener(
    private val interval: Long,
    private val fragment: SearchRefreshFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val now = System.currentTimeMillis()
        // Example with interval 500: clicks 300 ms apart drop the second, while clicks 600 ms
        // apart both pass.
        if (lastClickTime != 0L && now - lastClickTime < interval && now - lastClickTime >= 0L) {
            return
        }
        lastClickTime = now
        fragment.jumpToFilter()
    }
}
