/*
 * Draws one week row of a calendar for single-date selection: a filled circle behind the selected
 * day, the day number in a paint chosen by its state, and a small dot for today. onPreviewHook
 * sets mRadius from the cell size, and onDrawSelected then uses it, so the hook must run before
 * any selected day is drawn. Scheme markers draw nothing here.
 */
package com.zalvolio.common.ui.customview.calendarview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import com.sdk.calendarview.Calendar
import com.sdk.calendarview.WeekView
import com.zalvolio.base.ext.dp2px
import com.zalvolio.common.R

/**
 * @desc : 单选日期选择
 */
class CustomSingleWeekView(context: Context) : WeekView(context) {

    //定义小圆点的半径大小
    private val mPointRadius: Int = dp2px( 2f)
    /**
     * Fill paint for today's dot, set up in the init block with the selected-text colour.
     */
    private val mPointPaint = Paint()

    private var mRadius = 0
    override fun onPreviewHook() {
        // Integer division happens before doubling, so a 100 by 80 cell gives 80 / 5 * 2 = 32.
        mRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2
        mSchemePaint.style = Paint.Style.STROKE
    }

    init {
        mPointPaint.isAntiAlias = true
        mPointPaint.style = Paint.Style.FILL
        mPointPaint.textAlign = Paint.Align.CENTER
        mPointPaint.color = context.getColor(R.color.common_color_item_text_selected)
    }

    override fun onDrawScheme(canvas: Canvas?, calendar: Calendar?, x: Int) {

    }


    override fun onDrawSelected(
        canvas: Canvas?, calendar: Calendar?, x: Int, hasScheme: Boolean
    ): Boolean {
        // The circle is centred in the day's cell, with x as that cell's left edge.
        val cx = x + mItemWidth / 2
        val cy = mItemHeight / 2
        canvas!!.drawCircle(cx.toFloat(), cy.toFloat(), mRadius.toFloat(), mSelectedPaint)
        return true
    }

    override fun onDrawText(
        canvas: Canvas?,
        calendar: Calendar?,
        x: Int,
        hasScheme: Boolean,
        isSelected: Boolean
    ) {
        val cy = mTextBaseLine
        val cx = x + mItemWidth / 2
        isInRange(calendar)
        if (calendar != null && calendar.isCurrentDay()) {
            // 当天日期下方画小圆点
            canvas?.drawCircle(cx.toFloat(), (mItemHeight+ y).toFloat() , mPointRadius.toFloat(), mPointPaint)
        }
        // Selected state wins over scheme, and scheme wins over the plain paints.
        if (isSelected) {
            canvas!!.drawText(calendar!!.day.toString(), cx.toFloat(), cy, mSelectTextPaint)
        } else if (hasScheme) {
            canvas!!.drawText(
                calendar!!.day.toString(),
                cx.toFloat(),
                cy,
                mSchemeTextPaint
            )
        } else {
            canvas!!.drawText(
                calendar!!.day.toString(), cx.toFloat(), cy, if (calendar.isCurrentDay) mCurDayTextPaint else if(calendar.isCurrentMonth) mCurMonthTextPaint else mCurMonthTextPaint
            )
        }
    }

}
