package com.zalvolio.common.ui.customview.layoutmanager

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

/**
 * Linear layout manager whose smooth scroll has a set speed and end alignment.
 * scrollType: -1 the target row ends at the top, 1 at the bottom, 0 wherever it first shows.
 */
class AdjustLinearLayoutManager(context: Context?) : LinearLayoutManager(context) {

    private var millisecondsPerInch = 25f
    var scrollType = 0

    fun setMillisecondsPerInch(ms: Float) {
        millisecondsPerInch = ms
    }

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
        val scroller = object : LinearSmoothScroller(recyclerView.context) {
            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float =
                millisecondsPerInch / displayMetrics.densityDpi

            override fun getVerticalSnapPreference(): Int = scrollType

            override fun getHorizontalSnapPreference(): Int = scrollType
        }
        scroller.targetPosition = position
        startSmoothScroll(scroller)
    }
}
