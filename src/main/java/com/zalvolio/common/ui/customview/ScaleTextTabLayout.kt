/*
 * Enlarges the selected tab's text and scales it back while the pager swipes between tabs. Each
 * scroll update scales the cached text views at position and position + 1 by the offset, and when
 * the offset settles at 0, the big typeface goes to that tab and the normal one to the rest. The
 * layout also handles its own selection events, applying typeface and color, then forwards them to
 * the listener given to addOnTabSelectedListener. Call setNormalTextSize before setBigTextSize,
 * because the ratio is computed when the big size is set.
 */
package com.zalvolio.common.ui.customview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.FloatRange
import com.google.android.material.tabs.TabLayout
import com.sdk.logsdk.TLog

class ScaleTextTabLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : TabLayout(
    context, attrs, defStyleAttr
), TabLayout.OnTabSelectedListener {
    /**
     * Defaults to 0, which makes setBigTextSize fall back to a ratio of 1 if no normal size was
     * set first.
     */
    private var normalTextSize //The text size that does not need to be magnified
            = 0f

    /**
     * 放大字体大小
     */
    private var bigTextSize //The text size after enlargement
            = 10f

    /**
     * 缩放比例 = 放大字体 / 未放大的字体
     */
    private var scaleRatio: Float = 1f

    /**
     * 用于记录上一次滚动的位置偏移
     */
    private var lastPositionOffset //用于记录上一次滚动的位置偏移
            = -1f

    /**
     * 未放大的字体样式
     */
    private var normalTypeFace: Typeface = Typeface.DEFAULT

    /**
     * 放大后的字体样式
     */
    private var bigTypeFace: Typeface = Typeface.DEFAULT

    /**
     * 小字体颜色
     */
    @ColorInt
    private var normalTextColor: Int = 0

    /**
     * 大字体颜色
     */
    @ColorInt
    private var bigTextColor: Int = 0

    // Used to cache text views
    private val textViews: MutableList<TextView> = ArrayList()
    private var selectTv: TextView? = null
    private var unSelectTv: TextView? = null
    /**
     * Read by onTabUnselected: during a swipe the scale is left to updateTabTextSize.
     */
    private var isScrolling = false
    private var tabSelectedListener: OnTabSelectedListener? = null

    fun setNormalTextSize(@FloatRange(from = 0.0) normalTextSize: Float): ScaleTextTabLayout {
        this.normalTextSize = normalTextSize
        return this
    }

    fun setBigTextSize(@FloatRange(from = 0.0) bigTextSize: Float): ScaleTextTabLayout {
        this.bigTextSize = bigTextSize
        if (bigTextSize < normalTextSize) {
            this.bigTextSize = normalTextSize
        }
        // Example: normal 14 and big 18 give a ratio of about 1.29; big 12 with normal 14 is
        // raised to 14, ratio 1, so text never shrinks below normal.
        this.scaleRatio = if (normalTextSize == 0f) 1f else this.bigTextSize / normalTextSize
        return this
    }

    fun setNormalTypeface(normalTypeFace: Typeface): ScaleTextTabLayout {
        this.normalTypeFace = normalTypeFace
        return this
    }

    fun setBigTypeface(bigTypeFace: Typeface): ScaleTextTabLayout {
        this.bigTypeFace = bigTypeFace
        return this
    }

    fun setNormalTextColor(@ColorInt normalTextColor: Int): ScaleTextTabLayout {
        this.normalTextColor = normalTextColor
        return this
    }

    fun setBigTextColor(@ColorInt bigTextColor: Int): ScaleTextTabLayout {
        this.bigTextColor = bigTextColor
        return this
    }

    /**
     * Stores the caller's listener, replacing any earlier one, and registers this layout so its
     * handlers style tabs before forwarding. Clipping is turned off for every descendant and
     * ancestor so text scaled past its tab bounds is not cut off; tabs added later get this only
     * for their own view and parent.
     */
    @SuppressLint("RestrictedApi")
    fun addOnTabSelectedListener(
        single: Boolean = false,
        tabSelectedListener: OnTabSelectedListener
    ): ScaleTextTabLayout {
        this.tabSelectedListener = tabSelectedListener
        this.addOnTabSelectedListener(this.innerOnTabSelectedListener)
        clearClip(this)
        clearParentClip(this)
        return this
    }

    private fun clearParentClip(layout: ViewGroup) {
        layout.apply {
            clipChildren = false
            clipToPadding = false
        }
        if (layout.parent is ViewGroup) {
            clearParentClip(layout.parent as ViewGroup)
        }
    }

    private fun clearClip(parent: ViewGroup) {
        parent.clipChildren = false
        parent.clipToPadding = false
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val view = parent.getChildAt(i)
            if (view is ViewGroup) {
                view.clipToPadding = false
                view.clipChildren = false
                clearClip(view)
            }
        }
    }

    override fun setScrollPosition(
        position: Int,
        positionOffset: Float,
        updateSelectedText: Boolean,
        updateIndicatorPosition: Boolean
    ) {
        // Text is rescaled before TabLayout moves the indicator, with the same position and
        // offset.
        updateTabTextSize(position, positionOffset)
        super.setScrollPosition(
            position,
            positionOffset,
            updateSelectedText,
            updateIndicatorPosition
        )
    }

    override fun addTab(tab: Tab, position: Int, setSelected: Boolean) {
        super.addTab(tab, position, setSelected)
        tab.view.apply {
            clipChildren = false
            clipToPadding = false
        }
        tab.parent?.clipChildren = false
        tab.parent?.clipToPadding = false
        // Only custom views that are or contain a TextView with id text1 are cached; textViews
        // indices match tab positions only while every tab has one, since views are appended
        // whatever position is.
        val textView = tab.customView?.findViewById<TextView>(android.R.id.text1)
        if (textView != null) {
            textViews.add(textView)
        }
    }

    override fun removeAllTabs() {
        textViews.clear()
        super.removeAllTabs()
    }

    private fun updateTabTextSize(position: Int, positionOffset: Float) {
        // Check if the animation has ended.
        if (positionOffset == 0f && lastPositionOffset != positionOffset) {
            TLog.d(
                "ScaleTextTabLayout",
                "anim end: $position , $lastPositionOffset, $positionOffset"
            )
            isScrolling = false
            forceEnd(position)
        }
        // The animation is starting.
        isScrolling = true
        // Two updates in a row at offset 0 count as no swipe, so isScrolling drops back to false.
        if (lastPositionOffset == 0f && lastPositionOffset == positionOffset) {
            TLog.d(
                "ScaleTextTabLayout",
                "cache start: $position , $lastPositionOffset, $positionOffset"
            )
            isScrolling = false
        }
        // Needs at least two cached views and a tab after position; the last tab has no neighbour
        // to grow.
        if (textViews.size > 1 && textViews.size != position + 1) {
            val nowView = textViews[position]
            val changeView = textViews[position + 1]
            // Example with ratio 1.5 and offset 0.4: tmpDistance is 0.2, so the current tab scales
            // to 1.3 and the next to 1.2; at offset 0 they are 1.5 and 1.0.
            val tmpDistance = (scaleRatio - 1) * positionOffset

            // Shrink the current tab and enlarge the next one by the same amount
            val nowIndex = textViews.indexOf(nowView)
            nowView.setViewPivot(nowIndex)
            nowView.scaleX = scaleRatio - tmpDistance
            nowView.scaleY = scaleRatio - tmpDistance

            val changeIndex = textViews.indexOf(changeView)
            changeView.setViewPivot(changeIndex)
            changeView.scaleX = 1f + tmpDistance
            changeView.scaleY = 1f + tmpDistance
            // Updated only here, so the end and start checks compare against the last offset
            // actually applied.
            lastPositionOffset = positionOffset
            invalidate()
        }
    }

    private fun TextView.setViewPivot(index: Int) {
        // The first tab pivots at its left edge so its text grows rightward; others grow from
        // their centre.
        this.pivotX = if (index == 0) 0f else measuredWidth / 2f
        this.pivotY = measuredHeight / 2f
    }

    private fun forceEnd(position: Int) {
        val curTextView = textViews[position]
        if (selectTv != curTextView) {
            selectTv = curTextView
        }
        selectTv?.typeface = bigTypeFace
        unSelectTv?.typeface = normalTypeFace
        // Every other cached tab gets the normal typeface, including tabs passed over in a long
        // swipe.
        textViews.forEachIndexed { index, textView ->
            if (index != position) {
                textView.typeface = normalTypeFace
            }
        }
    }

    override fun onTabSelected(tab: Tab?) {
        // Requires the custom view itself to be a TextView or absent; the cast fails for other
        // view types. Scale is left to the scroll updates.
        selectTv = tab?.customView as TextView?
        selectTv?.typeface = bigTypeFace
        selectTv?.setTextColor(bigTextColor)
        this.tabSelectedListener?.onTabSelected(tab)
    }

    override fun onTabUnselected(tab: Tab?) {
        val textView = tab?.customView as TextView?
        if (!isScrolling && lastPositionOffset != -1f) {
            textView?.scaleX = 1f
            textView?.scaleY = 1f
        }
        textView?.typeface = this.normalTypeFace
        textView?.setTextColor(this.normalTextColor)
        this.unSelectTv = textView
        this.tabSelectedListener?.onTabUnselected(tab)
    }

    override fun onTabReselected(tab: Tab?) {
        this.tabSelectedListener?.onTabReselected(tab)
    }

    private val innerOnTabSelectedListener: OnTabSelectedListener
        private get() = this
}
