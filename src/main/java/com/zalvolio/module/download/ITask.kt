/*
 * Contract for a download job bound to a builder's record, started by doTask and stopped by
 * cancelTask.
 */
package com.zalvolio.module.download

import com.zalvolio.module.db.download.DownloadInfo

interface ITask {
    val requestBuilder: DownloadRequest.Builder?
    val downloadInfo: DownloadInfo?
    val downloadTaskId: Long

    fun doTask(): Int
    fun cancelTask(changeToFail: Boolean = true)
}
