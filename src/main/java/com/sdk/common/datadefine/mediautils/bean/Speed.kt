/*
 * Playback speed multipliers as Float: 1 plays at normal speed, values under 1 slow it and values
 * over 1 speed it up.
 */
package com.sdk.common.datadefine.mediautils.bean

object Speed {
     const val SPEED_1X = 1.toFloat() /*控制播放速度为正常播放速度*/
     const val SPEED_1_2X = 0.5.toFloat()
     const val SPEED_1_4X = 0.25.toFloat() /*控制播放速度为1/4的正常播放速度*/
     const val SPEED_1_8X = 0.125.toFloat()
     const val SPEED_2X = 2.toFloat()
     const val SPEED_4X = 4.toFloat()
     const val SPEED_8X = 8.toFloat()
     const val SPEED_16X = 16.toFloat()
}
