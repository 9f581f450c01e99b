/*
 * Moves the live page back one page of channels after a throttled click. It closes the bottom
 * popup first, then hands task to targetView after delay ms.
 */
package com.zalvolio.module.live.single

import android.view.View
import com.zalvolio.base.ext.postDelay
import com.zalvolio.common.ext.lastClickTime

/**
 * 上一页监听
 */
class PreviousPageClickListener(
    private val interval: Long,
    private val targetView: View,
    private val delay: Long,
    private val task: Runnable,
    private val activity: SingleLiveLceActivity
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val currentTime = System.currentTimeMillis()
        // A zero lastClickTime, or a gap of interval ms or more, lets the click through, and so
        // does a negative gap.
        if (lastClickTime != 0L && (currentTime - lastClickTime < interval) && (currentTime.minus(
                lastClickTime
            )) >= 0
        ) return
        lastClickTime = currentTime
        run {
            activity.curBottomPopup?.dismiss()
            // The popup closes before paging back; a null curBottomPopup is skipped and paging
            // still runs.
            SingleLiveLceActivity.getViewModel(activity).playPreviousPageChannels()
        }
        targetView.postDelay(true, delay, task = task)
    }
}
