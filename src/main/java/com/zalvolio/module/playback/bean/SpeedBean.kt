/*
 * Holds one selectable playback speed whose label comes from PlaybackCons.
 */
package com.zalvolio.module.playback.bean

import androidx.annotation.StringRes
import com.zalvolio.module.playback.PlaybackCons

class SpeedBean{
    var selected: Boolean = false//是否选中
    var speed: Float = 1F
    //播放速度
    @StringRes
    fun getNameResId(): Int {
        return PlaybackCons.getSpeedValueResId(speed)
    }

    override fun toString(): String {
        // The value printed is the integer resource id, not the label text.
        return "SpeedBean(selected=$selected, speed=$speed, value='${getNameResId()}')"
    }
}
