/*
 * Immutable record of one captured frame bitmap. Its time, device, channel and stream type fields
 * form its key in BitmapLruCacheManager; isLongPressedFrame is not part of the key.
 */
package com.zalvolio.module.playback.manager.cache

import android.graphics.Bitmap

data class BitmapCacheBean(
    val time: Int,// 时间戳
    val devId: String,//设备序列号
    val channelIndex: Int,//通道号
    val streamType: Int,//码流类型
    val bitmap: Bitmap,
    val isLongPressedFrame : Boolean,// 是否是长按截取单帧 true：是
) {
    override fun toString(): String {
        return "BitmapCacheBean(time=$time, devId=$devId, channelIndex=$channelIndex, streamType=$streamType, bitmap=$bitmap, isLongPressedFrame=$isLongPressedFrame)"
    }
}
