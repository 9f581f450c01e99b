/*
 * Runs the playback page: it wraps one player controller from PlayerControllerFactory, turns user
 * actions (pause, audio, speed, stream type, 10-second and one-day seeks, recording, capture) into
 * controller calls, and mirrors the controller's callbacks into LiveData the page observes. All
 * seeking goes through the shared PlaybackQueryInfo: a method rewrites its start and end time with
 * changeQueryTime, then playbackCurrentChannel restarts playback using the stored channel, stream
 * type and record type. initPlayer must run before anything else, because it initialises the
 * controller and assigns the lateinit query info that most methods read. Rendered-frame callbacks
 * move the query time forward only while isRequestStream is false; every seek sets it to true, and
 * only a PLAYING status clears it. The class also tracks download tasks, saves captures and
 * recordings to the album, and requests record dates and event logs in coroutines.
 */
package com.zalvolio.module.playback.page.playback

import android.app.Activity
import android.graphics.Bitmap
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.sdk.common.datadefine.device.cons.DeviceErrorCode
import com.sdk.common.datadefine.mediautils.bean.RecordDateInfo
import com.sdk.common.datadefine.mediautils.bean.VideoSize
import com.sdk.common.datadefine.mediautils.utils.TimeUtils
import com.sdk.deviceaccess.bean.RecordEventLog
import com.sdk.deviceaccess.cons.ConnectStatus
import com.sdk.deviceaccess.devapi.result.BaseResult
import com.sdk.logsdk.TLog
import com.sdk.mediacore.bean.DirectionType
import com.sdk.mediacore.bean.PlayerMode
import com.sdk.mediacore.bean.PlayerStatus
import com.sdk.mediacore.bean.PlayerType
import com.sdk.mediacore.utils.simpleClassName
import com.sdk.playerctrl.ctrl.PlayerControllerFactory
import com.sdk.playerctrl.intf.PlayerControllerCallback
import com.sdk.playerctrl.intf.PlayerControllerInterface
import com.zalvolio.base.ext.app
import com.zalvolio.base.ext.executeOnMainThread
import com.zalvolio.base.ext.post
import com.zalvolio.base.utils.AudioUtils
import com.zalvolio.base.utils.toast.ToastUtils
import com.zalvolio.common.bean.ChannelInfo
import com.zalvolio.common.bean.MediaItem
import com.zalvolio.common.bean.PlaybackQueryInfo
import com.zalvolio.common.bean.net.requet.EventLogRequest
import com.zalvolio.common.bean.net.requet.RecordDateRequest
import com.zalvolio.common.bean.net.response.RecordDateResponse
import com.zalvolio.common.bean.net.response.RecordEventLogResponse
import com.zalvolio.common.ext.appViewModel
import com.zalvolio.common.ext.commonDeviceAccessManager
import com.zalvolio.common.livedata.BooleanLiveData
import com.zalvolio.common.livedata.IntLiveData
import com.zalvolio.common.livedata.StringLiveData
import com.zalvolio.common.viewmodel.CommonViewModel
import com.zalvolio.module.db.FileManagerDatabase
import com.zalvolio.module.db.album.AlbumInfo
import com.zalvolio.module.db.album.AlbumManager
import com.zalvolio.module.db.download.DownloadInfo
import com.zalvolio.module.download.intf.DownloadTaskObserver
import com.zalvolio.module.download.manager.DownloadManager
import com.zalvolio.module.playback.R
import com.zalvolio.module.playback.bean.SpeedBean
import com.zalvolio.module.playback.widget.timeruler.bean.VideoClip
import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import kotlin.math.abs
import kotlinx.coroutines.launch
import com.zalvolio.module.live.single.saveRecordTask

/**
 * Acts as the controller's callback once initPlayer passes it to init, and as a download observer
 * once addDownloadObserver is called; quit removes the download registration.
 */
class PlaybackViewModel : CommonViewModel(), PlayerControllerCallback, DownloadTaskObserver {

    companion object {
        private const val TAG = "PlaybackViewModel"
    }


    /**
     * Stored by initPlayer; there, only the value 3 changes behaviour, by pulling the start time
     * back.
     */
    var fromPage = 0
    var videoClips: List<VideoClip> = ArrayList()
    /**
     * Changed only through changeDownloadStatus and read by isDownloadMode.
     */
    val _downloadMode = BooleanLiveData().apply { value = false } //下载模式
    val downloadMode: BooleanLiveData //下载模式
        get() = _downloadMode

    /**
     * Assigning a channel copies its name, operator status and a "deviceSn-chlIndex" label into
     * the page LiveData, where a null deviceSn prints as "null". Assigning null stores null and
     * leaves those LiveData unchanged.
     */
    var currentChannel: ChannelInfo? = null
        set(value) {
            field = value
            value?.let {
                // The block reads the fields through the captured channel object when it runs, so
                // a mutation made before it runs is what gets published; reassigning the same
                // instance therefore republishes its updated status.
                post {
                    _channelNameLD.value = it.channelName ?: ""
                    _channelOperatorEnableLd.value = it.channelOperatorStatus.operatorEnable
                    _channelPlayStatusLd.value = it.channelOperatorStatus.playStatus
                    _channelPlayStatusEnumLd.value = it.channelOperatorStatus.playStatusEnum
                    _channelAudioStatusLd.value = it.channelOperatorStatus.audioStatus
                    _channelResolutionLD.value = "${it.deviceSn}-${it.chlIndex}"
                }
            }
        }


