/*
 * Extension helpers for Android views: debounced click and touch listeners, visibility toggles, a
 * scroll-container check, removal of RecyclerView item animators, and row-based height sizing for
 * the custom RecyclerViews. Click debouncing shares one top-level timestamp across all views,
 * while touch debouncing keeps a timestamp per view in a tag. close and expand each register a
 * one-shot layout listener that calls totalHeight. totalHeight measures the first child as one row
 * and sets or animates totalHeight to that row height times a line count. It returns the row
 * height, which close and expand cache in itemHeight when it is non-zero.
 */
package com.zalvolio.common.ext

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.ScrollView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.zalvolio.base.ext.noNull
import com.zalvolio.base.ext.post
import com.zalvolio.base.ext.postDelay
import com.zalvolio.common.R
import com.zalvolio.common.ui.customview.RecyclerViewWithMaxHeight
import com.zalvolio.common.ui.customview.RecyclerViewWithTotalHeight
import com.zalvolio.common.ui.customview.layoutmanager.CalculateHLayoutManager
import com.zalvolio.common.ui.customview.layoutmanager.flexbox.FlexboxLayoutManager

/**
 * Shared by every view that uses clickNoRepeat, so an accepted click on one view also suppresses
 * clicks on any other view for the interval.
 */
var lastClickTime: Long = 0

/**
 * Tag key under which touchDownUpListener stores each target view's last accepted press time.
 */
val lastTouchTimeTag = R.id.lastTouchTimeTag

/**
 * Click listener that drops a click coming less than interval ms after the last accepted one.
 */
fun View.clickNoRepeat(interval: Long = 500, action: (view: View) -> Unit) {
    setOnClickListener {
        val currentTimeMillis = System.currentTimeMillis()
        // Accepts the first click ever, any click at least interval ms later, and any click after
        // the clock went backwards; e.g. last 1000, interval 500: a click at 1400 is dropped and
        // one at 1500 is accepted.
        if (lastClickTime == 0L || currentTimeMillis - lastClickTime >= interval || currentTimeMillis - lastClickTime < 0L) {
            lastClickTime = currentTimeMillis
            action(it)
        }
    }
}

/**
 * As clickNoRepeat, and each accepted click also puts task off to delay ms from now.
 */
fun View.clickNoRepeatWithTask(interval: Long = 500, delay: Long, task: Runnable, action: (view: View) -> Unit) {
    clickNoRepeat(interval) {
        action(it)
        // The task is scheduled only on accepted clicks, and only after action has run.
        context.postDelay(cancelLast = true, delay = delay, task = task)
    }
}

/**
 * Touch listener that runs action on a press, at most once per interval ms for target (the last
 * time lives in target's lastTouchTimeTag); with post2Main the action is posted to the main thread
 * under owner.
 */
fun touchDownUpListener(
    target: View,
    interval: Long,
    post2Main: Boolean,
    owner: LifecycleOwner,
    action: () -> Unit
): View.OnTouchListener = View.OnTouchListener { _, ev ->
    if (ev.actionMasked == MotionEvent.ACTION_DOWN) {
        val currentMillis = System.currentTimeMillis()
        // A missing tag reads as 0, meaning never pressed; the cast expects only a Long under this
        // key.
        val last = target.getTag(lastTouchTimeTag) as Long? ?: 0L
        if (last == 0L || currentMillis - last >= interval) {
            target.setTag(lastTouchTimeTag, currentMillis)
            if (post2Main) owner.post(task = Runnable { action() }) else action()
        }
    }
    // Returning true consumes every touch event, so the view's own onTouchEvent handling does not
    // run while this listener is set.
    true
}

/**
 * 设置当前View 是不是可见
 *
 */
fun View.setVisibleOrGone(visible: Boolean) {
    if (visible) {
        this.visibility = View.VISIBLE
    } else {
        this.visibility = View.GONE
    }
}

fun View.setVisibleOrInVisible(visible: Boolean) {
    if (visible) {
        this.visibility = View.VISIBLE
    } else {
        this.visibility = View.INVISIBLE
    }
}

/**
 * item根据当前行数计算总高度 用于滚动隐藏
 */
@SuppressLint("Recycle")
fun RecyclerViewWithTotalHeight.totalHeight(
    totalLine: Float,
    anim: Boolean,
    animDuration: Long,
    itemH: Int,
    onEnd: ((Animator) -> Unit)?,
): Int {
    var rowHeight = itemH
    val layoutManager = layoutManager
    // Takes the first attached child, falling back to the view for adapter position 0.
    var item = layoutManager?.getChildAt(0)
    if (item == null) {
        item = layoutManager?.findViewByPosition(0)
    }
    // Height the layout manager adds around the item on top of its measured height, used as the
    // decoration part of one row.
    val decoratedHeight = (if (item != null && layoutManager != null) {
        //获取View携带的Decorate的高度
        layoutManager.getDecoratedMeasuredHeight(item)
    } else {
        null
    }).noNull() - (item?.measuredHeight).noNull()
    item?.let {
        // Row = height + top margin + bottom margin + decoration; e.g. 100 + 8 + 8 + 4 = 120, and
        // totalLine 2.5 gives a totalHeight of 300.
        rowHeight =
            ((it.height).noNull() + ((it.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin).noNull()) +
                    ((it.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin).noNull() + decoratedHeight
    }
    if (anim) {
        // Animates the "totalHeight" property by name, so the target needs a matching float
        // setter; with one value the start comes from the current getter value.
        val totalHeightProperty = ObjectAnimator.ofFloat(
            this, "totalHeight",
            rowHeight * totalLine
        ).setDuration(animDuration)
        totalHeightProperty.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                // Also reached when the animator is cancelled, because cancel is followed by
                // onAnimationEnd.
                onEnd?.invoke(animation)
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })

        totalHeightProperty.start()
    } else {
        totalHeight = rowHeight * totalLine
    }
    // Returns the measured row height, or itemH unchanged when no child view was found.
    return rowHeight
}

