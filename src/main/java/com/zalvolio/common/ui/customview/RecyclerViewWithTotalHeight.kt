/*
 * Forces a RecyclerView to an exact pixel height given by totalHeight, or uses the parent's spec
 * when totalHeight is negative.
 */
package com.zalvolio.common.ui.customview

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

class RecyclerViewWithTotalHeight @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    var itemHeight = 0
    var totalHeight: Float = 0f
        set(totalHeight) {
            field = totalHeight
            // 0 is stored as 0.1f, which passes the > 0 check but truncates to 0, so setting 0
            // measures the list at exactly 0 px instead of releasing it.
            if (totalHeight == 0f) {
                field = 0.1f
            }
            requestLayout()
        }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        super.onMeasure(
            widthSpec,
            if (totalHeight > 0) MeasureSpec.makeMeasureSpec(
                totalHeight.toInt(),
                MeasureSpec.EXACTLY
            ) else heightSpec
        )
    }
}