    val _videoViewSelectLD = IntLiveData() //预览页选中的页面
    val videoViewSelectLD: LiveData<Int> //选中的页面
        get() = _videoViewSelectLD

    /**
     * Written only by the playerMode setter.
     */
    val _videoViewIsFourMode = MutableLiveData<Boolean>() //在四宫格分割模式下，视频界面是否处于四宫格
    val videoViewIsFourMode: LiveData<Boolean>//预览下的分割模式，null：1画面，true：4画面, false:9画面，
        get() = _videoViewIsFourMode

    val _playerLayoutLD = IntLiveData()
    val playerLayoutLD: LiveData<Int>
        get() = _playerLayoutLD


    val _thumbnail: MutableLiveData<MediaItem> = MutableLiveData() //图片预览
    val thumbnail: LiveData<MediaItem>
        get() = _thumbnail


    /**
     * Created with the view model, but unusable until initPlayer calls init on it.
     */
    var playerControl: PlayerControllerInterface =
        PlayerControllerFactory.newPlayerController()//播放控制类

    /**
     * The player index passed to every per-player controller call; only selectPlayer changes it,
     * and only after its bounds check passes.
     */
    var selectPlayerIndex: Int = 0 //当前选中的播放下标

    //没有播放器被选中
    val NO_SELECT_PLAYER = -1


    /**
     * Set to true on a playback error in changePlayStatus and in changeRecordType; nothing here
     * sets it back to false.
     */
    val _refreshEventLogLD = MutableLiveData<Boolean>()//查询事件日志
    val refreshEventLogLD: LiveData<Boolean>
        get() = _refreshEventLogLD

    val _curDateChangeLD = MutableLiveData<Date>() //当前时间戳
    val curDateChangeLD: LiveData<Date>
        get() = _curDateChangeLD


    /**
     * Written with postValue, so download callbacks can update it from any thread.
     */
    var _downloadSize = IntLiveData()  //下载任务数量
    val downloadSize: LiveData<Int>
        get() = _downloadSize

    //分割模式，同步刷新 videoViewIsFourMode
    var playerMode: PlayerMode = PlayerMode.ONE
        set(value) {
            field = value
            when (value) {
                PlayerMode.FOUR -> _videoViewIsFourMode.value = true
                PlayerMode.NINE -> _videoViewIsFourMode.value = false
                else -> _videoViewIsFourMode.value = null
            }
        }

    var isChangeRes: Boolean = false //是否切换了主子码流

    //是否正在请求码流，请求期间不依据帧时间戳更新查询时间
    @Volatile
    var isRequestStream = false

    /**
     * Sets up the controller first (with this view model as callback, playback type, empty-video
     * display, player 0), then adjusts and stores the query info, publishes the channel, and seeds
     * the frame timestamp and date LiveData from the start time. selectPlayer runs before
     * mPlaybackQueryInfo is assigned, which works because it does not read the query info.
     */
    fun initPlayer(activity: Activity, fromPage: Int, playbackQueryInfo: PlaybackQueryInfo) {
        TLog.d(
            TAG,
            "initPlayer：fromPage = $fromPage , playbackQueryInfo = $playbackQueryInfo"
        )
        this.fromPage = fromPage
        playerControl.init(activity, commonDeviceAccessManager, this)
        playerControl.setPlayerType(PlayerType.PLAYBACK)
        playerControl.setEmptyVideoEnable(true)
        selectPlayer(0)

        // Moves the start back 10 seconds but never below the day-start second TimeUtils gives for
        // that date. For example, a start 5 seconds after that value ends up exactly at it.
        if (fromPage == 3) {
            val limitStartTime = TimeUtils.getDateStartSecond(Date(playbackQueryInfo.startTime * 1000L))
            val startTime = Math.max(playbackQueryInfo.startTime - 10, limitStartTime)  //开始时间向前推10秒
            playbackQueryInfo.startTime = startTime
        }

        // From here on, reading mPlaybackQueryInfo is valid; an earlier read throws
        // UninitializedPropertyAccessException.
        mPlaybackQueryInfo = playbackQueryInfo

        val curTime = System.currentTimeMillis()
        val limitEndTime = TimeUtils.getDateEndSecondOffset1(Date(curTime))
        val limitStartTime = TimeUtils.getDateStartSecond(Date(curTime))
        // A start later than today's end limit is replaced by today's start, and changeQueryTime
        // then recomputes the end from that start.
        if (mPlaybackQueryInfo.startTime > limitEndTime) { //当前时间要大于查询时间，否则设置默认时间为00：00开始查询
            changeQueryTime(limitStartTime)
        }

        currentChannel = mPlaybackQueryInfo.channelInfo //设置当前的播放的通道
        //取 mPlaybackQueryInfo 中的时间戳秒数作为播放器摆放位置
        lastPlayTimeStamp = mPlaybackQueryInfo.startTime
        refreshCurDateLD()
        TLog.d(TAG, "initPlayer：mPlaybackQueryInfo = $mPlaybackQueryInfo")
    }

    fun getPlayerVideoView(): View {
        return playerControl.getPlayerVideoView()
    }

    /**
     * Each assignment is pushed to _playTaskIdLD with setValue, so it must happen on the main
     * thread. playback stores the controller's return value here, and -1 is logged as a failure.
     */
    var playTaskId: Int = 0 //播放任务id
        set(value) {
            field = value
            _playTaskIdLD.value = value
        }
    /**
     * Seeded with the current task id, which is 0 before any playback starts.
     */
    val _playTaskIdLD = IntLiveData().apply { value = playTaskId }
    val playTaskIdLD: LiveData<Int>
        get() = _playTaskIdLD

