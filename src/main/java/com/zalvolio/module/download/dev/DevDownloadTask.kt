/*
 * Downloads a recorded time range from a device as an MP4 and files the result in the album
 * database. doTask checks the DownloadInfo status, opens an ffmpeg MP4 writer, creates and runs a
 * device playback stream task with this object as its observer, and starts a watchdog thread.
 * Stream packets arrive in onStreamTaskSuccess, where they are parsed, given the remembered frame
 * size and codec, written to the MP4 and turned into a progress percentage. The writer's stop
 * callbacks pass finished files to saveRecord. cancelTask releases everything, and the watchdog
 * and the stream callback share frameDaoTime and lastCheckFrameDaoTime.
 */
package com.zalvolio.module.download.dev

import android.graphics.Bitmap

import com.sdk.common.datadefine.device.cons.DeviceErrorCode
import com.sdk.common.datadefine.intf.DeviceStreamTaskObserver
import com.sdk.common.datadefine.mediautils.utils.AVPackUtils
import com.sdk.logsdk.TLog
import com.sdk.mediacore.ffmpeg.proxy.FFMPegObserver
import com.sdk.mediacore.ffmpeg.proxy.FFMPegProxyInterface
import com.sdk.mediacore.utils.simpleClassName
import com.zalvolio.base.ext.app
import com.zalvolio.common.bean.MediaItem
import com.zalvolio.common.bean.UserProfileSingle
import com.zalvolio.common.ext.commonDeviceAccessManager
import com.zalvolio.module.db.FileManagerDatabase
import com.zalvolio.module.db.album.AlbumInfo
import com.zalvolio.module.db.album.AlbumManager
import com.zalvolio.module.db.download.DownloadInfo
import com.zalvolio.module.download.DownloadRequest
import com.zalvolio.module.download.ITask
import com.zalvolio.module.download.bean.DownloadFrameBean
import com.zalvolio.module.download.manager.DownloadObserver

import java.io.File
import java.text.SimpleDateFormat
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * 下载任务
 *
 */
class DevDownloadTask(override val downloadTaskId: Long, val request: DownloadRequest, val downloadObserver: DownloadObserver, val ffmpegProxy: FFMPegProxyInterface) : ITask, DeviceStreamTaskObserver, FFMPegObserver {
    /**
     * 超时判断规则 : 设备分包多回调onStreamTaskSuccess , 在10s内, 检查 frameDaoTime 与 上次check 的时间值, 发现未更新, 判定为超时
     */

    private var frameDaoTime = 0L

    /**
     * 上次检测时记录的 frameDaoTime
     */
    private var lastCheckFrameDaoTime = 0L

    /**
     * 超时关闭的检测线程池是否开始
     */
    private var timeOutThreadPoolStart = false

    /**
     * Milliseconds the watchdog sleeps between checks, so a stalled stream is cancelled between 10
     * and 20 seconds after its last packet, depending on when that packet fell between checks.
     */
    private val TIMEOUT_TIME = 10000L

    /**
     * 超时关闭线程池
     */
    private var timeOutThreadPool: ExecutorService? = Executors.newSingleThreadExecutor()

    override val downloadInfo: DownloadInfo?
        get() = request.requestBuilder?.downloadInfo

    override val requestBuilder: DownloadRequest.Builder?
        get() = request.requestBuilder

    /**
     * Writer id from startWriteMP4, where -1 means no writer is open; a writer left open by an
     * earlier call is reused.
     */
    private var decodeId = -1

    /**
     * Device playback stream task id, where -1 means no task is open.
     */
    private var taskId = -1

