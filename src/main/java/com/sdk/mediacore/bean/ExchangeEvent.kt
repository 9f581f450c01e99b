/*
 * A mutable holder that pairs a MotionEvent with a move distance and its sx and sy values.
 */
package com.sdk.mediacore.bean

import android.view.MotionEvent

class ExchangeEvent(
    var event: MotionEvent,
    var moveDistance: Int,
    var sx: Int,
    var sy: Int
) {
}
