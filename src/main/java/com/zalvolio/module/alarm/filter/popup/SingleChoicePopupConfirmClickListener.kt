/*
 * Debounced handler for the confirm button. It checks the interval against the lastClickTime
 * shared with the cancel listener, reports curSelectPos to confirm, or to singleChoice when no
 * confirm listener is set, and then always dismisses the popup.
 */
package com.zalvolio.module.alarm.filter.popup

import android.view.View

import com.zalvolio.common.ext.lastClickTime

/**
 * 防止快速重复点击的ClickListener
 */
class SingleChoicePopupConfirmClickListener internal constructor(
    private val interval: Long, private val popup: SingleChoicePopup
) : View.OnClickListener {
    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        // With an interval of 200, a tap 150 ms after the last accepted tap returns early, while a
        // tap 200 ms or more later passes.
        if (0L != lastClickTime) {
            // A negative gap means the clock went back, so that click passes instead of being
            // blocked.
            if (currentTime - lastClickTime < interval && currentTime - lastClickTime >= 0) {
                return
            }
        }
        lastClickTime = currentTime
        popup.confirm?.invoke(popup, popup.curSelectPos)
        // singleChoice runs only when confirm is unset.
        if (popup.confirm == null) {
            popup.singleChoice?.invoke(popup.curSelectPos)
        }
        popup.dismiss()
    }

}
