/*
 * Builds the person attribute sub-lists once, when the bean is created, from the person attributes
 * held by the app view model. Each attribute whose name is in PersonAttr.keys becomes a list of
 * field beans. That list goes into a slot chosen by matching the entries of personField, and the
 * slot is limited to the last personField key. Every slot not filled this way keeps an empty label
 * and an empty list.
 */
package com.zalvolio.module.alarm.detail.viewtype.filter.rv

import com.zalvolio.base.ext.noNull
import com.zalvolio.common.ext.alarm.PersonAttr
import com.zalvolio.common.ext.alarm.getEventAttrByPrefix
import com.zalvolio.common.ext.appViewModel
import com.zalvolio.module.alarm.detail.viewtype.filter.rv.field.AlarmFieldTypeBean
import com.zalvolio.module.alarm.detail.viewtype.filter.rv.field.ColorFieldTypeBean
import com.zalvolio.module.alarm.ext.personField

/**
 * 人体的二级属性项
 */
class PersonFieldRVTypeBean

    : SubFieldRVTypeBean() {

    // This only fills subList when it is still empty at construction, so a list that has already
    // been set is never rebuilt.
    init {
        if (subList.isEmpty()) {
            val attrPrefixList = personField.keys.toMutableList()
            // personField keys supply slot labels and its values supply the prefixes used for
            // matching; subList is then padded with one empty pair per PersonAttr key, so the
            // indexed writes below stay in range.
            val attrValuePrefixList = personField.values.toMutableList()
            // 默认列表
            subList = MutableList(PersonAttr.keys.size) { Pair<String, List<AlarmFieldTypeBean>>("", mutableListOf()) }

            // 返回属性集合
            appViewModel.appAllEventAttr?.ai_videometa?.person?.filterNotNull()?.forEach { attr ->
                var index = PersonAttr.keys.indexOf(attr.attribute)
                // Attributes whose name is not in PersonAttr.keys are skipped entirely.
                if (index != -1) {
                    val list = mutableListOf<AlarmFieldTypeBean>()
                    // clothes_color and trousers_color values get ColorFieldTypeBean, while all
                    // others get AlarmFieldTypeBean.
                    attr.values?.forEach { res ->
                        //颜色特殊处理
                        val bean = if (noNull(attr.attribute) == "clothes_color" || noNull(attr.attribute) == "trousers_color") {
                            ColorFieldTypeBean()
                                    .transformFrom(attr,res)
                        } else {
                            AlarmFieldTypeBean()
                                    .transformFrom(attr,res)
                        }
                        //无颜色类型不显示
                        if (res != "0" || !(noNull(attr.attribute) == "clothes_color" || noNull(attr.attribute) == "trousers_color")) {
                            // Only value "0" of the two color attributes is dropped; for example,
                            // "0" of clothes_color is left out, but "0" of any other attribute is
                            // kept.
                            list.add(bean)
                        }

                    }
                    // 匹配人体属性对应的资源属性
                    val valueIndex = attrValuePrefixList.indexOfFirst { getEventAttrByPrefix(it.first) == attr.attribute }.noNull(-1)

                    // A personField entry whose prefix maps to this attribute overrides the
                    // PersonAttr position; indexOfFirst gives -1 when none does.
                    if (valueIndex >= 0) {
                        index = valueIndex
                    }
                    // For example, with 3 personField keys an index of 5 becomes 2, so attributes
                    // can share the last slot and the later one overwrites it.
                    if (index >= attrPrefixList.size) {
                        index = attrPrefixList.lastIndex
                    }
                    subList[index] = Pair<String, List<AlarmFieldTypeBean>>(attrPrefixList[index], list)
                }
            }
        }

    }


}
