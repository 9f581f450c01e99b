/*
 * Shows a waiting dialog whose hint text counts down and which closes itself when the count ends.
 * The init block calls create(), so the binding exists before any setter or show() runs. The
 * setters only store the text id, pattern and duration. Each show() builds a fresh
 * TimeFormatCountDown from them and cancels any earlier one, and dismiss() stops the timer.
 */
package com.zalvolio.common.ui.customview

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import com.zalvolio.common.R
import com.zalvolio.common.databinding.DialogHintWrapperBinding
import com.zalvolio.common.utils.TimeFormatCountDown

/**
 * @Description: 有倒计时的等待框,倒计时结束后自动关闭
 */
class CountDownTimeDialog @JvmOverloads constructor(context: Context, @StyleRes themeResId: Int = 0) : Dialog(context, themeResId) {
    private lateinit var binding: DialogHintWrapperBinding
    @StringRes
    private var textResId = 0
    private var pattern = ""
    private var millisInFuture: Long = 0
    /**
     * Tick length fixed at one second; no setter changes it.
     */
    private var countDownInterval: Long = 1000
    private lateinit var timeFormatCountDown:TimeFormatCountDown

    init {
        // Running onCreate right away initializes binding, which show() needs before the first
        // display.
        create()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_hint_wrapper, null)
        setContentView(view)
        binding = DialogHintWrapperBinding.bind(view)
        setCanceledOnTouchOutside(false)
        // Clears the window background so only the layout's own background shows.
        window!!.setBackgroundDrawable(null)
        window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    fun setText(@StringRes textResId: Int): CountDownTimeDialog {
        this.textResId = textResId
        return this
    }

    fun setPattern(pattern: String): CountDownTimeDialog {
        this.pattern = pattern
        return this
    }

    fun setMillisInFuture(millisInFuture: Long): CountDownTimeDialog {
        this.millisInFuture = millisInFuture
        return this
    }


    override fun show() {
        // Cancels the earlier timer so repeated show() calls never leave two timers updating the
        // text and dismissing.
        if (::timeFormatCountDown.isInitialized){
            timeFormatCountDown.cancel()
        }
        timeFormatCountDown = TimeFormatCountDown(binding.include.tvDialogHint,textResId,pattern,millisInFuture,countDownInterval){
            // Skips dismiss when the dialog was already closed before the count ended.
            if (isShowing){
                dismiss()
            }
        }

        super.show()
        timeFormatCountDown.runTimer()
    }

    /**
     * Call this only after show(), since the timer is lateinit.
     */
    fun recycle(){
        timeFormatCountDown.cancel()
    }

    override fun dismiss() {
        super.dismiss()
        // Also reached from the timer's finish callback, where cancelling a finished timer has no
        // further effect.
        if (::timeFormatCountDown.isInitialized){
            timeFormatCountDown.cancel()
        }
    }


}
