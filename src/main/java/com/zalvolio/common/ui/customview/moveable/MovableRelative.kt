/*
 * Builds a RelativeLayout that implements Movable and draws a background generated from XML
 * attributes. The constructor reads the Movable attributes for the move flag and anchor. It then
 * reads the RippleView attributes for color or drawable, shape, radii and shadow sides. Radii are
 * clamped, corner radii become an array for round rectangles, and a DrawableUtils receives the
 * padding and shadow sides before it creates the background. After construction, canMove and move
 * just return the stored values.
 */
package com.zalvolio.common.ui.customview.moveable

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.widget.RelativeLayout
import com.zalvolio.common.R

class MovableRelative @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), Movable {
    /**
     * The moveAnchor attribute is stored here, 4 when the XML leaves it out; move() returns it as
     * is.
     */
    private var moveAnchor = 0
    private var isMoveable = false //是否可以移动
    private var drawableUtils: DrawableUtils? = null
    private var shape = 0
    /**
     * The value -1 marks a radius the XML did not set. It is compared against directly below, so
     * it must not be changed by checkRadios.
     */
    private var radios = -1f
    private var leftTopRadio = -1f
    private var leftBottomRadio = -1f
    private var rightTopRadio = -1f
    private var rightBottomRadio = -1f
    private var leftShadow = false
    private var topShadow = false
    private var rightShadow = false
    private var bottomShadow = false
    /**
     * Set only on the bgColor path, to whatever createShadow returns; otherwise it remains null.
     */
    private var shadowDrawable: LayerDrawable? = null

    init {
        init(context, attrs)
    }

    @SuppressLint("CustomViewStyleable")
    private fun init(context: Context, attrs: AttributeSet?) {
        // 获取自定义灵活  move 属性
        var typedArray = context.obtainStyledAttributes(attrs, R.styleable.Movable)
        isMoveable = typedArray.getBoolean(R.styleable.Movable_move, false)
        moveAnchor = typedArray.getInt(R.styleable.Movable_moveAnchor, 4)
        typedArray.recycle()

        // 获取自定义 RippleView
        typedArray = context.obtainStyledAttributes(attrs, R.styleable.RippleView)
        var bgColor: Int? = null
        var bgDrawable: Drawable? = null
        // If bgColor holds a drawable reference, getColor throws and that drawable is used as the
        // background, with bgColor left null. A missing bgColor gives red.
        try {
            bgColor = typedArray.getColor(R.styleable.RippleView_bgColor, Color.RED)
        } catch (e: Exception) {
            e.printStackTrace()
            bgDrawable = typedArray.getDrawable(R.styleable.RippleView_bgColor)
        }

        val mode = typedArray.getInt(R.styleable.RippleView_shadowLevel, 1)
        shape = typedArray.getInt(R.styleable.RippleView_shape, 0)
        radios = typedArray.getFloat(R.styleable.RippleView_radios, -1f)
        leftTopRadio = typedArray.getFloat(R.styleable.RippleView_leftTopRadio, -1f)
        leftBottomRadio = typedArray.getFloat(R.styleable.RippleView_leftBottomRadio, -1f)
        rightTopRadio = typedArray.getFloat(R.styleable.RippleView_rightTopRadio, -1f)
        rightBottomRadio = typedArray.getFloat(R.styleable.RippleView_rightBottomRadio, -1f)
        leftShadow = typedArray.getBoolean(R.styleable.RippleView_shadowLeft, false)
        topShadow = typedArray.getBoolean(R.styleable.RippleView_shadowTop, false)
        rightShadow = typedArray.getBoolean(R.styleable.RippleView_shadowRight, false)
        bottomShadow = typedArray.getBoolean(R.styleable.RippleView_shadowBottom, false)
        typedArray.recycle()

        // Clamping must come before the radius checks so that, for example, radios = 250 is passed
        // on as 100.
        checkRadios()

        drawableUtils = DrawableUtils()

        // 圆角
        var radioArr: FloatArray? = null
        // Only shape 1 (ROUND_RECT) uses radii; RECT, CIRCLE and unknown values leave radioArr
        // null.
        if (shape == ShapeType.ROUND_RECT.getIndex()) {
            if (radios != -1f) {
                drawableUtils!!.defauleRadius = radios
            }

            // If any one corner is given, every missing corner is treated as 0. For example,
            // rightBottomRadio = 12 alone yields 0, 0, 0, 0, 12, 12, 0, 0.
            if (leftTopRadio != -1f
                || leftBottomRadio != -1f
                || rightTopRadio != -1f
                || rightBottomRadio != -1f
            ) {
                if (leftTopRadio == -1f) leftTopRadio = 0f
                if (leftBottomRadio == -1f) leftBottomRadio = 0f
                if (rightBottomRadio == -1f) rightBottomRadio = 0f
                if (rightTopRadio == -1f) rightTopRadio = 0f
                // The array pairs each corner value twice, going top-left, top-right,
                // bottom-right, bottom-left.
                radioArr = floatArrayOf(
                    leftTopRadio,
                    leftTopRadio,
                    rightTopRadio,
                    rightTopRadio,
                    rightBottomRadio,
                    rightBottomRadio,
                    leftBottomRadio,
                    leftBottomRadio
                )
            }
        }

        // 保留view padding 设置 + 阴影方向
        val padding = Rect(paddingLeft, paddingTop, paddingRight, paddingBottom)
        // The padding is captured from the view before the background assignment at the end of
        // init.
        drawableUtils!!.addViewPadding(padding)
        drawableUtils!!.setShadows(leftShadow, topShadow, rightShadow, bottomShadow)


        if (bgColor != null) {
            // With shadowLevel -1 no mode is set and createShadow gets false. Otherwise the level,
            // default 1, goes to setShadowMode first and createShadow gets true.
            if (mode == -1) {
                shadowDrawable =
                    drawableUtils!!.createShadow(
                        ShapeType.getShapeType(shape),
                        bgColor,
                        radioArr,
                        false
                    )
            } else {
                drawableUtils!!.setShadowMode(mode)
                shadowDrawable =
                    drawableUtils!!.createShadow(ShapeType.getShapeType(shape), bgColor, radioArr, true)
            }

            background = shadowDrawable
        } else if (bgDrawable != null) {
            background = bgDrawable
        }
    }

    /**
     * Lowers any radius above MAX_RADIO to 100; values at or below 100, and -1, are kept.
     */
    private fun checkRadios() {
        if (radios > MAX_RADIO) radios = MAX_RADIO.toFloat()
        if (leftTopRadio > MAX_RADIO) leftTopRadio = MAX_RADIO.toFloat()
        if (leftBottomRadio > MAX_RADIO) leftBottomRadio = MAX_RADIO.toFloat()
        if (rightTopRadio > MAX_RADIO) rightTopRadio = MAX_RADIO.toFloat()
        if (rightBottomRadio > MAX_RADIO) rightBottomRadio = MAX_RADIO.toFloat()
    }

    /**
     * Returns the move attribute, false by default.
     */
    override fun canMove(): Boolean {
        return isMoveable
    }

    override fun move(): Int {
        return moveAnchor
    }

    companion object {
        private const val MAX_RADIO = 100
    }
}
