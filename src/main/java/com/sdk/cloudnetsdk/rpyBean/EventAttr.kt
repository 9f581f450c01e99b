/*
 * Describes one attribute with an opt string and two string lists, all defaulting to empty.
 */
package com.sdk.cloudnetsdk.rpyBean

data class EventAttr(
        var attribute: String? = "",
        var opt: String? = "",
        var valueNames: List<String?>? = emptyList(),
        var values: List<String?>? = emptyList()
)
