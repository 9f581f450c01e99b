/*
 * Predicate that returns true only when the given inner position equals -1.
 */
package com.zalvolio.module.alarm.filter.fragment

internal object RestoreSiteChlMatchNone : (Int) -> Boolean {
    override fun invoke(innerPos: Int) = innerPos == -1
}
