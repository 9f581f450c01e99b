package com.zalvolio.common.ui.customview.layoutmanager

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Linear layout manager that measures the first item's height (margins included) even while the
 * list has no room to show it, so a collapsed list can still be expanded by row count.
 */
class CalculateHLayoutManager(context: Context?) : LinearLayoutManager(context) {

    var itemHeight = 0
        private set

    /** Height of all rows at the first row's height, e.g. 5 rows of 40px give 200f. */
    val totalHeight: Float
        get() = (itemHeight * itemCount).toFloat()

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        if (itemHeight == 0 && state.itemCount > 0 && !state.isPreLayout) {
            val view = recycler.getViewForPosition(0)
            addView(view)
            measureChildWithMargins(view, 0, 0)
            val lp = view.layoutParams as ViewGroup.MarginLayoutParams
            itemHeight = getDecoratedMeasuredHeight(view) + lp.topMargin + lp.bottomMargin
            removeAndRecycleView(view, recycler)
        }
        super.onLayoutChildren(recycler, state)
    }
}
