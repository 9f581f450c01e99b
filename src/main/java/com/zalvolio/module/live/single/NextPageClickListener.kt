/*
 * Moves the live page to the next page of channels. An accepted click closes the bottom popup,
 * asks the view model to play the next page, then hands task to targetView after delay ms.
 */
package com.zalvolio.module.live.single

import android.view.View
import com.zalvolio.base.ext.postDelay
import com.zalvolio.common.ext.lastClickTime

/**
 * 下一页监听
 */
class NextPageClickListener(
    private val interval: Long,
    private val targetView: View,
    private val delay: Long,
    private val task: Runnable,
    private val activity: SingleLiveLceActivity
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val currentTime = System.currentTimeMillis()
        // lastClickTime is shared, so an accepted click here also blocks the other buttons for
        // interval ms; zero means no click recorded yet.
        if (lastClickTime != 0L && (currentTime - lastClickTime < interval) && (currentTime.minus(
                lastClickTime
            )) >= 0
        ) return
        lastClickTime = currentTime
        run {
            // Dismissed before paging, so the popup does not stay open over the new channels.
            activity.curBottomPopup?.dismiss()
            SingleLiveLceActivity.getViewModel(activity).playNextPageChannel()
        }
        // Skipped for dropped clicks, which return early.
        targetView.postDelay(true, delay, task = task)
    }
}
