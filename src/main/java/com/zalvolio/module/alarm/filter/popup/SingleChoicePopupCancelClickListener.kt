/*
 * Debounced handler for the popup's reset button. It records each accepted tap in lastClickTime
 * and then calls cancel with the popup. The confirm listener imports the same lastClickTime, so an
 * accepted tap on either button blocks both buttons for the interval.
 */
package com.zalvolio.module.alarm.filter.popup

import android.view.View

import com.zalvolio.common.ext.lastClickTime

/**
 * 防止快速重复点击的ClickListener
 */
class SingleChoicePopupCancelClickListener internal constructor(
    private val interval: Long, private val popup: SingleChoicePopup
) : View.OnClickListener {
    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        // Zero means no click has been recorded, so the first click always passes.
        if (0L != lastClickTime) {
            if (currentTime - lastClickTime < interval && currentTime - lastClickTime >= 0) {
                return
            }
        }
        lastClickTime = currentTime
        // Unlike confirm, this does not dismiss the popup.
        popup.cancel?.invoke(popup)
    }

}
