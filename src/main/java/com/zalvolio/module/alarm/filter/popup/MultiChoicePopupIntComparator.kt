package com.zalvolio.module.alarm.filter.popup

import kotlin.comparisons.compareValues

/**
 * Orders values ascending by casting both to Int, so any element that is not an Int fails with a
 * cast error.
 */
class MultiChoicePopupIntComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int = compareValues((a as Int), (b as Int))
}
