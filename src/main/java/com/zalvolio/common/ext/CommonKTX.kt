/*
 * Lazily exposes shared singletons from the common loader and adds Activity and Fragment
 * extensions that hand status bar color, translucency and root view fitting to StatusBarUtils.
 * fitInToStatusBar combines the two: when fit is true it makes the activity translucent (immersive
 * when showStatusBar is false) and then stops the root view fitting system UI, otherwise it only
 * resets the display cutout mode on API 28 and above.
 */
package com.zalvolio.common.ext

import android.os.Build
import android.view.WindowManager
import androidx.annotation.ColorInt
import androidx.annotation.IntRange
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.sdk.deviceaccess.manager.DeviceAccessManager
import com.zalvolio.common.intercept.LoginIntercept
import com.zalvolio.common.loader.CommonModuleLoader
import com.zalvolio.common.utils.StatusBarUtils
import com.zalvolio.common.viewmodel.AppViewModel

/**
 * Read from the loader on first access and cached for the process, so later changes to the
 * loader's value are not seen here.
 */
val appViewModel: AppViewModel by lazy {
    CommonModuleLoader.appViewModel
}


/**
 * The JvmName keeps this function from clashing on the JVM with the property's generated getter of
 * the same name.
 */
@JvmName("appViewModelFun")
fun getAppViewModel(): AppViewModel = appViewModel

val loginIntercept: LoginIntercept by lazy {
    LoginIntercept()
}

@JvmName("loginInterceptFun")
fun getLoginIntercept(): LoginIntercept = loginIntercept

val commonDeviceAccessManager: DeviceAccessManager by lazy {
    CommonModuleLoader.deviceAccessManager
}


/**
 * 设置状态栏颜色
 * @param color
 * @param statusBarAlpha 状态栏透明度 取值范围 [0, 255]
 */
fun AppCompatActivity.setStatusBarColor(@ColorInt color: Int, @IntRange(from = 0, to = 255) statusBarAlpha: Int = 0) {
    StatusBarUtils.setColor(this, color, statusBarAlpha)
}

fun Fragment.setStatusBarColor(@ColorInt color: Int, @IntRange(from = 0, to = 255) statusBarAlpha: Int = 0) {
    // Does nothing when the fragment is not attached and activity is null.
    activity?.let {
        StatusBarUtils.setColor(it, color, statusBarAlpha)
    }
}

/**
 * 开启或关闭 rootView 适配系统UI
 * @param fit
 */
fun AppCompatActivity.rootViewFitSystemUI(fit: Boolean) {
    if (fit) StatusBarUtils.configRootView(this)
    else StatusBarUtils.clearConfigRootView(this)
}


/**
 * 绘制至状态栏
 */
fun AppCompatActivity.fitInToStatusBar(fit: Boolean = true, showStatusBar: Boolean = true, transNavigationBar: Boolean = false) {
    if (fit) {
        //设置activity全屏
        setTranslucent(0, true, !showStatusBar, false, transNavigationBar)
        //设置rootview 不适配SystemUI
        rootViewFitSystemUI(false)
    } else {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // The attributes are written back to the window so that the changed cutout mode takes
            // effect.
            val lp = window.attributes
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT
            window.attributes = lp
        }
    }
}


/**
 * 设置全透状态栏的Activity
 * @param statusBarAlpha 状态栏透明度 取值范围 [0, 255]
 * @param fitLandscape 是否在横向情况绘制至状态栏
 * @param darkMode 状态栏字体是否是暗色
 *
 * statusBarAlpha 必须是大于等于 0 并且小于等于 255
 */
fun AppCompatActivity.setTranslucent(statusBarAlpha: Int = 0, fitLandscape: Boolean = false, immersive: Boolean = false, darkMode: Boolean = false, transNavigationBar: Boolean = false) {
    StatusBarUtils.setTranslucent(this, statusBarAlpha, fitLandscape, immersive, darkMode, transNavigationBar)
}
