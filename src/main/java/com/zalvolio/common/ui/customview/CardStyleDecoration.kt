/*
 * Paints card-style backgrounds behind a RecyclerView's attached rows. onDraw picks a drawable for
 * each child by its position among the attached views. A lone child gets the standalone drawable.
 * Otherwise the first child gets the top one, the last child the bottom one and every other child
 * the middle one. Each drawable is stretched to its child's bounds, and onDraw runs before the
 * children paint over it.
 */
package com.zalvolio.common.ui.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView

class CardStyleDecoration(
    context: Context,
    @DrawableRes topDrawableRes: Int,
    @DrawableRes midDrawableRes: Int,
    @DrawableRes bottomDrawableRes: Int,
    @DrawableRes drawableRes: Int
) :
    RecyclerView.ItemDecoration() {

    /**
     * All four drawables are loaded once, at construction, with a null theme.
     */
    private val topDrawable: Drawable = context.resources.getDrawable(topDrawableRes, null)

    private val midDrawable: Drawable = context.resources.getDrawable(midDrawableRes, null)

    private val bottomDrawable: Drawable = context.resources.getDrawable(bottomDrawableRes, null)

    private val drawable: Drawable = context.resources.getDrawable(drawableRes, null)

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        val childCount = parent.childCount
        if (childCount <= 0) return
        if (childCount == 1) {
            val childAt = parent.getChildAt(0)
            val top = childAt.top
            val bottom = childAt.bottom
            val left = childAt.left
            val right = childAt.right
            drawable.setBounds(left, top, right, bottom)
            drawable.draw(c)
            return
        }
        for (viewIndex in 0 until childCount) {
            val childAt = parent.getChildAt(viewIndex)
            val top = childAt.top
            val bottom = childAt.bottom
            val left = childAt.left
            val right = childAt.right
            // The index counts attached children, not adapter positions. After scrolling, the
            // first visible row therefore gets topDrawable, and with exactly two rows no middle
            // drawable is used.
            val currentDrawable = when (viewIndex) {
                //第一个
                0 -> topDrawable
                childCount - 1 -> bottomDrawable
                else -> midDrawable
            }
            // Bounds are taken from the child's layout edges, with no translation or margin
            // offsets.
            currentDrawable.setBounds(left, top, right, bottom)
            currentDrawable.draw(c)
        }
    }

}