    val _siteChannelListLD = MutableLiveData<List<ChannelInfo>>().apply { value = ArrayList() }
    val siteChannelListLD: LiveData<List<ChannelInfo>>
        get() = _siteChannelListLD

    val _channelResolutionLD = StringLiveData()  //通道的分辨率
    val channelResolutionLD: LiveData<String>
        get() = _channelResolutionLD

    val _speedChangeLd = MutableLiveData<SpeedBean>().apply { value = SpeedBean() }   //速度改变
    val speedChangeLd: LiveData<SpeedBean>
        get() = _speedChangeLd

    val _channelNameLD = StringLiveData() //通道的名称
    val channelNameLD: LiveData<String>
        get() = _channelNameLD

    //可操作状态
    val _channelOperatorEnableLd = BooleanLiveData()
    val channelOperatorEnableLd: LiveData<Boolean>
        get() = _channelOperatorEnableLd

    //能否抓拍
    val _channelCapEnableLd = BooleanLiveData()
    val channelCapEnableLd: LiveData<Boolean>
        get() = _channelCapEnableLd

    //能否录制
    val _channelRecordEnableLd = BooleanLiveData()
    val channelRecordEnableLd: LiveData<Boolean>
        get() = _channelRecordEnableLd

    //能否设置速度
    val _channelSpeedEnableLd = BooleanLiveData()
    val channelSpeedEnableLd: LiveData<Boolean>
        get() = _channelSpeedEnableLd

    //能否退10s
    val _channelBack10EnableLd = BooleanLiveData().apply { value = true }
    val channelBack10EnableLd: LiveData<Boolean>
        get() = _channelBack10EnableLd

    //能否加10s
    val _channelForward10EnableLd = BooleanLiveData().apply { value = true }
    val channelForward10EnableLd: LiveData<Boolean>
        get() = _channelForward10EnableLd

    //声音状态
    val _channelAudioStatusLd = MutableLiveData<Boolean>().apply { value = null }
    val channelAudioStatusLd: LiveData<Boolean>
        get() = _channelAudioStatusLd

    //播放/暂停状态
    val _channelPlayStatusLd = MutableLiveData<Boolean>().apply { value = null }
    val channelPlayStatusLd: LiveData<Boolean>
        get() = _channelPlayStatusLd


    val _channelPlayStatusEnumLd = MutableLiveData<PlayerStatus>().apply { value = null }
    val channelPlayStatusEnumLd: LiveData<PlayerStatus>
        get() = _channelPlayStatusEnumLd

    /**
     * Refreshed by refreshCurDateLD to true whenever the query start date is not today.
     */
    val _forwardDateStatusLd = BooleanLiveData().apply { value = false } //日期增加状态  true：不是当前时间，可以加
    val forwardDateStatusLd: BooleanLiveData
        get() = _forwardDateStatusLd

    val _recordDataListLd = MutableLiveData<List<RecordDateInfo>>().apply { value = null }
    val recordDataListLd: LiveData<List<RecordDateInfo>>
        get() = _recordDataListLd

    val _eventLogsLd = MutableLiveData<List<RecordEventLog>>().apply { value = null }
    val eventLogsLd: LiveData<List<RecordEventLog>>
        get() = _eventLogsLd

    private lateinit var mPlaybackQueryInfo: PlaybackQueryInfo

    /**
     * Replays the channel held in the query info, not currentChannel, on the selected player. A
     * null deviceSn is sent as an empty string, and the channel's offline flag is passed as
     * defaultOffline. It returns the controller's task id.
     */
    fun playbackCurrentChannel(): Int {
        var playChannelInfo = mPlaybackQueryInfo.channelInfo
        val taskId = playback(
            selectPlayerIndex,
            playChannelInfo.deviceSn ?: "", playChannelInfo.chlIndex,
            mPlaybackQueryInfo.streamType, mPlaybackQueryInfo.recordType,
            mPlaybackQueryInfo.startTime, mPlaybackQueryInfo.endTime,
            defaultOffline = playChannelInfo.isOffline()
        )
        return taskId
    }

    /**
     * 请求记录数据日期
     */
    fun queryRecordDate(
        devId: String,
        channelIndex: Int,
        recordType: Int,
        onFailed: (errorCode: Int, result: BaseResult?) -> Unit,
        onError: (Throwable?, String?) -> Unit,
        onSuccess: suspend (BaseResult) -> Unit
    ) {
        val requestData = RecordDateRequest(devId, channelIndex, recordType)
        // Runs in viewModelScope, so the request is cancelled when the view model is cleared. Note
        // that the request takes onSuccess before onError, unlike this method's parameter order.
        viewModelScope.launch { PlaybackViewModelQueryRecordDateRequest(
            requestData,
            onFailed,
            onSuccess,
            onError,
        ).run() }
    }


    /**
     * 请求事件日志
     */
    fun queryEventLog(
        devId: String,
        channelIndex: Int,
        recordType: Int,
        startTime: Int,
        endTime: Int,
        onFailed: (errorCode: Int, result: BaseResult?) -> Unit,
        onError: (Throwable?, String?) -> Unit,
        onSuccess: suspend (BaseResult) -> Unit
    ) {
        val requestData = EventLogRequest(
            devId,
            channelIndex,
            recordType,
            startTime,
            endTime
        )
        // Same launch pattern as queryRecordDate, with the time range carried in the request.
        viewModelScope.launch { PlaybackViewModelQueryEventLogRequest(
            requestData,
            onFailed,
            onSuccess,
            onError,
        ).run() }
    }



