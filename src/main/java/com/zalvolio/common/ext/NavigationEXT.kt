package com.zalvolio.common.ext

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

/**
 * 获取当前页面的[NavController]
 * @receiver Fragment
 * @return NavController
 */
fun Fragment.nav(): NavController {
    val nav = NavHostFragment.findNavController(this)
    return nav
}

/**
 * Shared by every NavController, so the interval throttles navigation across the whole app.
 */
private var lastNavTime: Long = 0

/**
 * 防止快速点击 导致多次跳转
 * @receiver NavController
 * @param resId Int
 * @param bundle Bundle?
 * @param interval Long
 */
fun NavController.navigateAction(resId: Int, bundle: Bundle? = null, interval: Long = 500) {
    val now = System.currentTimeMillis()
    // With lastNavTime 1000 and interval 500, calls before 1500 are dropped. The time is stored
    // before navigate, so a throwing navigate still starts the interval.
    if (now >= lastNavTime + interval) {
        lastNavTime = now
        try {
            navigate(resId, bundle)
        } catch (withException: Exception) {

        }
    }
}
