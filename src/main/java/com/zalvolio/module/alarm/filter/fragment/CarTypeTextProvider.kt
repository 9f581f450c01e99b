/*
 * Returns the carTypeList entry at the given position, reading it through the fragment's view
 * model on every call.
 */
package com.zalvolio.module.alarm.filter.fragment

internal class CarTypeTextProvider(private val fragment: ScreenTypeFragment) : (Int) -> CharSequence {
    override fun invoke(pos: Int) = fragment.viewModel.carTypeList[pos]
}
