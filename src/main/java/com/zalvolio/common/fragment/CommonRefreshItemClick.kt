/*
 * Callback receiving a clicked item's parent, view, position and id.
 */
package com.zalvolio.common.fragment

import android.view.View
import android.view.ViewGroup

interface CommonRefreshItemClick {
    fun onRefreshItemClick(parent: ViewGroup?, view: View, position: Int, id: Long)
}
