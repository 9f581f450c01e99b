/*
 * Counts down for millisInFuture, writing the remaining time into a TextView on each tick through
 * the string resource textResId, then runs block when done. The timer is built in init but does
 * not start until runTimer is called, and cancel stops it without running block.
 */
package com.zalvolio.common.utils

import android.os.CountDownTimer
import android.widget.TextView
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.TimeZone

class TimeFormatCountDown
/**
 * @param textView  原文字
 * @param textResId 新文字
 * @param pattern 时间格式
 * @param millisInFuture 总时长
 * @param countDownInterval 间隔时长
 */(
    private val textView: TextView,
    /**
     * 原文字资源id
     */
    val textResId: Int,/**
     * SimpleDateFormat 格式
     */
    val pattern: String, private val millisInFuture: Long, private val countDownInterval: Long, block: () -> Unit
) {
    /**
     * 原文字
     */
    private val tvCodeWr: WeakReference<TextView>
    /**
     * 定时器
     */
    var timer: CountDownTimer

    /**
     * 开始定时器
     */
    fun runTimer() {
        timer.start()
    }


    /**
     * 停止定时器
     */
    fun cancel() {
        timer.cancel()
    }

    init {
        // The view is held weakly so a running timer does not keep it alive; once it is collected,
        // ticks and finish skip the text update, but block still runs.
        tvCodeWr = WeakReference<TextView>(textView)
        timer = object : CountDownTimer(millisInFuture, countDownInterval) {
            override fun onFinish() {
                tvCodeWr.get()?.let {
                    // The final text formats the resource with 0 instead of a time string.
                    it.text = it.context.resources.getString(textResId, 0)
                }
                // Inside the object this call resolves to the CountDownTimer's own cancel, not the
                // outer method.
                cancel()
                block()
            }

            override fun onTick(millisUntilFinished: Long) {
                tvCodeWr.get()?.let {
                    val formatStr =
                        SimpleDateFormat(pattern).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(millisUntilFinished)
                    it.text = it.context.resources.getString(textResId, formatStr)
                }
            }
        }
    }
}
