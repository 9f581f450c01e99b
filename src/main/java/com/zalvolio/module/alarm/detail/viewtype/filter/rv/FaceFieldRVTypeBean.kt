/*
 * Builds a fixed set of face event options without reading the cached attributes, and does so only
 * while the inherited subList is empty.
 */
package com.zalvolio.module.alarm.detail.viewtype.filter.rv

import com.zalvolio.common.ext.alarm.AIAndDeviceAttr
import com.zalvolio.common.ext.alarm.getEventAttrResPrefix
import com.zalvolio.module.alarm.detail.viewtype.filter.rv.field.AlarmFieldTypeBean
import com.zalvolio.module.alarm.ext.eventTypeField

class FaceFieldRVTypeBean(var isHigh: Boolean = false) : SubFieldRVTypeBean() {
    init {
        // isHigh adds the extra value "0", giving three options instead of two.
        val geshaList = if (isHigh) arrayOf("0", "1", "2") else arrayOf("1", "2")
        if (subList.isEmpty()) {
            val fieldKeys = eventTypeField.keys.toMutableList()
            // Only slot 0 is filled below, labelled with the first eventTypeField key; the other
            // faceKeys slots keep their empty placeholders.
            subList = MutableList(AIAndDeviceAttr.faceKeys.size) { Pair("", arrayListOf<AlarmFieldTypeBean>()) }
            val subField = ArrayList<AlarmFieldTypeBean>()
            val eventKey = getEventAttrResPrefix("event_type_face")
            geshaList.indices.forEach {
                val alarmFieldTypeBean = AlarmFieldTypeBean().apply {
                    pair = Pair(eventKey, geshaList[it])
                    eventAttr = "event_type_face"
                }
                subField.add(alarmFieldTypeBean)
            }
            subList[0] = Pair(fieldKeys[0], subField)
        }
    }
}