    fun playback(
        playerIndex: Int = selectPlayerIndex, devId: String, channelIndex: Int,
        streamType: Int, recordType: Int, startTime: Int, endTime: Int,
        needCheckStatus: Boolean = false, defaultOffline: Boolean? = false
    ) : Int{
        // Reset before every start, so only a successful changeMainSubLiveStream leaves it true
        // afterwards.
        isChangeRes = false
        playTaskId = playerControl.playBack(
            playerIndex, devId, channelIndex, streamType, recordType,
            startTime, endTime, needCheckStatus, defaultOffline
        )
        if (playTaskId == -1) {
            TLog.e(TAG, "playback -1: $devId, $channelIndex")
        }
        return playTaskId
    }

    /**
     * 改变暂停状态
     */
    fun changePlayStatus(value: PlayerStatus?) {

        // The argument is the current status, and the action is its opposite. ERROR replays the
        // channel and flags an event-log refresh. PAUSE resumes. Any other value, including
        // PLAYING and null, pauses: PLAYING gives pausePlay false, which leads to
        // changePauseStatus(true) and pausePlayback.
        val errorPlay: Boolean = value == PlayerStatus.ERROR
        val pausePlay: Boolean = value == PlayerStatus.PAUSE
        if (errorPlay) { //出现错误了，安排重新拉取
            _refreshEventLogLD.value = true //刷新一下事件日志
            playbackCurrentChannel()
            return
        }
        if (changePauseStatus(!pausePlay)) { //和正常逻辑执行相反

        } else {  //操作失败
            ToastUtils.show(R.string.common_operate_fail)
        }
    }

    /**
     * A controller code of 0 maps to true; any other code maps to false.
     */
    fun changePauseStatus(pause: Boolean): Boolean {
        val errorCode = if (pause) { //暂停
            playerControl.pausePlayback(selectPlayerIndex)
        } else {
            playerControl.resumePausedPlayback(selectPlayerIndex)
        }
        if (errorCode == 0) {
            return true
        } else {  //操作失败
            return false
        }
    }


    /**
     * The open argument is the current state, so true closes audio and false opens it. Before
     * either call, output is routed to normal mode when a wired headset or Bluetooth A2DP is on,
     * and to the speaker otherwise.
     */
    fun changeAudioStatus(open: Boolean): Boolean {
        if (AudioUtils.isWiredHeadsetOn() || AudioUtils.isBluetoothA2dpOn()) {
            AudioUtils.changeToNormal()
        } else {
            AudioUtils.changeToSpeaker()
        }
        val errorCode = if (open) { //当前已打开则关闭音频
            playerControl.closePlaybackAudio(selectPlayerIndex)
        } else {
            playerControl.openPlaybackAudio(selectPlayerIndex)
        }
        if (errorCode == 0) {
            return true
        } else {  //操作失败
            return false
        }
    }

    /**
     * 改变码流状态
     */
    fun changeMainSubLiveStream(streamType: Int): Boolean {
        // The new stream type is stored before the replay so that playbackCurrentChannel sends it;
        // it stays stored even when the replay returns -1 and false is returned.
        mPlaybackQueryInfo.streamType = streamType
        if (playbackCurrentChannel() >= 0) {
            isChangeRes = true
            return true
        }

        return false
    }

    /**
     * 某个通道被选中
     */
    override fun onVideoViewSelected(playerIndex: Int) {
        super.onVideoViewSelected(playerIndex)


        TLog.d(simpleClassName(), "onVideoViewSelected playerIndex = $playerIndex")
    }

    /**
     * 某通道被双击
     */
    override fun onVideoViewDoubleClick(playerMode: PlayerMode?, playerIndex: Int) {
        TLog.d(
            simpleClassName(), "onVideoViewDoubleClick playerMode= $playerMode"
                    + ", playerIndex = $playerIndex"
        )
    }

    override fun onPlayerModeChanged(mode: PlayerMode?) {
    }

    /**
     * A tap on a player's pause icon resumes that player, even if it is not the selected index.
     */
    override fun onPauseIconClick(playerIndex: Int) {
        //暂停图标被点击，继续播放
        playerControl.resumePausedPlayback(playerIndex)
    }

    override fun onVideoFrameSizeChanged(
        playerIndex: Int,
        devId: String,
        channelIndex: Int,
        videoSize: VideoSize
    ) {
        // Refreshes the channel label from the reported device and channel; the frame size itself
        // is not stored.
        post {
            _channelResolutionLD.value = "$devId-$channelIndex"
        }
    }

    override fun onPlayStatusChanged(
        playerIndex: Int,
        devId: String,
        channelIndex: Int,
        playerStatus: PlayerStatus?,
        errorCode: DeviceErrorCode?
    ) {
        // Applies the status to currentChannel whatever playerIndex or devId is reported, then
        // reassigns it so the setter republishes the fields.
        modifyPlayStatus(currentChannel, playerStatus)
        currentChannel = currentChannel //重新赋值以刷新通道状态
    }

    override fun onPlayerCtrlError(
        playerIndex: Int,
        devId: String,
        channelIndex: Int,
        errorCode: DeviceErrorCode?
    ) {
    }

    override fun onPlayChannel(playerIndex: Int, devId: String, channelIndex: Int) {
    }

