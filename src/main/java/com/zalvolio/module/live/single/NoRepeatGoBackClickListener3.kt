/*
 * Third throttled goBack click handler, identical in behaviour to the other two; all three update
 * the same lastClickTime.
 */
package com.zalvolio.module.live.single

import android.view.View
import com.zalvolio.common.ext.lastClickTime

class NoRepeatGoBackClickListener3(
    private val interval: Long,
    private val activity: SingleLiveLceActivity
) : View.OnClickListener {

    override fun onClick(v: View) {
        val mCurrentClickTime = System.currentTimeMillis()
        // The time is stored before goBack runs, so if goBack throws, the click still counts
        // toward the window.
        if (lastClickTime != 0L && (mCurrentClickTime - lastClickTime < interval) && ((mCurrentClickTime - lastClickTime) >= 0)) {
            return
        }
        lastClickTime = mCurrentClickTime
        // 开始处理事件
        activity.goBack()
    }


}
