/*
 * Shows a full-width confirmation dialog with a title and two buttons, configured through chained
 * setters. The constructor calls create(), so onCreate inflates the layout and fills binding
 * before any setter can run. Each button dismisses the dialog first and then runs the callback
 * stored by onCancel or onSure.
 */
package com.zalvolio.common.ui.customview

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.StyleRes
import com.zalvolio.common.R
import com.zalvolio.common.databinding.DialogReconfirmWrapperBinding
import com.zalvolio.common.ext.clickNoRepeat

@SuppressLint("MemberVisibilityCanBePrivate")
class ReconfirmDialog @JvmOverloads constructor(context: Context, @StyleRes themeResId: Int = 0) :
    Dialog(context, themeResId) {
    private lateinit var binding: DialogReconfirmWrapperBinding


    init {
        // Dialog.create() runs onCreate at once, so binding exists when the constructor returns;
        // without it the text setters would hit an uninitialized lateinit.
        create()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_reconfirm_wrapper, null)
        binding = DialogReconfirmWrapperBinding.bind(view)
        setContentView(view)
        // The callbacks are read at click time, so onCancel and onSure may be set after
        // construction; if none is set, a click only dismisses.
        binding.include.btnDialogCancel.clickNoRepeat {
            privateDismiss()
            _onCancel?.invoke()
        }
        binding.include.btnDialogCommit.clickNoRepeat {
            privateDismiss()
            _onSure?.invoke()
        }
        // Taps outside do not close the dialog; back still cancels it by default, and that runs
        // neither callback.
        setCanceledOnTouchOutside(false)
        // With no window background and a parent-wide width, only the layout's own views are
        // visible, spanning the screen and as tall as their content.
        window!!.setBackgroundDrawable(null)
        window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    internal fun privateDismiss() {
        dismiss()
    }

    private var _onCancel: (() -> Unit)? = null
    private var _onSure: (() -> Unit)? = null
    /**
     * Setters return the dialog for chaining, e.g.
     * ReconfirmDialog(ctx).setTitleText(R.string.x).onSure { ... }.show().
     */
    fun onCancel(block: () -> Unit): ReconfirmDialog {
        this._onCancel = block
        return this
    }

    fun onSure(block: () -> Unit): ReconfirmDialog {
        this._onSure = block
        return this
    }

    fun setLeftButtonText(leftButtonTextResId: Int): ReconfirmDialog {
        binding.include.btnDialogCancel.setText(leftButtonTextResId)
        return this
    }

    fun setLeftButtonText(leftButtonText: String): ReconfirmDialog {
        binding.include.btnDialogCancel.text = leftButtonText
        return this
    }

    fun setRightButtonText(rightButtonTextResId: Int): ReconfirmDialog {
        binding.include.btnDialogCommit.setText(rightButtonTextResId)
        return this
    }

    fun setRightButtonText(rightButtonText: String): ReconfirmDialog {
        binding.include.btnDialogCommit.text = rightButtonText
        return this
    }

    fun setTitleText(titleResId: Int): ReconfirmDialog {
        binding.include.tvDialogTitle.setText(titleResId)
        return this
    }


    fun setTitleText(title: String): ReconfirmDialog {
        binding.include.tvDialogTitle.text = title
        return this
    }

    /** A click on one of the dialog's views, with the dialog it belongs to. */
    interface OnViewClickListener<T> {
        fun onViewClick(dialog: T?, view: android.view.View)
    }
}
