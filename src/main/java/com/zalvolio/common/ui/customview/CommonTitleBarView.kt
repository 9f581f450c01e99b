/*
 * Builds a reusable title bar by inflating a layout into this FrameLayout, with a title, a left
 * icon, two right icons and a right text button. In the two-argument constructor, XML attributes
 * fill the title, icon and background fields, and initView then applies them. Every setter returns
 * the view itself, so calls can be chained. The right text button and the right icons are kept
 * apart: showing text hides both icons, and initView or setButtonShow hide the text whenever an
 * icon is shown.
 */
package com.zalvolio.common.ui.customview

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.zalvolio.base.ext.getApp
import com.zalvolio.common.R

/**
 * @Description: 自定义标题栏
 */
class CommonTitleBarView : FrameLayout {
    lateinit var titleView: TextView
        private set
    lateinit var leftView: ImageView
        private set
    lateinit var rightView: ImageView
        private set
    lateinit var right2View: ImageView
        private set
    private lateinit var tvRight:TextView
    private lateinit var titleBarLayout: ConstraintLayout
    /**
     * Resource ids read from XML; 0 means the attribute was absent, and initView skips that step.
     */
    private var srcIdRight = 0
    private var srcIdLeft = 0
    /**
     * Holds a color resource id, not a drawable: initView resolves it with ContextCompat.getColor.
     */
    private var background = 0
    private lateinit var mContext: Context
    private var titleText:String? = null
    /**
     * Skips readAttr, so the title stays null, no icons are set and the right icon ends up GONE.
     */
    constructor(context: Context) : super(context) {
        mContext = context
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        mContext = context
        if (attrs != null) {
            // readAttr must run before initView, since initView reads the fields it fills.
            readAttr(attrs)
        }
        initView()
    }






    private fun readAttr(attrs: AttributeSet) {
        // The TypedArray is recycled once all values are copied out. Missing ids fall back to 0
        // and a missing text gives null.
        val array = this.mContext.obtainStyledAttributes(attrs, R.styleable.CommonTitleBar)
        this.srcIdRight = array.getResourceId(R.styleable.CommonTitleBar_src_right, 0)
        this.srcIdLeft = array.getResourceId(R.styleable.CommonTitleBar_src_left, 0)
        this.background = array.getResourceId(R.styleable.CommonTitleBar_background, 0)
        this.titleText = array.getString(R.styleable.CommonTitleBar_text)
        array.recycle()


    }

    private fun initView() {
        // Passing this as root attaches the layout to this view, so the lookups below search its
        // children.
        val view = LayoutInflater.from(mContext).inflate(R.layout.common_title_bar, this)
        titleView = view.findViewById<View>(R.id.tv_common_title_bar_title) as TextView
        leftView = view.findViewById<View>(R.id.iv_common_title_bar_back) as ImageView
        rightView = view.findViewById<View>(R.id.iv_common_title_bar_right) as ImageView
        right2View = view.findViewById<View>(R.id.iv_common_title_bar_right2) as ImageView
        tvRight = view.findViewById<View>(R.id.tv_common_title_bar_right) as TextView
        titleBarLayout = view.findViewById<View>(R.id.cl_title_bar) as ConstraintLayout
        //标题
        this.titleView.text = this.titleText
        this.titleView.requestFocus()
        //左边图标
        if (this.srcIdLeft != 0) {
            this.leftView.setImageResource(this.srcIdLeft)
        }
        //右边图标
        if (this.srcIdRight != 0) {
            this.rightView.setImageResource(this.srcIdRight)
            this.rightView.visibility = View.VISIBLE
        } else {
            this.rightView.visibility = View.GONE
        }
        //背景
        if (this.background != 0) {
            this.titleBarLayout.setBackgroundColor(ContextCompat.getColor(this.mContext, background))
        }

        // tvRight still has its layout visibility here. If it is visible both icons are hidden, so
        // the next check then leaves the text alone.
        if (tvRight.visibility == View.VISIBLE) {
            rightView.visibility = View.GONE
            right2View.visibility = View.GONE
        }

        if (rightView.visibility == View.VISIBLE || right2View.visibility == View.VISIBLE) {
            tvRight.visibility = View.GONE
        }

    }


    /**
     * A marquee scrolls only while the view is selected; a repeat limit of -1 keeps it scrolling
     * indefinitely.
     */
    fun setTitleMarquee() {
        titleView.ellipsize = TextUtils.TruncateAt.MARQUEE//跑马灯效果
        titleView.setHorizontallyScrolling(true) //单行显示
        titleView.marqueeRepeatLimit = -1 //持续滚动
        titleView.isSelected = true //设置描选定状态
    }

    fun setBarBackgroundColorRes(@ColorRes colorId:Int):CommonTitleBarView{
        titleBarLayout.setBackgroundColor(ContextCompat.getColor(mContext,colorId))
        return this
    }

    fun setBarBackgroundColor(@ColorInt color: Int):CommonTitleBarView{
        titleBarLayout.setBackgroundColor(color)
        return this
    }

    fun setTitle(title:String?):CommonTitleBarView{
        titleView.text = title
        return this
    }


    fun setTitle(@StringRes titleResId: Int):CommonTitleBarView{
        titleView.setText(titleResId)
        return this
    }

