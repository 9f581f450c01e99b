/*
 * Mutable holder for one selectable stream resolution, with a toString that lists every field for
 * logging. It carries no logic of its own.
 */
package com.zalvolio.module.playback.bean

class ResolutionBean{
    var selected: Boolean = false//是否选中
    var mainStream: Boolean = false//主子码流
    var width: Int = 0// 分辨率 宽
    var height: Int = 0// 分辨率 高
    var size: Int = 0
    var value = ""
    var valueTag = ""

    override fun toString(): String {
        return "ResolutionBean(selected=$selected, mainStream=$mainStream, width=$width, height=$height, size=$size, value='$value', valueTag='$valueTag')"
    }
}
