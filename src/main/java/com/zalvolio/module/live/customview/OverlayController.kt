/*
 * Draws a circular eight-direction controller and turns touches into direction callbacks. Outside
 * ROS_MODE, a press animates the centre knob toward the finger and drags move it within a fixed
 * radius. Each touch angle is measured clockwise from straight up around mCenterOnScreen and
 * mapped to one of eight 45° sectors, and that sector's code is sent through
 * OverlayControllerCallback as onStart/onStop. A release animates the knob back to the centre,
 * resets the direction to UP and sends onStop. onMeasure stores the square size that onSizeChanged
 * turns into the centre points and knob travel limit, which onTouchEvent and onDraw then read.
 */
package com.zalvolio.module.live.customview

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import com.sdk.logsdk.TLog
import com.zalvolio.base.ext.dp2px
import com.zalvolio.module.live.R
import java.util.Timer
import kotlin.math.abs
import kotlin.math.acos
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sqrt

//Canvas绘制
class OverlayController : View {

    /**
     * Direction code (UP..LEFT_UP) of the sector currently pressed; changed through setCurDict so
     * that callbacks fire, except on release where it is reset directly.
     */
    private var curDict: Int = 0 //当前按钮方向
    /**
     * Raw touch angle in degrees, 0–360 clockwise from straight up, as returned by
     * calculateRotateDegrees.
     */
    private var rotateAngle: Float = 0f
    /**
     * Middle angle of the matched sector (0, 45, 90 … 315), used by onDraw to rotate the glow arc.
     */
    private var indictAngle: Float = 0f

    /**
     * Offset added to the half size in onSizeChanged to form mCenterOnScreen.
     */
    private val mLocationOnScreen = IntArray(2)  //屏幕位置原点.:左上
    private var mVelocity = MIN_VELOCITY    //角速度    中心到滑动点的距离占全部(最大转盘半径)距离的比重,映射到角速度范围
    /**
     * Set by calculateCenterInsidePoint to knob distance over mInsideCenterLimit, so it stays in
     * 0..1.
     */
    private var mVelocityRate: Float = 0f   //角速度系数


    private var mColor = Color.parseColor("#1B54A4")  //蓝色
    private var mWidth = 0  //控制器宽度
    private var mHeight = 0 //控制器高度


    private var mRate = 3
    private var isTouching: Boolean = false    //当前是否触摸
    private val mPaint: Paint = Paint()
    private var mControllerCallback: OverlayControllerCallback? = null

    /*center point*/
    private val mCenterOnScreen = PointF()  //屏幕中心点
    private val mCenter = PointF()   //View中心位置
    private val mCenterInside = PointF()   //中心按钮位置
    private var mStartPoint = PointF()  //开始触摸位置
    private var mLastPoint = PointF()   //上一次触摸位置

    //布局参数
    /*mInsideCenterLimit : 中心指示点移动极限,在空闲源边缘*/
    private var mInsideCenterLimit = 0f //中心指示点移动极限,在空闲源边缘
    private var timer: Timer? = null
    private val timePeriod: Long = 300//300毫秒计时器

    /**
     * Gap between the white disc's edge and each arrow bitmap.
     */
    private val mPadding = dp2px(6f) //内圆与箭头空闲间距
    /**
     * Eight sectors of 45° cover the full 360°.
     */
    private val angleRange = 45
    private var firstAng = 0f //按下时的角度
    /**
     * Sector boundaries 22.5, 67.5, 112.5 … 337.5, so each direction is centred on a multiple of
     * 45°.
     */
    private val defaultEightAngle: FloatArray = FloatArray(8) { angleRange / 2f + angleRange * it }
    //controlMode
    var controlMode: Int = GAME_MODE

