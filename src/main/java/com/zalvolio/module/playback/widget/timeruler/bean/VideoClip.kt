/*
 * One recorded span with its start, end, event type and packed colour; only the end can change.
 */
package com.zalvolio.module.playback.widget.timeruler.bean

import androidx.annotation.ColorInt

data class VideoClip(val startTime: Int, var endTime: Int, val eventType: Int, @ColorInt val clipColor: Int)
