package com.zalvolio.common.ui.customview

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.StyleRes
import com.zalvolio.common.R
import com.zalvolio.common.databinding.DialogSingleBtnWrapperBinding
import com.zalvolio.common.ext.clickNoRepeat

/**
 * Hint dialog with one confirm button; the dialog closes before onSure's block runs.
 */
class SingleButtonDialog @JvmOverloads constructor(context: Context, @StyleRes themeResId: Int = 0) :
    Dialog(context, themeResId) {
    private lateinit var binding: DialogSingleBtnWrapperBinding
    private var _onSure: (() -> Unit)? = null

    init {
        create()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_single_btn_wrapper, null)
        binding = DialogSingleBtnWrapperBinding.bind(view)
        setContentView(view)
        binding.include.btnDialogCommit.clickNoRepeat {
            dismiss()
            _onSure?.invoke()
        }
        setCanceledOnTouchOutside(false)
        window!!.setBackgroundDrawable(null)
        window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    fun onSure(block: () -> Unit): SingleButtonDialog {
        this._onSure = block
        return this
    }

    fun setTitleText(titleResId: Int): SingleButtonDialog {
        binding.include.tvDialogTitle.setText(titleResId)
        return this
    }
}
