/*
 * Throttled click handler that opens the message filter screen through ARouter, passing the
 * fragment's current pageType as enterAlarmType.
 */
package com.zalvolio.module.alarm

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.zalvolio.common.ext.lastClickTime

class InfoFilterClickListener(private val interval: Long, private val fragment: InformationFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val currentTimeMillis = System.currentTimeMillis()
        // Ignore repeated clicks within the interval
        if (lastClickTime != 0L && currentTimeMillis - lastClickTime < interval &&
            currentTimeMillis - lastClickTime >= 0L
        ) {
            return
        }
        // With interval 200 and lastClickTime 1000, a click at 1150 returns early, while one at
        // 1200 reaches here and becomes the new reference.
        lastClickTime = currentTimeMillis
        ARouter.getInstance()
            .build("/Alarm/MessageScreenActivity")
            .withInt(
                "enterAlarmType",
                fragment.pageType
            )
            .navigation()
    }

}
