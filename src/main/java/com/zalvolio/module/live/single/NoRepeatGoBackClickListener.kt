/*
 * Throttled click handler that calls the activity's goBack for each accepted click.
 */
package com.zalvolio.module.live.single

import android.view.View
import com.zalvolio.common.ext.lastClickTime

class NoRepeatGoBackClickListener(
    private val interval: Long,
    private val activity: SingleLiveLceActivity
) : View.OnClickListener {

    override fun onClick(v: View) {
        val mCurrentClickTime = System.currentTimeMillis()
        // Because lastClickTime is shared, a back click soon after any other NoRepeat click is
        // ignored: with interval 500, an add-channel click at 100 makes a back click at 400 drop.
        if (lastClickTime != 0L && (mCurrentClickTime - lastClickTime < interval) && ((mCurrentClickTime - lastClickTime) >= 0)) {
            return
        }
        lastClickTime = mCurrentClickTime
        // 开始处理事件
        activity.goBack()
    }


}
