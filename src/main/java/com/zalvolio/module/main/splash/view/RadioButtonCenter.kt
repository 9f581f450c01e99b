/*
 * Radio button that moves its top drawable to the vertical centre. After each measure, it sets its
 * top padding to half the height the drawable leaves free.
 */
package com.zalvolio.module.main.splash.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRadioButton

@SuppressLint("AppCompatCustomView")
class RadioButtonCenter @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
    AppCompatRadioButton(context, attrs) {
    /**
     * Index 1 of compoundDrawables is the top drawable, so the button must have one set for this
     * to work.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        //获取RadioButton上的第2个图片
        val d = compoundDrawables[1]

        //计算出偏移高度值，根据实际情况指定
        val rbHeight: Int =measuredHeight
        val drawableHeight: Int =d.bounds.height()
        // Worked example: a 120 px tall button with a 48 px drawable gives (120 - 48) / 2 = 36 px
        // of top padding.
        val h: Int =(rbHeight - drawableHeight) / 2

        //设置RadioButton的paddingTop
        setPadding(paddingLeft,h,paddingRight,paddingBottom)
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
    }
}
