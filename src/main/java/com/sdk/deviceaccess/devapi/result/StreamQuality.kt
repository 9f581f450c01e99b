/*
 * Result holding a stream's frame rate, quality value, usage flag, encoding types and a fixed-size
 * integer array.
 */
package com.sdk.deviceaccess.devapi.result

class StreamQuality : BaseResult() {

    /**
     * fps, 当前流帧率;
     * value,当前流质量 ;
     * curUse, 设备端是否正常使用 ;
     * enct, 编码类型;
     * supEnct, 支持的编码类型;
     * lBitRateStream,分辨率范围;
     */

    var fps = 0

    var value = ""

    var curUse = false

    var enct : String? = null
    var supEnct : String? = null
    /**
     * Twenty slots, all zero until filled; toString prints their contents through contentToString.
     */
    var lBitRateStream = IntArray(20)

    override fun toString(): String {
        return "StreamQuality(fps=$fps, value=$value, curUse=$curUse, enct=$enct, supEnct=$supEnct, lBitRateStream=${lBitRateStream.contentToString()})"
    }


}
