/*
 * Wraps one DownloadInfo record as a download job. Builder holds the record and an observer list,
 * and build links a new request to that builder. createDownloadTask stamps the record and creates
 * a DevDownloadTask only for device playback downloads, passing the request itself as observer.
 * Progress, success, failure and media callbacks therefore return here: they update or delete the
 * record through downloadInfoDao and forward changes to the observers. A companion lock is shared
 * by every request. Every method reads requestBuilder, so before build sets it they do nothing or
 * return null or false.
 */
package com.zalvolio.module.download

import com.sdk.logsdk.TLog
import com.sdk.mediacore.ffmpeg.proxy.FFMPegProxyInterface
import com.sdk.mediacore.utils.simpleClassName
import com.zalvolio.base.ext.app
import com.zalvolio.common.bean.MediaItem
import com.zalvolio.common.bean.UserProfileSingle
import com.zalvolio.module.db.FileManagerDatabase
import com.zalvolio.module.db.album.AlbumManager
import com.zalvolio.module.db.download.DownloadInfo
import com.zalvolio.module.download.dev.DevDownloadTask
import com.zalvolio.module.download.intf.DownLoadType
import com.zalvolio.module.download.intf.DownloadTaskObserver
import com.zalvolio.module.download.manager.DownloadObserver

import java.io.File
import java.text.SimpleDateFormat
import java.util.concurrent.locks.ReentrantLock
import kotlin.math.absoluteValue

class DownloadRequest : DownloadObserver {
    var requestBuilder: Builder? = null
    private var iTask: ITask? = null

    /**
     * Resets progress and status to 0, then sets the creation time, user id, a task name like
     * "chlName(yyyy-MM-dd HH:mm:ss)" and a cover path in the album folder. Channel "Cam1" at time
     * 1000 gives fileName "Cam1-1000", and replace("mp4","jpg") changes nothing there. Other
     * download types return null after the record has already been changed.
     */
    fun createDownloadTask(ffmpegProxy: FFMPegProxyInterface): ITask? {
        val downloadInfo = requestBuilder?.downloadInfo
        downloadInfo?.let { item ->
            val fileName = item.chlName + "-" + System.currentTimeMillis()
            item.taskCreateTime = System.currentTimeMillis()
            item.progress = 0
            item.downloadStatus =  0
            item.userId = UserProfileSingle.id ?: ""
            item.taskName = item.chlName + "(" + sdf.format(
                item.taskCreateTime) + ")"
            item.videoCoverPath = (AlbumManager.getAlbumDirPath(app) + File.separator + fileName.replace("mp4", "jpg"))
            if (item.downloadType == DownLoadType.DEV_PLABACK_DOWNLOAD.ordinal){
                iTask = DevDownloadTask(item.taskCreateTime,this, this, ffmpegProxy)
                return iTask
            }
        }
        return null
    }

    /**
     * Unlike createDownloadTask, this leaves the record untouched and reuses its stored
     * taskCreateTime and progress.
     */
    fun createAutoDownloadTask(ffmpegProxy: FFMPegProxyInterface): ITask? {
        val downloadInfo = requestBuilder?.downloadInfo
        downloadInfo?.let { item ->
            if (item.downloadType == DownLoadType.DEV_PLABACK_DOWNLOAD.ordinal){
                iTask = DevDownloadTask(item.taskCreateTime,this, this, ffmpegProxy)
                return iTask
            }
        }
        return null
    }

    /**
     * Needs a non-empty devId and a start strictly before the end, so equal start and end times
     * are refused.
     */
    fun canRequest(): Boolean {
        val downloadInfo = requestBuilder?.downloadInfo
        downloadInfo?.let { item ->
            return item.devId.isNotEmpty() && (item.recordStartTime < item.recordEndTime)
        }
        return false
    }

    override fun onDownLoading(progress: Int) {
        val downloadInfo = requestBuilder?.downloadInfo
        downloadInfo?.let { info ->
            if((progress - info.progress).absoluteValue > 1 || (progress == 100 && info.progress != 100)){
                val dao = FileManagerDatabase.getInstance(app).downloadInfoDao
                info.progress = progress
                dao.update(info)
            }

            // onSuccess deletes the record, yet the observers below still receive this info, now
            // with status 4.
            if (info.progress == 100) {
                onSuccess()
            }
            TLog.d(simpleClassName(this), "onDownLoading progress = $progress")
            // This shared lock keeps the iteration from overlapping a setDownloadTaskObservers
            // swap on any request.
            downloadTaskObserversLock.lock()
            requestBuilder?.downloadTaskObservers?.forEach {
                it.onDownloadItemChange(info)
            }
            downloadTaskObserversLock.unlock()
        }
    }

    /**
     * Status 4 is set before cancelTask, so any onFailed for this record returns early. The record
     * is then deleted from the database rather than saved.
     */
    override fun onSuccess() {
        val downloadInfo = requestBuilder?.downloadInfo
        downloadInfo?.let { item ->
            item.downloadStatus = 4
            iTask?.cancelTask()
            val dao = FileManagerDatabase.getInstance(app).downloadInfoDao
            dao.delete(item.id)
        }
    }

    override fun onFailed(dwErrCode: Int) {
        val downloadInfo = requestBuilder?.downloadInfo
        downloadInfo?.let { item ->
            if ((item.progress >= 100) || (item.downloadStatus == 4)) {
                return
            }
            // Every error code, -99999 included, ends with status 2.
            when(dwErrCode){
                -99999 -> {
                    requestBuilder?.downloadInfo?.downloadStatus = 2
                }
                else -> {
                    requestBuilder?.downloadInfo?.downloadStatus = 2
                }
            }
            val dao = FileManagerDatabase.getInstance(app).downloadInfoDao
            dao.update(item)

            downloadTaskObserversLock.lock()
            requestBuilder?.downloadTaskObservers?.forEach {
                requestBuilder?.downloadInfo?.let { it1 -> it.onDownloadItemChange(it1) }
            }
            downloadTaskObserversLock.unlock()
        }
    }

    /**
     * This needs no record, so media items are forwarded even when downloadInfo is null.
     */
    override fun onMediaItemResponse(mediaItem: MediaItem) {
        downloadTaskObserversLock.lock()
        requestBuilder?.downloadTaskObservers?.forEach {
            it.onMediaItemResponse(mediaItem)
        }
        downloadTaskObserversLock.unlock()
    }

    /**
     * The observer list is kept by reference, so later changes the caller makes to it are seen by
     * callbacks.
     */
    class Builder {
        var downloadTaskObservers: MutableList<DownloadTaskObserver>? = null
            private set
        var downloadInfo:DownloadInfo? = null
            private set

        fun setDownloadInfo(downloadInfo: DownloadInfo): Builder {
            this.downloadInfo = downloadInfo
            return this
        }

        fun setDownloadTaskObservers(downloadTaskObservers: MutableList<DownloadTaskObserver>): Builder {
            downloadTaskObserversLock.lock()
            this.downloadTaskObservers = downloadTaskObservers
            downloadTaskObserversLock.unlock()
            return this
        }

        fun build(): DownloadRequest {
            return DownloadRequest().apply {
                this.requestBuilder = this@Builder
            }
        }
    }

    /**
     * Formats times as, for example, "2000-01-01 08:00:00" for taskName. Each request has its own
     * instance.
     */
    private val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

    companion object {
        // A single lock covers every request and builder.
        val downloadTaskObserversLock = ReentrantLock()
    }
}
