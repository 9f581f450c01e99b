/*
 * Builds an input dialog with a title, a text field and cancel and commit buttons, set up through
 * chained setters that each return the dialog. The init block calls create(), so onCreate runs
 * during construction and the binding exists before any setter touches it. Cancel clears the
 * field, dismisses and then runs the cancel callback. Commit hands the field text to the commit
 * callback and closes only when that callback returns true.
 */
package com.zalvolio.common.ui.customview

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.WindowManager

import androidx.annotation.StringRes
import androidx.annotation.StyleRes

import com.zalvolio.common.R
import com.zalvolio.common.databinding.DialogNormalInputWrapperBinding
import com.zalvolio.common.ext.clickNoRepeat

/**
 * description：输入弹窗
 */

class NormalInputDialog  : Dialog {

    private lateinit var binding: DialogNormalInputWrapperBinding
    private var onCancelBlock: (() -> Unit)? = null
    private var onCommitBlock: ((String)-> Boolean)? = null

    /**
     * Runs once per instance, because the one-argument constructor delegates to the two-argument
     * one; without this call, setters used before show() would reach an uninitialized binding.
     */
    init {
        this.create()
    }

    /**
     * Theme id 0 lets Dialog resolve its default dialog theme.
     */
    constructor(context: Context) : this(context, 0)

    constructor(context: Context, @StyleRes themeResId: Int): super(context, themeResId)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val contentView = LayoutInflater.from(context)
            .inflate(R.layout.dialog_normal_input_wrapper, null)
        binding = DialogNormalInputWrapperBinding.bind(contentView)
        setContentView(contentView)

        binding.include.btnDialogCancel.clickNoRepeat {
            this@NormalInputDialog.privateDismiss()
            onCancelBlock?.invoke()
        }

        binding.include.btnDialogCommit.clickNoRepeat {
            val input = binding.include.etDialogInput.text.toString()
            // With no commit callback set, the result falls back to false and the dialog stays
            // open; a callback that returns false, for example after a failed upload, likewise
            // keeps the dialog up with the typed text in place.
            val uploadSuccess = onCommitBlock?.invoke(input)?: false
            if (uploadSuccess) {
                this@NormalInputDialog.privateDismiss()
            }
        }

        setCanceledOnTouchOutside(false)
        // Removing the window background leaves only the layout's own drawing; the next call makes
        // the window span the full width and wrap its height.
        window!!.setBackgroundDrawable(null)
        window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT)
    }

    private fun privateDismiss() {
        // Clearing the field before dismissing means the next show starts empty unless
        // setInputText is called again.
        binding.include.etDialogInput.setText("")
        dismiss()
    }

    fun onCancel(block: () -> Unit): NormalInputDialog {
        this.onCancelBlock = block
        return this
    }

    fun onCommit(block: (String)-> Boolean): NormalInputDialog {
        this.onCommitBlock = block
        return this
    }

    fun setLeftButtonText(@StringRes leftButtonTextResId: Int): NormalInputDialog {
        binding.include.btnDialogCancel.setText(leftButtonTextResId)
        return this
    }

    fun setLeftButtonText(leftButtonText: String): NormalInputDialog {
        binding.include.btnDialogCancel.text = leftButtonText
        return this
    }

    fun setRightButtonText(@StringRes rightButtonTextResId: Int): NormalInputDialog {
        binding.include.btnDialogCommit.setText(rightButtonTextResId)
        return this
    }

    fun setRightButtonText(rightButtonText: String): NormalInputDialog {
        binding.include.btnDialogCommit.text = rightButtonText
        return this
    }

    fun setTitleText(@StringRes titleResId: Int): NormalInputDialog {
        binding.include.tvDialogTitle.setText(titleResId)
        return this
    }

    fun setTitleText(title: String): NormalInputDialog {
        binding.include.tvDialogTitle.text = title
        return this
    }


    fun setHint(@StringRes hintResId: Int): NormalInputDialog {
        binding.include.etDialogInput.setHint(hintResId)
        return this
    }

    fun setHint(hint: String): NormalInputDialog {
        binding.include.etDialogInput.hint = hint
        return this
    }

    fun setInputMaxLength(len: Int): NormalInputDialog {
        // Replaces any existing filters with a single length cap; with len 10, for example, input
        // stops at ten characters.
        binding.include.etDialogInput.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(len))
        return this
    }

    fun setInputText(@StringRes inputStrResId: Int): NormalInputDialog {
        binding.include.etDialogInput.setText(inputStrResId)
        return this
    }

    fun setInputText(inputStr: String): NormalInputDialog {
        binding.include.etDialogInput.setText(inputStr)
        return this
    }

}
