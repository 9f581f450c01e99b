/*
 * Computes per-item offsets and, when no fixed width is given, per-item sizes for a RecyclerView
 * laid out by a GridLayoutManager, so that items fill each row with even horizontal gaps and
 * optional side borders. getItemOffsets finds the column of each item's last span, sizes the view
 * (width from its span share, height from a cached width-to-height ratio) and hands off to
 * innerCalculateOutRect. That method takes the column either from the layout manager's span caches
 * or from a running position map and feeds it to calculateRect. The divider, border and mode
 * setters should be called before layout, since every offset pass reads those fields, and the
 * fixed-width path can itself rewrite hDividerSize.
 */
package com.zalvolio.common.ui.customview.decoration

import android.annotation.SuppressLint
import android.graphics.Rect
import android.util.SparseIntArray
import android.view.View
import android.view.ViewGroup
import androidx.core.view.MarginLayoutParamsCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ItemDecoration
import com.afollestad.materialdialogs.utils.MDUtil
import com.sdk.logsdk.TLog
import com.zalvolio.base.ext.noNull
import com.zalvolio.common.R

/**
 * - 可自动填充
 */
class DeviceChannelFillDecoration (
    iWidth: Int = MATCH_PARENT,
    spanSize: ((Int) -> Int?)? = null
): ItemDecoration() {
    private var dividerSize = 0
    /**
     * Each value is half a gap: calculateRect puts hDividerSize * 2 between neighbouring columns
     * and vDividerSize * 2 between rows in the top-only and bottom-only modes.
     */
    private var hDividerSize = 0
    private var vDividerSize = 0
    private var horizontalMode = HORIZONTAL_PADDING_SEPARATE // 水平方向的模式
    private var verticalMode = VERTICAL_ONLY_PADDING_TOP // 垂直方向的模式

    /**
     * Filled the first time a position is decorated and reused afterwards, so stored values depend
     * on the order in which positions are first seen.
     */
    private var realPosMap = SparseIntArray()//key: adapterPosition vals:realPos
    /**
     * Running total of extra spans (spanSize - 1) over every position seen so far; adding it to an
     * adapter position gives the last span the item covers. Example with 3 columns: position 0
     * with span 2 raises it to 1 and gets 1, then position 1 with span 1 gets 2.
     */
    private var overCount = 0 //获取实际的position

    private val borderRect = Rect()
    /**
     * Span lookup built from the constructor lambda; getItemOffsets reads the layout manager's own
     * lookup, so the lambda only shapes spans once this object is set on the GridLayoutManager.
     */
    val innerSpanSizeLookup: SpanSizeLookup = object : SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            return (spanSize?.invoke(position)).noNull(1)
        }
    }

    /**
     * Fixed item width in pixels, or MATCH_PARENT to derive the width from the span share; 0 is
     * replaced by the first nonzero measured width.
     */
    private var itemWidth = iWidth

    /**
     * Tag key under which each view keeps its width-to-height ratio, so the ratio is worked out
     * once per view and then reused.
     */
    private val ratioTag = R.id.decoration_view_ratio

    fun setDividerSize(
        size: Int,
        hMode: Int = HORIZONTAL_PADDING_SEPARATE,
        vMode: Int = VERTICAL_ONLY_PADDING_TOP
    ) {
        this.dividerSize = size
        this.hDividerSize = size
        this.vDividerSize = size
        this.horizontalMode = hMode
        this.verticalMode = vMode
    }

    fun setHDividerSize(size: Int, hMode: Int = HORIZONTAL_PADDING_SEPARATE) {
        this.hDividerSize = size
        this.horizontalMode = hMode
    }

    fun setVDividerSize(size: Int, vMode: Int = VERTICAL_ONLY_PADDING_TOP) {
        this.vDividerSize = size
        this.verticalMode = vMode
    }

    /**
     * The left border becomes the first column's left offset, and the right border is taken out of
     * the last column's spare space.
     */
    fun setBorderSize(lBorder: Int, rBorder: Int) {
        this.borderRect.left = lBorder
        this.borderRect.right = rBorder
    }


    @SuppressLint("RestrictedApi")
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Nothing can be sized while the views or the parent are unmeasured and no fixed width is
        // known, so the base class offsets are used.
        if ((view.measuredWidth == 0 || view.measuredHeight == 0 || parent.measuredWidth == 0) && itemWidth == 0) {
            super.getItemOffsets(outRect, view, parent, state)
            return
        }
        // For other layout managers this decoration leaves outRect untouched.
        if (parent.layoutManager is GridLayoutManager) {
            val layoutManager = parent.layoutManager as GridLayoutManager
            val adapterPosition = parent.getChildAdapterPosition(view)
            val spanCount = layoutManager.spanCount
            var spanSize = layoutManager.spanSizeLookup.getSpanSize(adapterPosition)//该item影响行中宽所占几个span
            // When both span caches are on, column and row come from the lookup
            // (calculateOutRectByCache); otherwise they come from realPos.
            val spanCacheIsEnable =
                layoutManager.spanSizeLookup.isSpanGroupIndexCacheEnabled && layoutManager.spanSizeLookup.isSpanIndexCacheEnabled
            if (spanSize <= 0) {//有可能是head or footer ,最好和adapter的getSpanSize中进行兼容
                spanSize = 1
            }
            var realPos: Int = realPosMap.get(adapterPosition, -1)//-1代表没有
            if (realPos == -1) {
                overCount += (spanSize - 1)
                realPos = adapterPosition + overCount
                realPosMap.put(adapterPosition, realPos)
            }
            var initWidth = view.measuredWidth
            var initHeight = view.measuredHeight
            // A measured width wins; with no measurement the stored itemWidth is used, which may
            // still be MATCH_PARENT.
            if (initWidth != 0) {
                if (this.itemWidth == 0) {
                    this.itemWidth = initWidth
                }
            } else {
                initWidth = itemWidth
            }
            val parentWidth = parent.measuredWidth
            //View占的宽度
            val stepSpanWidth = (parentWidth / spanCount) * spanSize
            // Each cell is the parent width split evenly by spanCount, times spanSize;
            // allDividerSize counts a full gap between each pair of adjacent columns.
            val allDividerSize = (hDividerSize * 2) * (spanCount - 1)
            //view可以拥有的宽度
            if (this.itemWidth == MATCH_PARENT) {
                // Example: parent 1080, 3 columns, hDividerSize 10, borders 20 each, span 1:
                // allDividerSize is 40 and item width (1080 - 40 - 40) / 3 = 333 in a 360 cell,
                // leaving itemAvailableSpace 27 before margins for calculateRect to spread as left
                // offsets.
                val itemCalculateWidth =
                    ((parentWidth - allDividerSize - borderRect.left - borderRect.right) / spanCount) * spanSize
                var itemAvailableSpace = stepSpanWidth - itemCalculateWidth
                val lp = view.layoutParams
                itemAvailableSpace -= if (lp is ViewGroup.MarginLayoutParams) MarginLayoutParamsCompat.getMarginStart(lp) else 0
                itemAvailableSpace -= if (lp is ViewGroup.MarginLayoutParams) MarginLayoutParamsCompat.getMarginEnd(lp) else 0
                itemAvailableSpace = itemAvailableSpace.coerceAtLeast(0)//不足0不适用于inRect
                // A ratio from an earlier pass is reused; otherwise it comes from explicit
                // layout-param sizes, else from the measured size, and stays 0 when neither gives
                // a height.
                var selfRatio = (view.getTag(ratioTag) as Float?).noNull()
                val innerLp = view.layoutParams
                if (itemCalculateWidth > 0) {//宽要>0才有意义
                    if (selfRatio == 0f) {
                        selfRatio = if (innerLp.width >= 0 && innerLp.height >= 0) {
                            if (innerLp.height == 0) {
                                0f
                            } else {
                                innerLp.width / innerLp.height.toFloat()
                            }
                        } else {
                            if (view.measuredHeight != 0) {
                                initWidth / initHeight.toFloat()
                            } else {
                                0f
                            }
                        }
                        view.setTag(ratioTag, selfRatio)
                    }
                    // With no ratio yet, offsets are computed in the waitForWidth block after this
                    // method has returned, so this pass leaves outRect as it came;
                    // notifyItemChanged then asks for another pass, which finds the ratio in the
                    // tag.
                    if (selfRatio == 0f) {
                        // 比例未知时等待布局完成后再按实际宽高计算
                        with(MDUtil) {
                            view.waitForWidth {
                                if (selfRatio != 0f) return@waitForWidth
                                selfRatio = if (height == 0) {
                                    0f
                                } else {
                                    width / height.toFloat()
                                }
                                view.setTag(ratioTag, selfRatio)

                                /**
                                 * 自适应比例优先
                                 */
                                val innerLp: ViewGroup.LayoutParams = view.layoutParams
                                var realWidth = itemCalculateWidth
                                realWidth -= if (innerLp is ViewGroup.MarginLayoutParams) MarginLayoutParamsCompat.getMarginStart(
                                    innerLp) else 0
                                realWidth -= if (innerLp is ViewGroup.MarginLayoutParams) MarginLayoutParamsCompat.getMarginEnd(
                                    innerLp) else 0
                                innerLp.width = realWidth
                                innerLp.height = (innerLp.width / selfRatio).toInt()
                                view.layoutParams = innerLp

                                innerCalculateOutRect(spanCacheIsEnable, outRect, spanCount, layoutManager, parent, view, realPos, spanSize, itemAvailableSpace)
                                parent.adapter?.notifyItemChanged(adapterPosition)
                                TLog.d("getItemOffsets", "pos:${adapterPosition}, realPos:${realPos},  ${view.width} , ${view.height}")
                            }
                        }
                        return
                    } else {
                        // Width is the computed item width minus margins and height follows the
                        // ratio; e.g. 333 wide at ratio 1.5 gives 222 high.
                        var realWidth = itemCalculateWidth
                        realWidth -= if (innerLp is ViewGroup.MarginLayoutParams) MarginLayoutParamsCompat.getMarginStart(
                            innerLp) else 0
                        realWidth -= if (innerLp is ViewGroup.MarginLayoutParams) MarginLayoutParamsCompat.getMarginEnd(
                            innerLp) else 0
                        innerLp.width = realWidth
                        innerLp.height = (innerLp.width / selfRatio).toInt()
                    }
                }
                // Written back even when itemCalculateWidth is not positive, in which case the
                // params keep their earlier size.
                view.layoutParams = innerLp
                innerCalculateOutRect(spanCacheIsEnable, outRect, spanCount, layoutManager, parent, view, realPos, spanSize, itemAvailableSpace)
            } else {
                val lp = view.layoutParams
                // Fixed width: the space left after spanCount items is split into half-gaps.
                // Example: parent 1080, width 300, 3 columns, no margins: remainSpace 180, divider
                // 180 / 2 / 2 = 45, so hDividerSize becomes 45 for this and later passes, and
                // itemAvailableSpace is 360 - 300 = 60.
                val eachItemSpace = initWidth + (if (lp is ViewGroup.MarginLayoutParams) MarginLayoutParamsCompat.getMarginStart(
                    lp) else 0) + (if (lp is ViewGroup.MarginLayoutParams) MarginLayoutParamsCompat.getMarginEnd(
                    lp) else 0)
                //可分配给item间隔的距离
                val remainSpace = parentWidth - eachItemSpace * spanCount
                val finalAutoIncreaseDivider = if (spanCount > 1) remainSpace / (spanCount - 1) / 2 else 0
                // A zero or negative share keeps the divider set through the setters.
                if (finalAutoIncreaseDivider > 0) {
                    hDividerSize = finalAutoIncreaseDivider
                }
                val itemAvailableSpace = (stepSpanWidth - initWidth).coerceAtLeast(0)
                innerCalculateOutRect(spanCacheIsEnable, outRect, spanCount, layoutManager, parent, view, realPos, spanSize, itemAvailableSpace)
            }
            TLog.d("getItemOffsets", "pos:${adapterPosition}, realPos:${realPos},  ${view.width} , ${view.height}")
        }
    }

    /**
     * After outRect is filled, an item that spans every column loses its horizontal offsets and is
     * widened to the parent's measured width.
     */
    private fun innerCalculateOutRect(spanCacheIsEnable: Boolean, outRect: Rect, spanCount: Int, layoutManager: GridLayoutManager, parent: RecyclerView, view: View, realPos: Int, spanSize: Int, itemAvailableSpace: Int) {
        if (spanCacheIsEnable) {
            calculateOutRectByCache(
                outRect, spanCount, layoutManager.spanSizeLookup, parent, view, itemAvailableSpace
            )
        } else {
            calculateOutRect(outRect, realPos, spanCount, spanSize, view, itemAvailableSpace)
        }
        if (spanCount == spanSize) {//填充父控件,保证span里有且只有一个item
            outRect.left = 0
            outRect.right = 0
            val lp = view.layoutParams
            lp.width = parent.measuredWidth
            view.layoutParams = lp
        }
    }

    /**
     * Returns without touching outRect when the lookup is null or the view has no adapter
     * position.
     */
    private fun calculateOutRectByCache(outRect: Rect, spanCount: Int, spanSizeLookup: SpanSizeLookup?,
                                        parent: RecyclerView, view: View, itemAvailableSpace: Int) {
        spanSizeLookup ?: return

        val lp = view.layoutParams
        val marginRect = Rect(
            if (lp is ViewGroup.MarginLayoutParams) MarginLayoutParamsCompat.getMarginStart(lp) else 0,
            (lp as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0,
            if (lp is ViewGroup.MarginLayoutParams) MarginLayoutParamsCompat.getMarginEnd(lp) else 0,
            (lp as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
        )

        val adapterPosition = parent.getChildAdapterPosition(view)
        if (adapterPosition == RecyclerView.NO_POSITION) {
            return
        }
        val spanSize: Int = spanSizeLookup.getSpanSize(adapterPosition)
        // Adding spanSize - 1 gives the last column the item covers, the same convention as
        // realPos; e.g. span index 0 with span 2 gives 1.
        val index: Int = spanSizeLookup.getSpanIndex(adapterPosition, spanCount) + spanSize - 1
        val line: Int = spanSizeLookup.getSpanGroupIndex(adapterPosition, spanCount)
        calculateRect(outRect, index, marginRect, spanCount, spanSize, line, itemAvailableSpace)

        TLog.e("getItemOffsets", "index:$index, line:$line, adapterPos:$adapterPosition, spanSize:$spanSize, outRect:$outRect")
    }

    /**
     * 重新计算自定义的位置偏移
     * 间距 再等据margin 进行偏移(既然自己重新布了局,就要兼容margin)
     */
    private fun calculateOutRect(outRect: Rect, rPos: Int, spanCount: Int, spanSize: Int, view: View, itemAvailableSpace: Int) {
        val lp = view.layoutParams
        val marginRect = Rect(
            if (lp is ViewGroup.MarginLayoutParams) MarginLayoutParamsCompat.getMarginStart(lp) else 0,
            (lp as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0,
            if (lp is ViewGroup.MarginLayoutParams) MarginLayoutParamsCompat.getMarginEnd(lp) else 0,
            (lp as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
        )

        // realPos already counts spans, so modulo gives the last covered column and division gives
        // the row; e.g. realPos 7 with 3 columns is column 1 of row 2.
        val index: Int = rPos % spanCount
        val line: Int = rPos / spanCount //计算出为第几行
        calculateRect(outRect, index, marginRect, spanCount, spanSize, line, itemAvailableSpace)
        TLog.e("getItemOffsets", "index:$index, line:$line, rpos:$rPos, spanSize:$spanSize,  outRect:$outRect")
    }

    /**
     * Branches are checked in order: an item starting in column 0 gets the left border, the last
     * column gets its spare space minus the right border, and middle columns get a left offset
     * that grows by 2 * hDividerSize - itemAvailableSpace per column. With hDividerSize 45, spare
     * 60 and 360-wide cells, columns 0, 1, 2 get 0, 30, 60, placing 300-wide items at 0, 390, 780
     * with 90-pixel gaps.
     */
    private fun calculateRect(outRect: Rect, index: Int, marginRect: Rect, spanCount: Int, spanSize: Int, line: Int, itemAvailableSpace: Int) {
        val xOffset = when(index) {
            spanSize - 1 -> borderRect.left * 1
            spanCount - 1 -> (itemAvailableSpace - borderRect.right * 1)
            else -> hDividerSize * 2 - (itemAvailableSpace - (hDividerSize * 2 - itemAvailableSpace) * (index - 1))
        }
        outRect.left = xOffset
        // Start and end margins are taken off the horizontal offsets so the view's own margins do
        // not widen the gaps.
        outRect.left -= marginRect.left
        outRect.right = 0 - marginRect.right
        // Top-only keeps the first row flush with a full gap above each later row and leaves
        // bottom as it came; bottom-only puts the full gap under every row; separate splits it in
        // half above and below. Any other mode sets neither.
        when (verticalMode) {
            VERTICAL_ONLY_PADDING_TOP -> outRect.top = if (line == 0) 0 else vDividerSize * 2
            VERTICAL_ONLY_PADDING_BOTTOM -> {
                outRect.top = 0
                outRect.bottom = (vDividerSize * 2) - marginRect.bottom
            }
            VERTICAL_PADDING_SEPARATE -> {
                outRect.top = vDividerSize
                outRect.bottom = vDividerSize - marginRect.bottom
            }
        }
        // Adding the bottom margin back cancels the subtraction made in the bottom-only and
        // separate modes, so their bottom offset is exactly the gap.
        outRect.top -= marginRect.top
        outRect.bottom += marginRect.bottom
    }

    companion object {
        /**
         * Vertical modes read by calculateRect through verticalMode.
         */
        const val VERTICAL_ONLY_PADDING_TOP = 0 //只在vertical方向的top上进行空出(用来使各行之间有间隔)
        const val VERTICAL_ONLY_PADDING_BOTTOM = 1 //只在vertical方向的bottom上进行空出（用来使当一行有不同高度的item,而不影响item间的效果）
        const val VERTICAL_PADDING_SEPARATE = 2 //在vertical的top,bottom同时分布

        const val HORIZONTAL_ONLY_PADDING_LEFT = 3 //只在horizontal方向的left上进行空出（左边）
        const val HORIZONTAL_ONLY_PADDING_RIGHT = 4 //只在horizontal方向的right上进行空出（右边）
        const val HORIZONTAL_PADDING_SEPARATE = 5 //在horizontal的left,right同时分布（意味着同行的item间隔距离会减半）

        /**
         * Sentinel for itemWidth meaning the width is derived from the grid instead of fixed.
         */
        const val MATCH_PARENT = -1
        const val WRAP_CONTENT = -2
    }
}
