/*
 * Keeps at most one loading-dialog proxy per manager and closes it when the page switches to
 * content or error. The dialog stays null until getLoadingDialog is first called, and until then
 * dismiss, showContent and showError skip the dialog.
 */
package com.zalvolio.common.ui.statusview.loadingDialog

import com.zalvolio.base.utils.toast.ToastUtils
import com.zalvolio.common.ui.statusview.property.LceErrorProperty

/**
 * Holds the page's one loading dialog, made on first use by the given factory (or the default
 * one), and closes it when the page leaves the loading state.
 */
class LceLoadingDialogManager {

    private var loadingDialog: ILceLoadingDialogProxy? = null

    fun getLoadingDialog(init: (() -> ILceLoadingDialogProxy)?): ILceLoadingDialogProxy {
        // The factory runs only on the first call. Later calls return the stored proxy and ignore
        // init, even if it is a different factory.
        return loadingDialog ?: (init?.invoke() ?: ILceLoadingDialogProxy.Factory().create())
            .also { loadingDialog = it }
    }

    /**
     * Returns false before the first getLoadingDialog and also when the proxy reports that it has
     * no dialog.
     */
    fun isLoadingDialogNotNull(): Boolean = loadingDialog?.isDialogNotNull() == true

    fun showContent() {
        dismiss()
    }

    /**
     * Closes the dialog; with showToastError the error message is also toasted.
     */
    fun showError(lceErrorProperty: LceErrorProperty) {
        dismiss()
        if (lceErrorProperty.showToastError == true) {
            lceErrorProperty.errorMsg?.let { ToastUtils.show(it) }
        }
    }

    fun dismiss() {
        loadingDialog?.dismissDialog()
    }
}
