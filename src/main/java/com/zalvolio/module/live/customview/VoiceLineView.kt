/*
 * Draws a scrolling bar meter of recent volume samples. setVolume pushes each new value onto the
 * front of an 80-entry list and drops the oldest one. onDraw then renders every entry, left to
 * right, as a vertically centered bar. A lock shares the list between the setters and onDraw, and
 * the setters use postInvalidate, which can be called from any thread.
 */
package com.zalvolio.module.live.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import java.util.LinkedList
import java.util.concurrent.locks.ReentrantLock

class VoiceLineView @JvmOverloads constructor(context: Context,
                                              attrs: AttributeSet? = null,
                                              defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {
    private val MAX_RECT_COUNT = 80
    /**
     * Volumes at or below 40 draw the minimum bar, and a volume of 80 reaches full view height.
     */
    private val MAX_VOICE = 40
    private val MIN_RECT_HEIGHT = 2


    private var mPaint: Paint? = null
    private var mVolumes: LinkedList<Double>? = null
    private var mVolumeLock: ReentrantLock? = null
    private var mIntervalWidth = 2.0f

    var rect = RectF(0f, 0f, 0f, 0f)


    init {
        init()
    }

    /**
     * Spacing changes without invalidating, so it shows on the next redraw.
     */
    fun setValues(intervalWidth: Float){
        this.mIntervalWidth = intervalWidth
    }

    /**
     * 初始化画笔
     */
    private fun init() {
        mPaint = Paint()
        mPaint!!.color = Color.BLUE
        mPaint!!.strokeWidth = 1.0f
        mPaint!!.isAntiAlias = true
        mPaint!!.style = Paint.Style.FILL

        mVolumes = LinkedList()
        for (i in 0 until MAX_RECT_COUNT) {
            mVolumes!!.add(0.0)
        }
        mVolumeLock = ReentrantLock()
    }

    fun setPaintColor(color: Int){
        mPaint!!.color = color
        postInvalidate()
    }

    /**
     * 设置声音
     * @param volume
     */
    fun setVolume(volume: Double) {
        mVolumeLock!!.lock()
        if (mVolumes!!.size >= MAX_RECT_COUNT) {
            mVolumes!!.removeLast()
        }
        // The newest sample goes to index 0, so it is drawn at the left edge and older ones shift
        // right.
        mVolumes!!.add(0, volume)
        mVolumeLock!!.unlock()
        postInvalidate()
    }

    /**
     * 清空数组
     */
    fun cleanVolumes() {
        mVolumeLock!!.lock()
        val size = mVolumes!!.size
        for (i in 0 until size) {
            // Values are zeroed rather than removed, so all 80 minimum-height bars still draw.
            mVolumes!![i] = 0.0
        }
        postInvalidate()
        mVolumeLock!!.unlock()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val width = width
        // Bar width shares what the 79 gaps leave, e.g. width 400 with gap 2 gives (400 - 158) /
        // 80 = 3.025.
        val recWidth = (width - mIntervalWidth * (MAX_RECT_COUNT - 1)) / MAX_RECT_COUNT
        val height = height.toFloat()

        var left = 0f
        mVolumeLock!!.lock()
        val size = mVolumes!!.size
        for (i in 0 until size) {
            val vol = mVolumes!![i] - MAX_VOICE
            val realVol = if (vol < 0) 0.0 else vol
            // For example, volume 60 gives realVol 20 and h = 2 + (height - 2) * 0.5; values above
            // 80 are clamped on the next line.
            val h = MIN_RECT_HEIGHT + ((height - MIN_RECT_HEIGHT) * realVol / MAX_VOICE).toFloat()
            val rHeight = if (h > height) height else h
            val top = (height - rHeight) / 2
            rect[left, top, left + recWidth] = top + rHeight
            canvas.drawRect(rect, mPaint!!)
            left += recWidth + mIntervalWidth
        }
        mVolumeLock!!.unlock()
    }
}
