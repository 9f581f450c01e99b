/*
 * Declares three hooks, each taking a nullable Message, to intercept, send and dispatch events.
 */
package com.sdk.mediacore.base.intf

import android.os.Message

interface DispatchEventInterface {
    fun onInterceptEventMessage(msg: Message?)
    fun sendEventMessage(msg: Message?)
    fun dispatchEventMessage(msg: Message?)
}
