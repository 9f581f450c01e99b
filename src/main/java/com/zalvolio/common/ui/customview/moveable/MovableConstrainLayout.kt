/*
 * Reads two groups of styled attributes while the view is constructed: a movable flag with an
 * anchor, and background settings for color, shape, corner radii and shadow sides. When a plain
 * color is given, the radii are clamped and, for a rounded rectangle, expanded into an eight-value
 * array; that array, the current padding and the shadow sides go to DrawableUtils, and the
 * drawable it builds becomes the background. canMove and move only return the values stored here.
 * All of this state is set once in init, so later padding or attribute changes do not rebuild the
 * background.
 */
package com.zalvolio.common.ui.customview.moveable

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import com.zalvolio.common.R

/**
 * ConstraintLayout with a configurable shadow background that can report itself as movable.
 */

class MovableConstrainLayout : ConstraintLayout, Movable {
    private var isMoveable = false
    private var moveAnchor = 0

    private var shadowDrawable: LayerDrawable? = null
    private var shape = 0
    private var radios = 0f
    private var leftTopRadio = 0f
    private var leftBottomRadio = 0f
    private var rightTopRadio = 0f
    private var rightBottomRadio = 0f
    private var leftShadow = false
    private var topShadow = false
    private var rightShadow = false
    private var bottomShadow = false

    private var drawableUtils: DrawableUtils? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, set: AttributeSet?) : this(context, set, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    @SuppressLint("CustomViewStyleable")
    private fun init(context: Context, attr: AttributeSet?) {
        //get attr of moveable
        var typedArray: TypedArray = context.obtainStyledAttributes(attr, R.styleable.Movable)
        isMoveable = typedArray.getBoolean(R.styleable.Movable_move, false)
        // When the attribute is absent the anchor defaults to 4, and move returns that value
        // unchanged.
        moveAnchor = typedArray.getInt(R.styleable.Movable_moveAnchor, 4)
        typedArray.recycle()

        //get attr of ripple_bg
        typedArray = context.obtainStyledAttributes(attr, R.styleable.RippleView)
        var bg: Drawable? = null
        var bgColor = 0
        var hasColor = false

        //if bgClor is pure color,integer can be got,otherwise int can not be got.
        try {
            bgColor = typedArray.getColor(R.styleable.RippleView_bgColor, 0xffff0000.toInt())
            // hasValue runs only after getColor succeeds, so hasColor stays false when getColor
            // throws. When the attribute is absent, hasValue is false, so the red default is never
            // drawn.
            hasColor = typedArray.hasValue(R.styleable.RippleView_bgColor)
        } catch (e: Exception) {
            e.printStackTrace()
            // bgColor is never read on this path because hasColor is still false; the drawable
            // read below is applied at the else branch instead.
            bgColor = -1
            bg = typedArray!!.getDrawable(R.styleable.RippleView_bgColor)
        }
        val shadowMode: Int = typedArray!!.getInt(R.styleable.RippleView_shadowLevel, 1)
        shape = typedArray!!.getInt(R.styleable.RippleView_shape, 0)
        // A value of -1 marks a radius as unset and is tested for below. It survives checkRadios,
        // which only lowers values.
        radios = typedArray!!.getFloat(R.styleable.RippleView_radios, -1f)
        leftTopRadio = typedArray!!.getFloat(R.styleable.RippleView_leftTopRadio, -1f)
        leftBottomRadio = typedArray!!.getFloat(R.styleable.RippleView_leftBottomRadio, -1f)
        rightTopRadio = typedArray!!.getFloat(R.styleable.RippleView_rightTopRadio, -1f)
        rightBottomRadio = typedArray!!.getFloat(R.styleable.RippleView_rightBottomRadio, -1f)
        leftShadow = typedArray!!.getBoolean(R.styleable.RippleView_shadowLeft, false)
        topShadow = typedArray!!.getBoolean(R.styleable.RippleView_shadowTop, false)
        rightShadow = typedArray!!.getBoolean(R.styleable.RippleView_shadowRight, false)
        bottomShadow = typedArray!!.getBoolean(R.styleable.RippleView_shadowBottom, false)
        typedArray!!.recycle()
        // Clamping must happen before the radius array is built so that oversized values never
        // reach DrawableUtils. For example, a radius of 150 becomes 100.
        checkRadios()
        drawableUtils = DrawableUtils()
        var radio: FloatArray? = null
        if (shape == ShapeType.ROUND_RECT.getIndex()) {
            if (radios != -1f) {
                drawableUtils!!.setDefauleRadius(radios)
            }
            // If any corner is set, unset corners become 0 and each value is stored twice,
            // clockwise from top-left. With only leftTopRadio at 8, the array is
            // [8,8,0,0,0,0,0,0]. If no corner is set, radio stays null.
            if (leftTopRadio != -1f || leftBottomRadio != -1f || rightTopRadio != -1f || rightBottomRadio != -1f) {
                if (leftTopRadio == -1f) leftTopRadio = 0f
                if (leftBottomRadio == -1f) leftBottomRadio = 0f
                if (rightBottomRadio == -1f) rightBottomRadio = 0f
                if (rightTopRadio == -1f) rightTopRadio = 0f
                radio = FloatArray(8)
                radio[0] = leftTopRadio
                radio[1] = radio[0]
                radio[2] = rightTopRadio
                radio[3] = radio[2]
                radio[4] = rightBottomRadio
                radio[5] = radio[4]
                radio[6] = leftBottomRadio
                radio[7] = radio[6]
            }
        }

        //set padding
        val rect: Rect = Rect(getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom())
        // The Rect only carries the four padding amounts read before the background is replaced.
        // It does not hold view coordinates.
        drawableUtils!!.addViewPadding(rect)
        drawableUtils!!.setShadows(leftShadow, topShadow, rightShadow, bottomShadow)
        if (hasColor) {
            // The shadowLevel attribute defaults to 1. A value of -1 builds the shape with the
            // last flag false and skips setShadowMode; any other value sets the mode first.
            if (shadowMode == -1) {
                shadowDrawable = drawableUtils!!.createShadow(
                    ShapeType.getShapeType(shape),
                    bgColor, radio, false
                )
            } else {
                drawableUtils!!.setShadowMode(shadowMode)
                shadowDrawable = drawableUtils!!.createShadow(
                    ShapeType.getShapeType(shape),
                    bgColor, radio, true
                )
            }
            setBackground(shadowDrawable)
        } else {
            // With neither a color nor a drawable, the background from the superclass constructor
            // is kept.
            if (bg != null) setBackground(bg)
        }
    }

    /**
     * Caps every radius at MAX_RADIO. Negative values, including the -1 sentinel, pass through
     * untouched.
     */
    private fun checkRadios() {
        if (radios > MAX_RADIO) radios = MAX_RADIO.toFloat()
        if (leftTopRadio > MAX_RADIO) leftTopRadio = MAX_RADIO.toFloat()
        if (leftBottomRadio > MAX_RADIO) leftBottomRadio = MAX_RADIO.toFloat()
        if (rightTopRadio > MAX_RADIO) rightTopRadio = MAX_RADIO.toFloat()
        if (rightBottomRadio > MAX_RADIO) rightBottomRadio = MAX_RADIO.toFloat()
    }

    override fun canMove(): Boolean {
        return isMoveable
    }

    override fun move(): Int {
        return moveAnchor
    }

    companion object {
        //max radios
        private const val MAX_RADIO = 100
    }
}