    /**
     * Returns -2, -3 or -4 for status 1, 4, or 2 and 3, and -1 when the writer cannot be opened.
     * It returns 0 in every other case, including a missing DownloadInfo and a refused request,
     * which is reported through onFailed(-99999).
     */
    override fun doTask(): Int {
        val ret: Int
        request.requestBuilder?.downloadInfo?.let { info ->
            if (request.canRequest()) {
                // Status 1 is the value set below when a task starts, so a second call on a
                // running download returns -2.
                if (info.downloadStatus == 1) {
                    TLog.d("DevDownloadTask","it.downloadStatus = ${info.downloadStatus}, it.progress = ${info.progress} , createTaskTime = ${info.taskCreateTime}")
                    return -2
                }
                else if (info.downloadStatus == 4) {
                    TLog.d("DevDownloadTask","it.downloadStatus = ${info.downloadStatus}, it.progress = ${info.progress} , createTaskTime = ${info.taskCreateTime}")
                    return -3
                }
                else if (info.downloadStatus == 2 || info.downloadStatus == 3) {
                    TLog.d("DevDownloadTask","it.downloadStatus = ${info.downloadStatus}, it.progress = ${info.progress} , createTaskTime = ${info.taskCreateTime}")
                    return -4
                }
                if (decodeId == -1) {
                    // Output goes to the album temp directory, named by channel name and current
                    // millis, with this object registered to receive the recorder callbacks.
                    decodeId = ffmpegProxy.startWriteMP4(AlbumManager.getAlbumTempDirPath(app) + File.separator, info.chlName + "-${System.currentTimeMillis()}", this)
                }
                if (decodeId != -1) {
                    if (info.downloadStatus == 0) {
                        info.downloadStatus = 1
                    }
                    //任务执行前清空临时文件
                    AlbumManager.cleanTemp(app)
                    // Progress 0 is reported before any packet arrives.
                    downloadObserver.onDownLoading(0)
                    taskId = commonDeviceAccessManager.createPlayBackStreamTask(info.devId, info.chIndex, info.streamType, info
                            .recordType
                            , info.recordStartTime, info.recordEndTime, this)
                    TLog.d("DevDownloadTask","创建网络请求任务 task = $taskId, startTime = ${info.recordStartTime} ,endTime = ${info.recordEndTime}")
                    // From here on, packets and errors for taskId come back through
                    // onStreamTaskSuccess and onStreamTaskError on this object.
                    commonDeviceAccessManager.exeTask(taskId)
                    TLog.d("DevDownloadTask","任务开始执行 task = $taskId")
                    // The flag is set before the loop is submitted, and cancelTask clears it so
                    // the loop ends at its next wake-up.
                    timeOutThreadPoolStart = true
                    if (timeOutThreadPool == null || timeOutThreadPool!!.isShutdown) {
                        timeOutThreadPool = Executors.newSingleThreadExecutor()
                    }
                    timeOutThreadPool!!.execute {
                        while (timeOutThreadPoolStart) {
                            Thread.sleep(TIMEOUT_TIME)
                            // Both values start at 0, so if no packet arrives in the first 10
                            // seconds the task is cancelled as stalled.
                            if (frameDaoTime == lastCheckFrameDaoTime) {
                                cancelTask()
                                break
                            }
                            // Remember this check's value so the next check can tell whether any
                            // packet arrived in between.
                            lastCheckFrameDaoTime = frameDaoTime
                        }
                    }
                } else {
                    TLog.d("DevDownloadTask","decodeId = $decodeId , it.progress = ${info.progress} , createTaskTime = ${info.taskCreateTime}")
                    ret = -1
                    return ret
                }


            } else {
                TLog.d("DevDownloadTask","onFailed")
                downloadObserver.onFailed(-99999)
            }
        }
        ret = 0
        return ret
    }

