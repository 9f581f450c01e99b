/*
 * Opens the resolution window from a click that passes the throttle on the imported lastClickTime,
 * then hands task to targetView after delay ms.
 */
package com.zalvolio.module.live.single

import android.view.View
import com.zalvolio.base.ext.postDelay
import com.zalvolio.common.ext.lastClickTime

/**
 * 分辨率
 */
class ResolutionClickListener(
    private val interval: Long,
    private val targetView: View,
    private val delay: Long,
    private val task: Runnable,
    private val activity: SingleLiveLceActivity
) : View.OnClickListener {
    /**
     * Opens the resolution window under the shared lastClickTime throttle; curBottomPopup is not
     * dismissed first.
     */
    override fun onClick(view: View?) {
        val currentTime = System.currentTimeMillis()
        // With interval 500 and the last accepted click at 1000, a click at 1200 returns here and
        // one at 1500 goes on.
        if (lastClickTime != 0L && (currentTime - lastClickTime < interval) && (currentTime.minus(
                lastClickTime
            )) >= 0
        ) return
        lastClickTime = currentTime
        run {
            activity.openResolutionWindow()
        }
        targetView.postDelay(true, delay, task = task)
    }
}
