/*
 * Stateless helpers for pixel conversion, fixed-locale formatting, two-pointer touch distance,
 * clip overlap testing and hour wrapping.
 */
package com.zalvolio.module.playback.widget.timeruler.utils

import android.content.Context
import android.view.MotionEvent
import com.zalvolio.module.playback.widget.timeruler.bean.VideoClip
import java.util.Locale
import kotlin.math.sqrt

/**
 * Adding 0.5 before truncating rounds the result, so 3dp at density 1.5 gives 4.5 + 0.5 = 5px.
 */
fun dp2px(context: Context, dp: Float) = (context.resources.displayMetrics.density * dp + 0.5f).toInt()


fun sp2px(context: Context, sp: Float) =
    (sp * context.resources.displayMetrics.scaledDensity + 0.5f).toInt()

/**
 * Locale.US keeps number formatting the same on every device; a null format throws.
 */
fun getStringFormat(format: String?, vararg args: Any) = String.format(Locale.US, format!!, *args)

fun spacing(event: MotionEvent): Float {
    var x = 0f
    var y = 0f
    // Without a second pointer, the caught exception leaves x and y at 0, so the result is pointer
    // 0's distance from the origin.
    try {
        x = event.getX(1)
        y = event.getY(1)
    } catch (e: Exception) {
        e.printStackTrace()
    }
    val newX = event.getX(0) - x
    val newY = event.getY(0) - y

    return sqrt(newX * newX + newY * newY)
}

/**
 * 通过时间戳判断下载文件是否有效(与视频录像是否有交集)
 */
fun isValidDownload(startTime: Int, endTime: Int, videoClips: List<VideoClip>): Int {
    // Sorts a copy by start time, so the caller's list keeps its order. Returns 0 on overlap and
    // -1 otherwise.
    val newClips = ArrayList(videoClips)
    if (newClips.size > 1) {
        newClips.sortBy { it.startTime }
    }
    if (newClips.isNullOrEmpty()) {
        return -1
    }
    var lowerIndex = -1
    // Walks downward, so the last match kept is the lowest clip ending at or after startTime.
    for (index in newClips.size - 1 downTo -1 + 1) {
        if (startTime <= newClips[index].endTime) {
            lowerIndex = index
        }
    }
    var upperIndex = -1
    for (index in 0 until newClips.size) {
        if (endTime > newClips[index].startTime) {
            upperIndex = index
        }
    }
    return when {
        lowerIndex == -1 || upperIndex == -1 -> {
            -1
        }
        lowerIndex <= upperIndex -> {
            // Equal indices need a strict overlap: with clips 100–200 and 300–400, the range
            // 150–250 gives 0, but 200–250 gives -1.
            if (lowerIndex < upperIndex || startTime < newClips[lowerIndex].endTime) {
                0
            } else {
                -1
            }
        }
        else -> {
            -1
        }
    }
}

fun timeTo24H(hour: Int): Int {
    var hourOfDay = hour
    // Only subtracts, so 50 becomes 2, while negative hours stay unchanged.
    while (hourOfDay >= 24) hourOfDay -= 24
    return hourOfDay
}