    /**
     * Per stream task id, the last known encode type, width and height, used for packets that
     * carry no frame size.
     */
    private var downloadFrameMap: ConcurrentHashMap<Int, DownloadFrameBean> = ConcurrentHashMap()
    /**
     * Resets the watchdog state and closes the playback before cancelling the device task. It then
     * stops the writer, clears the frame cache and reports -99999 only when changeToFail is set.
     * The ids go back to -1, so a repeat call skips those releases.
     */
    override fun cancelTask(changeToFail: Boolean) {
        timeOutThreadPoolStart = false
        lastCheckFrameDaoTime = 0
        frameDaoTime = 0
        if (taskId != -1) {
            commonDeviceAccessManager.closePlayback(taskId)
            commonDeviceAccessManager.cancelTask(taskId)
            taskId = -1
        }
        if (decodeId != -1) {
            ffmpegProxy.stopWriteMP4(decodeId)
            decodeId = -1
        }
        downloadFrameMap.clear()
        if (changeToFail) {
            downloadObserver.onFailed(-99999)
        }
        try {
            timeOutThreadPool!!.shutdown()
            timeOutThreadPool = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onStreamTaskSuccess(taskId: Int, pData: ByteArray?, dwDataLen: Int) {
        request.requestBuilder?.downloadInfo?.let {
            pData?.let { it1 ->
                val avPack = AVPackUtils.parseAVPack(it1, it.chIndex, "centigrade")
                // The cache entry is created on the first packet of each stream task, so the
                // lookups below find a bean.
                if (downloadFrameMap[taskId] == null) {
                    downloadFrameMap[taskId] = DownloadFrameBean()
                }
                avPack?.let { avP ->
                    TLog.d("DevDownloadTask",
                        "onStreamTaskSuccess taskId = $taskId , dwDataLen = $dwDataLen ,avP.m_lRelativeTime = ${avP.m_lRelativeTime} , recordEndTime = ${it.recordEndTime * 1000000L} , decodeId = $decodeId")
                    // A packet with zero width or height takes codec and size from the last packet
                    // that had them, and any packet with both values set updates the cache.
                    if (avP.m_iVideoWidth == 0 || avP.m_iVideoHeight == 0) {
                        avP.m_iEncodeType = downloadFrameMap[taskId]?.encodeType ?: 0
                        avP.m_iVideoWidth = downloadFrameMap[taskId]?.frameWidth ?: 0
                        avP.m_iVideoHeight = downloadFrameMap[taskId]?.frameHeight ?: 0
                    } else {
                        downloadFrameMap[taskId]?.encodeType = avP.m_iEncodeType
                        downloadFrameMap[taskId]?.frameWidth = avP.m_iVideoWidth
                        downloadFrameMap[taskId]?.frameHeight = avP.m_iVideoHeight
                    }
                    // m_lRelativeTime divided by 1,000,000 is in the units of recordEndTime.
                    // Packets past the end are not written, but they still update progress and the
                    // watchdog time.
                    if ((avP.m_lRelativeTime / 1000000) <= it.recordEndTime && decodeId != -1) {
                        ffmpegProxy.writeMP4(avP, decodeId)
                    }
                    TLog.d("DevDownloadTask","onStreamTaskSuccess taskId = $taskId , avPack = $avP")
                    val recordEndTime = it.recordEndTime
                    val recordStartTime = it.recordStartTime
                    val curTime = (avP.m_lRelativeTime / 1000000).toInt()
                    // Integer percentage of the range covered, e.g. start 1000, end 1600, packet
                    // at 1300 gives 300 * 100 / 600 = 50.
                    val progress = (curTime - recordStartTime) * 100 / (recordEndTime - recordStartTime)
                    TLog.d("DevDownloadTask","onStreamTaskSuccess progress = $progress, taskId = $taskId , endTime = $recordEndTime , startTime = $recordStartTime , curTime = $curTime ,avP.m_lRelativeTime = ${avP.m_lRelativeTime}")
                    // Each parsed packet counts as activity for the watchdog loop.
                    frameDaoTime = avP.m_lRelativeTime
                    // Progress is capped at 100 for packets past the end time.
                    downloadObserver.onDownLoading(if (progress <= 100) progress else 100)
                }
            }
        }
    }

    /**
     * Code 200 is ignored and end of stream (601) reports success without cancelling; any other
     * code cancels the task.
     */
    override fun onStreamTaskError(taskId: Int, dwErrCode: Int) {
        TLog.d("DevDownloadTask","onStreamTaskError dwErrCode = $dwErrCode")
        request.requestBuilder?.downloadInfo?.let { info ->
            if (dwErrCode != DeviceErrorCode.ERRCODE_SUCCESS_200.code()) {
                if (dwErrCode == DeviceErrorCode.ERRCODE_STREAM_END_601.code()) {
                    downloadObserver.onSuccess()
                } else {
                    TLog.d("DevDownloadTask","onStreamTaskError onFailed  downLoad")
                    cancelTask()
                }
            }
        }

    }


    override fun onStartRecorder(decodeId: Int, fileName: String, filePath: String, coverBitmap: Bitmap?) {
    }

    /**
     * Each part file the writer closes is saved, whatever the download status.
     */
    override fun onStopPartRecorder(decodeId: Int, fileName: String, filePath: String, coverBitmap: Bitmap?) {
        request.requestBuilder?.downloadInfo?.let { info ->
            TLog.d("DevDownloadTask","onStopPartRecorder downloadInfo = $info")
            saveRecord(fileName,filePath,coverBitmap,info)
        }
    }

    /**
     * The final file is saved only when the status is 4.
     */
    override fun onStopRecorder(decodeId: Int, fileName: String, filePath: String, coverBitmap: Bitmap?) {
        request.requestBuilder?.downloadInfo?.let { info ->
            TLog.d("DevDownloadTask","onStopRecorder downloadInfo = $info")
            if (info.downloadStatus == 4) {
                saveRecord(fileName,filePath,coverBitmap,info)
            }
        }
    }

    /**
     * Passes the writer's frame index back to the device on the current playback task.
     */
    override fun replyFrameIndex(isKeyFrame: Boolean, frameIndex: Int, streamID: Int) {
        TLog.d("DevDownloadTask","replyFrameIndex isKeyFrame = $isKeyFrame ,frameIndex = $frameIndex , streamID = $streamID")
        commonDeviceAccessManager.sendPlaybackIndex(taskId, frameIndex)
    }

    /**
     * Copies the finished file into the album directory under the same name, then deletes the
     * source. It saves the cover, inserts an AlbumInfo row and hands a matching MediaItem to the
     * observer. Any exception is only logged, e.g. copyTo throws when the target already exists,
     * leaving the source in place with no row written.
     */
    fun saveRecord(fileName:String,filePath:String,coverBitmap:Bitmap?, info:DownloadInfo) {
        TLog.d(simpleClassName(),"DevDownloadTask insert saveRecord fileName = $fileName filePath = $filePath ")
        try {
            val path = AlbumManager.getAlbumDirPath(app).run {
                this + File.separator + fileName
            }
            val desFile = File(filePath)
                //只有文件存在才拷贝
                if (desFile.exists() && desFile.length() > 0) {
                    desFile.copyTo(File(path))
                    desFile.delete()
                    val videoCoverPath = AlbumManager.getAlbumDirPath(app).run {
                        // replace changes every "mp4" in the name, e.g. "mp4cam-1.mp4" becomes
                        // "jpgcam-1.jpg".
                        this + File.separator + fileName.replace("mp4","jpg")
                    }
                    coverBitmap?.let {
                        AlbumManager.saveToLocal(it, videoCoverPath)
                        // The bitmap is recycled after saving, so the caller must not draw it
                        // afterwards.
                        it.recycle()
                    }

                    val timeStr = System.currentTimeMillis()
                    val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                    val albumInfoDao = FileManagerDatabase.getInstance(app).albumInfoDao
                    val albumInfo = AlbumInfo().apply {
                                this.fileName = fileName
                                this.filePath = path
                                this.videoCoverPath = videoCoverPath
                                // The display name is the channel name plus the save time, not the
                                // recording time.
                                fileShowName = info.chlName + "(${simpleDateFormat.format(timeStr)})"
                                this.fileType = 2
                                this.storageTimestamp = timeStr
                                this.userId = UserProfileSingle.id ?: ""
                            }
                    // The insert result is only logged and does not change what follows.
                    albumInfoDao.insert(albumInfo).apply {
                        TLog.d(simpleClassName(),"insert ret = $this albumInfo = $albumInfo ")
                    }
                    // The observer gets the album path and cover path of the row just inserted.
                    downloadObserver.onMediaItemResponse(
                            MediaItem().run {
                                fileShowName  = albumInfo.fileShowName
                                fileType = albumInfo.fileType
                                this.filePath = albumInfo.filePath
                                imageSrc = albumInfo.videoCoverPath
                                viewType = 2
                                this
                            }
                    )
                }
        } catch (e: Exception) {
            TLog.d("onStopRecorder","e = $e")
        }
    }

    /**
     * The download id and the internal state are left out of this text.
     */
    override fun toString(): String {
        return "DownloadTask(request=$request, downloadListener=$downloadObserver, ffmpegProxy=$ffmpegProxy)"
    }


}
