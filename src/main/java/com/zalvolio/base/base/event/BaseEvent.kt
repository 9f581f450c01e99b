/*
 * Base for bus events, carrying an integer type, a delivery thread mode and a sticky flag; the
 * last two can be changed after creation.
 */
package com.zalvolio.base.base.event

import org.greenrobot.eventbus.ThreadMode

abstract class BaseEvent(open val type: Int, var threadMode: ThreadMode, var sticky: Boolean = false) {
    override fun toString(): String {
        return "BaseEvent(type=$type, threadMode=$threadMode, sticky=$sticky)"
    }
}
