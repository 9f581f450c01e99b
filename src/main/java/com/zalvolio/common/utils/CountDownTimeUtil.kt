/*
 * Drives a countdown on a TextView. runTimer starts it, and each tick shows the remaining seconds
 * through unClickableTextResId. onFinish restores clickability and clickableTextResId.
 */
package com.zalvolio.common.utils

import android.os.CountDownTimer
import android.widget.TextView
import java.lang.ref.WeakReference

/**
 * TextView 倒计时：计时中不可点击，结束后恢复可点击
 */
class CountDownTimeUtil(
  private val textView: TextView,
  val clickableTextResId: Int,
  val unClickableTextResId: Int,
  private val millisInFuture: Long = 120 * 1000,
  private val countDownInterval: Long = 1000
) {
  /**
   * onTick and onFinish reach the view through this reference and skip the update when it returns
   * null.
   */
  private val tvCodeWr: WeakReference<TextView> = WeakReference(textView)

  private var timer: CountDownTimer = object : CountDownTimer(millisInFuture, countDownInterval) {
    override fun onTick(millisUntilFinished: Long) {
      val tv = tvCodeWr.get()
      tv?.let {
        it.isClickable = false
        // The format argument is whole seconds truncated, so 59,500 ms left gives 59.
        it.text = it.context.getString(unClickableTextResId, millisUntilFinished / 1000)
      }
    }

    override fun onFinish() {
      val tv = tvCodeWr.get()
      tv?.let {
        it.isClickable = true
        it.setText(clickableTextResId)
      }
      cancel()
    }
  }

  fun runTimer() {
    timer.start()
  }

  fun cancel() {
    timer.cancel()
  }
}
