/*
 * Builds a LinearLayout whose background is generated from XML attributes, and which reports a
 * move flag and an anchor value through Movable. All the work happens during construction. The
 * Movable attributes set the flag and anchor. The RippleView attributes give a color or drawable,
 * a shape, corner radii and shadow sides. Radii are capped and packed into an array, and padding
 * and shadow sides go to a DrawableUtils before it builds the background. Nothing here recomputes
 * the background later.
 */
package com.zalvolio.common.ui.customview.moveable

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zalvolio.common.R

class MovableLinear @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), Movable {
    private var moveable = false
    /**
     * Returned unchanged by move(); the moveAnchor attribute defaults to 4 when absent.
     */
    private var moveAnchor = 0
    private var drawableUtils: DrawableUtils? = null
    private var shape = 0
    /**
     * The radius fields use -1 to mean not set; checkRadios only lowers values above 100, so the
     * sentinel survives it.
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
     * Holds only the createShadow result; it stays null when the background comes from a drawable
     * or is left unset.
     */
    private var shadowDrawable: LayerDrawable? = null

    init {
        init(context, attrs)
    }

    @SuppressLint("CustomViewStyleable")
    private fun init(context: Context, attrs: AttributeSet?) {
        // 获取自定义灵活  move 属性
        var typedArray = context.obtainStyledAttributes(attrs, R.styleable.Movable)
        moveable = typedArray.getBoolean(R.styleable.Movable_move, false)
        moveAnchor = typedArray.getInt(R.styleable.Movable_moveAnchor, 4)
        typedArray.recycle()

        // 获取自定义 RippleView
        typedArray = context.obtainStyledAttributes(attrs, R.styleable.RippleView)
        var bgColor: Int? = null
        var bgDrawable: Drawable? = null
        // getColor throws when bgColor refers to a drawable rather than a color, so the drawable
        // is read instead and bgColor stays null. With no bgColor attribute, the color falls back to
        // red.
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

        // Clamping runs before any radius is read below, so a value of 150 reaches DrawableUtils
        // as 100.
        checkRadios()

        drawableUtils = DrawableUtils()

        // 圆角
        var radioArr: FloatArray? = null
        // Radii are used only when the shape attribute is 1 (ROUND_RECT); for any other shape
        // radioArr stays null.
        if (shape == ShapeType.ROUND_RECT.getIndex()) {
            if (radios != -1f) {
                drawableUtils!!.defauleRadius = radios
            }

            // Once any single corner is set, the unset ones become 0 rather than -1. With only
            // leftTopRadio = 8, the array is 8, 8, 0, 0, 0, 0, 0, 0.
            if (leftTopRadio != -1f
                || leftBottomRadio != -1f
                || rightTopRadio != -1f
                || rightBottomRadio != -1f
            ) {
                if (leftTopRadio == -1f) leftTopRadio = 0f
                if (leftBottomRadio == -1f) leftBottomRadio = 0f
                if (rightBottomRadio == -1f) rightBottomRadio = 0f
                if (rightTopRadio == -1f) rightTopRadio = 0f
                // Each corner appears twice, in the order top-left, top-right, bottom-right,
                // bottom-left.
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
        // The padding is read from the view before background is assigned at the end of this
        // method.
        drawableUtils!!.addViewPadding(padding)
        drawableUtils!!.setShadows(leftShadow, topShadow, rightShadow, bottomShadow)


        if (bgColor != null) {
            // A shadowLevel of -1 skips setShadowMode and passes false to createShadow. Any other
            // value, 1 by default, is set as the mode before createShadow is called with true.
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
     * Caps each radius at MAX_RADIO (100); negative values, including the -1 sentinel, pass
     * through untouched.
     */
    private fun checkRadios() {
        if (radios > MAX_RADIO) radios = MAX_RADIO.toFloat()
        if (leftTopRadio > MAX_RADIO) leftTopRadio = MAX_RADIO.toFloat()
        if (leftBottomRadio > MAX_RADIO) leftBottomRadio = MAX_RADIO.toFloat()
        if (rightTopRadio > MAX_RADIO) rightTopRadio = MAX_RADIO.toFloat()
        if (rightBottomRadio > MAX_RADIO) rightBottomRadio = MAX_RADIO.toFloat()
    }

    /**
     * Reports the move attribute, which is false when the XML omits it.
     */
    override fun canMove(): Boolean {
        return moveable
    }

    override fun move(): Int {
        return moveAnchor
    }

    companion object {
        private const val MAX_RADIO = 100
    }
}
