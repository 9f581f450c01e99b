/*
 * Receives push events from EventBus on a background thread and passes them to an optional
 * handler. Both subscriber methods get every posted event of this type, and the event's own sticky
 * flag picks which one forwards it, so each event reaches the handler only once.
 */
package com.zalvolio.module.push.event

import com.zalvolio.base.base.event.BaseEventProxy
import com.zalvolio.base.base.event.MessageBackgroundEvent
import com.zalvolio.base.base.event.MessageMainEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PushEventProxy(var proxyHandle: PushEventProxyHandle? = null) : BaseEventProxy(proxyHandle) {

    interface PushEventProxyHandle : EventProxyHandle {
        fun handlePushEvent(pushEvent: MessagePushEvent)

        /**
         * The empty defaults mean an implementer only has to write handlePushEvent.
         */
        override fun handleBackgroundEvent(backEvent: MessageBackgroundEvent){}
        override fun handleMainEvent(mainEvent: MessageMainEvent){

        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND, sticky = false)
    fun onPushEvent(pushEvent: MessagePushEvent) {
        pushEvent.threadMode = ThreadMode.BACKGROUND
        if (!pushEvent.sticky) proxyHandle?.handlePushEvent(pushEvent)
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND, sticky = true)
    fun onPushEventSticky(pushEvent: MessagePushEvent) {
        pushEvent.threadMode = ThreadMode.BACKGROUND
        if (pushEvent.sticky)  proxyHandle?.handlePushEvent(pushEvent)
    }

    override fun clear() {
        super.clear()
        // Dropping the handler here means events that arrive after clearing are not forwarded.
        proxyHandle = null
    }
}
