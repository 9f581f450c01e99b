/*
 * Handles taps on the confirm button with the same shared debounce as cancel. It passes the
 * selection, sorted ascending, plus the all-selected flag to the popup's callback and then
 * dismisses the popup.
 */
package com.zalvolio.module.alarm.filter.popup

import android.view.View
import com.zalvolio.common.ext.lastClickTime

class MultiChoicePopupConfirmClickListener(
    private val interval: Long,
    private val popup: MultiChoicePopup
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val currentTime = System.currentTimeMillis()
        if (lastClickTime != 0L && currentTime - lastClickTime < interval && currentTime - lastClickTime >= 0) return
        lastClickTime = currentTime
        popup.multiChoice.let {
            if (it != null) {
                // toMutableSet keeps insertion order, so the callback sees ascending values, e.g.
                // {5, 2, 9} arrives as 2, 5, 9.
                val sortedList = popup.selectSet.toMutableList()
                if (sortedList.size > 1) {
                    sortedList.sortWith(MultiChoicePopupIntComparator<Int>())
                }
                it(sortedList.toMutableSet(), popup.checkAllSelected())
            }
        }
        // The popup closes even when no callback is set.
        popup.dismiss()
    }
}
