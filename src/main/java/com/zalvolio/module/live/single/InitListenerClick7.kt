/*
 * Throttled click handler that closes the open bottom popup and tells the activity's view model to
 * play the next page of channels, then posts task on targetView.
 */
package com.zalvolio.module.live.single

import android.view.View
import com.zalvolio.base.ext.postDelay
import com.zalvolio.common.ext.lastClickTime

/**
 * 下一页监听
 */
class InitListenerClick7(
    private val interval: Long,
    private val targetView: View,
    private val delay: Long,
    private val task: Runnable,
    private val activity: SingleLiveLceActivity
) : View.OnClickListener {
    /**
     * Same steps as NextPageClickListener: dismiss the popup, then show the next page. Both share
     * lastClickTime.
     */
    override fun onClick(view: View?) {
        val currentTime = System.currentTimeMillis()
        // A zero lastClickTime means no click was accepted yet; a negative gap, from the system
        // clock moving back, also passes.
        if (lastClickTime != 0L && (currentTime - lastClickTime < interval) && (currentTime.minus(
                lastClickTime
            )) >= 0
        ) return
        lastClickTime = currentTime
        run {
            activity.curBottomPopup?.dismiss()
            SingleLiveLceActivity.getViewModel(activity).playNextPageChannel()
        }
        targetView.postDelay(true, delay, task = task)
    }
}
