/*
 * Sends a first-frame timing report for a live stream. On the IO dispatcher it parses the JSON
 * report info kept for the task and passes its cid, connection, login and stream costs, along with
 * the given decode and render intervals, to the report manager.
 */
package com.zalvolio.module.live.single

import com.sdk.common.datadefine.mediautils.utils.toNoNullString
import com.sdk.common.utils.GsonUtils
import com.sdk.deviceaccess.bean.LiveStreamReportInfo
import com.sdk.logsdk.TLog
import com.sdk.reportinfo.manager.ReportInfoManager
import com.zalvolio.common.ext.commonDeviceAccessManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun onRenderedFirstFrameReport(taskId: Int, decodeInterval: Long, renderInterval: Long) {
    withContext(Dispatchers.IO) {
        try {
            // Any failure while fetching, parsing or reporting is caught below and only logged, so
            // the caller never sees an exception.
            val info = GsonUtils.fromJson(
                commonDeviceAccessManager.getLiveReportInfo(taskId),
                LiveStreamReportInfo::class.java
            )
            ReportInfoManager.getInstance().reportReqVideoInfoInfo(
                info.cid.toNoNullString(),
                info.connCost,
                info.loginCost,
                info.streamCost,
                decodeInterval,
                renderInterval
            )
        } catch (e: Exception) {
            TLog.e("onRenderedFirstFrame", "e = $e")
        }
    }
}
