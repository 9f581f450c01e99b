/*
 * Holds two strings for a row with a left and right text, both starting empty. Beans are equal
 * only with the same exact class, equal MultiBean state and both strings equal. hashCode is built
 * from those same values.
 */
package com.zalvolio.module.alarm.detail.viewtype.filter

import com.zalvolio.common.bean.multitype.MultiBean

class TwoTextTypeBean : MultiBean() {
    var leftText = ""

    var rightText = ""

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o == null || javaClass != o.javaClass) return false
        if (!super.equals(o)) return false
        val that = o as TwoTextTypeBean
        if (leftText != that.leftText) return false
        // Swapping leftText and rightText gives unequal beans, since each side is compared only
        // with the same side.
        return rightText == that.rightText
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + leftText.hashCode()
        result = 31 * result + rightText.hashCode()
        return result
    }
}