    /**
     * Only PLAYING enables operations and clears isRequestStream, which lets frame timestamps
     * drive the query time again; PLAYING also leaves audioStatus as it was. PAUSE, LOADING, ERROR
     * and any other value, including null, reset audioStatus to null and disable operations. With
     * a null channel, only the isRequestStream reset on PLAYING has any effect.
     */
    fun modifyPlayStatus(channel: ChannelInfo?, playerStatus: PlayerStatus?) {
        when (playerStatus) {
            PlayerStatus.PLAYING -> {
                channel?.channelOperatorStatus?.playStatus = true
                channel?.channelOperatorStatus?.playStatusEnum = playerStatus
                channel?.channelOperatorStatus?.operatorEnable = true
                isRequestStream = false
            }
            PlayerStatus.PAUSE -> {
                channel?.channelOperatorStatus?.playStatus = false
                channel?.channelOperatorStatus?.playStatusEnum = playerStatus
                channel?.channelOperatorStatus?.audioStatus = null
                channel?.channelOperatorStatus?.operatorEnable = false
            }
            PlayerStatus.LOADING -> {
                channel?.channelOperatorStatus?.playStatus = null
                channel?.channelOperatorStatus?.playStatusEnum = playerStatus
                channel?.channelOperatorStatus?.audioStatus = null
                channel?.channelOperatorStatus?.operatorEnable = false
            }
            PlayerStatus.ERROR -> {
                channel?.channelOperatorStatus?.playStatus = false
                channel?.channelOperatorStatus?.playStatusEnum = playerStatus
                channel?.channelOperatorStatus?.audioStatus = null
                channel?.channelOperatorStatus?.operatorEnable = false
            }
            else -> {
                channel?.channelOperatorStatus?.playStatus = null
                channel?.channelOperatorStatus?.playStatusEnum = playerStatus
                channel?.channelOperatorStatus?.audioStatus = null
                channel?.channelOperatorStatus?.operatorEnable = false
            }
        }
    }

    override fun onVideoViewExchanged(srcIndex: Int, targetIndex: Int) {
        TLog.d(
            simpleClassName(),
            "onVideoViewExchanged srcIndex = $srcIndex,targetIndex = $targetIndex"
        )
    }


    override fun onAudioStatusChanged(
        playerIndex: Int,
        devId: String,
        channelIndex: Int,
        open: Boolean,
        errorCode: DeviceErrorCode?
    ) {
        TLog.d(
            "onAudioStatusChanged",
            "onAudioStatusChanged: $playerIndex, $devId , $channelIndex, $open"
        )
        // The reported open flag becomes the channel's audio state, and the reassignment below
        // republishes it.
        currentChannel?.channelOperatorStatus?.audioStatus = open
        TLog.d("onAudioStatusChanged", "currentChannel: $currentChannel")
        currentChannel = currentChannel //重新赋值以刷新通道状态
        TLog.d(
            "onAudioStatusChanged",
            "currentChannel: ${currentChannel?.channelOperatorStatus?.audioStatus} , ${_channelAudioStatusLd.value}, $open"
        )
    }

    /*
    截图成功：写入相册数据库并保存到本地，然后更新缩略图
     */
    override fun onCaptureSuccess(playerIndex: Int, bitmap: Bitmap) {
        super.onCaptureSuccess(playerIndex, bitmap)
        // Works inside a viewModelScope coroutine. The file name is channelName-millis.jpg, where
        // a null channel yields "null-…", and the display name adds a formatted time.
        viewModelScope.launch {
            //定义文件名称
            val now = System.currentTimeMillis()
            val fileName = "${currentChannel?.channelName}-${now}.jpg"
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            //保存到数据库
            val albumInfoDao = FileManagerDatabase.getInstance(app).albumInfoDao //数据库操作
            val albumInfo = AlbumInfo()
            albumInfo.fileName = fileName
            albumInfo.filePath = AlbumManager.getAlbumDirPath(app) + File.separator + fileName
            albumInfo.fileShowName =
                "${currentChannel?.channelName}(${simpleDateFormat.format(now)})"
            albumInfo.fileType = 1
            albumInfo.storageTimestamp = now
            albumInfo.userId = appViewModel.getProfileUserId()
            // The album row is inserted before any file is written. Only a result above 0 leads to
            // saving the bitmap and posting a thumbnail; otherwise the save-failed toast is shown.
            val insertResult = albumInfoDao.insert(albumInfo)

            //保存图片到本地
            if (insertResult > 0) {
                AlbumManager.saveToLocal(bitmap, albumInfo.filePath!!)
                val mediaItem = MediaItem()
                mediaItem.fileShowName = albumInfo.fileShowName
                mediaItem.fileType = albumInfo.fileType
                mediaItem.filePath = albumInfo.filePath
                mediaItem.imageSrc = albumInfo.filePath
                mediaItem.viewType = 2
                //更新缩略图
                _thumbnail.postValue(mediaItem)
                ToastUtils.show(R.string.common_picture_saved_to_album)
            } else {
                ToastUtils.show(R.string.common_save_failed)
            }

            TLog.d("onCaptureSuccess", "capture playerIndex = ${playerIndex} ,bitmap.size = ${bitmap.byteCount}")
        }
    }

    override fun onStartRecorder(
        playerIndex: Int,
        devId: String,
        channelIndex: Int,
        fileName: String,
        filePath: String,
        coverBitmap: Bitmap?
    ) {
        super.onStartRecorder(
            playerIndex,
            devId,
            channelIndex,
            fileName,
            filePath,
            coverBitmap
        )
        TLog.d(
            "onStartRecorder", "playerIndex = ${playerIndex}" +
                    " ,devId=$devId" +
                    ",channelIndex=$channelIndex" +
                    ",fileName=$fileName" +
                    ",filePath=$filePath" +
                    ",coverBitmap.size=${coverBitmap?.byteCount}"
        )
    }

