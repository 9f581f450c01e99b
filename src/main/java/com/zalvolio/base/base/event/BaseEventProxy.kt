/*
 * Subscribes to EventBus on behalf of an EventProxyHandle and forwards main-thread and background
 * message events to it. Each event class has a sticky and a non-sticky subscriber. Each one checks
 * the event's own sticky flag, so every event reaches the handle through only one of the pair.
 * clear drops the handle, and later deliveries are then ignored.
 */
package com.zalvolio.base.base.event

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

open class BaseEventProxy(private var proxyHandle: EventProxyHandle? = null) {

    interface EventProxyHandle {
        fun handleMainEvent(mainEvent: MessageMainEvent)

        fun handleBackgroundEvent(backEvent: MessageBackgroundEvent)
    }


    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    fun onMainEvent(mainEvent: MessageMainEvent) {
        mainEvent.threadMode = ThreadMode.MAIN
        // EventBus gives ordinary posts to sticky subscribers too, so this check leaves
        // sticky-flagged events to onMainEventSticky.
        if (!mainEvent.sticky) {
            proxyHandle?.handleMainEvent(mainEvent)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onMainEventSticky(mainEvent: MessageMainEvent) {
        mainEvent.threadMode = ThreadMode.MAIN
        if (mainEvent.sticky) {
            proxyHandle?.handleMainEvent(mainEvent)
        }
    }


    @Subscribe(threadMode = ThreadMode.BACKGROUND, sticky = false)
    fun onBackgroundEvent(backEvent: MessageBackgroundEvent) {
        backEvent.threadMode = ThreadMode.BACKGROUND
        if (!backEvent.sticky) {
            proxyHandle?.handleBackgroundEvent(backEvent)
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND, sticky = true)
    fun onBackgroundEventSticky(backEvent: MessageBackgroundEvent) {
        backEvent.threadMode = ThreadMode.BACKGROUND
        if (backEvent.sticky) {
            proxyHandle?.handleBackgroundEvent(backEvent)
        }
    }

    open fun clear() {
        proxyHandle = null
    }

}
