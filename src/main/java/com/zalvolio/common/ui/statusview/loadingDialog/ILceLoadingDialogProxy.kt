/*
 * Contract for showing, checking and dismissing a loading dialog, plus a factory that builds the
 * implementation.
 */
package com.zalvolio.common.ui.statusview.loadingDialog

import android.app.Activity
import androidx.fragment.app.FragmentManager

interface ILceLoadingDialogProxy {
    fun showDialog(fragmentManager: FragmentManager?, activity: Activity?, dialogMore: DialogMore?, dialogCancelCallBack: () -> Unit)
    fun isDialogNotNull(): Boolean
    fun dismissDialog()

    class Factory {
        // Whatever isFragmentDialog is, each call returns a new DefaultLoadingDialogProxy.
        fun create(isFragmentDialog: Boolean? = true): ILceLoadingDialogProxy {
            return DefaultLoadingDialogProxy()
        }
    }
}
