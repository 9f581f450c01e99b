/*
 * Shows an abstract bottom sheet, built on XPopup's BottomPopupView, that hosts a
 * subclass-supplied view binding under a shared title bar. When the popup is created, onCreate
 * finds the title bar and content frame in the fixed layout and styles the bar. It then asks the
 * subclass for its binding through contentView and applies the optional rounded background and
 * wrap-content sizing to the frame's parent. Finally it adds the binding's root and hands the
 * binding to initView. The title is kept in a field so it can be set before or after creation,
 * while the right-button setters reach the bar directly.
 */
package com.zalvolio.common.ui.customview.popup

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.viewbinding.ViewBinding

import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.zalvolio.common.R
import com.zalvolio.common.ui.customview.CommonTitleBarView

/**
 * 底部显示的popupview
 */
abstract class CommonBottomPopupView<VB : ViewBinding>(context: Context) :
    BottomPopupView(context) {
    /**
     * Assigned in onCreate, so reading it before the popup is created throws.
     */
    lateinit var contentFrameLayout: FrameLayout
    lateinit var commonTitleBarView: CommonTitleBarView
    lateinit var layoutInflater: LayoutInflater
    private var mTitleText = ""
    /**
     * When true at creation, the rounded or coloured background drawable and matching top padding
     * are applied to the content frame's parent.
     */
    var customBg = false
    /**
     * Must be set before the popup is created to take effect, since it is only read in onCreate.
     */
    var heightWrapContent = false
    /**
     * Background for the content frame's parent: white with square corners unless onCreate or the
     * private setters change its colour or radii, and applied only when customBg is true.
     */
    private val mBackgroundDrawable: GradientDrawable =
        GradientDrawable().apply {
            setColor(Color.WHITE)
            cornerRadius = 0f
        }

    override fun getImplLayoutId(): Int {
        return R.layout.common_bottom_popup_layout
    }

    override fun onCreate() {
        super.onCreate()
        val borderRadius = popupInfo.borderRadius
        // A non-zero popupInfo.borderRadius rounds only the top corners. With 20f the radii array
        // becomes 20,20,20,20 for the top-left and top-right pairs and 0 for the bottom pairs, and
        // customBg is switched on so the drawable is applied below.
        if (borderRadius != 0f) {
            customBg = true
            mBackgroundDrawable.apply {
                cornerRadii =
                    floatArrayOf(
                        borderRadius,
                        borderRadius,
                        borderRadius,
                        borderRadius,
                        0f,
                        0f,
                        0f,
                        0f,
                    )
            }
        }
        commonTitleBarView = findViewById(R.id.common_bottom_title)
        contentFrameLayout = findViewById(R.id.common_content)
        layoutInflater = LayoutInflater.from(context)
        commonTitleBarView.apply {
            setTitleSize(R.dimen.text_size_32px)
            setBarBackgroundColor(Color.WHITE)
            setButtonShow(true, false, false)
                .setLeftButtonIcon(R.mipmap.common_ic_popup_close)
                .setTitleTextColorRes(R.color.black)
                .setTitle(mTitleText)
                .setLeftOnClickListener { dismiss() }
        }
        // The subclass binding is created after the bar is set up, but its root is added to the
        // frame only after the parent's background and sizing are settled.
        val inflate = contentView()
        // The parent gets top padding equal to the radius, 20px for a radius of 20f, so the
        // content sits below the rounded corners rather than under them.
        if (customBg) {
            (contentFrameLayout.parent as ViewGroup).setPaddingRelative(
                0,
                popupInfo.borderRadius.toInt(),
                0,
                0,
            )
            (contentFrameLayout.parent as ViewGroup).background = mBackgroundDrawable
        }
        // Both the frame and its parent switch to WRAP_CONTENT, so the sheet takes the height of
        // its content instead of the layout's fixed height.
        if (heightWrapContent) {
            contentFrameLayout.layoutParams =
                contentFrameLayout.layoutParams.apply { height = ViewGroup.LayoutParams.WRAP_CONTENT }
            (contentFrameLayout.parent as ViewGroup).layoutParams =
                (contentFrameLayout.parent as ViewGroup).layoutParams.apply {
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
        }
        contentFrameLayout.addView(inflate.root)
        initView(inflate)
        // The flag is cleared after use, so a later onCreate decides again from borderRadius or
        // from customBg being set anew.
        customBg = false
    }

    abstract fun contentView(): VB

    abstract fun initView(binding: VB)

    /**
     * Stores the title for onCreate to apply; the bar is updated directly only while the popup is
     * showing, because before creation the lateinit bar is not yet assigned.
     */
    fun setText(text: String): CommonBottomPopupView<VB> {
        mTitleText = text
        if (isShow) {
            commonTitleBarView.setTitle(mTitleText)
        }
        return this
    }

    private fun setPopupBgColor(@ColorInt color: Int): CommonBottomPopupView<VB> {
        customBg = true
        mBackgroundDrawable.apply {
            setColor(color)
        }
        return this
    }

    /**
     * Needs onCreate to have run, because it reads contentFrameLayout's parent. The first radius
     * value becomes the top padding, and the array follows GradientDrawable's order of four x,y
     * corner pairs starting at top-left.
     */
    private fun setPopupCornerRadii(radius: FloatArray): CommonBottomPopupView<VB> {
        customBg = true
        (contentFrameLayout.parent as ViewGroup).setPaddingRelative(
            0,
            radius[0].toInt(),
            0,
            0,
        )
        mBackgroundDrawable.apply {
            cornerRadii = radius
        }
        return this
    }

    private fun setPopupTopLRRadii(topL: Float,topR:Float): CommonBottomPopupView<VB> {
        customBg = true
        return this
    }

    fun setText(@StringRes text: Int): CommonBottomPopupView<VB> {
        mTitleText = resources.getString(text)
        if (isShow) {
            commonTitleBarView.setTitle(mTitleText)
        }
        return this
    }

    /**
     * Like the other right-button setters, this writes straight to the lateinit title bar, so it
     * must be called after onCreate.
     */
    fun setRightImageViewVisable(visible: Boolean): CommonBottomPopupView<VB> {
        commonTitleBarView.setRightButtonVisible(visible)
        return this
    }

    fun setRightImageView(@DrawableRes resId: Int): CommonBottomPopupView<VB> {
        commonTitleBarView.setRightButtonIcon(resId)
        return this
    }

    fun setRightImageViewClickListener(listener: View.OnClickListener): CommonBottomPopupView<VB> {
        commonTitleBarView.setRightOnClickListener(listener)
        return this
    }

    /**
     * Caps the sheet at 80% of the screen height, truncated to whole pixels: a 2000px screen gives
     * 1600.
     */
    override fun getMaxHeight(): Int {
        return (XPopupUtils.getScreenHeight(context) * 0.8).toInt()
    }

    /**
     * The safe call skips the flag when popupInfo is null; the view-mode flag is set before the
     * base show so it applies to this showing.
     */
    override fun show(): BasePopupView {
        popupInfo?.isViewMode = true
        return super.show()
    }
}
