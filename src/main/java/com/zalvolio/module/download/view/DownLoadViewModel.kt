/*
 * Turns DownloadManager callbacks into LiveData. The view model registers itself as an observer
 * when it is constructed and unregisters only when onDestroy is called. Whole-list changes are
 * republished with postValue, and single-item changes are posted to the main looper.
 */
package com.zalvolio.module.download.view

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData

import com.zalvolio.common.bean.MediaItem
import com.zalvolio.common.viewmodel.CommonViewModel
import com.zalvolio.module.db.download.DownloadInfo
import com.zalvolio.module.download.intf.DownloadTaskObserver
import com.zalvolio.module.download.manager.DownloadManager

class DownLoadViewModel : CommonViewModel(), DownloadTaskObserver {

    /**
     * Starts as an empty list, so an observer that attaches before any dispatch still receives a
     * non-null list and the activity builds an adapter with no rows.
     */
    private var _downloadList = MutableLiveData<List<DownloadInfo>>(mutableListOf())
    val downloadList = _downloadList

    private var _downloadInfo = MutableLiveData<DownloadInfo>()
    val downloadInfo = _downloadInfo


    init {
        DownloadManager.addDownloadObserver(this)
    }

    override fun onMediaItemResponse(mediaItem: MediaItem) {

    }

    override fun onDownloadTaskListChange(downloadList: List<DownloadInfo>) {
        _downloadList.postValue(downloadList)
    }

    override fun onDownloadItemChange(downloadInfo: DownloadInfo) {
        // Setting value must happen on the main thread; posting each change, rather than using
        // postValue, keeps rapid item updates from being merged into only the latest one.
        Handler(Looper.getMainLooper()).post { _downloadInfo.value = downloadInfo }
    }

    fun requestDownloadList(){
        DownloadManager.dispatcherDownloadList()
    }

    fun onDestroy(){
        DownloadManager.removeDownloadObserver(this)
    }
}
