/*
 * Debounced click handler that sets isWaitShowPop and then asks the view model to fetch all sites.
 */
package com.zalvolio.module.alarm.search

import android.view.View
import com.zalvolio.common.ext.lastClickTime

class FetchAllSitesClickListener(
    private val interval: Long,
    private val fragment: SearchRefreshFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val now = System.currentTimeMillis()
        // A click within interval ms of lastClickTime is dropped; a negative gap lets it through.
        if (lastClickTime != 0L && now - lastClickTime < interval && now - lastClickTime >= 0L) {
            return
        }
        lastClickTime = now
        fragment.viewModel.isWaitShowPop = true
        fragment.viewModel.fetchAllSites()
    }
}
