/*
 * Throttled click handler that asks the fragment to show its more-actions popup anchored at the
 * clicked view, dropping clicks less than interval milliseconds after lastClickTime.
 */
package com.zalvolio.module.alarm

import android.view.View
import com.zalvolio.common.ext.lastClickTime

class InfoMoreClickListener(private val interval: Long, private val fragment: InformationFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val currentTimeMillis = System.currentTimeMillis()
        // Ignore repeated clicks within the interval
        if (lastClickTime != 0L && currentTimeMillis - lastClickTime < interval &&
            currentTimeMillis - lastClickTime >= 0L
        ) {
            return
        }
        lastClickTime = currentTimeMillis
        fragment.showMorePopup(view)
    }

}
