/*
 * Suspending callback that runs the fragment's restoreDataByUserConfig when given a Unit
 * FlowCollector, so it must be invoked from a coroutine.
 */
package com.zalvolio.module.alarm.filter.fragment

import kotlinx.coroutines.flow.FlowCollector

internal class RestoreDataCollector(private val fragment: ScreenTypeFragment) {
    suspend operator fun invoke(collector: FlowCollector<Unit>) {
        fragment.restoreDataByUserConfig()
    }
}
