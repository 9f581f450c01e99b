/*
 * Selector function that turns an EventChannel into its chlName, passed through noNull, as a
 * CharSequence.
 */
package com.zalvolio.module.alarm.search

import com.sdk.cloudnetsdk.reqBean.EventChannel
import com.zalvolio.base.ext.noNull

private object ChannelNameSelector : (EventChannel) -> CharSequence {
    override fun invoke(it: EventChannel): CharSequence {
        return it.chlName.noNull()
    }
}
