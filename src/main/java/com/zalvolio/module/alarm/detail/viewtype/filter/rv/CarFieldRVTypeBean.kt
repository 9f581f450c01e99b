/*
 * Builds vehicle filter options from the vehicle attributes in appViewModel's cached data, and
 * does so only while the inherited subList is empty. isCarType chooses between two setups:
 * carField labels with VehicleAttr.keys, or nonCarField labels with VehicleAttr.nonvKeys. An
 * attribute must appear in the chosen key list to be used. Its slot then comes from the label
 * map's values where one matches, and each of its values becomes one field bean.
 */
package com.zalvolio.module.alarm.detail.viewtype.filter.rv

import com.zalvolio.base.ext.noNull
import com.zalvolio.common.ext.alarm.VehicleAttr
import com.zalvolio.common.ext.alarm.getEventAttrByPrefix
import com.zalvolio.common.ext.appViewModel
import com.zalvolio.module.alarm.detail.viewtype.filter.rv.field.AlarmFieldTypeBean
import com.zalvolio.module.alarm.detail.viewtype.filter.rv.field.CarFieldTypeBean
import com.zalvolio.module.alarm.detail.viewtype.filter.rv.field.ColorFieldTypeBean
import com.zalvolio.module.alarm.ext.carField
import com.zalvolio.module.alarm.ext.nonCarField

/**
 * isCarType is read only during construction, so changing it afterwards does not rebuild subList.
 */
class CarFieldRVTypeBean(var isCarType: Boolean = true) : SubFieldRVTypeBean() {
    init {
        if (subList.isEmpty()) {
            if (isCarType) {
                val fieldKeys = carField.keys.toMutableList()
                val vKeys = carField.values.toMutableList()
                subList = MutableList(VehicleAttr.keys.size) { Pair("", arrayListOf<AlarmFieldTypeBean>()) }
                appViewModel.appAllEventAttr?.ai_videometa?.vehicle
                    ?.filterNotNull()?.forEach i@{ eventAttr ->
                        var index = VehicleAttr.keys.indexOf(eventAttr.attribute)
                        if (index == -1) return@i
                        val subField = arrayListOf<AlarmFieldTypeBean>()
                        eventAttr.values?.forEach {
                            // vehicle_type values become CarFieldTypeBean options that carry
                            // isCarType; every other attribute, colours included, becomes a
                            // ColorFieldTypeBean.
                            val data = if (eventAttr.attribute.noNull() == "vehicle_type") {
                                CarFieldTypeBean(isCarType).transformFrom(eventAttr, it)
                            } else {
                                ColorFieldTypeBean().transformFrom(eventAttr, it)
                            }
                            // Colour value "0" is not offered as a filter option
                            if (it != "0" || eventAttr.attribute.noNull() != "vehicle_color") {
                                subField += data
                            }
                        }
                        // The slot goes to the first label-map value whose first component, mapped
                        // through getEventAttrByPrefix, equals the attribute; only when none
                        // matches does the VehicleAttr.keys position stand. Example: an attribute
                        // at keys position 3 whose match sits at vKeys position 1 goes to slot 1.
                        index = vKeys.indexOfFirst { getEventAttrByPrefix(it.first) == eventAttr.attribute }.noNull(-1).let { if (it >= 0) it else index }
                        // Clamping keeps fieldKeys[index] in range; attributes that land on the
                        // same slot overwrite each other, and the last one wins.
                        if (index >= fieldKeys.size) index = fieldKeys.lastIndex
                        subList[index] = Pair(fieldKeys[index], subField)
                    }
            } else {
                val fieldKeys = nonCarField.keys.toMutableList()
                val vKeys = nonCarField.values.toMutableList()
                subList = MutableList(VehicleAttr.nonvKeys.size) { Pair("", arrayListOf<AlarmFieldTypeBean>()) }
                appViewModel.appAllEventAttr?.ai_videometa?.vehicle
                    ?.filterNotNull()?.forEach i@{ eventAttr ->
                        var index = VehicleAttr.nonvKeys.indexOf(eventAttr.attribute)
                        if (index == -1) return@i
                        val subField = arrayListOf<AlarmFieldTypeBean>()
                        eventAttr.values?.forEach {
                            // Unlike the car branch, every non-car value uses CarFieldTypeBean and
                            // no colour value is skipped.
                            val data = CarFieldTypeBean(isCarType).transformFrom(eventAttr, it)
                            subField += data
                        }
                        index = vKeys.indexOfFirst { getEventAttrByPrefix(it.first) == eventAttr.attribute }.noNull(-1).let { if (it >= 0) it else index }
                        if (index >= fieldKeys.size) index = fieldKeys.lastIndex
                        subList[index] = Pair(fieldKeys[index], subField)
                    }
            }
        }
    }
}
