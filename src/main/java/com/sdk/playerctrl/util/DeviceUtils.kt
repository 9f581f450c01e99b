/*
 * Uses getRealSize, which includes the system bar areas, so on a device with a navigation bar the
 * height exceeds the usable window.
 */
package com.sdk.playerctrl.util

import android.content.Context
import android.graphics.Point
import android.view.WindowManager

object DeviceUtils {
    /**
     * Full screen size in pixels (x = width, y = height) in the current orientation.
     */
    fun getScreenPoint(context: Context): Point {
        val point = Point()
        (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getRealSize(point)
        return point
    }
}
