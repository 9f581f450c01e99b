/*
 * A preset error state with the container shown and the message taken from the app's network-error
 * string. onRefresh does nothing here, so a subclass must override it for a tap to have any
 * effect.
 */
package com.zalvolio.common.ui.statusview.property

import android.view.View
import com.zalvolio.base.ext.getApp
import com.zalvolio.common.R

/**
 * Error state shown when a request could not reach the network; tapping the error view calls
 * onRefresh with that view.
 */
open class NoNetStatusProperty : LceErrorProperty(
    isErrorContainerShow = true,
    errorMsg = getApp().getString(R.string.common_network_error)
) {
    open fun onRefresh(view: View) {}
}
