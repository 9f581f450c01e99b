package com.zalvolio.common.ui.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView

/**
 * Divider between the rows of a linear list: the drawable is drawn after every row but the last,
 * inset by padStart/padEnd (px). With no drawable it only leaves space: padTop above each row,
 * spaceRight to its right and spaceBottom below it.
 */
class LinearDivideDecoration(
    context: Context,
    private val orientation: Int = RecyclerView.VERTICAL,
    @DrawableRes resId: Int? = null,
    private val padStart: Float = 0f,
    private val padEnd: Float = 0f,
    private val padTop: Float = 0f,
    private val spaceRight: Float = 0f,
    private val spaceBottom: Float = 0f,
    private val divideSize: Int = -1
) : RecyclerView.ItemDecoration() {

    /**
     * Form with the divider thickness first; the paddings are px.
     */
    constructor(
        context: Context,
        divideSizePx: Int,
        rightPaddingPx: Float = 0f,
        verticalPaddingPx: Float = 0f,
        @DrawableRes divideColorResId: Int? = null,
        horizontalPaddingPx: Float = 0f
    ) : this(
        context, RecyclerView.VERTICAL, divideColorResId, horizontalPaddingPx, horizontalPaddingPx,
        0f, rightPaddingPx, verticalPaddingPx, divideSizePx
    )

    private val divider: Drawable? = resId?.let { context.resources.getDrawable(it, null) }

    private fun thickness(): Int {
        val d = divider ?: return 0
        if (divideSize > 0) return divideSize
        val intrinsic = if (orientation == RecyclerView.VERTICAL) d.intrinsicHeight else d.intrinsicWidth
        return if (intrinsic > 0) intrinsic else 1
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val isLast = parent.getChildAdapterPosition(view) == (parent.adapter?.itemCount ?: 0) - 1
        val line = if (isLast) 0 else thickness()
        outRect.top = padTop.toInt()
        outRect.right = spaceRight.toInt()
        outRect.bottom = spaceBottom.toInt()
        if (orientation == RecyclerView.VERTICAL) outRect.bottom += line else outRect.right += line
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val d = divider ?: return
        val size = thickness()
        val last = (parent.adapter?.itemCount ?: 0) - 1
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (parent.getChildAdapterPosition(child) == last) continue
            if (orientation == RecyclerView.VERTICAL) {
                val top = child.bottom + spaceBottom.toInt()
                d.setBounds(
                    parent.paddingLeft + padStart.toInt(), top,
                    parent.width - parent.paddingRight - padEnd.toInt(), top + size
                )
            } else {
                val left = child.right + spaceRight.toInt()
                d.setBounds(
                    left, parent.paddingTop + padStart.toInt(),
                    left + size, parent.height - parent.paddingBottom - padEnd.toInt()
                )
            }
            d.draw(c)
        }
    }
}
