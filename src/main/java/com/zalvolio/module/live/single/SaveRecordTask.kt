/*
 * Moves a finished recording into the album directory, saves its cover image, records it in the
 * album database and posts a thumbnail for display. The cache file is copied and then deleted, so
 * only the album copy remains. Any exception is caught and only logged, and steps already done
 * stay in place.
 */
package com.zalvolio.module.live.single

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import com.sdk.logsdk.TLog
import com.zalvolio.base.ext.app
import com.zalvolio.base.utils.toast.ToastUtils
import com.zalvolio.common.bean.MediaItem
import com.zalvolio.common.ext.appViewModel
import com.zalvolio.module.db.FileManagerDatabase
import com.zalvolio.module.db.album.AlbumInfo
import com.zalvolio.module.db.album.AlbumManager
import com.zalvolio.module.live.R
import java.io.File
import java.text.SimpleDateFormat

suspend fun saveRecordTask(
    fileName: String,
    currentRecordFilePath: String,
    coverBitmap: Bitmap?,
    channelName: String?,
    thumbnail: MutableLiveData<MediaItem>
) {
    try {
        // 视频相册目录
        val filePath: String = AlbumManager.getAlbumDirPath(app) + File.separator + fileName
        val file = File(currentRecordFilePath)
        // A missing or empty recording ends the task with no album entry.
        if (!file.exists() || file.length() <= 0) return
        // 最终存储在相册的文件
        val albumFile = File(filePath)
        // 文件拷贝
        file.copyTo(albumFile)
        // 用后删缓存
        file.delete()
        // 保存封面
        val coverPath: String = AlbumManager.getAlbumDirPath(app) + File.separator + fileName
            .replace("mp4", "jpg")
        // 保存到本地
        coverBitmap?.also {
            // coverPath replaces every "mp4" in fileName with "jpg", so "rec.mp4" becomes
            // "rec.jpg".
            AlbumManager.saveToLocal(it, coverPath)
            // The bitmap is recycled after saving, so callers must not use coverBitmap afterwards.
            it.recycle()
        }
        // 视频记录写入数据库
        var curTime = System.currentTimeMillis()
        val timeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val dao = FileManagerDatabase.getInstance(app).albumInfoDao
        val albumInfo = AlbumInfo().apply {
            this.fileName = fileName
            this.filePath = filePath
            videoCoverPath = coverPath
            // A null channelName becomes the text "null" in front of the time suffix.
            fileShowName = channelName.toString() +
                    "(${timeFormat.format(curTime)})"
            fileType = 2
            storageTimestamp = curTime
            userId = appViewModel.getProfileUserId()
        }
        dao.insert(albumInfo)

        // postValue can be called from any thread, unlike setValue.
        thumbnail.postValue(MediaItem().apply {
            fileShowName = albumInfo.fileShowName
            fileType = albumInfo.fileType
            this.filePath = albumInfo.filePath
            imageSrc = albumInfo.videoCoverPath
            viewType = 2
        })

        ToastUtils.show(R.string.common_video_saved_to_album)
    } catch (e: Exception) {
        TLog.d("onStopRecorder", "e = $e")
    }
}
