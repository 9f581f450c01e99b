/*
 * Integer codes for two-finger gesture states, numbered upward from 0x1000: idle, two-finger down,
 * zoom move, enlarge and narrow responses.
 */
package com.sdk.mediacore.bean

class TwoFingerTouchType {
    companion object {
        const val ACTION_IDLE = 0x1000;
        const val TWO_FINGER_DOWN = 0x1001;
        const val ZOOM_ACTION_MOVE = 0x1002;
        const val ENLARGE_GESTURE_RESPONSE = 0x1003;
        const val NARROW_GESTURE_RESPONSE = 0x1004;
    }
}
