/*
 * Holds one nullable list of event attributes under device_event, and the list is empty by
 * default.
 */
package com.sdk.cloudnetsdk.rpyBean

data class DeviceVideometa(
    var device_event: List<EventAttr>? = emptyList(),
)