/**
 * Checked with is, so subclasses of these three scroll containers also match.
 */
val View.isScrollWithNoClick get() = this is ScrollView || this is NestedScrollView || this is HorizontalScrollView

/**
 * 出现或者消失从0 -> 1
 * anim         是否执行动画
 * animDuration 动画执行多久
 * isManual     是否手动触发
 */
fun View.itemViewScaleYShowHide(
    show: Boolean,
    anim: Boolean,
    animDuration: Long,
    isManual: Boolean
) {
    if (anim) {
        //手动，如果没有展示在界面上就先设置为0
        if (!this.checkViewRealVisible() && isManual) {
            scaleY = 0f
        }
        this.animate().scaleY(if (show) 1f else 0f).setDuration(animDuration).start()
    } else {
        scaleY = if (show) 1f else 0f
    }
}

/**
 * 真实界面上是否可见
 */
fun View.checkViewRealVisible(): Boolean {
    // False when no part of the view falls inside its visible region.
    return this.getLocalVisibleRect(Rect())
}

fun ViewPager2.removeInnerAnimator() {
    // ViewPager2 hosts its pages in an inner RecyclerView child, so scanning the direct children
    // reaches it.
    for (i in 0 until childCount) {
        if (getChildAt(i) is RecyclerView) (getChildAt(i) as RecyclerView).removeInnerAnimator()
    }
}

fun RecyclerView.removeInnerAnimator() = run {
    // Change animations are turned off before the animator is detached; setting itemAnimator to
    // null then removes all item animations.
    if (itemAnimator is DefaultItemAnimator) (itemAnimator as? DefaultItemAnimator)?.supportsChangeAnimations =
        false
    itemAnimator = null
}

/**
 * item根据当前行数手动计算最大高度
 */
@SuppressLint("Recycle")
fun RecyclerViewWithMaxHeight.maxHeight(maxLine: Float) {
    // Only the first attached child is measured; decorations are not counted, unlike totalHeight.
    val item = this.layoutManager?.getChildAt(0)
    var itemH = (item?.height).noNull()
    itemH += (item?.run { (this.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin }
        ?: 0).noNull()
    itemH += (item?.run { (this.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin }
        ?: 0).noNull()
    // E.g. height 40 with margins 4 and 4 gives 48, and maxLine 3.5 gives a max height of 168.
    setMaxHeight(itemH * maxLine)
}

/**
 * 布局完成后按 defaultCount 与 totalCount 中较小的行数收起
 */
fun RecyclerViewWithTotalHeight.close(
    defaultCount: Int,
    totalCount: Int,
    anim: Boolean,
    animDuration: Long,
    onEnd: ((Animator) -> Unit)?
) {
    addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
        override fun onLayoutChange(
            view: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) {
            // Removed first so the listener acts on one layout pass only.
            view.removeOnLayoutChangeListener(this)
            // Collapsed line count is the smaller of the two; e.g. default 3 and total 2 gives 2
            // lines.
            defaultCount.coerceAtMost(totalCount).let {
                // Queued on the view, so measuring runs after this layout callback returns rather
                // than inside it.
                post {
                    totalHeight(it.toFloat(), anim, animDuration, itemHeight, onEnd).apply {
                        // A zero row height is not cached, which keeps the previous itemHeight as
                        // the fallback for later calls.
                        if (this != 0) {
                            itemHeight = this
                        }
                    }
                }
            }
        }
    })
}

/**
 * 布局完成后按总行数展开
 */
fun RecyclerViewWithTotalHeight.expand(
    defaultCount: Int,
    totalCount: Int,
    anim: Boolean,
    animDuration: Long,
    onEnd: ((Animator) -> Unit)?
) {
    addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
        override fun onLayoutChange(
            view: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) {
            view.removeOnLayoutChangeListener(this)
            // Grid rounds up total / span, so 7 items with span 3 give 3 lines; Linear takes the
            // larger of default and total; Flexbox uses its flex-line count; any other manager
            // gives 0, which makes the height 0.
            val lineCount = when (layoutManager) {
                is GridLayoutManager -> {
                    val spanCount = (layoutManager as GridLayoutManager).spanCount
                    if (totalCount % spanCount == 0)
                        totalCount / spanCount
                    else totalCount / spanCount + 1
                }
                is LinearLayoutManager -> {
                    defaultCount.coerceAtLeast(totalCount)
                }
                is FlexboxLayoutManager -> {
                    (layoutManager as FlexboxLayoutManager).run {
                        totalFlexLines
                    }
                }
                else -> 0
            }.toFloat()
            // Runs directly inside the layout callback, unlike close, which posts its call.
            totalHeight(lineCount, anim, animDuration, itemHeight, onEnd).apply {
                if (this != 0) {
                    itemHeight = this
                }
                if (layoutManager is CalculateHLayoutManager) {
                    // True only when the measured row height is 0 and itemHeight is also 0. In
                    // that case, the height is recomputed using the item height from
                    // CalculateHLayoutManager, and the second return value is ignored.
                    if (this == 0 && this == itemHeight) {
                        //高度为0时取 CalculateHLayoutManager 计算的 itemHeight
                        itemHeight = (layoutManager as CalculateHLayoutManager).itemHeight
                        totalHeight(
                            lineCount,
                            anim,
                            animDuration,
                            itemHeight,
                            onEnd
                        )
                    }
                }
            }
        }
    })
}
