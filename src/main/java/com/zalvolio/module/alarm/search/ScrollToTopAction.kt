/*
 * If needScroll is set, posts a scroll to the top unless already scrolling, and clears the flag
 * either way.
 */
package com.zalvolio.module.alarm.search

class ScrollToTopAction(private val fragment: SearchRefreshFragment) : () -> Unit {
    override fun invoke() {
        if (fragment.needScroll) {
            if (!fragment.isScrolling()) {
                fragment.binding.commonRefreshRecyclerview.post(ScrollToTopRunnable(fragment))
            }
            fragment.needScroll = false
        }
    }
}
