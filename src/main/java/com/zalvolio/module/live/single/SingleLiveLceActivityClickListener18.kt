/*
 * Throttled click handler: dismisses any bottom popup and switches the activity to landscape, then
 * posts the task to the target view after delay milliseconds.
 */
package com.zalvolio.module.live.single

import android.view.View
import com.zalvolio.base.ext.postDelay
import com.zalvolio.common.ext.lastClickTime

class SingleLiveLceActivityClickListener18(val interval: Long,
                                           val targetView: View,
                                           val delay: Long,
                                           val task: Runnable,
                                           val activity: SingleLiveLceActivity) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        val now = System.currentTimeMillis()
        // A click 200 ms after the last accepted one, with interval 500, returns here and nothing
        // else runs.
        if (lastClickTime != 0L && now - lastClickTime < interval && now - lastClickTime >= 0L) {
            return
        }
        lastClickTime = now

        activity.curBottomPopup?.dismiss()
        activity.changeToLandspace()
        targetView.postDelay(true, delay, task = task)
    }
}
