/*
 * Throttled click handler that either asks the viewModel for playback or finishes the activity,
 * depending on the activity's enterPage.
 */
package com.zalvolio.module.live.single

import android.view.View
import com.zalvolio.common.ext.lastClickTime

class NoRepeatPlaybackClickListener(
    private val interval: Long,
    private val activity: SingleLiveLceActivity
) : View.OnClickListener {

    override fun onClick(v: View) {
        val mCurrentClickTime = System.currentTimeMillis()
        if (lastClickTime != 0L && (mCurrentClickTime - lastClickTime < interval) && ((mCurrentClickTime - lastClickTime) >= 0)) {
            return
        }
        lastClickTime = mCurrentClickTime
        // 开始处理事件
        if (activity.enterPage != 10) {
            activity.viewModel.playback()
        } else {
            activity.finishActivity()
        }
    }


}
