/*
 * Switches the single live page to landscape on a click that passes the throttle on the imported
 * lastClickTime, then hands task to targetView after delay ms.
 */
package com.zalvolio.module.live.single

import android.view.View
import com.zalvolio.base.ext.postDelay
import com.zalvolio.common.ext.lastClickTime

/**
 * 横竖屏点击
 */
class FullScreenClickListener(
    private val interval: Long,
    private val targetView: View,
    private val delay: Long,
    private val task: Runnable,
    private val activity: SingleLiveLceActivity
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val currentTime = System.currentTimeMillis()
        // A click within interval ms of the last accepted one is dropped. Zero means no click yet,
        // and a negative gap, from the clock moving back, lets the click through.
        if (lastClickTime != 0L && (currentTime - lastClickTime < interval) && (currentTime.minus(
                lastClickTime
            )) >= 0
        ) return
        lastClickTime = currentTime
        run {
            // The bottom popup closes before switching to landscape; a null curBottomPopup is
            // skipped and the switch still runs.
            activity.curBottomPopup?.dismiss()
            activity.changeToLandspace()
        }
        // Only accepted clicks reach this point.
        targetView.postDelay(true, delay, task = task)
    }
}
