/*
 * Throttled click handler that opens the activity's screen popup, then posts task on targetView
 * after delay, sharing lastClickTime with the other InitListenerClick classes.
 */
package com.zalvolio.module.live.single

import android.view.View
import com.zalvolio.base.ext.postDelay
import com.zalvolio.common.ext.lastClickTime

/**
 * 当前页面切屏
 */
class InitListenerClick8(
    private val interval: Long,
    private val targetView: View,
    private val delay: Long,
    private val task: Runnable,
    private val activity: SingleLiveLceActivity
) : View.OnClickListener {
    /**
     * Same action as SplitScreenClickListener; opens the screen popup without dismissing
     * curBottomPopup first.
     */
    override fun onClick(view: View?) {
        val currentTime = System.currentTimeMillis()
        if (lastClickTime != 0L && (currentTime - lastClickTime < interval) && (currentTime.minus(
                lastClickTime
            )) >= 0
        ) return
        // Because the time is stored only after the check passes, rejected clicks don't extend the
        // quiet window.
        lastClickTime = currentTime
        run {
            activity.openScreenPopup()
        }
        targetView.postDelay(true, delay, task = task)
    }
}
