/*
 * Caps a RecyclerView's height. A positive recMaxHeight, from the recMaxHeight attribute or
 * setMaxHeight, makes the view measure at most that many pixels, and a value of 0 or below leaves
 * the parent's height spec unchanged.
 */
package com.zalvolio.common.ui.customview

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.zalvolio.common.R

class RecyclerViewWithMaxHeight @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {
    private var recMaxHeight = 0

    init {
        context.obtainStyledAttributes(
            attrs,
            R.styleable.RecyclerViewWithMaxHeight
        ).let {
            recMaxHeight = it.getLayoutDimension(
                R.styleable.RecyclerViewWithMaxHeight_recMaxHeight, recMaxHeight
            )
            it.recycle()
        }

    }

    /**
     * 0f is ignored and keeps the old cap; other values are truncated, so 240.8f becomes 240, and
     * a negative value turns the cap off.
     */
    fun setMaxHeight(height: Float) {
        if (height == 0f) {
            return
        }
        recMaxHeight = height.toInt()
        requestLayout()
        invalidate()
    }


    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        super.onMeasure(
            widthSpec,
            if (recMaxHeight > 0) MeasureSpec.makeMeasureSpec(
                recMaxHeight,
                MeasureSpec.AT_MOST
            ) else heightSpec
        )
    }
}
