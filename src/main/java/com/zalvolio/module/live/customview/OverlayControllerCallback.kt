/*
 * Receives a rotation gesture as a start, rotation updates and a stop, with direction as one of
 * eight 45-degree sectors, 0 to 7.
 */
package com.zalvolio.module.live.customview

import androidx.annotation.FloatRange
import androidx.annotation.IntRange

interface OverlayControllerCallback {
    fun onStart(@IntRange(from = 0, to = 360 / 45 - 1) direct: Int)
    fun onRotate(
            @IntRange(from = 0, to = 360 / 45 - 1) direct: Int,
            @FloatRange(from = 0.0, to = 360.0) angle: Float
    )
    fun onStop()
}
