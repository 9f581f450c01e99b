/*
 * Handles taps on the multi-choice popup's cancel button with a debounce, then invokes the popup's
 * cancel callback if one is set.
 */
package com.zalvolio.module.alarm.filter.popup

import android.view.View
import com.zalvolio.common.ext.lastClickTime

class MultiChoicePopupCancelClickListener(
    private val interval: Long,
    private val popup: MultiChoicePopup
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val currentTime = System.currentTimeMillis()
        // lastClickTime is shared with the confirm listener, so a tap on either blocks both; e.g.
        // interval 500, last 1000, now 1300 is ignored, while a clock moved backwards lets the tap
        // through.
        if (lastClickTime != 0L && currentTime - lastClickTime < interval && currentTime - lastClickTime >= 0) return
        lastClickTime = currentTime
        popup.cancel.let { if (it != null) it(popup) }
    }
}
