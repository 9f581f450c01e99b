package com.zalvolio.base.utils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

object BackHandlerHelper {
  /**
   * Kept in registration order; the last registered fragment is treated as the topmost.
   */
  private val backFragments = mutableListOf<Fragment>()

  /**
   * 注册 Fragment
   * 因为 Fragment 之间可能是多层嵌套的关系, 所以我们最后注册的那个 Fragment, 就是处于最顶层
   * 而按返回键的时候, 我们优先去处理最顶层的那个 Fragment
   */
  fun register(fragment: Fragment) {
    // Duplicates are ignored, so a re-registered fragment keeps its original position.
    if (!backFragments.contains(fragment)) {
      backFragments.add(fragment)
    }
  }

  /**
   * 取消注册 Fragment
   */
  fun unRegister(fragment: Fragment) {
    backFragments.remove(fragment)
  }

  /**
   * 按返回键的时候, 优先去一次询问每个 Fragment 优先处理按返回键事件, 如果所有的 Fragment 都不处理
   * 则由上层的 Activity 自行决定处理还是不处理
   */
  fun handleBackPress(fragmentManager: FragmentManager): Boolean {
    // Asks the newest registration first and stops at the first fragment that handles the press.
    for (index in backFragments.size - 1 downTo 0) {
      if (isFragmentBackHandled(backFragments[index])) {
        return true
      }
    }

    // When no fragment handles the press, one entry of the manager's back stack is popped instead.
    if (fragmentManager.backStackEntryCount > 0) {
      fragmentManager.popBackStack()
      return true
    }
    return false
  }

  /**
   * 因为存在 FragmentActivity 本身没有实现 FragmentBackHandler 接口, 但是它的成员 Fragment
   * 有可能实现了相应的接口, 所以我们需要在 FragmentActivity 的 onBackPressed 中去尝试调用回退事件
   */
  fun handleBackPress(fragmentActivity: FragmentActivity) = handleBackPress(fragmentActivity.supportFragmentManager)

  /**
   * 判断 Fragment 是否符合条件处理了用户的按返回键事件
   */
  fun isFragmentBackHandled(fragment: Fragment?) =
      fragment?.isVisible == true && fragment.userVisibleHint && fragment is FragmentBackHandler && fragment.onBackPressed()
}