    override fun onStopRecorder(
        playerIndex: Int,
        devId: String,
        channelIndex: Int,
        fileName: String,
        filePath: String,
        coverBitmap: Bitmap?
    ) {
        super.onStopRecorder(
            playerIndex,
            devId,
            channelIndex,
            fileName,
            filePath,
            coverBitmap
        )
        TLog.d(
            "onStopRecorder", "playerIndex = ${playerIndex}" +
                    " ,devId=$devId" +
                    ",channelIndex=$channelIndex" +
                    ",fileName=$fileName" +
                    ",filePath=$filePath" +
                    ",coverBitmap.size=${coverBitmap?.byteCount}"
        )
        // The save is launched before stopRecord, and stopRecord acts only while _recording still
        // reads true.
        viewModelScope.launch { saveRecordTask(fileName, filePath, coverBitmap, currentChannel?.channelName, _thumbnail) }
        stopRecord()
    }

    /**
     * Toggled by record and stopRecord; the page observes recording.
     */
    val _recording: MutableLiveData<Boolean> = MutableLiveData(false)
    val recording: LiveData<Boolean> = _recording

    /**
     * 录像 开始/停止, through the player controller's recorder as live view does; the file is
     * saved to the album when the recorder stops.
     */
    fun record() {
        // Starting a recording sets the flag with setValue, so record must be called on the main
        // thread. It then empties the album temp directory and starts the recorder there, with a
        // base name of channelName-millis.
        if (_recording.value == true) {
            stopRecord()
        } else {
            _recording.value = true
            AlbumManager.cleanTemp(app)
            playerControl.startRecorder(
                AlbumManager.getAlbumTempDirPath(app) + File.separator,
                "${currentChannel?.channelName}-${System.currentTimeMillis()}"
            )
        }
    }

    fun stopRecord() {
        if (_recording.value == true) {
            // postValue applies later on the main thread, so _recording.value can still read true
            // right after this line.
            _recording.postValue(false)
            playerControl.stopRecorder()
        }
    }


    override fun onFling(playerIndex: Int, direction: DirectionType, e: MotionEvent) {
        super.onFling(playerIndex, direction, e)
    }

    /**
     * Unregisters downloads, shuts down the controller, then stops the pause executor; after this,
     * the controller needs initPlayer again before reuse.
     */
    fun quit() {
        DownloadManager.removeDownloadObserver(this)
        playerControl.quit()
        changeThreadStop()
    }

    /**
     * Forwards the page's stop to the controller's pause; onStart mirrors it with resume.
     */
    fun onStop() {
        playerControl.onPause()
    }

    fun onStart() {
        playerControl.onResume()
    }

    fun changeToLandspace() {
        playerControl.changeToLandscape()
    }

    fun changeToPortrait() {
        playerControl.changeToPortrait()
    }

    fun isLandscape(): Boolean {
        return playerControl.isLandspace()
    }

    fun liveCapture() {
        playerControl.capture()
    }

    /**
     * Only the upper bound is checked, per mode: ONE accepts 0, FOUR accepts 0 to 3 and NINE
     * accepts 0 to 8. A larger index returns without changing anything or logging.
     */
    fun selectPlayer(index: Int) {
        val playerMode = this.playerMode
        if (playerMode == PlayerMode.ONE) {
            if (index >= 1) return
        } else if (playerMode == PlayerMode.FOUR) {
            if (index >= 4) return
        } else if (playerMode == PlayerMode.NINE) {
            if (index >= 9) return
        }
        TLog.d(simpleClassName(), "setSelectedPlayerIndex = $index")
        playerControl.setSelectedPlayerIndex(index)
        selectPlayerIndex = index
    }

    fun changeQueryTime(startTime: Int, endTime: Int = 0) {
        synchronized(this) {
            mPlaybackQueryInfo.startTime = startTime
            if (endTime != 0) {
                mPlaybackQueryInfo.endTime = endTime
            } else {
                mPlaybackQueryInfo.endTime =
                    TimeUtils.getDateEndSecondOffset1(Date(startTime * 1000L))
            }
        }
    }

    var dayTime = 0  //当天时间
    var downLoadStartTime = 0  //下载开始时间偏移
    var downLoadEndTime = 0  //下载结束时间偏移
    /**
     * Read by onMediaItemResponse; the saved-video toast appears only while this is true.
     */
    var isResume = false  //是否是回前台

    /**
     * 刷新当前总的日期
     */
    fun refreshCurDateLD() {
        // The stored start is in seconds, so it is scaled to milliseconds for Date and isToday.
        // Uses setValue, so this must run on the main thread.
        val startTime = mPlaybackQueryInfo.startTime * 1000L
        _curDateChangeLD.value = Date(startTime)
        _forwardDateStatusLd.value = !TimeUtils.isToday(startTime)
    }

    /**
     * 退10秒
     */
    fun playbackBack10() {
        // Setting isRequestStream first stops frame callbacks from overwriting the target until
        // PLAYING is reported. The target is clamped to the day start, so 100 seconds after it
        // becomes 90, while 5 seconds after it becomes the day start itself.
        isRequestStream = true
        val startTime = mPlaybackQueryInfo.startTime
        val limitStartTime = TimeUtils.getDateStartSecond(Date(startTime * 1000L))
        val targetTime = Math.max(limitStartTime, startTime - 10)
        onlyChangeTime(targetTime)
    }

