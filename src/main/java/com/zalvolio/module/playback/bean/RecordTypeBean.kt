/*
 * Holds one selectable record type entry and resolves its name and color through PlaybackCons
 * using recordType alone; recordSubType and selected play no part in either lookup.
 */
package com.zalvolio.module.playback.bean

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.zalvolio.module.playback.PlaybackCons

class RecordTypeBean{
    //录像类型
    var recordType: Int = 0

    //子录像类型
    var recordSubType: Int = 0

    //是否选中
    var selected: Boolean = false

    //录像type
    @StringRes
    fun getRecordNameResId():Int{
        return PlaybackCons.getRecordTypeNameResId(recordType)
    }

    @ColorRes
    fun getRecordColorResId():Int{
        return PlaybackCons.getRecordTypeColorResId(recordType)
    }

}