    /**
     * 设置标题文字大小 SP
     *
     * @param spSize 大小
     */
    fun setTitleSize(spSize: Float): CommonTitleBarView {
        // TextView.textSize is taken in SP.
        titleView.textSize = spSize
        return this
    }

    /**
     * 设置标题文字大小
     *
     * @param sizeRes
     * @return
     */
    fun setTitleSize(@DimenRes sizeRes: Int): CommonTitleBarView {
        // Converts pixels to SP and rounds to the nearest whole value: 47 px at scaledDensity 3.0
        // gives 15.67 + 0.5 = 16.17, truncated to 16. The scale comes from the app's resources,
        // not this view's.
        val size = resources.getDimensionPixelSize(sizeRes)
        val scale = getApp().resources.displayMetrics.scaledDensity
        val spValue = (size / scale + 0.5f).toInt()//计算出想要的SP值
        titleView.setTextSize(spValue.toFloat())
        return this
    }

    fun setTitleTextColorRes(@ColorRes colorRes: Int): CommonTitleBarView {
        titleView.setTextColor(ContextCompat.getColor(context, colorRes))
        return this
    }
    fun setTitleTextColor(@ColorInt color: Int): CommonTitleBarView {
        titleView.setTextColor(color)
        return this
    }

    /**
     * Wraps the lambda in a click listener; each call replaces the previous listener.
     */
    fun setLeftOnClickListener(block:(v:View)->Unit):CommonTitleBarView{
        leftView.setOnClickListener {
            block.invoke(it)
        }
        return this
    }
    /**
     * One listener serves both the icon and the text button, so whichever is visible fires it;
     * passing null clears both.
     */
    fun setRightOnClickListener(listener: OnClickListener?):CommonTitleBarView{
        rightView.setOnClickListener(listener)
        tvRight.setOnClickListener(listener)
        return this
    }
    fun setRight2OnClickListener(listener: OnClickListener?):CommonTitleBarView{
        right2View.setOnClickListener(listener)
        return this
    }
    fun setRight2OnClickListener(block:(v:View)->Unit):CommonTitleBarView{
        right2View.setOnClickListener {
            block.invoke(it)
        }
        return this
    }

    /**
     * Hiding both right icons does not bring back tvRight; the text is only ever hidden here,
     * never shown.
     */
    fun setButtonShow(showLeftButton: Boolean, showRightButton: Boolean,showRight2Button: Boolean):CommonTitleBarView{
        leftView.visibility = if (showLeftButton) View.VISIBLE else View.GONE
        rightView.visibility = if (showRightButton) View.VISIBLE else View.GONE
        right2View.visibility = if (showRight2Button) View.VISIBLE else View.GONE
        if (showRightButton || showRight2Button) {
            tvRight.visibility = View.GONE
        }
        return this
    }

    fun setLeftButtonIcon(@DrawableRes resId: Int):CommonTitleBarView{
        leftView.setImageResource(resId)
        return this
    }

    fun setLeftButtonIcon(drawable: Drawable?):CommonTitleBarView{
        leftView.setImageDrawable(drawable)
        return this
    }

    fun setRightButtonIcon(@DrawableRes resId: Int):CommonTitleBarView{
        rightView.setImageResource(resId)
        return this
    }

    fun setRightButtonIcon(drawable: Drawable?):CommonTitleBarView{
        rightView.setImageDrawable(drawable)
        return this
    }
    fun setRightButtonSelect(select:Boolean):CommonTitleBarView{
        rightView.isSelected = select
        return this
    }


    fun setRight2ButtonIcon(@DrawableRes resId: Int):CommonTitleBarView{
        right2View.setImageResource(resId)
        return this
    }

    fun setRight2ButtonIcon(drawable: Drawable?):CommonTitleBarView{
        right2View.setImageDrawable(drawable)
        return this
    }

    /**
     * Null or empty text changes nothing, so earlier text and icon visibility stay as they were.
     */
    fun setRightButtonText(rightButtonText: String?):CommonTitleBarView{
        if (!TextUtils.isEmpty(rightButtonText)) {
            tvRight.visibility = View.VISIBLE
            rightView.visibility = View.GONE
            right2View.visibility = View.GONE
            tvRight.text = rightButtonText
        }
        return this
    }
    fun setRightButtonTextColorRes(@ColorRes colorRes: Int): CommonTitleBarView{
        tvRight.setTextColor(ContextCompat.getColor(context, colorRes))
        return this
    }

    fun setRightButtonTextColor(@ColorInt color: Int) :CommonTitleBarView{
        tvRight.setTextColor(color)
        return this
    }

    fun setLeftButtonVisible(visible: Boolean): CommonTitleBarView {
        leftView.visibility = if (visible) View.VISIBLE else View.GONE
        return this

    }

    fun setTitleVisible(visible: Boolean): CommonTitleBarView {
        titleView.visibility = if (visible) View.VISIBLE else View.GONE
        return this
    }

    /**
     * Unlike setButtonShow, this leaves tvRight untouched, so the icon can end up showing
     * alongside the text.
     */
    fun setRightButtonVisible(visible: Boolean): CommonTitleBarView {
        rightView.visibility = if (visible) View.VISIBLE else View.GONE
        return this

    }

    fun setRight2ButtonVisible(visible: Boolean): CommonTitleBarView {
        right2View.visibility = if (visible) View.VISIBLE else View.GONE
        return this

    }
}
