/*
 * Request body holding msgId and eventId strings, each defaulting to empty.
 */
package com.sdk.cloudnetsdk.reqBean

class EventDetailReq {
    var msgId: String? = ""
    var eventId: String? = ""
}
