/*
 * Mutable record-date query parameters; chIndexList stays null unless set.
 */
package com.zalvolio.common.bean.net.requet

class RecordDateRequest(
    var devId: String = "",
    var chlIndex: Int = 1,
    var recordType: Int = 0,
    var timeZone: Int = 0,
    var chIndexList: MutableList<Int>? = null
)
