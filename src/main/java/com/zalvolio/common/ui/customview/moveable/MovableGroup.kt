/*
 * Slides its movable children off an edge and back by animating their RelativeLayout margins. A
 * call to moveChildrenOut or moveChildrenIn flags a pending start and requests a layout. onLayout
 * then recomputes each child's start and end points, and onPreDraw marks layout as finished and
 * posts a delayed runnable that starts a shared 0-to-1 ValueAnimator. Each frame turns the
 * animated fraction into a margin offset per child. The end callback hides children that moved out
 * and flips nextMoveOut, so the next call goes the other way. Four point lists, indexed in
 * movable-child order, hold the working points and the saved original points.
 */
package com.zalvolio.common.ui.customview.moveable

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import android.widget.RelativeLayout
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Registers itself as the animator's update and lifecycle listener and as a pre-draw listener, so
 * all of those callbacks share the fields below.
 */
class MovableGroup : RelativeLayout, ValueAnimator.AnimatorUpdateListener, Animator.AnimatorListener,
    ViewTreeObserver.OnPreDrawListener {

    private var isDataDirty = false
    private var valueAnimator: ValueAnimator? = null
    /**
     * True from onAnimationStart until the animation ends or is cancelled; while set, onLayout
     * does not recompute points and startAnimRun will not start again.
     */
    private var hasStartAnimation = false
    private val Default_AnimTime = 300L
    /**
     * Holds one entry per movable child, created once in init; entry i belongs to the i-th child
     * for which checkIsNotMoveView is false, in child order.
     */
    private val childStartPoints = CopyOnWriteArrayList<PointM>()
    private val childEndPoints = CopyOnWriteArrayList<PointM>()
    /**
     * Points copied from move-out computations until saveOriginalLayout becomes true; after that
     * they stay fixed and serve as the start and end points when moving back in.
     */
    private val childOriginalStartPoints = CopyOnWriteArrayList<PointM>()
    private val childOriginalEndPoints = CopyOnWriteArrayList<PointM>()
    private var mWidth = 0
    private var mHeight = 1
    private var hasFinishLayout = false
    /**
     * Set when startAnimRun starts the animator and cleared in onAnimationEnd; both move calls and
     * onLayout refuse to act while it is set.
     */
    private var isMoving = false
    /**
     * True means the next animation moves children out; only onAnimationEnd flips it, so
     * directions alternate.
     */
    var nextMoveOut = true
        private set
    private var animDuration = Default_AnimTime
    @Volatile
    private var requestStartAnim = false
    /**
     * Becomes true 50 ms after a pre-draw while the group is visible, which freezes the original
     * point lists.
     */
    private var saveOriginalLayout = false

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )


    /**
     * Runs only while valueAnimator is null, so the point lists are sized once from the children
     * present at first attach. Children added later, or children whose canMove result changes, are
     * not given entries.
     */
    private fun init() {
        if (valueAnimator == null) {
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                if (!checkIsNotMoveView(child)) {
                    childStartPoints.add(PointM())
                    childEndPoints.add(PointM())
                    childOriginalStartPoints.add(PointM())
                    childOriginalEndPoints.add(PointM())
                }
            }

            // Animates a plain fraction from 0 to 1 once; onAnimationUpdate scales each child's
            // distance by it.
            valueAnimator = ValueAnimator.ofFloat(0f, 1f)
            valueAnimator!!.repeatCount = 0
            valueAnimator!!.duration = animDuration
            valueAnimator!!.repeatMode = ValueAnimator.RESTART
            valueAnimator!!.addUpdateListener(this)
            valueAnimator!!.addListener(this)
            // Registering here covers the first attach; later attaches re-register in
            // onAttachedToWindow, because onDetachedFromWindow removes the listener.
            viewTreeObserver.addOnPreDrawListener(this)
        }
    }


    private fun checkIsNotMoveView(view: View): Boolean {
        // Treats a child as fixed unless it implements Movable and its canMove() returns true.
        return view !is Movable || !view.canMove()
    }

    /**
     * Ignores zero or negative times, updates the animator if it already exists, and returns this
     * so calls can be chained.
     */
    fun setDuration(time: Long): MovableGroup {
        if (time > 0) {
            animDuration = time
            valueAnimator?.duration = time
        }
        return this
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // On a re-attach the animator already exists, so init does nothing, and the pre-draw
        // listener must be added again here.
        if (valueAnimator != null) {
            viewTreeObserver.addOnPreDrawListener(this)
        }
        init()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        mWidth = measuredWidth
        mHeight = measuredHeight
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {

        // Cleared before laying out; onPreDraw sets it back once the new layout is about to draw,
        // which gates the delayed start.
        hasFinishLayout = false
        super.onLayout(changed, l, t, r, b)
        Log.d("MovableGroup", "onLayout:$hasFinishLayout")
        // Recomputes only when bounds changed and no animation is running. This keeps points taken
        // mid-animation from being stored as the new start.
        if (changed && !hasStartAnimation && !isMoving && visibility != GONE) {
            calStartEndPoints()
        }
    }


    @Synchronized
    private fun calStartEndPoints() {

        // Within onLayout, hasFinishLayout was reset just before this call, so this check does not
        // stop that path.
        if (requestStartAnim && hasFinishLayout) {
            return
        }

        // Empty original lists mean init found no movable child, so there is nothing to compute.
        if (childOriginalStartPoints.size == 0) {
            return
        }

        // Resets every anchor to the unset marker, so only the edge chosen below gets real anchor
        // values and the move helpers skip the rest.
        clearPoints()
        var view: View
        var param: RelativeLayout.LayoutParams
        var statPoint: PointM
        var endPoint: PointM
        var movableIndex = 0

        for (c in 0 until childCount) {
            view = getChildAt(c)
            if (checkIsNotMoveView(view)) {
                continue
            }
            // Advances only for movable children so that i stays aligned with the list entries
            // created in init.
            val i = movableIndex++
            param = view.layoutParams as RelativeLayout.LayoutParams
            statPoint = childStartPoints[i]
            statPoint.x = view.left
            statPoint.y = view.top
            endPoint = childEndPoints[i]
            // When moving back in, the freshly taken position is replaced by the saved originals,
            // so children return to where they were before moving out.
            if (!nextMoveOut) {

                statPoint.set(childOriginalStartPoints[i])
                endPoint.set(childOriginalEndPoints[i])

            } else {

                // Move direction: 0 left, 1 top, 2 right, 3 bottom, 4 nearest edge
                when ((view as Movable).move()) {
                    // Example: top = 40, height = 100, topMargin = 40 gives an end y and end top
                    // anchor of -100 and a start top anchor of 40, so the distance is -140.
                    1 -> {
                        endPoint.x = statPoint.x
                        endPoint.y = -view.getHeight()
                        endPoint.topAnchorDis = endPoint.y
                        statPoint.topAnchorDis = param.topMargin
                    }

                    // Example: mHeight = 1000, top = 800, height = 100, bottomMargin = 100 gives
                    // an end y of 1000 and a distance of 200. The bottom anchor goes from 100 to
                    // -100.
                    3 -> {
                        endPoint.x = statPoint.x
                        endPoint.y = mHeight
                        endPoint.bottomAnchorDis = -view.getHeight()
                        statPoint.bottomAnchorDis = param.bottomMargin
                    }
                    0 -> {
                        endPoint.y = statPoint.y
                        endPoint.x = -view.getWidth()
                        endPoint.leftAnchorDis = endPoint.x
                        statPoint.leftAnchorDis = param.leftMargin
                    }

                    2 -> {
                        endPoint.y = statPoint.y
                        endPoint.x = mWidth
                        endPoint.rightAnchorDis = -view.getWidth()
                        statPoint.rightAnchorDis = param.rightMargin
                    }
                    // Chooses the edge with the smallest gap. On ties the if-chain prefers left,
                    // then top, then right, then bottom.
                    4 -> {
                        val disLeft = view.getLeft()
                        val disTop = view.getTop()
                        val disRight = mWidth - view.getRight()
                        val disBottom = mHeight - view.getBottom()
                        val min = getMin(disLeft, disTop, disRight, disBottom)
                        if (min == disLeft) {
                            endPoint.y = statPoint.y
                            endPoint.x = -view.getWidth()
                            endPoint.leftAnchorDis = endPoint.x
                            statPoint.leftAnchorDis = param.leftMargin
                        } else if (min == disTop) {
                            endPoint.x = statPoint.x
                            endPoint.y = -view.getHeight()
                            endPoint.topAnchorDis = endPoint.y
                            statPoint.topAnchorDis = param.topMargin
                        } else if (min == disRight) {
                            endPoint.y = statPoint.y
                            endPoint.x = mWidth
                            endPoint.rightAnchorDis = -view.getWidth()
                            statPoint.rightAnchorDis = param.rightMargin
                        } else if (min == disBottom) {
                            endPoint.x = statPoint.x
                            endPoint.y = mHeight
                            endPoint.bottomAnchorDis = -view.getHeight()
                            statPoint.bottomAnchorDis = param.bottomMargin
                        }
                    }
                    else -> {
                    }
                }

                // Keeps refreshing the originals on each move-out computation until
                // saveOriginalLayout freezes them.
                if (nextMoveOut && !saveOriginalLayout) {
                    childOriginalStartPoints[i].set(statPoint)
                    childOriginalEndPoints[i].set(endPoint)
                    Log.d(
                        "MovableGroup",
                        "nextMoveOut：$nextMoveOut, saveOriginalLayout：${saveOriginalLayout} !"
                    )
                }
            }

        }
        Log.d("MovableGroup", "calStartEndPoints finished!")

        isDataDirty = true
    }


    // Anchor distances are reset to Int.MAX_VALUE / 100, which marks them as unset
    private fun clearPoints() {
        // Clears only the working lists; the original lists keep their saved values.
        val size = childStartPoints.size
        for (i in 0 until size) {
            childStartPoints[i].set(0, 0, Int.MAX_VALUE / 100, Int.MAX_VALUE / 100, Int.MAX_VALUE / 100, Int.MAX_VALUE / 100)
            childEndPoints[i].set(0, 0, Int.MAX_VALUE / 100, Int.MAX_VALUE / 100, Int.MAX_VALUE / 100, Int.MAX_VALUE / 100)
        }
    }

    /**
     * Returns 0 for no arguments, otherwise the smallest value.
     */
    private fun getMin(vararg nums: Int): Int {
        if (nums.isEmpty()) {
            return 0
        }
        var min = nums[0]
        for (num in nums) {
            min = min.coerceAtMost(num)
        }
        return min
    }


    /**
     * Runs each frame. It computes dis = distance × fraction, negated when moving in, and applies
     * it through the helper for the child's direction. Children with an unknown direction are left
     * untouched.
     */
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val percent = (animation.animatedValue as Float)
        var view: View
        var movable: Movable
        var param: RelativeLayout.LayoutParams
        var statPoint: PointM
        var endPoint: PointM
        var dis: Float
        var movableIndex = 0
        for (c in 0 until childCount) {
            view = getChildAt(c)
            if (checkIsNotMoveView(view)) {
                continue
            }
            val i = movableIndex++

            movable = view as Movable
            statPoint = childStartPoints[i]
            endPoint = childEndPoints[i]
            // Example for the top case: distance -140 at fraction 0.5 gives dis = -70 when moving
            // out and +70 when moving in.
            dis = getDistance(statPoint, endPoint) * percent
            if (!nextMoveOut) {
                dis = -dis
            }
            param = view.layoutParams as RelativeLayout.LayoutParams
            when (movable.move()) {
                1 -> moveTop(statPoint, endPoint, dis, param)
                3 -> moveBottom(statPoint, endPoint, dis, param)
                0 -> moveLeft(statPoint, endPoint, dis, param)
                2 -> moveRight(statPoint, endPoint, dis, param)
                4 -> moveAuto(statPoint, endPoint, dis, param)
                else -> {
                }
            }
            // Reassigning the params makes the view lay out again, so the new margins take effect
            // on this frame.
            view.layoutParams = param
        }

    }

    /**
     * Acts only when the previous animation moved children out. The pending start is then picked
     * up by onPreDraw after the layout pass.
     */
    fun moveChildrenIn() {
        if (nextMoveOut) {
            return
        }
        // Requires a finished layout, no running animation and a visible group; otherwise the call
        // is silently dropped.
        if (!hasStartAnimation && hasFinishLayout && !isMoving && visibility == VISIBLE) {
            requestStartAnim = true
            requestLayout()
        }

    }

    fun moveChildrenOut() {
        if (!nextMoveOut) {
            return
        }
        if (!hasStartAnimation && hasFinishLayout && !isMoving && visibility == VISIBLE) {
            requestStartAnim = true
            requestLayout()
        }
    }


    /**
     * Moving out starts from the start anchor. Example: leftMargin 20, width 100, left 20 gives a
     * distance of -120, so the margin reaches -100. Moving in starts from the end anchor with a
     * positive dis and returns to 20.
     */
    private fun moveLeft(
        statPoint: PointM,
        endPoint: PointM,
        dis: Float,
        param: RelativeLayout.LayoutParams
    ) {
        if (nextMoveOut) {
            if (statPoint.leftAnchorDis != Int.MAX_VALUE / 100) {
                param.leftMargin = (statPoint.leftAnchorDis + dis).toInt()
            }
        } else {
            if (endPoint.leftAnchorDis != Int.MAX_VALUE / 100) {
                param.leftMargin = (endPoint.leftAnchorDis + dis).toInt()
            }
        }
    }

    /**
     * Subtracts dis because a growing right margin pushes the view left; a positive distance
     * toward mWidth therefore shrinks the margin.
     */
    private fun moveRight(
        statPoint: PointM,
        endPoint: PointM,
        dis: Float,
        param: RelativeLayout.LayoutParams
    ) {
        if (nextMoveOut) {
            if (statPoint.rightAnchorDis != Int.MAX_VALUE / 100) {
                param.rightMargin = (statPoint.rightAnchorDis - dis).toInt()
            }
        } else {
            if (endPoint.rightAnchorDis != Int.MAX_VALUE / 100) {
                param.rightMargin = (endPoint.rightAnchorDis - dis).toInt()
            }
        }
    }

    /**
     * Mirrors moveLeft on the top margin; the worked top case above goes 40 to -100 out and -100
     * to 40 in.
     */
    private fun moveTop(
        statPoint: PointM,
        endPoint: PointM,
        dis: Float,
        param: RelativeLayout.LayoutParams
    ) {
        if (nextMoveOut) {
            if (statPoint.topAnchorDis != Int.MAX_VALUE / 100) {
                param.topMargin = (statPoint.topAnchorDis + dis).toInt()
            }
        } else {
            if (endPoint.topAnchorDis != Int.MAX_VALUE / 100) {
                param.topMargin = (endPoint.topAnchorDis + dis).toInt()
            }
        }

    }

    /**
     * Mirrors moveRight on the bottom margin; the worked bottom case goes 100 to -100 out and
     * back.
     */
    private fun moveBottom(
        statPoint: PointM,
        endPoint: PointM,
        dis: Float,
        param: RelativeLayout.LayoutParams
    ) {
        if (nextMoveOut) {
            if (statPoint.bottomAnchorDis != Int.MAX_VALUE / 100) {
                param.bottomMargin = (statPoint.bottomAnchorDis - dis).toInt()
            }
        } else {
            if (endPoint.bottomAnchorDis != Int.MAX_VALUE / 100) {
                param.bottomMargin = (endPoint.bottomAnchorDis - dis).toInt()
            }
        }
    }

    /**
     * Infers the axis from which coordinate stayed equal: the same x means a vertical move and the
     * same y a horizontal move. Only the anchors set for the chosen edge pass the unset-marker
     * checks.
     */
    private fun moveAuto(
        pStart: PointM,
        pEnd: PointM,
        dis: Float,
        param: RelativeLayout.LayoutParams
    ) {
        if (pStart.x == pEnd.x) {
            if (nextMoveOut) {
                if (pStart.topAnchorDis != Int.MAX_VALUE / 100) {
                    param.topMargin = (pStart.topAnchorDis + dis).toInt()
                }
                if (pStart.bottomAnchorDis != Int.MAX_VALUE / 100) {
                    param.bottomMargin = (pStart.bottomAnchorDis - dis).toInt()
                }

            } else {

                if (pEnd.topAnchorDis != Int.MAX_VALUE / 100) {
                    param.topMargin = (pEnd.topAnchorDis + dis).toInt()
                }
                if (pEnd.bottomAnchorDis != Int.MAX_VALUE / 100) {
                    param.bottomMargin = (pEnd.bottomAnchorDis - dis).toInt()
                }
            }
        }

        if (pStart.y == pEnd.y) {
            if (nextMoveOut) {
                if (pStart.leftAnchorDis != Int.MAX_VALUE / 100) {
                    param.leftMargin = (pStart.leftAnchorDis + dis).toInt()
                }
                if (pStart.rightAnchorDis != Int.MAX_VALUE / 100) {
                    param.rightMargin = (pStart.rightAnchorDis - dis).toInt()
                }
            } else {
                if (pEnd.leftAnchorDis != Int.MAX_VALUE / 100) {
                    param.leftMargin = (pEnd.leftAnchorDis + dis).toInt()
                }
                if (pEnd.rightAnchorDis != Int.MAX_VALUE / 100) {
                    param.rightMargin = (pEnd.rightAnchorDis - dis).toInt()
                }
            }
        }
    }

    /**
     * Uses the x difference unless it is zero, then the y difference. The result is signed, so its
     * sign gives the direction along the chosen axis.
     */
    private fun getDistance(statPoint: PointM, endPoint: PointM): Int {
        val x = endPoint.x - statPoint.x
        val y = endPoint.y - statPoint.y
        return if (x != 0) x else y
    }


    /**
     * Makes movable children visible so that moving in can show views hidden by the last move-out.
     * While moving out it also disables clicks and touch focus for the length of the animation.
     */
    override fun onAnimationStart(animation: Animator) {
        hasStartAnimation = true;
        var view: View
        for (i in 0 until childCount) {
            view = getChildAt(i)
            if (checkIsNotMoveView(view)) {
                continue
            }

            view.setVisibility(VISIBLE)
            if (nextMoveOut) {
                view.isClickable = false
                view.isFocusableInTouchMode = false
            }
        }
    }


    /**
     * After a move-out, children are set to GONE and their clickability and touch focus are
     * restored for the next move-in. The flags are then reset, so a new move call is accepted.
     */
    override fun onAnimationEnd(animation: Animator) {
        var view: View
        for (i in 0 until childCount) {
            view = getChildAt(i)
            if (checkIsNotMoveView(view)) {
                continue
            }
            if (nextMoveOut) {
                view.visibility = GONE
                view.isClickable = true
                view.isFocusableInTouchMode = true
            }
        }
        // Flipped last so the branches above still see the direction that just finished.
        nextMoveOut = !nextMoveOut
        hasStartAnimation = false
        isMoving = false
        isDataDirty = false
    }


    /**
     * Only the started flag is cleared here; onAnimationEnd, which the framework also calls after
     * a cancel, handles the rest.
     */
    override fun onAnimationCancel(animation: Animator) {
        hasStartAnimation = false
    }


    override fun onAnimationRepeat(animation: Animator) {}

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Paired with the registration in onAttachedToWindow, so the listener is not left on the
        // old tree observer.
        viewTreeObserver.removeOnPreDrawListener(this)
    }

    /**
     * Returns true so drawing always proceeds. Posting after removeCallbacks means that in a burst
     * of pre-draws, only the last one schedules each runnable, 50 ms later.
     */
    override fun onPreDraw(): Boolean {
        hasFinishLayout = true
        if (requestStartAnim) {
            removeCallbacks(startAnimRun)
            postDelayed(startAnimRun, 50)
        }

        if (!saveOriginalLayout && visibility == VISIBLE) {
            removeCallbacks(saveOriginalLayoutRun)
            postDelayed(saveOriginalLayoutRun, 50)
        }
        return true
    }

    /**
     * Checks again at run time, because a new layout may have cleared hasFinishLayout or an
     * animation may have started during the delay.
     */
    private val startAnimRun = Runnable {
        if (hasFinishLayout && !hasStartAnimation) {
            valueAnimator!!.start()
            isMoving = true
            requestStartAnim = false
        }
    }

    /**
     * Freezes the originals only if no layout pass has started since the post, so points settle
     * before being frozen.
     */
    private val saveOriginalLayoutRun = Runnable {
        if (hasFinishLayout) {
            saveOriginalLayout = true
        }
    }

}
