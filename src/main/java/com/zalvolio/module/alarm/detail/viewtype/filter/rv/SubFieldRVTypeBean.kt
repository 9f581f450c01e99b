/*
 * Holds the sub-attribute option groups together with the last confirmed selection. The user
 * toggles isSelected on beans in subList. confirm() copies the selected values per group into
 * subValueList, and restore() rebuilds the flags from that copy. This discards any toggles made
 * since the last confirm, while reset() only clears the flags.
 */
package com.zalvolio.module.alarm.detail.viewtype.filter.rv

import com.zalvolio.common.bean.multitype.MultiBean
import com.zalvolio.module.alarm.detail.viewtype.filter.rv.field.AlarmFieldTypeBean

/**
 * 二级属性收起-展开框
 */
open class SubFieldRVTypeBean: MultiBean() {
    /**
     * 二级属性值
     */
    var subList = mutableListOf<Pair<String,List<AlarmFieldTypeBean>>>()
    /**
     * 当前已经操作确定过的二级属性值,用于展示二级属性
     */
    var subValueList = mutableListOf<Pair<String,Set<String>>>()

    /**
     * 重置二级属性
     */
    open fun reset() {
        // Only the flags are cleared; subValueList is untouched, so restore() can still bring back
        // the confirmed choices.
        subList.forEach { item ->
            item.second.forEach {
                it.isSelected = false
            }
        }
    }

    /**
     * 确认选中二级属性
     */
    open fun confirm() {
        // The snapshot is rebuilt from scratch, so groups deselected since the last confirm
        // disappear.
        subValueList.clear()
        subList.forEach { item ->
            // 获取attr
            val attr = if (item.second.size > 0) {
                // The group name comes from the first bean, and an empty group gives "" but is
                // then dropped below.
                item.second[0].eventAttr
            } else {
                ""
            }

            // 获取value
            val elements = item.second.filter { it.isSelected }.map { it.pair.second }.toMutableSet()
            // For example, plate beans with "1" and "2" selected give ("event_type_plate",
            // {"1","2"}), and duplicate values collapse in the set.
            val pair = Pair(attr, elements)

            // Groups with nothing selected are not stored.
            if (pair.second.isNotEmpty()) {
                subValueList.add(pair)
            }
        }
    }

    /**
     * 恢复二级属性
     */
    open fun restore() {
        // Clearing first leaves groups with no stored entry fully unselected.
        reset()
        subList.forEach {
            // 匹配属性attr
            val pair = it.first
            // confirm() stores the eventAttr, so the second test matches its entries, and the
            // first test matches entries keyed by the slot label.
            val subPair = subValueList.firstOrNull { sub->
                sub.first == pair || sub.first == it.second.firstOrNull()?.eventAttr
            }

            it.second.forEach { sub->
                if (subPair != null){
                    // A bean is selected exactly when its value appears in the stored set.
                    sub.isSelected = subPair.second.contains(sub.pair.second)
                }

            }
        }

    }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        // MultiBean's own equality must also hold.
        if (!super.equals(other)) return false

        other as SubFieldRVTypeBean

        if (subList != other.subList) return false
        if (subValueList != other.subValueList) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + subList.hashCode()
        result = 31 * result + subValueList.hashCode()
        return result
    }


}
