package com.sdk.player.local.utils

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Rect
import android.os.Build
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.annotation.IntRange
import androidx.annotation.RequiresApi
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.sdk.player.R
import kotlin.math.abs

/**
 * Status bar and navigation bar helpers.
 *
 * Requires the ids statusbarutil_translucent_view and statusbarutil_fake_status_bar_view
 * to be defined as id resources.
 */
object StatusBarUtils {
    /**
     * As an alpha, 112/255 darkens each channel to about 56% in calculateStatusColor.
     */
    const val DEFAULT_STATUS_BAR_ALPHA = 112

    private val FAKE_STATUS_BAR_VIEW_ID = R.id.statusbarutil_fake_status_bar_view
    private val FAKE_TRANSLUCENT_VIEW_ID = R.id.statusbarutil_translucent_view
    /**
     * This is the tag key that marks a view whose top margin has already been offset.
     */
    private const val TAG_KEY_HAVE_SET_OFFSET = -123

    /**
     * Sets the status bar color using the default alpha.
     */
    fun setColor(activity: Activity, @ColorInt color: Int) {
        setColor(activity = activity, color = color, statusBarAlpha = DEFAULT_STATUS_BAR_ALPHA)
    }

    /**
     * Sets the status bar color, darkened by the given alpha.
     */
    fun setColor(activity: Activity, @ColorInt color: Int, @IntRange(from = 0, to = 255) statusBarAlpha: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.window.apply {
                // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is required for statusBarColor to take effect.
                // FLAG_TRANSLUCENT_STATUS is cleared because it would override the color.
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                statusBarColor = calculateStatusColor(color, statusBarAlpha)
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // On KitKat the status bar is made translucent and a colored view is placed under it
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            val decorView: View = activity.window.decorView
            val decorViewGroup: ViewGroup = decorView as ViewGroup
            // The fake view is looked up by id so repeated calls recolor the same view instead of
            // stacking new ones.
            val statusBarView = decorViewGroup.findViewById<View>(FAKE_STATUS_BAR_VIEW_ID)
            if (statusBarView != null) {
                // A fake view that was hidden with GONE is shown again before it is recolored.
                if (statusBarView.visibility == View.GONE) {
                    statusBarView.visibility = View.VISIBLE
                }

                statusBarView.setBackgroundColor(calculateStatusColor(color, statusBarAlpha))
            } else {
                decorViewGroup.addView(createStatusBarView(activity, color, statusBarAlpha))
            }
        }
    }