    /*绘制图片*/
    private val mLowestGrayCircleBg: Bitmap by lazy {
        BitmapFactory.decodeResource(resources, R.mipmap.live_ptz_bg_gray)
    }
    private val mLowerBlueCircleBg: Bitmap by lazy {
        BitmapFactory.decodeResource(resources, R.mipmap.live_ptz_bg_blue)
    }
    private val mLowWhiteCircleBg: Bitmap by lazy {    //白色背景
        BitmapFactory.decodeResource(resources, R.mipmap.live_ptz_bg_white)
    }
    /**
     * Reading the lazy bitmaps here decodes all three at construction; onMeasure uses this list as
     * a minimum size.
     */
    private val mBitmapList: Array<Bitmap> = arrayOf(mLowerBlueCircleBg, mLowWhiteCircleBg, mLowestGrayCircleBg)
    private val mOutIndicatorBlueBg: Bitmap by lazy {    //外圈辉光
        BitmapFactory.decodeResource(resources, R.mipmap.live_ptz_indict_arc)
    }
    private val mCenterCircleBg: Bitmap by lazy {    //中心背景
        BitmapFactory.decodeResource(resources, R.mipmap.live_ptz_center_bg)
    }
    private val mRightArrowBg: Bitmap by lazy {    //右箭头
        BitmapFactory.decodeResource(resources, R.mipmap.live_ptz_right)
    }
    private val mLeftArrowBg: Bitmap by lazy {    //左箭头
        BitmapFactory.decodeResource(resources, R.mipmap.live_ptz_left)
    }
    private val mUpArrowBg: Bitmap by lazy {    //上箭头
        BitmapFactory.decodeResource(resources, R.mipmap.live_ptz_up)
    }
    private val mDownArrowBg: Bitmap by lazy {    //下箭头
        BitmapFactory.decodeResource(resources, R.mipmap.live_ptz_down)
    }


    @JvmOverloads
    constructor(context: Context, attributeSet: AttributeSet? = null) : super(context, attributeSet)

