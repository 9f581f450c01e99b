/*
 * Throttles clicks through the shared lastClickTime. It then shows a ReconfirmDialog titled with
 * the close-all confirmation string, whose sure action is a CloseAllConfirmListener for the same
 * activity.
 */
package com.zalvolio.module.live.single

import android.view.View
import com.zalvolio.common.ext.lastClickTime
import com.zalvolio.common.ui.customview.ReconfirmDialog
import com.zalvolio.module.live.R

class NoRepeatCloseAllClickListener(
    private val interval: Long,
    private val activity: SingleLiveLceActivity
) :
    View.OnClickListener {
    override fun onClick(v: View) {
        val mCurrentClickTime = System.currentTimeMillis()
        if (lastClickTime != 0L && (mCurrentClickTime - lastClickTime < interval) && ((mCurrentClickTime - lastClickTime) >= 0)) {
            return
        }
        lastClickTime = mCurrentClickTime
        // 开始处理事件
        ReconfirmDialog(activity)
            .setTitleText(R.string.common_confirm_close_all)
            .onSure(CloseAllConfirmListener(activity))
            .show()
    }
}
