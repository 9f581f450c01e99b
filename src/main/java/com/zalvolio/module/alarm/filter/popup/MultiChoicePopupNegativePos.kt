package com.zalvolio.module.alarm.filter.popup

/**
 * A predicate that is true only for negative numbers: -1 gives true, while 0 and 3 give false.
 */
object MultiChoicePopupNegativePos : Function1<Int, Boolean> {
    override operator fun invoke(it: Int): Boolean = it < 0
}
