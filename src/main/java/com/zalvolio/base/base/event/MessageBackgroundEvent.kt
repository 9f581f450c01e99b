/*
 * Bus event fixed to the BACKGROUND thread mode, with an untyped payload; BaseEventProxy routes it
 * to handleBackgroundEvent.
 */
package com.zalvolio.base.base.event

import org.greenrobot.eventbus.ThreadMode

open class MessageBackgroundEvent(override val type: Int) : BaseEvent(type, ThreadMode.BACKGROUND) {
    var data: Any? = null

    override fun toString(): String {
        return "MessageBackgroundEvent(type=$type, data=$data) ${super.toString()}"
    }
}
