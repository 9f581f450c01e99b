/*
 * Groups event attributes into three lists, for AI, search and normal events, each empty unless
 * set.
 */
package com.sdk.cloudnetsdk.rpyBean

data class EventSearch(
    var ai_event :List<EventAttr>? = emptyList(),
    var search_event:List<EventAttr>? = emptyList(),
    var normal_event:List<EventAttr>? = emptyList()
)
