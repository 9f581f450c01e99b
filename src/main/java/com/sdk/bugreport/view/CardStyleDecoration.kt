/*
 * Paints a card-style background behind each visible RecyclerView child, choosing the drawable by
 * the child's index among the children currently attached. A lone child gets the standalone
 * drawable. Otherwise the first gets the top drawable, the last gets the bottom one, and every
 * child in between gets the middle one. All four drawables are loaded once at construction and
 * reused on every frame.
 */
package com.sdk.bugreport.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView

class CardStyleDecoration(context: Context, @DrawableRes topDrawableRes: Int, @DrawableRes midDrawableRes: Int, @DrawableRes bottomDrawableRes: Int, @DrawableRes drawableRes: Int) : RecyclerView.ItemDecoration() {
    private val topDrawable: Drawable
    private val midDrawable: Drawable
    private val bottomDrawable: Drawable
    private val drawable: Drawable

    init {
        // getDrawable with a null theme resolves the resources without theme attributes, and
        // throws if an ID does not exist.
        topDrawable = context.resources.getDrawable(topDrawableRes, null)
        midDrawable = context.resources.getDrawable(midDrawableRes, null)
        bottomDrawable = context.resources.getDrawable(bottomDrawableRes, null)
        this.drawable = context.resources.getDrawable(drawableRes, null)
    }

    /**
     * onDraw runs before the children draw themselves, so these backgrounds sit underneath the
     * item content.
     */
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        val childCount = parent.childCount
        if (childCount > 0) {
            // A single child uses the standalone drawable, because it would otherwise count as
            // both first and last.
            if (childCount == 1) {
                val view = parent.getChildAt(0)
                val top = view.top
                val bottom = view.bottom
                val left = view.left
                val right = view.right
                drawable.setBounds(left, top, right, bottom)
                drawable.draw(c)
            } else {
                var i = 0
                while (i < childCount) {
                    val view = parent.getChildAt(i)
                    val top = view.top
                    val bottom = view.bottom
                    val left = view.left
                    val right = view.right

                    // First child gets the top background, last the bottom one, the rest the middle one
                    val drawable = when (i) {
                        0 -> {
                            topDrawable
                        }
                        childCount - 1 -> {
                            bottomDrawable
                        }
                        else -> {
                            midDrawable
                        }
                    }
                    // One drawable instance is shared by several children, so its bounds must be
                    // reset just before each draw.
                    drawable.setBounds(left, top, right, bottom)
                    drawable.draw(c)
                    i++
                }
            }

        }
    }
}
