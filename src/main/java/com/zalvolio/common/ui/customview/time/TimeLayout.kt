/*
 * A custom FrameLayout that inflates a layout with two wheel views and sets them up as an hour
 * picker (0–23) and a minute picker (0–59). Construction runs readAttrs and then initView:
 * readAttrs copies XML attributes into fields, and initView applies those fields identically to
 * both wheels. The time is read and written only through the wheels' current item positions.
 */
package com.zalvolio.common.ui.customview.time

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import com.zalvolio.common.R
import com.zalvolio.common.databinding.CommonTimeLayoutBinding

/**
 * Description: 通用时间选择，时，分 自定义layout
 * <p>
 */
class TimeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0,
    @StyleRes defStyleRes: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * Defaults used when the view is created without an AttributeSet. In that case the two colors
     * stay 0, the text size stays 20 and the spacing stays 1.6.
     */
    private var mGravity = Gravity.CENTER
    private var textColorOut = 0 //离选中项远的字体颜色
    private var textColorCenter = 0 //中项的字体颜色
    private var dividerColor = 0 //线颜色
    private var textSize = 20
    private var lineSpacingMultiplier: Float = 1.6f //线间距

    init {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        readAttrs(attrs)
        initView()
    }

    /**
     * When attrs is null nothing is read and the field defaults stand. When attrs is present, each
     * missing attribute falls back to the value given here instead.
     */
    private fun readAttrs(attrs: AttributeSet?) {
        if (attrs != null) {
            val ta = context
                .obtainStyledAttributes(attrs, R.styleable.time_layout, 0, 0)
            mGravity = ta.getInt(R.styleable.time_layout_gravity, Gravity.CENTER)
            textColorOut = ta.getColor(
                R.styleable.time_layout_textColorOut, context.getColor(
                    R.color.common_text_hint_color
                )
            )

            textColorCenter = ta.getColor(
                R.styleable.time_layout_textColorCenter, context
                    .getColor(R.color.common_color_item_text_selected)
            )
            dividerColor = ta.getColor(
                R.styleable.time_layout_dividerColor, Color.TRANSPARENT
            )
            // getDimensionPixelOffset truncates to whole pixels. The fallback dimension is also
            // truncated by toInt, so 17.5px becomes 17.
            textSize = ta.getDimensionPixelOffset(
                R.styleable.time_layout_textSize,
                context.resources
                    .getDimension(R.dimen.common_rv_item_title_size)
                    .toInt()
            )
            // When an AttributeSet exists but omits this attribute, the fallback is 2.0f, not the
            // field's 1.6f.
            lineSpacingMultiplier =
                ta.getFloat(R.styleable.time_layout_lineSpacingMultiplier, 2.0f)
            cyclic = ta.getBoolean(R.styleable.time_layout_cyclic, false)
            // Recycling the TypedArray must come after all reads; it cannot be used again after
            // this call.
            ta.recycle()
        }
    }

    private var cyclic = false //是否循环

    private lateinit var binding: CommonTimeLayoutBinding

    private fun initView() {
        // Attaching to this (attachToRoot = true) makes the inflated layout a child of this
        // FrameLayout. initView must run after readAttrs, because it copies the fields once and
        // later field changes do not reach the wheels.
        binding = CommonTimeLayoutBinding.inflate(LayoutInflater.from(context), this, true)
        val adapter = NumericWheelAdapter(0, 23)
        binding.timeHour.adapter = adapter
        binding.timeHour.setGravity(mGravity)
        binding.timeHour.textSize = textSize.toFloat()
        binding.timeHour.setDividerColor(dividerColor)
        // Both wheels receive the same gravity, size, divider, spacing, colors and cyclic flag. A
        // styling change made here has to be mirrored in the minute block below.
        binding.timeHour.setDividerType(WheelView.DividerType.FILL)
        binding.timeHour.setLineSpacingMultiplier(lineSpacingMultiplier)
        binding.timeHour.setTextColorOut(textColorOut)
        binding.timeHour.setTextColorCenter(textColorCenter)
        binding.timeHour.isCyclic = cyclic

        val minuteAdapter = NumericWheelAdapter(0, 59)
        binding.timeMin.adapter = minuteAdapter
        binding.timeMin.setGravity(mGravity)
        binding.timeMin.textSize = textSize.toFloat()
        binding.timeMin.setDividerColor(dividerColor)
        binding.timeMin.setDividerType(WheelView.DividerType.FILL)
        binding.timeMin.setLineSpacingMultiplier(lineSpacingMultiplier)
        binding.timeMin.setTextColorOut(textColorOut)
        binding.timeMin.setTextColorCenter(textColorCenter)
        binding.timeMin.isCyclic = cyclic
    }

    /**
     * Returns the hour wheel's current item position as-is. setTimeHour passes its argument
     * straight in as that position, with no range check here.
     */
    fun getTimeHour(): Int {
        return binding.timeHour.getCurrentItem()
    }

    fun setTimeHour(hour: Int) {
        binding.timeHour.setCurrentItem(hour)
    }

    fun getTimeMin(): Int {
        return binding.timeMin.getCurrentItem()
    }

    /**
     * The minute value is likewise used directly as the wheel position.
     */
    fun setTimeMin(min: Int) {
        binding.timeMin.setCurrentItem(min)
    }
}
