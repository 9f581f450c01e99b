/*
 * Callback contract through which download tasks report changes to one item, changes to the whole
 * list, and media item responses.
 */
package com.zalvolio.module.download.intf

import com.zalvolio.common.bean.MediaItem
import com.zalvolio.module.db.download.DownloadInfo

interface DownloadTaskObserver {

    fun onDownloadItemChange(downloadInfo: DownloadInfo)

    fun onDownloadTaskListChange(downloadList: List<DownloadInfo>)

    fun onMediaItemResponse(mediaItem: MediaItem)
}
