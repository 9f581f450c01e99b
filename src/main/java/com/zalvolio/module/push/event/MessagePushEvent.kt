package com.zalvolio.module.push.event

import com.zalvolio.base.base.event.BaseEvent
import org.greenrobot.eventbus.ThreadMode

/**
 * A push to show in-app; data carries the PushData. Delivered on a background thread through
 * PushEventProxy only, so it does not reach the main/background proxies as well.
 */
class MessagePushEvent(override val type: Int) : BaseEvent(type, ThreadMode.BACKGROUND) {
    var data: Any? = null

    override fun toString(): String {
        return "MessagePushEvent(type=$type, data=$data) ${super.toString()}"
    }
}