    /**
     * 加10秒
     */
    fun playbackForward10() {
        // Clamped to the day's end limit here; onlyChangeTime then lowers a target equal to that
        // limit to one second before it.
        isRequestStream = true
        val startTime = mPlaybackQueryInfo.startTime
        val limitEndTime = TimeUtils.getDateEndSecondOffset1(Date(startTime * 1000L))
        val targetTime = Math.min(limitEndTime, startTime + 10)
        onlyChangeTime(targetTime)
    }

    /**
     * 日期进1天
     */
    fun forwardDate() {
        isRequestStream = true
        // Adds 86400 seconds, and changeQueryTime recomputes the end for the new day. The date
        // LiveData is refreshed before the replay so the page shows the new day.
        changeQueryTime(mPlaybackQueryInfo.startTime + 24 * 60 * 60)
        refreshCurDateLD()
        playbackCurrentChannel()
    }

    /**
     * 日期退1天
     */
    fun backDate() {
        isRequestStream = true
        // Same as forwardDate but subtracts 86400 seconds, with no lower limit on the date.
        changeQueryTime(mPlaybackQueryInfo.startTime - 24 * 60 * 60)
        refreshCurDateLD()
        playbackCurrentChannel()
    }


    /**
     * 改变时间
     */
    fun changeDateTime(timeStamp: Long) {
        isRequestStream = true
        // The incoming value is in milliseconds; integer division truncates it to whole seconds.
        val time = (timeStamp / 1000).toInt()
        changeQueryTime(time)
        refreshCurDateLD()
        playbackCurrentChannel()
    }


    /**
     * 快进/快退到指定时间
     */
    fun onlyChangeTime(time: Int) {
        // The limit comes from the day of the current start, not the target's day, and a target at
        // or beyond it becomes limit - 1. This method does not refresh the date LiveData.
        isRequestStream = true
        val startTime = mPlaybackQueryInfo.startTime * 1000L
        val limitEndTime = TimeUtils.getDateEndSecondOffset1(Date(startTime))
        val targetTime = if (time >= limitEndTime) limitEndTime - 1 else time
        changeQueryTime(targetTime)
        playbackCurrentChannel()
    }

    /**
     * 改变速度
     */
    fun changeSpeed(speedBean: SpeedBean): Boolean {
        // The controller receives the current start time along with the speed. The stored speed
        // and speedChangeLd change only when it reports success.
        val changeSuccess = playerControl.changeSpeed(
            selectPlayerIndex,
            mPlaybackQueryInfo.startTime,
            speedBean.speed
        )
        if (changeSuccess) {
            mPlaybackQueryInfo.speed = speedBean.speed
            _speedChangeLd.value = speedBean
            return changeSuccess
        }

        return false
    }


    /**
     * 获取当前尺寸
     */
    fun getCurVideoSize(): VideoSize {
        return playerControl.getVideoSize(selectPlayerIndex)
    }


    /**
     * 播放一帧的时间戳
     */
    private var lastPlayTimeStamp: Int = 0//上一次播放的时间戳，秒
        set(value) {
            field = value
            onTimeStampChanged?.invoke(value)
        }
    /**
     * Cleared in onCleared.
     */
    private var onTimeStampChanged: ((Int) -> Unit)? = null

    /**
     * 设置时间戳改变监听
     */
    fun setTimeStampChangeListener(block: (Int) -> Unit) {
        onTimeStampChanged = block
    }

    override fun onRenderedOneFrame(
        playerIndex: Int,
        devId: String,
        channelIndex: Int,
        timeStamp: Long
    ) {
        // Each rendered frame feeds its timestamp into the query time, so later replays and speed
        // changes resume from the frame being shown.
        super.onRenderedOneFrame(playerIndex, devId, channelIndex, timeStamp)
        changeLastPlayTimeStamp(timeStamp)
    }

    /**
     * 改变上一次播放的时间戳
     */
    @Synchronized
    private fun changeLastPlayTimeStamp(timeStamp: Long) {
        // Divides by 1,000,000 to get seconds, so 5,000,000 becomes 5.
        val newPlayTimeStamp = (timeStamp / 1000 / 1000).toInt()
        // While a seek is pending, frames from the old stream are ignored so they cannot move the
        // query back.
        if (isRequestStream) { //不再依据时间戳改变查询时间
            return
        }
        // Only a change of at least one whole second counts. The first frame (lastPlayTimeStamp ==
        // 0) is always accepted; after that, a frame is accepted only if it falls on the same day
        // as the query start. An accepted frame moves both the start and the recomputed day end.
        if (abs(newPlayTimeStamp - lastPlayTimeStamp) >= 1) {
            if (lastPlayTimeStamp == 0 || TimeUtils.isSameDay(
                    mPlaybackQueryInfo.startTime * 1000L,
                    newPlayTimeStamp * 1000L
                )
            ) {
                lastPlayTimeStamp = newPlayTimeStamp

                changeQueryTime(newPlayTimeStamp)
            }
        }
    }

    fun getCurSpeed(): SpeedBean {
        val speedBean = SpeedBean()
        speedBean.speed = mPlaybackQueryInfo.speed
        return speedBean
    }

    fun isCurSpeed1X(): Boolean {
        // Exact float comparison against 1f, which the speed values stored by changeSpeed are
        // compared with as they are.
        return getCurSpeed().speed == 1f
    }

