/*
 * Debounced click handler that sets isWaitShowPop and then reassigns selectSiteList to itself.
 */
package com.zalvolio.module.alarm.search

import android.view.View
import com.zalvolio.common.ext.lastClickTime

class ReselectSitesClickListener(
    private val interval: Long,
    private val fragment: SearchRefreshFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val now = System.currentTimeMillis()
        if (lastClickTime != 0L && now - lastClickTime < interval && now - lastClickTime >= 0L) {
            return
        }
        lastClickTime = now
        fragment.viewModel.isWaitShowPop = true
        // Assigning the current list back runs the selectSiteList setter again with an unchanged
        // value.
        fragment.viewModel.selectSiteList = fragment.viewModel.selectSiteList
    }
}
