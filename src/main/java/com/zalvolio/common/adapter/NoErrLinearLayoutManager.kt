/*
 * Only IndexOutOfBoundsException is caught, and the layout pass that threw is abandoned, so the
 * list may show stale or missing rows until its next layout. Any other exception still propagates.
 */
package com.zalvolio.common.adapter

import android.content.Context
import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Linear layout manager that logs, instead of crashing on, the inconsistency error RecyclerView
 * throws when the adapter's data changes without a matching notify.
 */
class NoErrLinearLayoutManager(context: Context?) : LinearLayoutManager(context) {

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            Log.e("NoErrLinearLayoutManager", "onLayoutChildren", e)
        }
    }
}
