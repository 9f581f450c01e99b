/*
 * Handles device bind push responses on the url below by passing them to block. The companion
 * reads the result fields from the message's extension JSON.
 */
package com.zalvolio.module.device.device

import com.sdk.common.utils.GsonUtils
import com.zalvolio.module.push.netpush.CommonParseDispatch
import com.zalvolio.module.push.netpush.NatPushMessage

class DeviceBindDispatch(override val block: (NatPushMessage<DeviceBindMessage>) -> Unit) : CommonParseDispatch<DeviceBindMessage, NatPushMessage<DeviceBindMessage>>() {
    companion object {
        fun parseExtension(extension: String?): DeviceExtensionMessage? {
            // Any exception thrown by Gson is caught here and turned into a null result.
            val obj = runCatching {
                GsonUtils.fromJson(extension, DeviceExtensionMessage::class.java)
            }
            if (obj.isSuccess) {
                return obj.getOrNull()
            } else {
                obj.exceptionOrNull()?.run {
                    return null
                }
            }
            return null
        }

        /**
         * Returns null when parsing fails or when the parsed code is null.
         */
        fun getCode(extension: String?): Int? {
            val msg = parseExtension(extension)
            return msg?.code
        }
    }

    override val url: String
        get() = "/device/bind#response"
}
