/*
 * Tests whether an index lookup returned -1, meaning no match.
 */
package com.zalvolio.module.alarm.search

object NoIndexPredicate : (Int) -> Boolean {
    override fun invoke(index: Int): Boolean {
        return index == -1
    }

}
