package com.zalvolio.module.playback.widget.timeruler.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.zalvolio.module.playback.widget.timeruler.bean.VideoClip

/**
 * One day of recordings as coloured stripes under the seek bar. Clip times are seconds from the
 * day start.
 */
class UIEventLogLine @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private var videoClips: List<VideoClip> = emptyList()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun setVideoClip(videoClips: List<VideoClip>) {
        this.videoClips = ArrayList(videoClips)
        postInvalidate()
    }

    /** Whether a recording covers the given second of the day. */
    fun isClipsTime(time: Int): Boolean = videoClips.any { time >= it.startTime && time < it.endTime }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val secondWidth = width / DAY_SECONDS
        videoClips.forEach {
            paint.color = it.clipColor
            canvas.drawRect(it.startTime * secondWidth, 0f, it.endTime * secondWidth, height.toFloat(), paint)
        }
    }

    companion object {
        const val DAY_SECONDS = 86400f
    }
}
