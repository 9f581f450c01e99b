/*
 * Throttles clicks and, for each accepted one, asks the view model to toggle collection. Unlike
 * the other listeners, it posts no follow-up task and leaves the bottom popup open.
 */
package com.zalvolio.module.live.single

import android.view.View
import com.zalvolio.common.ext.lastClickTime

class MultiCollectToggleClickListener(
    private val interval: Long,
    private val activity: SingleLiveLceActivity
) : View.OnClickListener {

    override fun onClick(v: View) {
        val mCurrentClickTime = System.currentTimeMillis()
        // Drops clicks within interval of the imported lastClickTime; a negative gap, from the
        // clock moving back, is accepted.
        if (lastClickTime != 0L && (mCurrentClickTime - lastClickTime < interval) && ((mCurrentClickTime - lastClickTime) >= 0)) {
            return
        }
        // The stamp is written before collectToggle runs, so the next interval ms are blocked
        // whatever that call does.
        lastClickTime = mCurrentClickTime
        // 开始处理事件
        activity.viewModel.collectToggle()
    }


}
