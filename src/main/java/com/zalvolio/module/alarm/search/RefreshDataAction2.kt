/*
 * Same no-argument callback as RefreshDataAction, calling the fragment's refreshData.
 */
package com.zalvolio.module.alarm.search

class RefreshDataAction2(private val fragment: SearchRefreshFragment) : () -> Unit {
    override fun invoke() {
        fragment.refreshData()
    }
}
