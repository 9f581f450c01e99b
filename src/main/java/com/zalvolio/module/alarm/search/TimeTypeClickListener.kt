/*
 * Debounced click handler that opens a time type popup; a pick sets the clicked view's text and
 * highlight, clears the view model's lists and reloads.
 */
package com.zalvolio.module.alarm.search

import android.view.View
import android.widget.TextView
import com.zalvolio.common.ext.lastClickTime
import com.zalvolio.module.alarm.detail.viewtype.filter.TwoTextTypeBean

class TimeTypeClickListener(
    private val interval: Long,
    private val fragment: SearchRefreshFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val now = System.currentTimeMillis()
        if (lastClickTime != 0L && now - lastClickTime < interval && now - lastClickTime >= 0L) {
            return
        }
        lastClickTime = now
        // Casts throw unless the view is a TextView and the pick a TwoTextTypeBean.
        fragment.showTimeTypePopup(fragment.viewModel.timeFieldBean, {
            (it as TwoTextTypeBean).let { timeTypeBean ->
                (v as TextView).text = timeTypeBean.rightText
                // Highlighted unless the chosen entry is the second to last time type
                v.isSelected = (fragment.viewModel.timeTypeList.indexOfFirst {
                    // Example with four types: a pick matching index 2 deselects, while index 0,
                    // 1, 3 or no match selects.
                    it.first == timeTypeBean.rightText
                }) != fragment.viewModel.timeTypeList.lastIndex - 1
                fragment.viewModel.clearListAndReset(true)
                fragment.viewModel.clearEventList(true)
                fragment.refreshData()
            }
        })
    }
}
