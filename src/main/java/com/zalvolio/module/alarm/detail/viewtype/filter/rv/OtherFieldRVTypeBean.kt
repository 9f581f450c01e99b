/*
 * Fills the inherited subList with filter options for the other_ai attributes in appViewModel's
 * cached data, and does so only while subList is empty. Each attribute found in
 * AIAndDeviceAttr.keys becomes a slot labelled from eventTypeField, holding one AlarmFieldTypeBean
 * per value; attributes not found are skipped.
 */
package com.zalvolio.module.alarm.detail.viewtype.filter.rv

import com.zalvolio.common.ext.alarm.AIAndDeviceAttr
import com.zalvolio.common.ext.appViewModel
import com.zalvolio.module.alarm.detail.viewtype.filter.rv.field.AlarmFieldTypeBean
import com.zalvolio.module.alarm.ext.eventTypeField

class OtherFieldRVTypeBean : SubFieldRVTypeBean() {
    init {
        if (subList.isEmpty()) {
            val fieldKeys = eventTypeField.keys.toMutableList()
            // Slots that no attribute reaches keep an empty label and an empty option list.
            subList = MutableList(AIAndDeviceAttr.keys.size) { Pair("", arrayListOf<AlarmFieldTypeBean>()) }
            appViewModel.appAllEventAttr?.ai_videometa?.other_ai
                ?.filterNotNull()?.forEach i@{ eventAttr ->
                    var index = AIAndDeviceAttr.keys.indexOf(eventAttr.attribute)
                    if (index == -1) return@i
                    val subField = arrayListOf<AlarmFieldTypeBean>()
                    eventAttr.values?.forEach {
                        subField.add(AlarmFieldTypeBean().transformFrom(eventAttr, it))
                    }
                    if (index >= fieldKeys.size) index = fieldKeys.lastIndex
                    subList[index] = Pair(fieldKeys[index], subField)
                }
        }
    }
}
