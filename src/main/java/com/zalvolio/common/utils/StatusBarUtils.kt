/*
 * Tints or clears an Activity's status and navigation bars. setColor sets the window's status bar
 * color on API 21 and later, and on API 19–20 adds a fake colored View to the decor view; the
 * color is first darkened by calculateStatusColor. setTranslucent makes the bars transparent and
 * can let content extend into the display cutout. It then switches fullscreen and
 * fitsSystemWindows through setTransparentForWindow and lays a black view of the given alpha over
 * the top of the content. Both fake views are found again by the two id fields, so repeated calls
 * recolor the existing view instead of stacking new ones.
 */
package com.zalvolio.common.utils

import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Rect
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.annotation.IntRange
import androidx.annotation.RequiresApi
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zalvolio.base.ext.screenHeight
import com.zalvolio.base.ext.screenWidth
import com.zalvolio.common.R

object StatusBarUtils {

    /**
     * Id given to the fake status bar view in the decor view, used by setColor to find and reuse
     * it.
     */
    @JvmField
    val FAKE_STATUS_BAR_VIEW_ID = R.id.statusbarutil_fake_status_bar_view
    /**
     * Id of the black overlay that addTranslucentView puts under android.R.id.content, used for
     * the same reuse.
     */
    @JvmField
    val FAKE_TRANSLUCENT_VIEW_ID = R.id.statusbarutil_translucent_view

    /**
     * Sets the status bar to color darkened by statusBarAlpha; below API 19 neither branch runs
     * and nothing changes.
     */
    fun setColor(activity: Activity, @ColorInt color: Int, @IntRange(from = 0L, to = 255L) statusBarAlpha: Int) {
        if (Build.VERSION.SDK_INT >= 21) {
            val window = activity.window
            // On API 21+ this adds one raw window flag and clears the raw flag that the API 19–20
            // branch adds, then sets the blended color directly on the window.
            window.addFlags(-0x80000000)
            window.clearFlags(67108864)
            window.statusBarColor =
                calculateStatusColor(color, statusBarAlpha)
        } else if (Build.VERSION.SDK_INT >= 19) {
            activity.window.addFlags(67108864)
            val decorView = activity.window.decorView as ViewGroup
            // Reuses a fake bar from an earlier call, making it visible again if it was hidden,
            // rather than adding a second one.
            var fakeStatusBarView = decorView.findViewById<View>(FAKE_STATUS_BAR_VIEW_ID)
            if (fakeStatusBarView != null) {
                if (fakeStatusBarView.visibility == View.GONE) {
                    fakeStatusBarView.visibility = View.VISIBLE
                }
                fakeStatusBarView.setBackgroundColor(
                    calculateStatusColor(
                        color,
                        statusBarAlpha
                    )
                )
            } else {
                // On the first call a new view of status-bar height is appended as the last child
                // of the decor view.
                decorView.addView(createStatusBarView(activity, color, statusBarAlpha))
            }
        }
    }


