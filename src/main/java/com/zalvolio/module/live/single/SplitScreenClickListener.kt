/*
 * Opens the live page's split-screen popup from a click that passes the throttle on the imported
 * lastClickTime, then hands task to targetView after delay ms. The bottom popup is not dismissed
 * first.
 */
package com.zalvolio.module.live.single

import android.view.View
import com.zalvolio.base.ext.postDelay
import com.zalvolio.common.ext.lastClickTime

/**
 * 当前页面分屏
 */
class SplitScreenClickListener(
    private val interval: Long,
    private val targetView: View,
    private val delay: Long,
    private val task: Runnable,
    private val activity: SingleLiveLceActivity
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val currentTime = System.currentTimeMillis()
        // Example: interval 500, last click at 1000, now 1300 gives 300, so the click is dropped;
        // at 1500 it passes.
        if (lastClickTime != 0L && (currentTime - lastClickTime < interval) && (currentTime.minus(
                lastClickTime
            )) >= 0
        ) return
        // Written before the popup opens; a zero stamp means no click yet, which lets the first
        // click through.
        lastClickTime = currentTime
        run {
            activity.openScreenPopup()
        }
        // Only accepted clicks schedule task; dropped clicks return before this.
        targetView.postDelay(true, delay, task = task)
    }
}
