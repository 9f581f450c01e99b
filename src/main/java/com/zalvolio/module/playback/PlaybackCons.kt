/*
 * Translates playback speeds and numeric record type codes into string and color resource ids for
 * display. Lookups go through the three getters at the end, and each getter returns a fixed
 * fallback resource for unknown input. RecordTypeBean and SpeedBean call these getters rather than
 * reading the maps.
 */
package com.zalvolio.module.playback

import androidx.annotation.ColorRes
import androidx.annotation.StringRes

object PlaybackCons {
    /**
     *  速度
     */
    val speedData: LinkedHashMap<Float, Int> = linkedMapOf(
        0.25f to R.string.common_playback_speed_1_4X,
        0.5f to R.string.common_playback_speed_1_2X,
        1f to R.string.common_playback_speed_1X,
        4f to R.string.common_playback_speed_4X,
        8f to R.string.common_playback_speed_8X,
        16f to R.string.common_playback_speed_16X
    )


    /**
     * AI录像
     */
    val recordTypeAIData: LinkedHashMap<Int, Int> = linkedMapOf(
        36864 to R.string.record_type_face,
        4194304 to R.string.record_type_plate,
        1024 to R.string.record_type_tripwire,
        1574912 to R.string.record_type_perimeter,
        27738880 to R.string.record_type_ai_other,
    )

    /**
     * 普通录像
     */
    val recordTypeNormalData: LinkedHashMap<Int, Int> = linkedMapOf(
        1 to R.string.record_type_manual,
        8 to R.string.record_type_sensor,
        4 to R.string.record_type_motion,
        2 to R.string.record_type_schedule,
    )

    /**
     * 所有类型
     */
    private val recordTypeAllData: LinkedHashMap<Int, Int> = linkedMapOf<Int, Int>().apply {
        // AI codes are copied first, then normal ones. The two key sets don't overlap, so nothing
        // is overwritten and AI codes come first in iteration.
        putAll(recordTypeAIData)
        putAll(recordTypeNormalData)
    }

    /**
     * Color table keyed by record type code. It is read only through getRecordTypeColorResId,
     * which first checks the code against recordTypeAllData.
     */
    private val recordTypeAllColorData: LinkedHashMap<Int, Int> = linkedMapOf(
        36864 to R.color.record_type_face,
        4194304 to R.color.record_type_plate,
        1024 to R.color.record_type_tripwire,
        1574912 to R.color.record_type_perimeter,
        27738880 to R.color.record_type_ai_other,
        1 to R.color.record_type_manual,
        8 to R.color.record_type_sensor,
        8192 to R.color.record_type_pos,
        4 to R.color.record_type_motion,
        2 to R.color.record_type_schedule,
        6283008 to R.color.record_type_intelligent,
        33554432 to R.color.record_type_pir,
    )

   /*
   * 本地录像type
   * */
    val localRecordTypeData:MutableList<Int> = mutableListOf(
        2, 8192, 4,
        27738880, 1024,
        1574912,
        4194304,
        36864,
        8,
        1
    )


    @StringRes
    fun getSpeedValueResId(speed: Float): Int {
        // Keys match by exact Float equality: 0.5f finds the 1/2X string, while 2f has no entry
        // and yields common_blank.
        return speedData[speed] ?: R.string.common_blank
    }

    @StringRes
    fun getRecordTypeNameResId(recordType: Int): Int {
        // An unknown code such as 16 gives common_blank rather than null.
        return if (recordTypeAllData.containsKey(recordType)) {
            recordTypeAllData[recordType] ?: R.string.common_blank
        } else {
            R.string.common_blank
        }
    }

    @ColorRes
    fun getRecordTypeColorResId(recordType: Int): Int {
        // A code must be in the name table to get its own color: 1024 returns the tripwire color,
        // and any code absent from recordTypeAllData returns record_type_ai_other.
        return if (recordTypeAllData.containsKey(recordType)) {
            recordTypeAllColorData[recordType] ?: R.color.record_type_ai_other
        } else {
            R.color.record_type_ai_other
        }
    }

}
