/*
 * Builds normal event filter options from appViewModel's cached attributes while the inherited
 * subList is empty, and widens the confirmed selection afterwards. The raid sub-types are hidden
 * as options, and confirm() adds them back whenever the grouped raid value is chosen.
 */
package com.zalvolio.module.alarm.detail.viewtype.filter.rv

import com.zalvolio.common.ext.alarm.AIAndDeviceAttr
import com.zalvolio.common.ext.appViewModel
import com.zalvolio.module.alarm.detail.viewtype.filter.rv.field.AlarmFieldTypeBean
import com.zalvolio.module.alarm.ext.eventTypeField

class NormalEventFieldRVTypeBean : SubFieldRVTypeBean() {
    /**
     * Declared before init so that it is already set when init filters values against it.
     */
    private val raidArrays = Pair("raidException", arrayOf("raidSubhealth", "raidUnavailable", "raidHotError"))
    init {
        if (subList.isEmpty()) {
            val fieldKeys = eventTypeField.keys.toMutableList()
            subList = MutableList(AIAndDeviceAttr.keys.size) { Pair("", arrayListOf<AlarmFieldTypeBean>()) }
            appViewModel.appAllEventAttr?.event_search?.normal_event
                ?.filterNotNull()?.forEach i@{ eventAttr ->
                    var index = AIAndDeviceAttr.keys.indexOf(eventAttr.attribute)
                    if (index == -1) return@i
                    val subField = arrayListOf<AlarmFieldTypeBean>()
                    eventAttr.values?.forEach {
                        if (!raidArrays.second.contains(it)) subField.add(AlarmFieldTypeBean().transformFrom(eventAttr, it))
                    }
                    if (index >= fieldKeys.size) index = fieldKeys.lastIndex
                    subList[index] = Pair(fieldKeys[index], subField)
                }
        }
    }

    override fun confirm() {
        // Runs first, so the expansion below works on the selection that this call leaves in
        // subValueList.
        super.confirm()
        // The grouped raid option stands for all of its sub-types
        subValueList.forEach {
            // Example: {"raidException"} becomes that value plus the three sub-types. The cast
            // needs the set to be mutable at runtime.
            if (it.second.contains(raidArrays.first)) {
                (it.second as MutableSet<String>).addAll(raidArrays.second)
            }
        }
    }
}
