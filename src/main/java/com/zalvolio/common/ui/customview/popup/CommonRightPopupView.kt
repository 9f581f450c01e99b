/*
 * Shows an abstract side drawer, built on XPopup's DrawerPopupView, that hosts a subclass-supplied
 * view binding beneath a transparent title bar with a white close icon and title. onCreate finds
 * the bar and content frame, styles the bar, asks the subclass for its binding via contentView,
 * adds its root to the frame and passes the binding to initView. After showing, the bar and the
 * frame are both given the popup's width so they line up.
 */
package com.zalvolio.common.ui.customview.popup

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.viewbinding.ViewBinding

import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.DrawerPopupView
import com.zalvolio.common.R
import com.zalvolio.common.ui.customview.CommonTitleBarView

abstract class CommonRightPopupView<VB : ViewBinding>(context: Context) :
    DrawerPopupView(context) {
    lateinit var contentFrameLayout: FrameLayout
    lateinit var commonTitleBarView: CommonTitleBarView
    lateinit var layoutInflater: LayoutInflater
    private var mTitleText = ""

    override fun getImplLayoutId(): Int {
        return R.layout.common_right_popup_layout
    }

    override fun onCreate() {
        super.onCreate()
        commonTitleBarView = findViewById(R.id.common_bottom_title)
        contentFrameLayout = findViewById(R.id.common_content)
        layoutInflater = LayoutInflater.from(context)
        commonTitleBarView.apply {
            setTitleSize(R.dimen.text_size_32px)
            // A transparent bar lets the drawer's own background show behind it, which is why the
            // icon and title use white.
            setBarBackgroundColor(Color.TRANSPARENT)
            setButtonShow(true, false, false)
                .setLeftButtonIcon(R.mipmap.common_ic_popup_close_white)
                .setTitleTextColorRes(R.color.white)
                .setTitle(mTitleText)
                .setLeftOnClickListener { dismiss() }
        }
        // contentView is called on each onCreate, so each creation adds a new binding root to the
        // frame.
        var inflate = contentView()
        contentFrameLayout.addView(inflate.root)
        initView(inflate)
    }

    abstract fun contentView(): VB

    abstract fun initView(binding: VB)

    /**
     * Stores the title for onCreate to apply, and updates the bar directly only while the popup is
     * showing.
     */
    fun setText(text: String): CommonRightPopupView<VB> {
        mTitleText = text
        if (isShow) {
            commonTitleBarView.setTitle(mTitleText)
        }
        return this
    }

    fun setText(@StringRes text: Int): CommonRightPopupView<VB> {
        mTitleText = resources.getString(text)
        if (isShow) {
            commonTitleBarView.setTitle(mTitleText)
        }
        return this
    }

    /**
     * Writes straight to the lateinit title bar, so it must be called after onCreate has assigned
     * it.
     */
    fun setRightImageViewVisable(visible: Boolean): CommonRightPopupView<VB> {
        commonTitleBarView.setRightButtonVisible(visible)
        return this
    }

    fun setRightImageView(@DrawableRes resId: Int): CommonRightPopupView<VB> {
        commonTitleBarView.setRightButtonIcon(resId)
        return this
    }

    fun setRightImageViewClickListener(listener: View.OnClickListener): CommonRightPopupView<VB> {
        commonTitleBarView.setRightOnClickListener(listener)
        return this
    }

    /**
     * The width is applied after the base show, and the method returns this popup rather than the
     * base call's result.
     */
    override fun show(): BasePopupView {
        popupInfo?.isViewMode = true
        super.show()
        setContentWidth(popupWidth)
        return this
    }


    /**
     * Gives the content frame and the title bar the same width in pixels; for example, a
     * popupWidth of 600 makes both 600 wide. Both views must already be assigned by onCreate.
     */
    fun setContentWidth(mWidth: Int) {
        contentView()
        contentFrameLayout.layoutParams =
            contentFrameLayout.layoutParams.apply { width = mWidth }
        commonTitleBarView.layoutParams =
            commonTitleBarView.layoutParams.apply { width = mWidth }
    }
}
