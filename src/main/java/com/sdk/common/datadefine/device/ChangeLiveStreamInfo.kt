/*
 * Carries stream encoding parameters: resolution, encoding type and mode names, quality, frame
 * rate, complexity and keyframe interval. Every field defaults to 0 or an empty string when not
 * set.
 */
package com.sdk.common.datadefine.device

class ChangeLiveStreamInfo( // 码流编码参数，如果没有填0或空值
    var dwVideoWith: Int = 0, // 分辨率宽
    var dwVideoHeight: Int = 0, // 分辨率高
    var pEncodeType: String = "", // 编码类型,H.264,H.265
    var pEncodeMode: String = "", // 编码模式,CBR,VBR,
    var dwQuality: Int = 0, // 画质
    var byRate: Int = 0, // 帧率
    var byLevel: Int = 0, // 编码复杂度,
    var usGOP: Int = 0 // 关键帧间隔
) {
    /**
     * Prints all eight fields in declaration order, with the two string fields wrapped in single
     * quotes.
     */
    override fun toString(): String {
        return "ChangeLiveStreamInfo(dwVideoWith=$dwVideoWith, dwVideoHeight=$dwVideoHeight, pEncodeType='$pEncodeType', pEncodeMode='$pEncodeMode', dwQuality=$dwQuality, byRate=$byRate, byLevel=$byLevel, usGOP=$usGOP)"
    }
}
