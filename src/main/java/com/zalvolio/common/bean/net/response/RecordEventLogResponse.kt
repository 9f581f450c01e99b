/*
 * A BaseResult subclass carrying record event logs, empty by default.
 */
package com.zalvolio.common.bean.net.response

import com.sdk.deviceaccess.bean.RecordEventLog
import com.sdk.deviceaccess.devapi.result.BaseResult

class RecordEventLogResponse(
    val eventLogs: List<RecordEventLog> = ArrayList()
) : BaseResult()
