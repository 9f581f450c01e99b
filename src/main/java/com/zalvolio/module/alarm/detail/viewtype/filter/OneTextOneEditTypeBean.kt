/*
 * Holds the data for a row with a label, an editable value and a hint, all plain strings starting
 * empty. Two beans are equal only with the same exact class, equal MultiBean state and all three
 * strings equal. hashCode mixes the same fields, so equal beans hash alike.
 */
package com.zalvolio.module.alarm.detail.viewtype.filter

import com.zalvolio.common.bean.multitype.MultiBean

class OneTextOneEditTypeBean : MultiBean() {
    var leftText = ""

    var editValue = ""

    var editHint = ""

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o == null || javaClass != o.javaClass) return false
        if (!super.equals(o)) return false
        val that = o as OneTextOneEditTypeBean
        if (leftText != that.leftText) return false
        if (editValue != that.editValue) return false
        // editHint is part of equality, so changing only the hint makes the beans unequal.
        return editHint == that.editHint
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + leftText.hashCode()
        result = 31 * result + editValue.hashCode()
        result = 31 * result + editHint.hashCode()
        return result
    }
}
