/*
 * Orders field items so that those whose eventAttr is "other_vehicle_brand" come last.
 */
package com.zalvolio.module.alarm.filter.fragment

import com.zalvolio.module.alarm.detail.viewtype.filter.rv.field.CarFieldTypeBean

/**
 *
 * Des： 车品牌项要放在最后一项，所以要排序
 */
class VehicleBrandComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        // False sorts before true, and every other pair compares equal.
        return compareValues((o1 as CarFieldTypeBean).eventAttr == "other_vehicle_brand", (o2 as CarFieldTypeBean).eventAttr == "other_vehicle_brand")
    }
}
