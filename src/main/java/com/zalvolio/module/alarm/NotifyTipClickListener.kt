/*
 * Same throttled handler as the notification settings button, attached to the tip bar: it records
 * the click time and calls openNotification, and requireContext throws IllegalStateException if
 * the fragment is not attached.
 */
package com.zalvolio.module.alarm

import android.view.View
import com.zalvolio.common.ext.lastClickTime
import com.zalvolio.common.utils.NotificationUtils

class NotifyTipClickListener(private val interval: Long, private val fragment: InformationFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val currentTimeMillis = System.currentTimeMillis()
        // Ignore repeated clicks within the interval
        if (lastClickTime != 0L && currentTimeMillis - lastClickTime < interval &&
            currentTimeMillis - lastClickTime >= 0L
        ) {
            return
        }
        lastClickTime = currentTimeMillis
        NotificationUtils.instance.openNotification(fragment.requireContext())
    }

}
