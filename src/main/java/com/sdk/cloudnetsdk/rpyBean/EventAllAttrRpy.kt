/*
 * Groups four nullable reply sections; each defaults to a new instance, so a no-argument
 * construction leaves none null.
 */
package com.sdk.cloudnetsdk.rpyBean

data class EventAllAttrRpy(
        var ai_videometa: AiVideometa? = AiVideometa(),
        var device_videometa: DeviceVideometa? = DeviceVideometa(),
        var normal_alarm: NormalAlarm? = NormalAlarm(),
        var event_search: EventSearch? = EventSearch()
)
