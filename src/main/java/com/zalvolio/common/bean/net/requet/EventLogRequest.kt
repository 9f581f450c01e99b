/*
 * Mutable parameters for an event log query; chlIndex defaults to 1.
 */
package com.zalvolio.common.bean.net.requet

class EventLogRequest(
    var devId: String = "",
    var chlIndex: Int = 1,
    var recordType: Int = 0,
    var startTime: Int = 0,
    var endTime: Int = 0,
    var timeZone: Int = 0,
)
