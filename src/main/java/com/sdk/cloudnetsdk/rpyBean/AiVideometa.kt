/*
 * Groups event attribute lists under three keys, and each list defaults to empty.
 */
package com.sdk.cloudnetsdk.rpyBean

data class AiVideometa(
    var other_ai: List<EventAttr>? = emptyList(),
    var person: List<EventAttr>? = emptyList(),
    var vehicle: List<EventAttr>? = emptyList()

)