    /**
     * Creates a colored view with the height of the status bar.
     */
    private fun createStatusBarView(activity: Activity, @ColorInt color: Int, statusBarAlpha: Int = 0): View {
        return View(activity).apply {
            layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getStatusBarHeight(activity))
            setBackgroundColor(calculateStatusColor(color, statusBarAlpha))
            id = FAKE_STATUS_BAR_VIEW_ID
        }
    }

    /**
     * Makes the status bar transparent and adds a translucent view under it.
     *
     * @param fitLandscape lay out into the display cutout area (Android 9 and above)
     * @param immersive hide the system bars
     * @param darkMode use light system bar icons instead of dark ones
     * @param transNavigationBar make the navigation bar translucent
     */
    @RequiresApi(Build.VERSION_CODES.O)
    fun setTranslucent(activity: Activity, @IntRange(from = 0, to = 255) statusBarAlpha: Int, fitLandscape: Boolean = false,
                       immersive: Boolean = false, darkMode: Boolean = false, transNavigationBar: Boolean = false) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) return
        setTransparent(activity)
        if (fitLandscape && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Reassigning attributes applies the cutout mode to the window. Changing the returned
            // params alone would not apply it.
            activity.window.attributes = activity.window.attributes.apply {
                layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            }

        }
        setTransparentForWindow(activity, immersive, darkMode, transNavigationBar)
        addTranslucentView(activity, statusBarAlpha)
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun setTransparentForWindow(activity: Activity, immersive: Boolean, darkMode: Boolean, transNavigationBar: Boolean) {
        if (immersive) activity.window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        else activity.window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        // Fitting system windows is turned on only when the bars stay visible, and cleared in
        // immersive mode.
        if (!immersive) configRootView(activity) else clearConfigRootView(activity)
        if (!immersive) showSystemUI(activity, darkMode) else hideSystemUI(activity, darkMode)
        transparentStatusBar(activity)
        // This call must stay after transparentStatusBar, which always adds
        // FLAG_TRANSLUCENT_NAVIGATION. Only this later call can clear that flag again when
        // transNavigationBar is false.
        transparentNavigationBar(activity, transNavigationBar)
    }

    /**
     * Marks the views of the window (except bottom navigation views) as fitting system windows.
     */
    fun configRootView(activity: Activity) {
        val rootView = (activity.window.decorView as ViewGroup?)
        viewGroupFitSysUi(rootView, true)
    }

    private fun viewGroupFitSysUi(viewGroup: ViewGroup?, fit: Boolean) {
        // A null group gives a count of 0, so nothing is visited.
        val childCount = viewGroup?.childCount ?: 0
        for (i in 0 until childCount) {
            val childAt = viewGroup?.getChildAt(i)
            if (childAt is ViewGroup) {
                // BottomNavigationView and all of its children are skipped and keep their own
                // settings.
                if (childAt is BottomNavigationView) continue
                childAt.setFitsSystemWindows(fit)
                // clipToPadding follows fit, so children can draw into the padding when fitting is
                // cleared.
                childAt.clipToPadding = fit
                viewGroupFitSysUi(childAt, fit)
            } else {
                // getChildAt cannot return null here because i stays below childCount.
                childAt!!.setFitsSystemWindows(fit)
            }
        }
    }

    /**
     * Clears the fits-system-windows setting of the window's views.
     */
    fun clearConfigRootView(activity: Activity) {
        val rootView = (activity.window.decorView as ViewGroup?)
        viewGroupFitSysUi(rootView, false)
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun hideSystemUI(activity: Activity, darkMode: Boolean) {
        // Set the content to appear under the system bars so that the
        // content doesn't resize when the system bars hide and show.
        val systemUiVisibility = if (darkMode) {
            View.SYSTEM_UI_FLAG_IMMERSIVE or
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_FULLSCREEN
        } else {
            View.SYSTEM_UI_FLAG_IMMERSIVE or
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or
                    View.SYSTEM_UI_FLAG_FULLSCREEN
        }
        // This assignment replaces every earlier systemUiVisibility flag rather than adding to
        // them.
        activity.window.decorView.systemUiVisibility = systemUiVisibility
    }

    /**
     * Lays the content out under the visible system bars.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun showSystemUI(activity: Activity, darkMode: Boolean) {
        val systemUiVisibility = if (darkMode) {
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
        } else {
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or
                    View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
        }
        // This replaces the previous flags too, so it undoes a hideSystemUI call.
        activity.window.decorView.systemUiVisibility = systemUiVisibility
    }

    /**
     * Shows or adds the translucent view under the status bar.
     */
    private fun addTranslucentView(activity: Activity, @IntRange(from = 0, to = 255) statusBarAlpha: Int) {
        // The translucent view goes into the content frame, not the decor view. If the content
        // frame is missing, nothing is added.
        val contentView: ViewGroup? = activity.findViewById<ViewGroup>(android.R.id.content)
        val translucentView = contentView?.findViewById<View>(FAKE_TRANSLUCENT_VIEW_ID)
        if (translucentView != null) {
            if (translucentView.visibility == View.GONE) translucentView.visibility = View.VISIBLE
            // This is black with the given alpha. For example, 112 gives 0x70000000.
            translucentView.setBackgroundColor(Color.argb(statusBarAlpha, 0, 0, 0))
        } else {
            contentView?.addView(createTranslucentStatusBarView(activity, statusBarAlpha))
        }
    }

    /**
     * Creates a semi-transparent black view with the height of the status bar.
     */
    private fun createTranslucentStatusBarView(activity: Activity, statusBarAlpha: Int): View {
        return View(activity).apply {
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight(activity))
            setBackgroundColor(Color.argb(statusBarAlpha, 0, 0, 0))
            id = FAKE_TRANSLUCENT_VIEW_ID
        }
    }

    /**
     * Translucent status bar for a fragment whose content is an image, offsetting the given view.
     *
     * @param needOffsetView view to move down by the status bar height
     * @param needTranslucentView whether to add the translucent status bar view
     */
    @RequiresApi(Build.VERSION_CODES.O)
    fun setTranslucentForImageViewInFragment(activity: Activity, @IntRange(from = 0, to = 255) statusBarAlpha: Int, needOffsetView: View?,
                                             immersive: Boolean = false, darkMode: Boolean = false, needTranslucentView: Boolean = true) {
        setTranslucentForImageView(activity, statusBarAlpha, needOffsetView, immersive, darkMode, needTranslucentView = needTranslucentView)
        // This runs only on KitKat, where setColor adds a fake status bar view. It is removed
        // after the translucent setup.
        if (Build.VERSION.SDK_INT in Build.VERSION_CODES.KITKAT until Build.VERSION_CODES.LOLLIPOP) clearPreviousSetting(activity)
    }

    /**
     * Removes the fake status bar view and resets the padding of the content's root view.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    fun clearPreviousSetting(activity: Activity) {

        val decorView = activity.window.decorView as ViewGroup
        val fakeStatusBarView = decorView.findViewById<View>(FAKE_STATUS_BAR_VIEW_ID)
        // Padding is reset only when a fake view was found. The first child of the content frame
        // must be a ViewGroup, otherwise the cast throws.
        if (fakeStatusBarView != null) {
            decorView.removeView(fakeStatusBarView)
            val rootView = activity.findViewById<View>(android.R.id.content) as ViewGroup
            val realRootView = rootView.getChildAt(0) as ViewGroup

            realRootView.setPadding(0, 0, 0, 0)
        }
    }

    /**
     * Translucent status bar over an image, offsetting the given view once by the status bar height.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    fun setTranslucentForImageView(activity: Activity, @IntRange(from = 0, to = 255) statusBarAlpha: Int, needOffsetView: View?,
                                   immersive: Boolean = false, darkMode: Boolean = false, transNavigationBar: Boolean = true,
                                   needTranslucentView: Boolean = true) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) return
        setTransparentForWindow(activity, immersive, darkMode, transNavigationBar)
        if (needTranslucentView) addTranslucentView(activity, statusBarAlpha)
        if (needOffsetView != null) {
            // The tag keeps the offset from being applied more than once. Without it, each
            // repeated call would push the view down by another status bar height.
            val haveSetOffset = needOffsetView.getTag(TAG_KEY_HAVE_SET_OFFSET) as Boolean?
            if (haveSetOffset != null && haveSetOffset) return
            (needOffsetView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                setMargins(leftMargin, topMargin + getStatusBarHeight(activity), rightMargin, bottomMargin)
            }
            needOffsetView.setTag(TAG_KEY_HAVE_SET_OFFSET, true)
        }
    }

    /**
     * Returns the status bar height in pixels.
     */
    fun getStatusBarHeight(context: Context): Int {
        // getIdentifier returns 0 when the dimension is not found, and getDimensionPixelSize(0)
        // then throws Resources.NotFoundException.
        val resourceId: Int = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return context.resources.getDimensionPixelSize(resourceId)
    }

    /**
     * Returns the navigation bar size in pixels, or 0 when the context is not an activity.
     */
    fun getNavigationBarHeight(context: Context): Int {

        // A non-Activity context has no window to measure, so 0 is returned.
        if (context !is Activity) return 0

        val decorView = context.window.decorView
        val configuration = context.resources.configuration

        return if (Configuration.ORIENTATION_LANDSCAPE == configuration.orientation) {
            val contentView = decorView.findViewById<View>(android.R.id.content)

            // In landscape the navigation bar is measured as the width gap between the screen and
            // the content view. Before the content is laid out its width is 0, so the result is
            // the full screen width.
            abs(context.screenWidth() - contentView.width)
        } else {
            val rect = Rect()
            decorView.getWindowVisibleDisplayFrame(rect)
            // In portrait the value is the gap between the bottom of the visible frame and the
            // real screen height.
            abs(rect.bottom - context.screenHeight())
        }

    }

    /**
     * Returns the full screen width, using the display metrics where window metrics are unavailable.
     */
    @Suppress("DEPRECATION")
    @SuppressLint("NewApi")
    fun Activity.screenWidth(): Int = try {
        // currentWindowMetrics exists only from API 30. Older devices throw NoSuchMethodError and
        // fall back to the display metrics.
        windowManager.currentWindowMetrics.bounds.width()
    } catch (e: NoSuchMethodError) {
        val metrics = DisplayMetrics()
        // getRealMetrics includes the system bars, so the result is the full screen size rather
        // than the app area.
        windowManager.defaultDisplay.getRealMetrics(metrics)
        metrics.widthPixels
    }

    /**
     * Returns the full screen height, using the display metrics where window metrics are unavailable.
     */
    @Suppress("DEPRECATION")
    @SuppressLint("NewApi")
    fun Activity.screenHeight(): Int = try {
        windowManager.currentWindowMetrics.bounds.height()
    } catch (e: NoSuchMethodError) {
        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getRealMetrics(metrics)
        metrics.heightPixels
    }

    /**
     * Makes the status bar transparent.
     */
    fun setTransparent(activity: Activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) return
        transparentStatusBar(activity)
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private fun transparentStatusBar(activity: Activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.window.apply {
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                statusBarColor = Color.TRANSPARENT
            }
        } else activity.window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

        // This always makes the navigation bar translucent. Callers that want a colored navigation
        // bar must call transparentNavigationBar again afterwards with false.
        transparentNavigationBar(activity)
    }

    fun transparentNavigationBar(activity: Activity, transNavigationBar: Boolean = true,
                                 navigationColor: Int = Color.WHITE) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (transNavigationBar) activity.window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
            else {
                activity.window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
                activity.window.navigationBarColor = navigationColor
            }
        } else if (transNavigationBar) activity.window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
    }


    /**
     * Darkens the color by the given alpha and returns it fully opaque.
     */
    private fun calculateStatusColor(@ColorInt color: Int, alpha: Int): Int {
        // An alpha of 0 returns the color untouched, including its own alpha byte; every other
        // alpha drops the input alpha and returns a fully opaque color.
        if (alpha == 0) return color

        // Each channel is scaled by 1 - alpha/255. For example, 0xFF8040 with alpha 112 gives a
        // factor of about 0.561 and yields 0xFF8F4824 (143, 72, 36). An alpha of 255 always gives
        // opaque black.
        val factor = 1 - alpha / 255f
        var red = color shr 16 and 0xff
        var green = color shr 8 and 0xff
        var blue = color and 0xff

        // Adding 0.5 before toInt() rounds to the nearest value instead of truncating.
        blue = (blue * factor + 0.5).toInt()
        green = (green * factor + 0.5).toInt()
        red = (red * factor + 0.5).toInt()
        return 0xff shl 24 or (red shl 16) or (green shl 8) or blue
    }
}
