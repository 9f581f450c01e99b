/*
 * Smoothly scrolls the fragment's result list back to position 0.
 */
package com.zalvolio.module.alarm.search

class ScrollToTopRunnable(private val fragment: SearchRefreshFragment) : Runnable {
    override fun run() {
        fragment.binding.commonRefreshRecyclerview.smoothScrollToPosition(0)
    }
}
