/*
 * No-argument callback that only calls the fragment's refreshData.
 */
package com.zalvolio.module.alarm.search

class RefreshDataAction(private val fragment: SearchRefreshFragment) : () -> Unit {
    override fun invoke() {
        fragment.refreshData()
    }
}
