/*
 * Draws a horizontal progress bar over a hint-coloured background. The filled rectangle starts at
 * the left edge, and its width is the progress fraction of the measured width. setProgress clamps
 * the value and calls postInvalidate, so it can be called from any thread. onDraw then recomputes
 * the rectangle from the current progress and size.
 */
package com.zalvolio.module.download.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import com.sdk.logsdk.TLog
import com.sdk.mediacore.utils.simpleClassName
import com.zalvolio.module.download.R

/**
 * 下载进度显示控件
 */
class DownloadSeekBar : View {

    private var progress = 0

    private var progressPaint = Paint()

    private var paintColor = Color.parseColor("#2C5BFA")

    private var rect = RectF()

    private var MAXProgress = 100

    constructor(context: Context) : super(context){
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs){
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr){
        initView(context)
    }

    /**
     * Called by all three constructors, so the background and paint are set up however the view is
     * inflated or created.
     */
    fun initView(context:Context){
        setBackgroundColor(context.resources.getColor(R.color.common_text_hint_color))
        progressPaint.isAntiAlias = true
        progressPaint.style = Paint.Style.FILL
        progressPaint.color = paintColor
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawProgress(canvas)
    }

    fun drawProgress(canvas: Canvas){
        progressPaint.color = paintColor
        rect.left = 0F
        // Multiplying by 1f forces float division, since integer division would give 0 for any
        // value below 100; for example, progress 40 on a 500px-wide view gives 0.4 × 500 = 200px.
        rect.right = (progress / (MAXProgress * 1f)) * measuredWidth
        rect.top = 0F
        rect.bottom = measuredHeight.toFloat()
        TLog.d(simpleClassName(),"rect = $rect")
        canvas.drawRect(rect, progressPaint)
    }

    fun setProgress(progress: Int){
        this.progress = progress
        // Clamps the stored value to 0..100, so -5 becomes 0 and 130 becomes 100.
        if(progress<0){
            this.progress = 0
        }
        if(progress >100){
            this.progress = 100
        }
        postInvalidate()
    }

    /**
     * Only stores the colour, which drawProgress copies into the paint on each draw; the change
     * shows at the next redraw, such as the next setProgress call.
     */
    fun setProgressColor(paintColor: Int){
        this.paintColor = paintColor
    }

}
