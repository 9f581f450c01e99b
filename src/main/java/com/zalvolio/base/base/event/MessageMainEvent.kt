/*
 * Bus event fixed to the MAIN thread mode, with an untyped payload; BaseEventProxy routes it to
 * handleMainEvent.
 */
package com.zalvolio.base.base.event

import org.greenrobot.eventbus.ThreadMode

open class MessageMainEvent(override val type: Int) : BaseEvent(type, ThreadMode.MAIN) {

    var data: Any? = null

    override fun toString(): String {
        return "MessageMainEvent(type=$type, data=$data) ${super.toString()}"
    }
}
