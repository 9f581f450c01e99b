/*
 * A private function object that turns a CarFieldTypeBean into display text by returning its
 * fieldValue.
 */
package com.zalvolio.module.alarm.filter.fragment

import com.zalvolio.module.alarm.detail.viewtype.filter.rv.field.CarFieldTypeBean

private object CarFieldValueText : (CarFieldTypeBean) -> CharSequence {
    override fun invoke(it: CarFieldTypeBean): CharSequence {
        return it.fieldValue
    }
}
