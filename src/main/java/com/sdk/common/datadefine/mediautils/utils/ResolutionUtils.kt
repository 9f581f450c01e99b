/*
 * Buckets a frame size into resolution levels 0–5, mainly by height. Width breaks ties within the
 * middle bands.
 */
package com.sdk.common.datadefine.mediautils.utils

object ResolutionUtils {


    /**
     * For example, 640×360 gives 2, 1280×720 gives 4, a 720×720 square gives 3, and 1920×1080
     * gives 5.
     */
    fun getResolutionType(width: Int, height: Int): Int {
        // 根据宽高划分分辨率档位
        val iResolutionType: Int
        if (height < 352) {
            iResolutionType = 0
        } else if (height < 720) {
            if (width >= 960) {
                iResolutionType = 1
            } else {
                iResolutionType = 2
            }
        } else if (height < 1080) {
            if (width == height) {
                iResolutionType = 3
            } else {
                iResolutionType = 4
            }
        } else {
            iResolutionType = 5
        }
        return iResolutionType

    }
}
