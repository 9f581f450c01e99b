/*
 * Maps a stream type code to a display label by joining a quality string and a resolution string
 * from resources with a hyphen.
 */
package com.zalvolio.module.live

import android.content.Context

object LiveCons {
    /**
     * 码流类型和分辨率字符串的映射
     */
    fun getResolutionStrByType(context: Context, type: Int): String {
        // Codes 0 to 5 each have a label, and type 3 has only the quality part with no hyphen. Any
        // other value, including a negative one, returns an empty string. For example, type 4
        // gives the HD string, a hyphen and the 720p string.
        when (type) {
            0 -> {
                return "${context.getString(R.string.common_res_low_clearance)}-${context.getString(R.string.common_res_cif)}"
            }
            1 -> {
                return "${context.getString(R.string.common_res_sd)}-${context.getString(R.string.common_res_wd1)}"
            }
            2 -> {
                return "${context.getString(R.string.common_res_sd)}-${context.getString(R.string.common_res_d1)}"
            }
            3 -> {
                return "${context.getString(R.string.common_res_sd)}"
            }
            4 -> {
                return "${context.getString(R.string.common_res_hd)}-${context.getString(R.string.common_res_720p)}"
            }
            5 -> {
                return "${context.getString(R.string.common_res_ultra_clear)}-${context.getString(R.string.common_res_1080p)}"
            }
            else ->{
                return ""
            }
        }
    }
}
