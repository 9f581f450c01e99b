/*
 * Throttled click handler that stops recording, dismisses the current bottom popup and asks the
 * view model to add a channel by player type, then posts task on targetView after delay.
 */
package com.zalvolio.module.live.single

import android.view.View
import com.zalvolio.base.ext.postDelay
import com.zalvolio.common.ext.lastClickTime

/**
 * 添加通道
 */
class InitListenerClick3(
    private val interval: Long,
    private val targetView: View,
    private val delay: Long,
    private val task: Runnable,
    private val activity: SingleLiveLceActivity
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val currentTime = System.currentTimeMillis()
        // Rejects clicks 0 to interval ms after the last accepted one; with interval 500, a gap of
        // 300 returns early.
        if (lastClickTime != 0L && (currentTime - lastClickTime < interval) && (currentTime.minus(
                lastClickTime
            )) >= 0
        ) return
        lastClickTime = currentTime
        run {
            SingleLiveLceActivity.getViewModel(activity).stopRecord()
            activity.curBottomPopup?.dismiss()
            SingleLiveLceActivity.getViewModel(activity)
                .addChannelByType(activity.isSinglePlayer)
        }
        targetView.postDelay(true, delay, task = task)
    }
}