    /**
     * 查询当前通道有录像的日期
     */
    fun queryCurChannelRecordDate() {
        // Skipped entirely when deviceSn is null. Failure, error and any non-RecordDateResponse
        // success all publish null; only a RecordDateResponse publishes its list, and each path
        // calls showContent.
        if (mPlaybackQueryInfo.channelInfo.deviceSn != null) {
            queryRecordDate(
                mPlaybackQueryInfo.channelInfo.deviceSn!!,
                 mPlaybackQueryInfo.channelInfo.chlIndex,
                 mPlaybackQueryInfo.recordType,
                { errCode, result ->
                    showContent()
                    executeOnMainThread(_recordDataListLd, null)
                },
                { throwable, errMsg ->
                    showContent()
                    executeOnMainThread(_recordDataListLd, null)
                },
                { entity ->
                    showContent()
                    TLog.d(TAG, "queryCurChannelRecordDate date = $entity")
                    if (entity is RecordDateResponse) {
                        _recordDataListLd.executeOnMainThread(entity.recordDateList)
                    } else {
                        executeOnMainThread(_recordDataListLd, null)
                    }
                })
        }
    }

    /**
     * 查询当前日期的事件日志
     */
    fun queryCurChannelEventLog() {
        // The log window spans the whole day of the current start, from the day-start second to
        // the day-end offset TimeUtils returns.
        val startTime = mPlaybackQueryInfo.startTime * 1000L
        val startTimeStamp = TimeUtils.getDateStartSecond(Date(startTime))
        val endTimeStamp = TimeUtils.getDateEndSecondOffset1(Date(startTime))
        if (mPlaybackQueryInfo.channelInfo.deviceSn != null) {
            queryEventLog(mPlaybackQueryInfo.channelInfo.deviceSn!!,
                 mPlaybackQueryInfo.channelInfo.chlIndex,
                mPlaybackQueryInfo.recordType,
                startTimeStamp,
                endTimeStamp, { errCode, result ->
                    _eventLogsLd.executeOnMainThread(ArrayList())
                },
                { throwable, errMsg ->
                    _eventLogsLd.executeOnMainThread(ArrayList())
                },
                { entity ->
                    TLog.d("queryEventLog", "log = ${entity}")
                    // Failure and error publish an empty list, while a success of another type
                    // publishes nothing.
                    if (entity is RecordEventLogResponse) {
                        for (item in entity.eventLogs) {
                            TLog.d("queryEventLog", "queryEventLog item = $item")
                        }
                        _eventLogsLd.executeOnMainThread(entity.eventLogs)
                    }
                })
        }
    }

    fun getPlaybackQueryInfo(): PlaybackQueryInfo {
        return mPlaybackQueryInfo
    }

    /**
     * 改变录像类型
     */
    fun changeRecordType(recordType: Int) {
        // The stored type is used by the replay and by later date and event-log queries, and the
        // refresh flag asks the page to query logs again.
        mPlaybackQueryInfo.recordType = recordType
        _refreshEventLogLD.value = true
        playbackCurrentChannel()
    }

    fun addDownloadObserver() {
        DownloadManager.addDownloadObserver(this)
    }


    override fun onDownloadTaskListChange(downloadList: List<DownloadInfo>) {
        TLog.d(simpleClassName(), "onDownloadTaskListChange size = ${downloadList.size}")
        // postValue lets the download manager call this from any thread.
        _downloadSize.postValue(downloadList.size)
    }

    override fun onDownloadItemChange(downloadInfo: DownloadInfo) {
    }

    /**
     * A finished download becomes the new thumbnail; the toast appears only while isResume is
     * true.
     */
    override fun onMediaItemResponse(mediaItem: MediaItem) {
        _thumbnail.postValue(mediaItem)
        if (isResume) {
            ToastUtils.show(R.string.common_video_saved_to_album)
        }
    }

    fun changeDownloadStatus(open: Boolean) {
        _downloadMode.value = open
    }

    fun isDownloadMode(): Boolean {
        return _downloadMode.value
    }

    fun getDownloadListSize() {
        _downloadSize.postValue(DownloadManager.getDownloadListSize())
    }

    fun onDownloadTimeChange(
        downLoadStartTimeOffset: Int,
        downLoadEndTimeOffset: Int,
        dayTime: Int
    ) {
        // A single-thread scheduler is created lazily and again after shutdown. Its task pauses
        // the selected player only if the published status is PLAYING at the moment the task runs.
        if (mChangeStatusThreadExecutors == null || mChangeStatusThreadExecutors!!.isShutdown) {
            mChangeStatusThreadExecutors = Executors.newSingleThreadScheduledExecutor()
        }
        if (mChangeStatusThreadExecutors != null) {
            mChangeStatusThreadExecutors!!.execute {
                val channelPlayStatus = _channelPlayStatusEnumLd.value
                if (channelPlayStatus == PlayerStatus.PLAYING) //正常播放时才进行处理
                    changePauseStatus(true)
            }
        }
    }

    var mChangeStatusThreadExecutors: ScheduledExecutorService? = null

    /**
     * shutdownNow interrupts a running pause task, and nulling the field makes the next
     * onDownloadTimeChange create a new executor.
     */
    fun changeThreadStop() {
        if (mChangeStatusThreadExecutors != null && !mChangeStatusThreadExecutors!!.isShutdown) {
            mChangeStatusThreadExecutors!!.shutdownNow()
        }
        mChangeStatusThreadExecutors = null
    }

    fun getConnectStatus(): ConnectStatus? {
        // Returns null when the query channel has no deviceSn; otherwise asks the device access
        // manager for that device's status.
        return mPlaybackQueryInfo.channelInfo.deviceSn?.let { commonDeviceAccessManager.getConnectStatus(it) }
    }

    override fun onCleared() {
        super.onCleared()
        // Dropping the listener releases whatever the page's lambda captured once the view model
        // is cleared.
        onTimeStampChanged = null
    }

}