    /**
     * Builds a full-width view as tall as the system status bar, tinted with the blended color and
     * tagged with FAKE_STATUS_BAR_VIEW_ID for later lookup.
     */
    fun createStatusBarView(activity: Activity, @ColorInt color: Int, alpha: Int): View {
        val statusBarView = View(activity)
        val params = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            getStatusBarHeight(activity)
        )
        statusBarView.layoutParams = params
        statusBarView.setBackgroundColor(calculateStatusColor(color, alpha))
        statusBarView.id = FAKE_STATUS_BAR_VIEW_ID
        return statusBarView
    }


    /**
     * 设置状态栏全透明，此处适用于在底部需要适配虚拟导航栏，并且在横屏情况下适配缺口屏
     */
    @RequiresApi(Build.VERSION_CODES.O)
    fun setTranslucent(
        activity: Activity,
        @IntRange(from = 0L, to = 255L) statusBarAlpha: Int,
        fitLandscape: Boolean, // 横屏时内容显示在刘海区域
        immersive: Boolean, // 沉浸式
        darkMode: Boolean, // 设置状态栏和导航栏的字体颜色，false 时为黑色
        transNavigationBar: Boolean, // true 导航栏全透明，false 背景透明；
    ) {
        if (Build.VERSION.SDK_INT < 19) {
            return
        }
        // Clearing the bar background here also makes the navigation bar translucent, which
        // setTransparentForWindow may undo later.
        setTransparent(activity) // 设置全透明状态栏; 背景色透明
        // fitLandscape 设置 刘海屏apk 在横屏时内容显示在刘海区域
        if (fitLandscape && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) { // 侵入刘海区域
            val lp: WindowManager.LayoutParams = activity.window.attributes
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            activity.window.attributes = lp
        }

        // Order matters: the fullscreen and fitsSystemWindows changes run before the overlay is
        // added, and the last transparentNavigationBar call inside decides the navigation bar
        // state.
        setTransparentForWindow(activity, immersive, darkMode, transNavigationBar)
        // The overlay draws black at statusBarAlpha over the transparent bar, so 0 leaves the bar
        // fully clear and 255 makes it fully black.
        addTranslucentView(activity, statusBarAlpha)
    }


    /**
     * Switches between immersive mode, where the fullscreen flag is set, fitsSystemWindows is
     * cleared across the view tree and the bars are hidden, and normal mode, which does the
     * reverse; darkMode picks the system UI flags in both.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    fun setTransparentForWindow(activity: Activity, immersive: Boolean, darkMode: Boolean, transNavigationBar: Boolean) {
        if (immersive) {//沉浸式
            activity.window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN)
            clearConfigRootView(activity)
            hideSystemUI(activity, darkMode)
        } else {
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            configRootView(activity)
            showSystemUI(activity, darkMode)
        }

        // transparentStatusBar always adds translucent navigation, so the following call with
        // transNavigationBar sets the final navigation bar state.
        transparentStatusBar(activity)
        transparentNavigationBar(activity, transNavigationBar)
    }

    fun configRootView(activity: Activity) {
        viewGroupFitSysUi((activity.window.decorView as ViewGroup), true)
    }

    /**
     * Walks the tree depth-first, setting fitsSystemWindows on every view and clipToPadding on
     * every group; a null group counts as zero children and nothing happens.
     */
    fun viewGroupFitSysUi(viewGroup: ViewGroup?, fit: Boolean) {
        val count: Int = viewGroup?.getChildCount() ?: 0
        for (i in 0 until count) {
            val childAt = viewGroup?.getChildAt(i) as View
            if (childAt is ViewGroup) {
                // Skipping here also leaves every child of the navigation view untouched.
                if (childAt is BottomNavigationView) {
                    // 底部导航条对象不需要 fitSystemWindow = true
                    continue
                }
                childAt.fitsSystemWindows = fit
                childAt.clipToPadding = fit
                viewGroupFitSysUi(childAt, fit)
            } else {
                childAt.fitsSystemWindows = fit
            }
        }
    }

    fun clearConfigRootView(activity: Activity) {
        viewGroupFitSysUi((activity.window.decorView as ViewGroup), false) // false将原有的系统预留区域属性置空
    }

    @RequiresApi(Build.VERSION_CODES.O)
    fun hideSystemUI(activity: Activity, darkMode: Boolean) {
        // When darkMode is false the LIGHT flags are added, which Android uses to draw dark icons
        // on the bars; both branches hide the bars and lay content out beneath them.
        activity.window.decorView.systemUiVisibility = if (darkMode) {
            (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN // 布局位于状态栏之下
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_IMMERSIVE)
        } else {
            (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN // 布局位于状态栏之下
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_IMMERSIVE
                    or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR)
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    fun showSystemUI(activity: Activity, darkMode: Boolean) {
        // Makes the same LIGHT-flag choice as hideSystemUI, but the bars stay visible while
        // content is still laid out behind them.
        activity.window.decorView.systemUiVisibility = if (darkMode) {
            (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION)
        } else {
            (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN // 布局位于状态栏之下
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR)
        }
    }

    /**
     * If the activity has no content view nothing happens, because both the lookup and addView go
     * through null-safe calls.
     */
    fun addTranslucentView(activity: Activity, @IntRange(from = 0L, to = 255L) statusBarAlpha: Int) {
        val contentView: ViewGroup? = activity.findViewById(android.R.id.content)
        val fakeTranslucentView: View? = contentView?.findViewById(FAKE_TRANSLUCENT_VIEW_ID)
        if (fakeTranslucentView != null) {
            if (fakeTranslucentView.visibility == View.GONE) {
                fakeTranslucentView.visibility = View.VISIBLE
            }
            // Color.argb(statusBarAlpha, 0, 0, 0) is black at that opacity; for example, 128 gives
            // a roughly half-dark bar.
            fakeTranslucentView.setBackgroundColor(Color.argb(statusBarAlpha, 0, 0, 0))
        } else {
            // The new overlay is appended last, so it draws above the content's existing children.
            contentView?.addView(createTranslucentStatusBarView(activity, statusBarAlpha))
        }
    }

    /**
     * Works like createStatusBarView, but the view is plain black at alpha and tagged with
     * FAKE_TRANSLUCENT_VIEW_ID.
     */
    fun createTranslucentStatusBarView(activity: Activity, alpha: Int): View {
        val statusBarView = View(activity)
        val params = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            getStatusBarHeight(activity)
        )
        statusBarView.layoutParams = params
        statusBarView.setBackgroundColor(Color.argb(alpha, 0, 0, 0))
        statusBarView.id = FAKE_TRANSLUCENT_VIEW_ID
        return statusBarView

    }

    /**
     * Reads the platform's status_bar_height dimension in pixels; if the identifier is missing,
     * getIdentifier returns 0 and getDimensionPixelSize throws Resources.NotFoundException.
     */
    fun getStatusBarHeight(context: Context): Int {
        val resourceId: Int = context.getResources().getIdentifier("status_bar_height", "dimen", "android")
        return context.getResources().getDimensionPixelSize(resourceId)
    }

    /**
     * Estimates the navigation bar size from layout gaps rather than from resources; any Context
     * that is not an Activity gets 0.
     */
    fun getNavigationBarHeight(context: Context): Int {
        if (context is Activity) {
            var height = 0

            val decorView: View = context.window.decorView

            val outConfig: Configuration = context.getResources().getConfiguration()
            if (Configuration.ORIENTATION_LANDSCAPE == outConfig.orientation) {  //横屏
                val content: View = decorView.findViewById(android.R.id.content)

                // In landscape the width gap is used; before layout the content width is 0, so the
                // whole screenWidth() value comes back.
                height = Math.abs(context.screenWidth() - content.getWidth())
            } else { //竖屏
                val rect = Rect()
                decorView.getWindowVisibleDisplayFrame(rect)

                // In portrait the gap below the visible frame is used; for example, a frame ending
                // at 2200 on a screen whose screenHeight() is 2340 gives 140.
                height = Math.abs(rect.bottom - context.screenHeight())
            }
            return height
        }

        return 0

    }

    fun setTransparent(activity: Activity) {
        if (Build.VERSION.SDK_INT < 19) {
            return
        }
        transparentStatusBar(activity)
    }


    /**
     * On API 21+ the window draws a transparent bar, and older releases fall back to the
     * translucent status flag; either way it ends by making the navigation bar translucent through
     * the default argument.
     */
    @TargetApi(19)
    fun transparentStatusBar(activity: Activity) {
        if (Build.VERSION.SDK_INT >= 21) {
            val window: Window = activity.window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.setStatusBarColor(Color.TRANSPARENT)
        } else {
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
        transparentNavigationBar(activity)
    }

    /**
     * With transNavigationBar false on API 21+, translucency is cleared and navigationColor, white
     * by default, is painted; below API 21, false leaves the window unchanged.
     */
    fun transparentNavigationBar(activity: Activity, transNavigationBar: Boolean = true, navigationColor: Int = Color.WHITE) {
        if (Build.VERSION.SDK_INT >= 21) {
            if (transNavigationBar) {
                activity.window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
            } else {
                activity.window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
                activity.window.navigationBarColor = navigationColor
            }
        } else if (transNavigationBar) {
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        }
    }

    /**
     * Darkens color toward black by the fraction alpha/255 and returns it with a full alpha byte;
     * alpha 0 returns color unchanged, including its own alpha byte.
     */
    fun calculateStatusColor(@ColorInt color: Int, alpha: Int): Int {
        if (alpha == 0) {
            return color
        }
        var RED: Int = color shr 16 and 0xff
        var GREEN: Int = color shr 8 and 0xff
        var BLUE: Int = color shr 0 and 0xff
        // Example: R=200, G=100, B=50 with alpha 51 gives a = 0.8, and rounding by +0.5 gives
        // channels 160, 80 and 40; alpha 255 gives black.
        val a = 1 - alpha / 255f
        RED = ((RED * a) + 0.5).toInt()
        GREEN = ((GREEN * a) + 0.5).toInt()
        BLUE = ((BLUE * a) + 0.5).toInt()
        return -0x1000000 or (RED shl 16) or (GREEN shl 8) or BLUE
    }

}
