/*
 * Builds the search event sub-lists from the view model's event_search.search_event attributes.
 * Slots are first positioned by AIAndDeviceAttr.keys and then labelled with eventTypeField keys.
 * Slots that receive no attribute keep an empty label and an empty list.
 */
package com.zalvolio.module.alarm.detail.viewtype.filter.rv

import com.zalvolio.common.ext.alarm.AIAndDeviceAttr
import com.zalvolio.common.ext.appViewModel
import com.zalvolio.module.alarm.detail.viewtype.filter.rv.field.AlarmFieldTypeBean
import com.zalvolio.module.alarm.ext.eventTypeField

/**
 * 检索事件的二级属性项
 */
class SearchEventFieldRVTypeBean

    : SubFieldRVTypeBean() {

    init {
        if (subList.isEmpty()) {
            val attrPrefixList = eventTypeField.keys.toMutableList()
            // 默认列表
            subList = MutableList(AIAndDeviceAttr.keys.size) { Pair<String, List<AlarmFieldTypeBean>>("", mutableListOf()) }
            // 返回属性集合
            appViewModel.appAllEventAttr?.event_search?.search_event?.filterNotNull()?.forEach { attr ->
                val index = AIAndDeviceAttr.keys.indexOf(attr.attribute)
                // Attributes missing from AIAndDeviceAttr.keys are ignored.
                if (index != -1) {
                    val list = mutableListOf<AlarmFieldTypeBean>()
                    // Unlike the person list, every value becomes a bean, and nothing is filtered
                    // out.
                    attr.values?.forEach { res ->
                        val bean =  AlarmFieldTypeBean()
                                .transformFrom(attr,res)
                        list.add(bean)
                    }
                    // The position is limited to the eventTypeField range; for example, with 4
                    // keys an index of 6 becomes 3, and any later attribute landing there
                    // overwrites the earlier one.
                    val tempIndex = if (index < attrPrefixList.size) index else attrPrefixList.lastIndex
                    subList[tempIndex] = Pair<String, List<AlarmFieldTypeBean>>(attrPrefixList[tempIndex], list)
                }
            }
        }

    }


}
