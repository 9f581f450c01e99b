/*
 * Function object that returns true only when the given Int equals -1.
 */
package com.zalvolio.module.alarm.search

object SiteChlUnsetPredicate : (Int) -> Boolean {
    override fun invoke(value: Int): Boolean = value == -1
}
