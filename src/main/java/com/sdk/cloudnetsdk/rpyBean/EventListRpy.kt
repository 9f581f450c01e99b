/*
 * Holds one page of event records together with its paging details, such as current page, page
 * count, size, total and whether more pages follow.
 */
package com.sdk.cloudnetsdk.rpyBean

/**
 * Counters are strings, not numbers, and every field is nullable but defaults to an empty string,
 * false or an empty list.
 */
data class EventListRpy(
    var countId:String? = "",
    var current:String? = "",
    var maxLimit:String? = "",
    var optimizeCountSql:Boolean? = false,
    var orders:List<String>? = emptyList(),
    var pages:String? = "",
    var records: List<EventDetail>? = emptyList(),
    var searchCount: Boolean? = false,
    var size:String? = "",
    var total:String? = "",
    var hasNext:Boolean? = false
)
