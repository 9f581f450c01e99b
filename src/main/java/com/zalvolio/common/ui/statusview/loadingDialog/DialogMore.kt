/*
 * Options for the loading dialog; a null canCancel leaves it cancellable.
 */
package com.zalvolio.common.ui.statusview.loadingDialog

open class DialogMore {
    var canCancel: Boolean? = null
}
