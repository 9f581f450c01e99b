package com.zalvolio.common.ui.customview.decoration

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView间距
 */
class SpaceItemDecoration(
    private val orientation: Int,
    private val leftSpace: Int,
    private val topSpace: Int,
    private val column: Int
) : RecyclerView.ItemDecoration() {
    /**
     * Every item starts with both gaps; the branches below only remove or rescale them.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.left = leftSpace
        outRect.top = topSpace
        when (orientation) {
            ORIENTATION_HORIZONTAL -> {
                // The first item gets no leading gap, so the row starts flush with the edge.
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.left = 0
                }
            }
            ORIENTATION_VERTICAL -> if (parent.getChildAdapterPosition(view) == 0) {
                outRect.top = 0
            }
            ORIENTATION_GRID -> {
                // This is the column index. With column 3 and leftSpace 10, items get left offsets
                // 0, 3, 6 and right offsets 7, 4, 0, so every gap is 10 and columns stay equal in
                // width. column must be nonzero here; the horizontal and
                // vertical factories pass 0 but never reach this branch.
                val num: Int = parent.getChildAdapterPosition(view) % column
                outRect.left = leftSpace * num / column
                outRect.right = leftSpace - leftSpace * (num + 1) / column
            }
            else -> {
            }
        }
    }

    companion object {
        const val ORIENTATION_HORIZONTAL: Int = RecyclerView.HORIZONTAL
        const val ORIENTATION_VERTICAL: Int = RecyclerView.VERTICAL
        const val ORIENTATION_GRID: Int = 2

        /**
         * 获取水平方向的Decoration
         *
         * @param space 左边的间距
         * @return 返回item的Decoration
         */
        fun newHorizontalDecoration(space: Int): SpaceItemDecoration {
            return SpaceItemDecoration(RecyclerView.HORIZONTAL, space, 0, 0)
        }

        /**
         * 获取垂直方向Decoration
         *
         * @param space 顶部的间距
         * @return 返回item的Decoration
         */
        fun newVerticalDecoration(space: Int): SpaceItemDecoration {
            return SpaceItemDecoration(RecyclerView.VERTICAL, 0, space, 0)
        }

        /**
         * 获取Grid方向的Decoration
         *
         * @param column    列数
         * @param leftSpace 左边的间距
         * @param topSpace  顶部的间距
         * @return 返回item的Decoration
         */
        fun newGridDecoration(column: Int, leftSpace: Int, topSpace: Int): SpaceItemDecoration {
            return SpaceItemDecoration(ORIENTATION_GRID, leftSpace, topSpace, column)
        }
    }
}
