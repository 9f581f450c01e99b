/*
 * Throttled click handler that calls collectToggle on the activity's viewModel for each accepted
 * click.
 */
package com.zalvolio.module.live.single

import android.view.View
import com.zalvolio.common.ext.lastClickTime

class NoRepeatCollectToggleClickListener(
    private val interval: Long,
    private val activity: SingleLiveLceActivity
) : View.OnClickListener {

    override fun onClick(v: View) {
        val mCurrentClickTime = System.currentTimeMillis()
        // A dropped click leaves lastClickTime unchanged, so a burst of taps yields one call and
        // the window is measured from the first of them.
        if (lastClickTime != 0L && (mCurrentClickTime - lastClickTime < interval) && ((mCurrentClickTime - lastClickTime) >= 0)) {
            return
        }
        lastClickTime = mCurrentClickTime
        // 开始处理事件
        activity.viewModel.collectToggle()
    }


}
