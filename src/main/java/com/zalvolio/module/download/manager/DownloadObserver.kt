/*
 * Callback contract for one download's progress, success, failure with an error code, and media
 * item.
 */
package com.zalvolio.module.download.manager

import com.zalvolio.common.bean.MediaItem

interface DownloadObserver {

    fun onDownLoading(progress:Int)

    fun onSuccess()

    fun onFailed(dwErrCode: Int)

    fun onMediaItemResponse(mediaItem: MediaItem)

}
