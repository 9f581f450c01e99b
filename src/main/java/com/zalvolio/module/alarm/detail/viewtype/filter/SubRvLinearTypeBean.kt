/*
 * Holds a nested, mutable list of MultiBean items for one row, starting empty. Equality and
 * hashing depend on the list contents and the MultiBean state.
 */
package com.zalvolio.module.alarm.detail.viewtype.filter

import com.zalvolio.common.bean.multitype.MultiBean

class SubRvLinearTypeBean : MultiBean() {
    var subList: MutableList<MultiBean> = ArrayList()

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o == null || javaClass != o.javaClass) return false
        if (!super.equals(o)) return false
        val that = o as SubRvLinearTypeBean
        // List equality checks size and each element in order through its own equals. A reordered
        // list is therefore unequal.
        return subList == that.subList
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + subList.hashCode()
        return result
    }
}
