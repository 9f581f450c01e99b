/*
 * Throttled click handler that calls the activity's openPTZWindow for each accepted click.
 */
package com.zalvolio.module.live.single

import android.view.View
import com.zalvolio.common.ext.lastClickTime

class NoRepeatPtzClickListener(
    private val interval: Long,
    private val activity: SingleLiveLceActivity
) : View.OnClickListener {

    override fun onClick(v: View) {
        val mCurrentClickTime = System.currentTimeMillis()
        // A click within interval of the last accepted click from any NoRepeat listener returns
        // without opening the window.
        if (lastClickTime != 0L && (mCurrentClickTime - lastClickTime < interval) && ((mCurrentClickTime - lastClickTime) >= 0)) {
            return
        }
        lastClickTime = mCurrentClickTime
        // 开始处理事件
        activity.openPTZWindow()
    }


}