    //按下
    private val animDuration = 100L
    /**
     * Press animation: over 100 ms, moves the knob from the view centre to mStartPoint, e.g. at
     * value 0.5 it is halfway.
     */
    private val startAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = animDuration
        interpolator = AccelerateInterpolator(0.7f)
        addUpdateListener {
            // Goes through calculateCenterInsidePoint so the animated knob is also clamped to
            // mInsideCenterLimit.
            calculateCenterInsidePoint(
                mCenter.x + (mStartPoint.x - mCenter.x) * (it.animatedValue as Float),
                mCenter.y + (mStartPoint.y - mCenter.y) * (it.animatedValue as Float)
            )
            invalidate()
        }
    }

    //up
    private val endAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = animDuration
        interpolator = DecelerateInterpolator(1.5f)
        addUpdateListener {
            calculateCenterInsidePoint(
                mLastPoint.x + (mCenter.x - mLastPoint.x) * (it.animatedValue as Float),
                mLastPoint.y + (mCenter.y - mLastPoint.y) * (it.animatedValue as Float)
            )
            invalidate()
        }
    }

    /**
     * Anti-alias and dither smooth the scaled bitmap draws in onDraw.
     */
    init {
        mPaint.apply {
            isAntiAlias = true
            isDither = true
            strokeJoin = Paint.Join.ROUND
            strokeCap = Paint.Cap.ROUND
            strokeWidth = dp2px(1f).toFloat()
        }
    }

    //旋转角度
    private fun setRotateAngle(value: Float) {
        // Resolving the sector calls setCurDict, so setting the angle can fire onStop/onStart as a
        // side effect.
        rotateAngle = value
        TLog.e("rotateAngle", "rotateAngle：$rotateAngle")
        indictAngle = matchIndicAngle(rotateAngle)
    }


    /**
     * A change of direction is reported as onStop for the old one followed by onStart for the new
     * one; setting the same value sends nothing.
     */
    private fun setCurDict(value: Int) {
        if (curDict != value) {
            mControllerCallback?.onStop()
            mControllerCallback?.onStart(value)
        }
        curDict = value
    }


    //判断是哪个方向,返回相应方向的中间角度
    private fun matchIndicAngle(ang: Float): Float {
        // Example: 100° lies in (67.5, 112.5), so RIGHT is chosen and 90 is returned. UP spans
        // (337.5, 360] and (0, 22.5]. Values exactly on a boundary, 0, and NaN (touch on the
        // centre point) fail every open range and fall to else, giving UP.
        when {
            ang > defaultEightAngle[7] && ang <= 360f || ang > 0f && ang <= defaultEightAngle[0] -> {
                setCurDict(UP)
                return 0f
            }
            ang > defaultEightAngle[0] && ang < defaultEightAngle[1] -> {
                setCurDict(Right_UP)
                return (defaultEightAngle[0] + defaultEightAngle[1]) / 2
            }
            ang > defaultEightAngle[1] && ang < defaultEightAngle[2] -> {
                setCurDict(RIGHT)
                return (defaultEightAngle[1] + defaultEightAngle[2]) / 2
            }
            ang > defaultEightAngle[2] && ang < defaultEightAngle[3] -> {
                setCurDict(RIGHT_DOWN)
                return (defaultEightAngle[2] + defaultEightAngle[3]) / 2
            }
            ang > defaultEightAngle[3] && ang < defaultEightAngle[4] -> {
                setCurDict(DOWN)
                return (defaultEightAngle[3] + defaultEightAngle[4]) / 2
            }
            ang > defaultEightAngle[4] && ang < defaultEightAngle[5] -> {
                setCurDict(LEFT_DOWN)
                return (defaultEightAngle[4] + defaultEightAngle[5]) / 2
            }
            ang > defaultEightAngle[5] && ang < defaultEightAngle[6] -> {
                setCurDict(LEFT)
                return (defaultEightAngle[5] + defaultEightAngle[6]) / 2
            }
            ang > defaultEightAngle[6] && ang < defaultEightAngle[7] -> {
                setCurDict(LEFT_UP)
                return (defaultEightAngle[6] + defaultEightAngle[7]) / 2
            }
            else -> {
                setCurDict(UP)
                return 0f
            }
        }

    }


    /**
     * Holds a single listener; a later call replaces the earlier one.
     */
    fun setOverlayControllerCallback(callback: OverlayControllerCallback) {
        this.mControllerCallback = callback
    }

    /**
     * Forces a square: the smaller measured side is used, then raised to the widest background
     * bitmap. Example: 300×400 measured gives 300, but a 320 px wide background makes it 320×320.
     */
    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)   //强制正方形View
        mWidth = measuredWidth
        mHeight = measuredHeight
        if (mWidth != mHeight) {
            mWidth = min(mWidth, mHeight)
            mHeight = mWidth
        }
        for (bitmap in mBitmapList) {
            if (mWidth < bitmap.width) {
                mWidth = bitmap.width
                mHeight = bitmap.width
            }
        }
        setMeasuredDimension(mWidth, mHeight)
    }


    /**
     * Uses the mWidth/mHeight stored by onMeasure rather than w and h, and puts the knob back at
     * the centre.
     */
    public override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        mCenter.set((mWidth / 2).toFloat(), (mHeight / 2).toFloat())
        mCenterInside.set((mWidth / 2).toFloat(), (mHeight / 2).toFloat())
        mCenterOnScreen.set(
            (mLocationOnScreen[0] + mWidth / 2).toFloat(),
            (mLocationOnScreen[1] + mHeight / 2).toFloat()
        )
        // Knob travel radius: how far the centre bitmap can move before its edge reaches the white
        // disc's edge, e.g. (200 − 80) / 2 = 60.
        mInsideCenterLimit = (mLowWhiteCircleBg.width - mCenterCircleBg.width) / 2f
    }


    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Uses the rate left by the previous event, mapping 0..1 onto 100..300, e.g. 0.5 gives
        // 200.
        if (controlMode == GAME_MODE) {
            mVelocity = mVelocityRate * (MAX_VELOCITY - MIN_VELOCITY) + MIN_VELOCITY
        }
        // Only ACTION_DOWN, ACTION_MOVE, ACTION_UP and ACTION_CANCEL change state. Every other action only
        // triggers a redraw.
        when (event.action and event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                isTouching = true
                // Jumps any running return animation to its end, so it cannot pull the knob back
                // while the new press animates outward.
                endAnimator.end()
                mStartPoint.set(event.x, event.y)
                mLastPoint.set(event.x, event.y)
                // In ROS_MODE a press only marks touching; no angle, callback or animation.
                if (controlMode != ROS_MODE) {
                    // The start point one pixel above the centre is the reference direction "up";
                    // the touch angle is measured against it.
                    firstAng = calculateRotateDegrees(
                        mCenterOnScreen.x, mCenterOnScreen.y - 1,
                        mStartPoint.x, mStartPoint.y, mCenterOnScreen.x, mCenterOnScreen.y
                    )
                    setRotateAngle(firstAng)
                    // Sent after setRotateAngle, which may already have sent onStop/onStart if the
                    // sector differs from the previous one.
                    mControllerCallback?.onStart(curDict)
                    startAnimator.start()
                }
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = event.x - mLastPoint.x
                val dy = event.y - mLastPoint.y
                if (controlMode != ROS_MODE) {
                    // Motion under 5 px on both axes since mLastPoint is dropped without updating
                    // mLastPoint, so small moves add up until one crosses the threshold.
                    if (abs(dx) >= 5 || abs(dy) >= 5) {
                        // Ending the press animation first keeps its final update from overwriting
                        // the finger-tracked knob position set next.
                        startAnimator.end()
                        //calculate mCenterInsidePoint
                        calculateCenterInsidePoint(event.x, event.y)
                        setRotateAngle(
                            calculateRotateDegrees(
                                mCenterOnScreen.x, mCenterOnScreen.y - 1,
                                event.x, event.y,
                                mCenterOnScreen.x, mCenterOnScreen.y
                            )
                        )

                        runOnUiThread {
                        }

                    } else {
                        //移动距离太小,忽略
                        return true
                    }
                }
                // Records the point the release animation will start from.
                mLastPoint.set(event.x, event.y)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Cancels and clears any timer still held.
                timer?.cancel()
                timer?.purge()
                timer = null
                // Ending the press animation before the return animation keeps both from writing
                // mCenterInside at once.
                startAnimator.end()
                endAnimator.start()

                // Angle 0 resolves to UP; the knob returns there without commanding a move up, so
                // a release sends only the onStop below.
                curDict = UP
                // Because curDict is already UP, the change check in setCurDict finds no change.
                setRotateAngle(0f)
                mControllerCallback?.onStop()

                isTouching = false

            }
        }
        invalidate()
        return true
    }

    /**
     * 计算内圆形状(中心点)位置
     * @param x  触摸点
     * @param y  触摸点
     */
    private fun calculateCenterInsidePoint(x: Float, y: Float) {
        // Straight-line distance from the touch to mCenterOnScreen.
        val distance =
            sqrt(
                (x - mCenterOnScreen.x).toDouble().pow(2.0).toFloat() + (y - mCenterOnScreen.y).toDouble()
                    .pow(2.0).toFloat()
            )
        // Inside the limit the knob follows the finger one to one, offset from the view centre.
        if (distance < mInsideCenterLimit) {              //手指触摸点在中心盘之内
            mCenterInside.x = mCenter.x + x - mCenterOnScreen.x
            mCenterInside.y = mCenter.y + y - mCenterOnScreen.y
            mVelocityRate = distance / mInsideCenterLimit
        } else {  //确定节点位置判断,三角函数
            // distance / dx and distance / dy, so limit / ratio equals limit · dx / distance: the
            // knob is pushed to the circle edge along the touch direction. Example: dx 30, dy 40,
            // distance 50, limit 20 gives offset (12, 16). A zero dx gives an infinite ratio and a
            // zero offset.
            val ratioX = distance / (x - mCenterOnScreen.x)
            val ratioY = distance / (y - mCenterOnScreen.y)
            mCenterInside.x = mCenter.x + mInsideCenterLimit / ratioX
            mCenterInside.y = mCenter.y + mInsideCenterLimit / ratioY
            mVelocityRate = 1f
        }
    }

    /**
     * 计算旋转角度
     * @param startX  开始点x
     * @param startY  开始点y
     * @param endX    结束点x
     * @param endY    结束点y
     * @param centerX 中心点x
     * @param centerY 中心点y
     * @return 角度(0-360)
     */
    private fun calculateRotateDegrees(
        startX: Float, startY: Float,
        endX: Float, endY: Float,
        centerX: Float, centerY: Float
    ): Float {
        // The y values are negated so up is positive, as in ordinary maths axes.
        val x1 = startX - centerX
        val y1 = -(startY - centerY)
        val x2 = endX - centerX
        val y2 = -(endY - centerY)

        val l1 = sqrt(x1.toDouble().pow(2.0).toFloat() + y1.toDouble().pow(2.0).toFloat())
        val l2 = sqrt(x2.toDouble().pow(2.0).toFloat() + y2.toDouble().pow(2.0).toFloat())

        // Cross product; with the up reference it equals −x2, so it is positive only for touches
        // left of centre.
        val pointMultiplyResult = x1 * y2 - x2 * y1
        val side = if (pointMultiplyResult > 0) 1 else 0

        // Clamped to [−1, 1] because float rounding can push it slightly past, which would make
        // acos return NaN.
        var cos = (x2 * x1 + y2 * y1) / l1 / l2
        cos = if (cos > 1) 1f else cos
        cos = if (cos < -1) -1f else cos

        var degrees = Math.toDegrees(acos(cos.toDouble())).toFloat()
        // acos gives only 0–180, so left-side touches are mirrored to 180–360. Example: (10, 0)
        // gives 90, and (−10, 0) gives 360 − 90 = 270.
        if (side != 0) {
            degrees = 360 - degrees
        }
        return degrees
    }

    /**
     * Creates a Handler on the main looper and posts to it, so the runnable runs later even when
     * called from the main thread.
     */
    private fun runOnUiThread(run: Runnable) {
        Handler(Looper.getMainLooper()).post(run)
    }

    /**
     * Layers from bottom to top: gray base, glow while touching, white disc, four arrows, then the
     * knob at mCenterInside.
     */
    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawColor(Color.TRANSPARENT)
        //底部持久背景(透明区域)
        canvas.drawBitmap(
            mLowestGrayCircleBg,
            null,
            RectF(
                mCenter.x - mLowestGrayCircleBg.width / 2,
                mCenter.y - mLowestGrayCircleBg.height / 2,
                mCenter.x + mLowestGrayCircleBg.width / 2,
                mCenter.y + mLowestGrayCircleBg.height / 2
            ),
            mPaint
        )

        //蓝色辉光
        if (isTouching) {
            // Inset of the gray disc from the view edge; the glow's right edge is placed this far
            // in from the right side.
            val left = mCenter.x - mLowestGrayCircleBg.width / 2
            //蓝色外圈
            canvas.save()
            // The glow bitmap is laid out on the right side (90°), so rotating by indictAngle − 90
            // turns it toward the sector. For UP that is −90, to the top. save/restore keeps the
            // rotation off later draws.
            canvas.rotate(indictAngle - 90, mCenter.x, mCenter.y)
            canvas.drawBitmap(
                mOutIndicatorBlueBg,
                null,
                RectF(
                    mWidth - left - mOutIndicatorBlueBg.width,
                    mCenter.y - mOutIndicatorBlueBg.height / 2,
                    mWidth - left,
                    mCenter.y + mOutIndicatorBlueBg.height / 2
                ),
                mPaint
            )
            canvas.restore()

        }
        //白色背景
        canvas.drawBitmap(
            mLowWhiteCircleBg,
            (mCenter.x - mLowWhiteCircleBg.width / 2),
            (mCenter.y - mLowWhiteCircleBg.height / 2),
            mPaint
        )

        //四角箭头标志，需根据坐标系位置关系计算
        val left = mCenter.x - mLowWhiteCircleBg.width / 2//大圆左边距离坐标原点大的距离

        //上
        canvas.drawBitmap(
            mUpArrowBg,
            null,
            RectF(
                mCenter.x - mUpArrowBg.height / 2,
                mPadding + left,
                mCenter.x + mUpArrowBg.height / 2,
                mPadding +  left + mUpArrowBg.height
            ),
            mPaint
        )
        //右
        canvas.drawBitmap(
            mRightArrowBg,
            null,
            RectF(
                mWidth - left - mPadding - mRightArrowBg.width,
                mCenter.y - mRightArrowBg.width / 2,
                mWidth - left - mPadding,
                mCenter.y + mRightArrowBg.width / 2
            ),
            mPaint
        )
        //下
        canvas.drawBitmap(
            mDownArrowBg,
            null,
            RectF(
                mCenter.x - mDownArrowBg.height / 2,
                mHeight - left - mPadding - mDownArrowBg.height,
                mCenter.x + mDownArrowBg.height / 2,
                mHeight - left - mPadding
            ),
            mPaint
        )
        //左
        canvas.drawBitmap(
            mLeftArrowBg,
            null,
            RectF(
                mPadding + left,
                mCenter.y - mLeftArrowBg.width / 2,
                left + mPadding + mLeftArrowBg.width,
                mCenter.y + mLeftArrowBg.width / 2
            ),
            mPaint
        )

        //中心背景
        canvas.drawBitmap(
            mCenterCircleBg,
            null,
            RectF(
                mCenterInside.x - mCenterCircleBg.width / 2,
                mCenterInside.y - mCenterCircleBg.height / 2,
                mCenterInside.x + mCenterCircleBg.width / 2,
                mCenterInside.y + mCenterCircleBg.height / 2
            ),
            mPaint
        )

    }


    /**
     * Direction codes run clockwise from up in the same order as the sectors in matchIndicAngle.
     */
    companion object {

        const val UP = 0 //方向：上
        const val Right_UP = 1 //方向：右上
        const val RIGHT = 2 //方向：右
        const val RIGHT_DOWN = 3 //方向：右下
        const val DOWN = 4  //方向：下
        const val LEFT_DOWN = 5  //方向：左下
        const val LEFT = 6  //方向：左
        const val LEFT_UP = 7 //方向：左上
        const val MAX_VELOCITY = 300f //最大速度
        const val MIN_VELOCITY = 100f //最小速度
        const val MIN_ANGLE = 0  //旋转角度最小值
        const val MAX_ANGLE = 360  //旋转角度最大值

        const val GAME_MODE = 0 //当前控制模式：游戏
        const val ROTATE_MODE = 1 //当前控制模式：全向轮
        /**
         * Private, so code outside this class cannot name it; in this mode touches only set
         * touching and track mLastPoint.
         */
        private const val ROS_MODE = 2
    }
}
