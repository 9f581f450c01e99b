/*
 * Fills the inherited subList with AI event filter options from appViewModel's cached event
 * attributes, and does so only while subList is empty. Each attribute found in
 * AIAndDeviceAttr.keys becomes a slot labelled from eventTypeField, holding one AlarmFieldTypeBean
 * per value. If any step of the null chain is null, only empty placeholder slots remain.
 */
package com.zalvolio.module.alarm.detail.viewtype.filter.rv

import com.zalvolio.common.ext.alarm.AIAndDeviceAttr
import com.zalvolio.common.ext.appViewModel
import com.zalvolio.module.alarm.detail.viewtype.filter.rv.field.AlarmFieldTypeBean
import com.zalvolio.module.alarm.ext.eventTypeField

class AIEventFieldRVTypeBean : SubFieldRVTypeBean() {
    init {
        if (subList.isEmpty()) {
            val fieldKeys = eventTypeField.keys.toMutableList()
            subList = MutableList(AIAndDeviceAttr.keys.size) { Pair("", arrayListOf<AlarmFieldTypeBean>()) }
            appViewModel.appAllEventAttr?.event_search?.ai_event?.filterNotNull()?.forEach i@{ eventAttr ->
                var index = AIAndDeviceAttr.keys.indexOf(eventAttr.attribute)
                if (index == -1) return@i
                val subField = arrayListOf<AlarmFieldTypeBean>()
                eventAttr.values?.forEach {
                    subField.add(AlarmFieldTypeBean().transformFrom(eventAttr, it))
                }
                // Positions past the end of the label list collapse onto its last slot, so a later
                // attribute landing there replaces an earlier one.
                if (index >= fieldKeys.size) index = fieldKeys.lastIndex
                subList[index] = Pair(fieldKeys[index], subField)
            }
        }
    }
}
