/*
 * Builds the plate sub-list, which has exactly one filled slot at index 0. Its values are fixed
 * rather than read from the view model, and isHigh decides whether "0" is among them. Every other
 * slot stays an empty placeholder.
 */
package com.zalvolio.module.alarm.detail.viewtype.filter.rv

import com.zalvolio.common.ext.alarm.AIAndDeviceAttr
import com.zalvolio.common.ext.alarm.getEventAttrResPrefix
import com.zalvolio.module.alarm.detail.viewtype.filter.rv.field.AlarmFieldTypeBean
import com.zalvolio.module.alarm.ext.eventTypeField

/**
 * 车牌的二级属性项
 */
class PlateFieldRVTypeBean(
        /**
         * 是否为高级检索的车牌
         */
        var isHigh: Boolean = false)

    : SubFieldRVTypeBean() {
    init {
        // With isHigh the options are "0", "1" and "2"; otherwise they are only "1" and "2".
        val values = if (isHigh){
            arrayOf("0","1","2")
        }else{
            arrayOf("1","2")
        }
        if (subList.isEmpty()) {
            // The placeholder list is sized by AIAndDeviceAttr.faceKeys, but only slot 0 is
            // written.
            val attrPrefixList = eventTypeField.keys.toMutableList()
            // 默认列表
            subList = MutableList(AIAndDeviceAttr.faceKeys.size) { Pair<String, List<AlarmFieldTypeBean>>("", mutableListOf()) }
            val list = mutableListOf<AlarmFieldTypeBean>()

            // The prefix is looked up once; each bean's eventAttr is what confirm() later stores
            // as the group name.
            val prefix = getEventAttrResPrefix("event_type_plate")
            values.forEach { res ->
                list.add(AlarmFieldTypeBean()
                        .apply {
                            pair = Pair(prefix, res)
                            eventAttr = "event_type_plate"
                        })
            }
            // Slot 0 is labelled with the first eventTypeField key.
            subList[0] = Pair<String, List<AlarmFieldTypeBean>>(attrPrefixList[0], list)

        }

    }

}
