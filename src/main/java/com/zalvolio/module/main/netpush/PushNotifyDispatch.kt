/*
 * Pairs the "/device/event" url with a caller-supplied block that takes NatPushMessage values
 * carrying PushDeviceEventMessage, for use through the CommonParseDispatch base type.
 */
package com.zalvolio.module.main.netpush

import com.zalvolio.module.push.bean.PushDeviceEventMessage
import com.zalvolio.module.push.netpush.CommonParseDispatch
import com.zalvolio.module.push.netpush.NatPushMessage

class PushNotifyDispatch(override val block: (value: NatPushMessage<PushDeviceEventMessage>)->Unit): CommonParseDispatch<PushDeviceEventMessage, NatPushMessage<PushDeviceEventMessage>>() {

    companion object {}

    override val url: String
        get() = "/device/event"
}
