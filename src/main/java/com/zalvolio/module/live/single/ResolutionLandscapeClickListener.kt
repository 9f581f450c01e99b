/*
 * Opens the landscape resolution window from a throttled click, then hands task to targetView
 * after delay ms. Unlike most live-page listeners, it leaves curBottomPopup open.
 */
package com.zalvolio.module.live.single

import android.view.View
import com.zalvolio.base.ext.postDelay
import com.zalvolio.common.ext.lastClickTime

class ResolutionLandscapeClickListener(val interval: Long,
                                       val targetView: View,
                                       val delay: Long,
                                       val task: Runnable,
                                       val activity: SingleLiveLceActivity) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        val now = System.currentTimeMillis()
        // Drop a click within interval ms of the last accepted one. A zero time means none yet,
        // and a negative gap is accepted.
        if (lastClickTime != 0L && now - lastClickTime < interval && now - lastClickTime >= 0L) {
            return
        }
        // Stamped before the window opens, so repeats within interval are dropped however the open
        // turns out.
        lastClickTime = now

        //切换分辨率
        activity.openResolutionWindowLandspace()

        // Runs after every accepted click.
        targetView.postDelay(true, delay, task = task)
    }
}
