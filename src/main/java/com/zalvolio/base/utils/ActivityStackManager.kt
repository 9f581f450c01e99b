/*
 * Tracks activities in a stack: callers push with addActivityToStack and remove with
 * popActivityFromStack. When a removal leaves the stack empty, the one registered callback is told
 * the app exited and is then cleared. exitApp finishes every tracked activity, top first.
 */
package com.zalvolio.base.utils

import android.app.Activity

import java.util.Stack

object ActivityStackManager {

  // Activity栈
  val activityStack: Stack<Activity> by lazy { Stack() }
  private var callback: Callback? = null

  /**
   * 设置通知程序管理器回调
   */
  fun setCallback(callback: Callback?) {
    when {
      // Once a callback is set, any further set throws, even with null. checkInit clears it after
      // exit, so a new one can be set after that.
      this.callback != null -> throw RuntimeException("You can not set ActivityManager callbacks two times!")
      else                  -> this.callback = callback
    }
  }

  fun checkAppIsExit(): Boolean = when {
    activityStack.isEmpty() -> {
      callback?.onAppExit()
      callback = null
      true
    } else                  -> false
  }

  /**
   * 将Activity添加到栈中
   */
  fun addActivityToStack(activity: Activity) {
    activityStack.push(activity)
  }

  fun popActivityFromStack(activity: Activity) {
    when {
      !activityStack.empty() -> {
        // Removes the given instance wherever it sits, not only the top, so activities that close
        // out of order still leave the stack.
        activityStack.remove(activity)
        checkAppIsExit()
      }
    }
  }

  fun getCurrentActivity(): Activity? = when {
    // The last element is the most recently pushed activity.
    !activityStack.empty() -> activityStack.lastElement()
    else                   -> null
  }

  fun exitApp() {
    while (!activityStack.isEmpty()) {
      // Each activity is popped before it is finished, so the loop ends when the stack is empty.
      activityStack.pop().finish()
    }
  }

  interface Callback {
    fun onAppExit()
  }
}
