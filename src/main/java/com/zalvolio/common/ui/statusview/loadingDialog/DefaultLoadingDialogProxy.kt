/*
 * Keeps at most one plain Dialog as a loading indicator. showDialog builds and shows one only when
 * none is held. The cancel listener and dismissDialog both clear the reference, which
 * isDialogNotNull reports on.
 */
package com.zalvolio.common.ui.statusview.loadingDialog

import android.app.Activity
import android.app.Dialog
import androidx.fragment.app.FragmentManager

class DefaultLoadingDialogProxy : ILceLoadingDialogProxy {

    private var loadingDialog: Dialog? = null

    override fun showDialog(
        fragmentManager: FragmentManager?,
        activity: Activity?,
        dialogMore: DialogMore?,
        dialogCancelCallBack: () -> Unit
    ) {
        // With a null activity nothing is shown, and fragmentManager is not used.
        activity?.let {
            if (loadingDialog == null) {
                val dialog = Dialog(it)
                dialog.setCanceledOnTouchOutside(false)
                dialog.setCancelable(dialogMore?.canCancel ?: true)
                loadingDialog = dialog
                dialog.setOnCancelListener {
                    dialogCancelCallBack.invoke()
                    loadingDialog = null
                }
                dialog.show()
            }
        }
    }

    override fun isDialogNotNull(): Boolean {
        return loadingDialog != null
    }

    override fun dismissDialog() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }
}
