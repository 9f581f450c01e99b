/*
 * Holds the state behind a paged live-video grid of device channels and passes user commands to a
 * PlayerControllerInterface, whose callbacks this class also receives. Channels from the shared
 * view model sit in channelPlayerMap under 1-based keys, pageSize keys per page, and a player's
 * 0-based index on the current page maps to key (curPageNum - 1) * pageSize + index + 1. Setting
 * playerMode sets pageSize, which recomputes allPages, so the mode has to be set before the map is
 * built or a page is chosen. selectPlayerIndex, currentChannel and the zoom state reported by
 * hasLastMode decide which player each command targets. The currentChannel setter copies the
 * channel's status into the LiveData fields the screen observes.
 */
package com.zalvolio.module.live.single

import android.app.Activity
import android.graphics.Bitmap
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alibaba.android.arouter.launcher.ARouter
import com.sdk.cloudnetsdk.reqBean.ChannelStatusReq
import com.sdk.cloudnetsdk.reqBean.CollectionAddReq
import com.sdk.cloudnetsdk.reqBean.CollectionCancelReq
import com.sdk.common.datadefine.device.ChangeLiveStreamInfo
import com.sdk.common.datadefine.device.cons.DeviceErrorCode
import com.sdk.common.datadefine.mediautils.bean.GUID
import com.sdk.common.datadefine.mediautils.bean.VideoSize
import com.sdk.common.utils.GsonUtils
import com.sdk.common.utils.SPUtils
import com.sdk.deviceaccess.devapi.result.BaseResult
import com.sdk.deviceaccess.devapi.result.CruisesResult
import com.sdk.deviceaccess.devapi.result.DeviceBasicConfig
import com.sdk.deviceaccess.devapi.result.PresetsResult
import com.sdk.logsdk.TLog
import com.sdk.mediacodec.AudioCodec
import com.sdk.mediacore.bean.DirectionType
import com.sdk.mediacore.bean.PlayerMode
import com.sdk.mediacore.bean.PlayerStatus
import com.sdk.mediacore.utils.simpleClassName
import com.sdk.playerctrl.ctrl.PlayerControllerFactory
import com.sdk.playerctrl.intf.PlayerControllerCallback
import com.sdk.playerctrl.intf.PlayerControllerInterface
import com.zalvolio.base.ext.app
import com.zalvolio.base.ext.post
import com.zalvolio.base.utils.AudioUtils
import com.zalvolio.base.utils.toast.ToastUtils
import com.zalvolio.common.bean.ChannelInfo
import com.zalvolio.common.bean.MediaItem
import com.zalvolio.common.bean.PlaybackQueryInfo
import com.zalvolio.common.ext.appViewModel
import com.zalvolio.common.ext.commonDeviceAccessManager
import com.zalvolio.common.livedata.BooleanLiveData
import com.zalvolio.common.livedata.IntLiveData
import com.zalvolio.common.livedata.StringLiveData
import com.zalvolio.common.viewmodel.CommonViewModel
import com.zalvolio.common.viewmodel.share.DeviceSiteChannelShareVM
import com.zalvolio.module.db.FileManagerDatabase
import com.zalvolio.module.db.album.AlbumInfo
import com.zalvolio.module.db.album.AlbumManager
import com.zalvolio.module.live.R
import com.zalvolio.module.live.bean.ResolutionBean
import java.io.File
import java.text.SimpleDateFormat
import java.util.concurrent.locks.ReentrantLock
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SingleLiveViewModel : CommonViewModel(), PlayerControllerCallback {

    /** 当前选中的通道 **/
    var currentChannel: ChannelInfo? = null
        set(value) {
            field = value
            // A null value only clears the field and the LiveData keep their last values. Many
            // methods assign currentChannel to itself; that is how status changes written into the
            // ChannelInfo object reach the observers.
            value?.let {
                post {
                    _channelNameLD.value = value.channelName ?: ""
                    _channelOperatorEnableLd.value = value.channelOperatorStatus.operatorEnable
                    _channelPlayStatusLd.value = value.channelOperatorStatus.playStatus
                    _channelAudioStatusLd.value = value.channelOperatorStatus.audioStatus
                    _channelTalkStatusLd.value = value.channelOperatorStatus.talkStatus
                    _channelPTZEnableLd.value = value.channelOperatorStatus.ptzEnable
                    _channelTalkEnableLd.value = value.channelOperatorStatus.talkEnable
                    // The resolution key has the same devId-chlIndex form as the preference key
                    // used by saveVideoFrameSize and onVideoFrameSizeChanged, so observers can
                    // look up this channel's stored frame size with it.
                    _channelResolutionLD.value = value.deviceSn + "-" + value.chlIndex
                    _channelFavoriteStatusLd.value = value.isFavorite
                }
            }

        }

    /**
     * 是否正在主动切换分辨率
     */
    private var isChangeRes = false
    /**
     * Player index most recently chosen by the user on the grid, published by onVideoViewSelected.
     */
    private val _videoViewSelectLD = IntLiveData()
    val videoViewSelectLD: LiveData<Int> = _videoViewSelectLD
    /**
     * Emits true for FOUR, false for NINE and null for every other mode, so observers can tell the
     * single view apart from both grid sizes.
     */
    private val _videoViewIsFourMode = MutableLiveData<Boolean>()
    val videoViewIsFourMode: LiveData<Boolean> = _videoViewIsFourMode

    /** 播放的画面数量 **/
    private val _playerLayoutLD = IntLiveData()
    val playerLayoutLD: LiveData<Int> = _playerLayoutLD
    /**
     * True while no player is selected, that is while selectPlayerIndex equals NO_SELECT_PLAYER.
     */
    private val _allChannelsClosed = BooleanLiveData()
    val allChannelsClosed: LiveData<Boolean> = _allChannelsClosed
    /**
     * Posted with the newest saved photo and handed to saveRecordTask for recordings, so the
     * screen can show the last saved item.
     */
    val _thumbnail = MutableLiveData<MediaItem>()
    val thumbnail: LiveData<MediaItem> = _thumbnail
    /**
     * Starts as false, which lets record and stopRecord read its value with a non-null assertion.
     */
    private val _recording: MutableLiveData<Boolean> = MutableLiveData(false)
    val recording: LiveData<Boolean> = _recording
    /**
     * One controller for every player of the grid; initPlayer initialises it with this class as
     * the callback, so the overrides below are driven by it.
     */
    private var playerControl: PlayerControllerInterface =
        PlayerControllerFactory.newPlayerController()
    private var mADPCMDecode: AudioCodec? = null
    private var mG711Decode: AudioCodec? = null
    /**
     * Keeps an encode call on the G.711 codec and the read of its output length together in
     * sendTalkData.
     */
    private var audioDecodeLock: ReentrantLock = ReentrantLock()
    /**
     * Marks that no player is selected; selectPlayer(-1) sets it, and several lookups skip work or
     * widen their search while it is set.
     */
    private val NO_SELECT_PLAYER = -1

    /**
     * 通道选中下标
     *
     * 如果是进入单画面，默认选中第一个
     */
    private var selectPlayerIndex = 0
        set(value) {
            field = value
            // The current channel is taken from the selected player only when a channel list is
            // loaded, a player is selected and the grid is not zoomed into one player; otherwise
            // currentChannel is assigned to itself just to refresh its LiveData.
            if (!siteChannelListLD.value.isNullOrEmpty() && selectPlayerIndex != NO_SELECT_PLAYER && !hasLastMode()) {
                getCurrentChannel(selectPlayerIndex)
            } else {
                currentChannel = currentChannel
            }
            // Setting -1 therefore also tells the screen that every channel is closed.
            _allChannelsClosed.value = selectPlayerIndex == NO_SELECT_PLAYER
        }

    /** 播放的任务id **/
    private var playTaskId = 0
        set(value) {
            // Each new play task id is mirrored to playTaskIdLD, including -1 when the controller
            // rejects a request.
            field = value
            _playTaskIdLD.value = value
        }

    /**
     * 双击索引的播放通道mode索引
     */
    private var doubleClickPlayerIndex: Int = -1

    /**
     * enterType 进入的view页面标识
     */
    private var enterType: Int = 0

    /**
     * 记录添加页面单画面添加的下标
     */
    private var innerAddIndex: Int? = null

    /**
     * 标记进入的界面是分组还是列表
     */
    private var isAllSiteMode: Boolean = false

    /**
     * True initially and right after addChannelByType opens a picker; exchangeChannels then
     * ignores one call and clears it.
     */
    private var isLocalData = true

    /** 当前播放模式 **/
    var playerMode: PlayerMode = PlayerMode.ONE
        set(value) {
            field = value
            // FOUR gives a page size of 4, NINE gives 9 and every other mode gives 1, and the
            // pageSize setter then recomputes allPages. This setter does not switch the
            // controller's layout; changeMode does both.
            when (field) {
                PlayerMode.FOUR -> {
                    pageSize = 4
                    _videoViewIsFourMode.value = true
                }
                PlayerMode.NINE -> {
                    pageSize = 9
                    _videoViewIsFourMode.value = false
                }
                else -> {
                    pageSize = 1
                    _videoViewIsFourMode.value = null
                }
            }
        }

    /** 当前模式播放的任务 **/
    private val _playTaskIdLD = IntLiveData().apply { value = playTaskId }
    val playTaskIdLD: LiveData<Int> = _playTaskIdLD

    /** 通道列表 **/
    private val _siteChannelListLD = MutableLiveData<List<ChannelInfo>>().apply { value = arrayListOf() }
    /**
     * Full channel list from the shared view model. Many methods assign it to itself only to make
     * observers redraw after paging or selection changes.
     */
    val siteChannelListLD: LiveData<List<ChannelInfo>> = _siteChannelListLD

    /**
     * 播放的通道集合
     * key : 通道的所在全部通道的对应位置
     * value : 通道播放信息
     */
    private val channelPlayerMap = LinkedHashMap<Int, LiveChlInfo>()

    /**
     * Total channel count, -1 until setChannelAllCount runs; the pageSize setter divides it to
     * compute allPages.
     */
    private val _channelAllCount: IntLiveData = IntLiveData().apply { value = -1 }
    private val channelAllCount: LiveData<Int> = _channelAllCount

    private val _channelResolutionLD = StringLiveData()
    val channelResolutionLD: LiveData<String> = _channelResolutionLD

    private val _channelNameLD = StringLiveData()
    val channelNameLD: LiveData<String> = _channelNameLD

    private val _channelOperatorEnableLd = BooleanLiveData()
    val channelOperatorEnableLd: LiveData<Boolean> = _channelOperatorEnableLd

    private val _channelPTZEnableLd = BooleanLiveData()
    val channelPTZEnableLd: LiveData<Boolean> = _channelPTZEnableLd

    private val _channelTalkEnableLd = BooleanLiveData()
    val channelTalkEnableLd: LiveData<Boolean> = _channelTalkEnableLd

    private val _channelAudioStatusLd = MutableLiveData<Boolean>().apply { value = null }
    val channelAudioStatusLd: LiveData<Boolean> = _channelAudioStatusLd

    private val _channelTalkStatusLd = MutableLiveData<Boolean>().apply { value = null }
    val channelTalkStatusLd: LiveData<Boolean> = _channelTalkStatusLd

    private val _channelPlayStatusLd = MutableLiveData<Boolean>().apply { value = null }
    val channelPlayStatusLd: LiveData<Boolean> = _channelPlayStatusLd

    private val _channelFavoriteStatusLd = MutableLiveData<Boolean>().apply { value = null }
    val channelFavoriteStatusLd: LiveData<Boolean> = _channelFavoriteStatusLd

    /** 分页参数,当前页数 **/
    var curPageNum = 1
        /**
         * Page numbers start at 1; playNextPageChannel and playPreviousPageChannels wrap
         * out-of-range values to the other end themselves.
         */
        private set(value) {
            if (value < 1) {
                field = 1
            }
            field = value
        }

    /** 分页参数,总页数 **/
    var allPages = 1
        private set(value) {
            if (value < 1) {
                field = 1
            }
            field = value
        }

    /**  分页参数,每页数量 **/
    private var pageSize: Int = 1
        set(value) {
            if (value == 0) {
                field = 1
            }
            field = value
            // allPages is the ceiling of count / pageSize: 10 channels with a page of 4 give 10 %
            // 4 = 2 and 10 / 4 = 2, so 3 pages, while 8 channels give exactly 2.
            val size = channelAllCount.value ?: 0
            val yu = size % pageSize
            // This local shadows the property and holds the number of full pages, not the page
            // size.
            val pageSize = (size / pageSize)
            allPages = if (yu != 0) {
                pageSize + 1
            } else {
                pageSize
            }
            // Re-emits the same list so observers redraw with the new paging.
            _siteChannelListLD.value = siteChannelListLD.value
        }

    /**
     * Source of the channel list and of the picker's preselection; initShareViewModel has to run
     * before initPlayer for any channel to load, because initPlayer skips loading while this is
     * null.
     */
    private var shareViewModel: DeviceSiteChannelShareVM? = null

    override fun onPlayerModeChanged(mode: PlayerMode?) {
    }

    /**
     * Creates the codecs, sets up the controller, then loads the channels and picks the starting
     * layout. A lastPageSize other than -1 restores an earlier page size after a screen rotation:
     * 1 gives ONE, 4 gives FOUR and anything else gives NINE. Otherwise single-player entry or a
     * single channel gives ONE, up to four channels give FOUR and more give NINE, so 6 channels
     * give NINE with one page of 9.
     */
    fun initPlayer(activity: Activity, enterType: Int, isSinglePlayer: Boolean, lastPageSize: Int) {
        this.enterType = enterType
        mG711Decode = AudioCodec(AudioCodec.AUDIO_FORMAT_G711)
        mADPCMDecode = AudioCodec(AudioCodec.AUDIO_FORMAT_ADPCM)
        playerControl.init(activity, commonDeviceAccessManager, this)
        playerControl.setEmptyVideoEnable(false)
        shareViewModel?.requestAllChannelFromShare(enterType, 0, pageSize)?.let {
            // The count is stored before the mode changes so the pageSize setter computes allPages
            // from the real total.
            setChannelAllCount(it.size)
            if (lastPageSize != -1) { // 横竖屏
                when (lastPageSize) {
                    1 ->
                        changeModeAndClearMap(PlayerMode.ONE)
                    4 -> changeModeAndClearMap(PlayerMode.FOUR)
                    else -> changeModeAndClearMap(PlayerMode.NINE)
                }
            } else {
                when {
                    isSinglePlayer -> changeModeAndClearMap(PlayerMode.ONE)
                    it.size == 1 -> changeModeAndClearMap(PlayerMode.ONE)
                    it.size <= 4 -> changeModeAndClearMap(PlayerMode.FOUR)
                    else -> changeModeAndClearMap(PlayerMode.NINE)
                }
            }
            // The list is stored after the mode switch, so when it was still empty that switch
            // only sets the layout and paging and plays nothing.
            _siteChannelListLD.value = it
        }
        TLog.e("SingleLiveViewModel", "initPlayer： $enterType , size: ${siteChannelListLD.value?.size}")
        // When the map is still empty, this fills keys 1..allPages * pageSize with the channels in
        // list order followed by empty slots, so 6 channels in NINE fill keys 1-6 and leave 7-9
        // empty.
        initChannelPlayerMap()
        checkChannelsFavStatus()
    }

    fun initShareViewModel(share: DeviceSiteChannelShareVM, isAllSiteMode: Boolean) {
        this.shareViewModel = share
        this.isAllSiteMode = isAllSiteMode
    }

    fun getPlayerVideoView(): View {
        return playerControl.getPlayerVideoView()
    }

    /**
     * Keeps this view model's mode and pageSize in step with the controller's layout; callers that
     * need the channels replayed use changeModeAndClearMap instead.
     */
    fun changeMode(playerMode: PlayerMode) {
        this.playerMode = playerMode
        playerControl.changeModel(playerMode)
    }

    fun changeModeAndClearMap(
        playerMode: PlayerMode,
        closeChannels: Boolean = true,
        needPlayPage: Boolean = true
    ) {
        val startTime = System.currentTimeMillis()
        try {
            // closePageAllChannels also calls selectPlayer(-1) by default, so after this step no
            // player is selected.
            if (closeChannels) { // 关闭当前页所有通道
                closePageAllChannels()
            }

            changeMode(playerMode)
            if (!siteChannelListLD.value.isNullOrEmpty()) {
                var selectChannelInRanage = true
                // With no selection, the current channel is kept only if its map entry exists and
                // its window is open; a closed or missing entry makes the first filled slot of the
                // rebuilt map current.
                if (selectPlayerIndex == NO_SELECT_PLAYER &&
                    channelPlayerMap[getChannelIndexInMap(currentChannel)]?.isWindowClosed != false
                ) {
                    selectChannelInRanage = false
                }
                // The rebuild moves all channels to the front of the map and reopens every window,
                // so page membership follows the new page size.
                initChannelPlayerMap()

                if (!selectChannelInRanage) {
                    // firstNotNullOf throws NoSuchElementException when no slot holds a channel.
                    currentChannel = channelPlayerMap.firstNotNullOf {
                        it.value.channelInfo
                    }
                }
                if (needPlayPage) { // 播放当前page所在的所有通道
                    // Right after the rebuild the compacted position equals the channel's map key,
                    // so this plays the page that holds the current channel.
                    playCurrentPageChannel(getChannelIndexInMap(currentChannel))
                }
            }
        } finally {
            TLog.d("logCostTime", "changeModeAndClearMap costtime = ${System.currentTimeMillis() - startTime}")
        }
    }

    /**
     * 播放指定位置通道所在的整个page
     */
    fun playCurrentPageChannel(selectChannelPos: Int) {
        // A position with no entry makes currentChannel null; updateCurPageNum then resolves to
        // position 1, and the first page is selected and played.
        val info = channelPlayerMap[selectChannelPos]?.channelInfo
        currentChannel = info
        // The page number has to be updated first, because both the chosen player and the channels
        // to play are computed from curPageNum.
        updateCurPageNum()
        _siteChannelListLD.postValue(siteChannelListLD.value)
        selectPlayer(getCurPageSelectPlayer())
        playPageChannels(curPageNum)
    }

    /**
     * 播放当前page所在的所有通道
     */
    private fun playPageChannels(page: Int) {
        val startTime = System.currentTimeMillis()
        try {
            // Page p covers keys (p - 1) * pageSize + 1 to p * pageSize on players 0 to pageSize -
            // 1, so page 2 of FOUR plays keys 5-8.
            val pageStartIndex = (page - 1) * pageSize
            for (i in 1..pageSize) {
                val liveCallInfo = channelPlayerMap[pageStartIndex + i]
                // Windows the user closed stay closed and keep their label; slots with no entry or
                // no channel get an empty label and nothing is played there.
                if (liveCallInfo != null && liveCallInfo.isWindowClosed)
                    continue
                val index = i - 1
                playerControl.setLeftBottomLabel(index, "")
                val channelInfo = liveCallInfo?.channelInfo
                if (channelInfo == null)
                    continue
                // A channel whose status says it is playing is closed first, so the new request
                // starts a fresh stream.
                if (channelInfo.channelOperatorStatus.playStatus == true) // 是否播放中 播放中 需要关闭 重新播放
                    closeChannel(index)
                val chName = if (pageSize == 1) { //单画面时不设置通道名标签
                    ""
                } else {
                    channelInfo.channelName ?: ""
                }
                playerControl.setLeftBottomLabel(index, chName)
                val deviceSn = channelInfo.deviceSn ?: ""
                // Each slot is requested with stream type 1 and no audio; playChannel replaces the
                // stream type when a frame size is stored for this channel.
                playChannel(deviceSn, channelInfo.chlIndex, 1, 0, index, channelInfo.isOffline())
            }
        } finally {
            TLog.d("logCostTime", "playPageChannels costtime = ${System.currentTimeMillis() - startTime}")
        }
    }

    fun playChannel(
        devId: String,
        channelIndex: Int,
        streamType: Int,
        byAudio: Int,
        playerIndex: Int = selectPlayerIndex,
        defaultOffline: Boolean? = false,
        changeLiveStreamInfo: ChangeLiveStreamInfo? = null
    ) {
        // Every play request clears isChangeRes, so later controller errors are not reported as
        // resolution failures unless a resolution call sets the flag again.
        isChangeRes = false
        val videoSize = getVideoFrameSize(devId, channelIndex)
        // A frame size stored by onVideoFrameSizeChanged wins: its own stream type and dimensions
        // are requested, and the streamType and changeLiveStreamInfo arguments are ignored.
        if (videoSize.isNotEmtpy()) {
            val liveStreamInfo = ChangeLiveStreamInfo()
            liveStreamInfo.dwVideoWith = videoSize.videoWidth
            liveStreamInfo.dwVideoHeight = videoSize.videoHeight
            playTaskId =
                playerControl.playChannel(
                    playerIndex,
                    devId,
                    channelIndex,
                    videoSize.streamType,
                    byAudio,
                    liveStreamInfo,
                    defaultOffline = defaultOffline
                )
        } else {
            playTaskId =
                playerControl.playChannel(
                    playerIndex,
                    devId,
                    channelIndex,
                    streamType,
                    byAudio,
                    changeLiveStreamInfo,
                    defaultOffline = defaultOffline
                )
        }
        // The controller's -1 is only logged; it has already been stored as playTaskId and
        // published.
        if (playTaskId == -1) {
            TLog.e("playChannel", "playChannel -1: $devId, $channelIndex")
        }
    }

    /**
     * 暂停 播放/暂停操作
     */
    fun changePauseStatus(pause: Boolean): Boolean {
        // Acts on the player returned by filterFadeIndex; the result is true only when the
        // controller returns 0.
        return if (pause) {
            playerControl.pauseLiveStream(filterFadeIndex())
        } else {
            playerControl.resumePausedLiveStream(filterFadeIndex())
        } == 0
    }

    /**
     * 音频 开启/关闭操作
     */
    fun changeAudioStatus(open: Boolean): Boolean {
        // Audio goes to the loudspeaker unless a wired headset or Bluetooth A2DP output is on, in
        // which case normal routing is restored.
        if (!AudioUtils.isWiredHeadsetOn() && !AudioUtils.isBluetoothA2dpOn()) {
            AudioUtils.changeToSpeaker()
        } else {
            AudioUtils.changeToNormal()
        }
        // A true argument closes the audio and false opens it; the result is true only when the
        // controller returns 0.
        return if (open) {
            playerControl.closeAudio(filterFadeIndex())
        } else {
            playerControl.openAudio(filterFadeIndex())
        } == 0
    }

    fun getCurVideoSize(): VideoSize = playerControl.getVideoSize(filterFadeIndex())

    /**
     * Returns the controller's raw result code; the final talk state arrives later through
     * onTalkStatusChanged.
     */
    fun channelTalk(talk: Boolean): Int {
        return if (talk) {
            playerControl.openChTalk(filterFadeIndex(), 0, 0)
        } else {
            playerControl.closeChTalk(filterFadeIndex())
        }
    }

    fun changeLiveStream(resolution: ResolutionBean): Int {
        // The flag is set before the request so that a failure reported later through
        // onPlayerCtrlError shows a resolution message.
        isChangeRes = true
        return playerControl.changeLiveStream(filterFadeIndex(), resolution.width, resolution.height)
    }

    fun changeMainSubLiveStream(resolution: ResolutionBean) {
        // mainStream selects stream type 0, otherwise 1, and the current channel is replayed on
        // the active player with the requested size. currentChannel has to be set, or the non-null
        // assertion throws.
        var streamType = if (resolution.mainStream) {
            0
        } else {
            1
        }
        val liveStreamInfo = ChangeLiveStreamInfo()
        liveStreamInfo.dwVideoWith = resolution.width
        liveStreamInfo.dwVideoHeight = resolution.height
        isChangeRes = true
        playTaskId = playerControl.playChannel(
            filterFadeIndex(),
            currentChannel!!.deviceSn ?: "", currentChannel?.chlIndex ?: 0,
            streamType,
            0,
            liveStreamInfo,
            false
        )
    }

    fun ptzControl(ptzCmd: Int, position: Int = 0, speed: Int = 4) {
        val ptzTaskId = commonDeviceAccessManager.createPtzTask(
            currentChannel?.deviceSn ?: "",
            currentChannel?.chlIndex ?: 0,
            ptzCmd,
            position,
            speed
        )
        // A task id of 0 or less means no task was created, so nothing runs. Without a current
        // channel an empty serial and channel 0 are passed to createPtzTask.
        if (ptzTaskId > 0) {
            commonDeviceAccessManager.exeTask(ptzTaskId)
        }
    }

    fun queryDeviceBasicConfig(
        onFailed: (Int, BaseResult) -> Unit = { _, _ -> },
        onError: (Throwable?, String) -> Unit = { _, _ -> },
        onSuccess: suspend (DeviceBasicConfig) -> Unit
    ) {
        // Device and channel are read before launching, so a selection change during the request
        // does not alter it; the callbacks go to deviceBasicConfigRequest unchanged.
        val devId = currentChannel?.deviceSn ?: ""
        val chlIndex = currentChannel?.chlIndex ?: 0
        viewModelScope.launch { deviceBasicConfigRequest(
            devId,
            chlIndex,
            "DeviceBasicConfig",
            onFailed = onFailed, onSuccess = onSuccess,
            onError = onError
        ) }
    }

    fun queryDeviceCruises(
        onFailed: (Int, BaseResult) -> Unit = { _, _ -> },
        onError: (Throwable?, String) -> Unit = { _, _ -> },
        onSuccess: suspend (CruisesResult) -> Unit
    ) {
        // Same pattern as queryDeviceBasicConfig, with the result delivered through
        // cruisesRequest.
        val devId = currentChannel?.deviceSn ?: ""
        val chlIndex = currentChannel?.chlIndex ?: 0
        viewModelScope.launch { cruisesRequest(
            devId,
            chlIndex,
            "DeviceCruises",
            onFailed = onFailed, onSuccess = onSuccess,
            onError = onError
        ) }
    }

    fun queryDevicePresets(
        onFailed: (Int, BaseResult) -> Unit = { _, _ -> },
        onError: (Throwable?, String) -> Unit = { _, _ -> },
        onSuccess: suspend (PresetsResult) -> Unit
    ) {
        // Same pattern as queryDeviceBasicConfig, with the result delivered through
        // queryDevicePresetsJni.
        val devId = currentChannel?.deviceSn ?: ""
        val chlIndex = currentChannel?.chlIndex ?: 0
        viewModelScope.launch { queryDevicePresetsJni(
            devId,
            chlIndex,
            "DevicePresets",
            onFailed = onFailed, onSuccess = onSuccess,
            onError = onError
        ) }
    }

    override fun onLongPress(playerIndex: Int) {
        super.onLongPress(playerIndex)
    }

    override fun onFling(playerIndex: Int, direction: DirectionType, e: MotionEvent) {
        super.onFling(playerIndex, direction, e)
    }

    /**
     * While the controller holds a previous layout, meaning a player is zoomed after a double
     * click, commands go to the zoomed player, or player 0 if none was recorded; otherwise they go
     * to the selected player, which may be -1.
     */
    private fun filterFadeIndex() = if (hasLastMode()) {
        if (doubleClickPlayerIndex == -1) 0 else doubleClickPlayerIndex
    } else {
        selectPlayerIndex
    }

    override fun onVideoViewDoubleClick(playerMode: PlayerMode?, playerIndex: Int) {
        playerMode ?: return
        // Recording stops before every zoom change.
        stopRecord()
        TLog.d(
            simpleClassName(),
            "onVideoViewDoubleClick playerMode= $playerMode, playerIndex = $playerIndex"
        )
        this.doubleClickPlayerIndex = playerIndex
        // Setting playerMode changes pageSize, so in ONE every channel becomes its own page and
        // updateCurPageNum turns the channel's position into the page number, so position 6
        // becomes page 6.
        this.playerMode = playerMode
        updateCurPageNum(playerMode == PlayerMode.ONE)
        // In ONE the only player is 0; in a grid the tapped index is kept.
        this.selectPlayerIndex = if (playerMode == PlayerMode.ONE) 0 else playerIndex

        // postValue re-emits the unchanged list so observers redraw with the new paging.
        _siteChannelListLD.postValue(
            _siteChannelListLD.value
        )
    }

    /**
     * 返回到多分屏并处于原先模式
     */
    fun clearDoubleClickMode() {
        // Leaves zoom only when the controller still holds a previous layout: paused states on the
        // zoomed player are cleared, the map is rebuilt without closing or replaying channels, and
        // the zoom index is reset last.
        if (hasLastMode()) {
            playerControl.closeAllPausedStatus(doubleClickPlayerIndex)
            changeModeAndClearMap(PlayerMode.ONE, false, false)
            doubleClickPlayerIndex = -1
        }
    }

    fun hasLastMode(): Boolean {
        // Besides answering, this resets doubleClickPlayerIndex to -1 whenever there is no
        // previous layout, so a stale zoom index never outlives the zoom.
        val hasLastMode = playerControl.getLastMode() != null
        if (!hasLastMode) {
            doubleClickPlayerIndex = -1
        }
        return hasLastMode
    }

    override fun onPauseIconClick(playerIndex: Int) {
        // Tapping the pause icon resumes only that player's live stream.
        playerControl.resumePausedLiveStream(playerIndex)
    }

    override fun onAddIconClick(playerIndex: Int) {
        // The stored index makes exchangeChannels put the picked channel on this player; passing
        // innerAdd stops addChannelByType from clearing it.
        innerAddIndex = playerIndex
        addChannelByType(true, true)
    }

    override fun onVideoFrameSizeChanged(playerIndex: Int, devId: String, channelIndex: Int, videoSize: VideoSize) {
        // The size is saved before the key is published, so resolution observers read the new
        // value.
        saveVideoFrameSize(devId, channelIndex, videoSize)
        post {
            _channelResolutionLD.value = "$devId-$channelIndex"
        }
    }

    /**
     * 按设备和通道保存分辨率
     *
     * @param devId String
     * @param channelIndex Int
     * @param videoSize VideoSize
     */
    fun saveVideoFrameSize(devId: String, channelIndex: Int, videoSize: VideoSize) {
        // Sizes are stored as JSON in the sp_channel_info preferences under devId-channelIndex,
        // replacing any earlier size; a null JSON result is stored as an empty string.
        val id = "$devId-$channelIndex"
        SPUtils.getInstance(
            "sp_channel_info",
            app
        ).putString(id, GsonUtils.toJson(videoSize) ?: "")
    }

    fun getVideoFrameSize(devId: String, channelIndex: Int): VideoSize {
        val id = "$devId-$channelIndex"
        val json = SPUtils.getInstance(
            "sp_channel_info",
            app
        ).getString(id, "")
        // Any parse failure yields a fresh VideoSize instead of an exception.
        return try {
            GsonUtils.fromJson(
                json,
                VideoSize::class.java
            )
        } catch (e: Throwable) {
            VideoSize()
        }
    }

    override fun onPlayStatusChanged(playerIndex: Int, devId: String, channelIndex: Int, playerStatus: PlayerStatus?, errorCode: DeviceErrorCode?) {
        // While zoomed, only events of the zoomed player count and they update currentChannel.
        // Otherwise the player is mapped to its channel on the current page, which is updated
        // whether or not it is current, and the LiveData refresh only when it is the current
        // channel.
        if (hasLastMode()) { // 多画面模式切单画面 播放或异常 
            if (playerIndex == doubleClickPlayerIndex) {
                modifyPlayStatus(currentChannel, playerStatus)
                currentChannel = currentChannel
            }
        } else {
            val channel = getChannelByPlayerIndex(playerIndex)
            modifyPlayStatus(channel, playerStatus)
            if (channel == currentChannel) {
                currentChannel = currentChannel
            }
        }
    }

    private fun modifyPlayStatus(channel: ChannelInfo?, playerStatus: PlayerStatus?) {
        // playStatus has three states: true while PLAYING, false after PAUSE, null while LOADING
        // and for any other or null status. Only PLAYING enables operations, and every other
        // status also resets audio and talk to null. A null channel changes nothing.
        when (playerStatus) {
            PlayerStatus.PLAYING -> {
                channel?.channelOperatorStatus?.playStatus = true
                channel?.channelOperatorStatus?.operatorEnable = true
            }
            PlayerStatus.PAUSE -> {
                channel?.channelOperatorStatus?.playStatus = false
                channel?.channelOperatorStatus?.audioStatus = null
                channel?.channelOperatorStatus?.operatorEnable = false
                channel?.channelOperatorStatus?.talkStatus = null
            }
            PlayerStatus.LOADING -> {
                channel?.channelOperatorStatus?.playStatus = null
                channel?.channelOperatorStatus?.audioStatus = null
                channel?.channelOperatorStatus?.operatorEnable = false
                channel?.channelOperatorStatus?.talkStatus = null
            }
            else -> {
                channel?.channelOperatorStatus?.playStatus = null
                channel?.channelOperatorStatus?.audioStatus = null
                channel?.channelOperatorStatus?.operatorEnable = false
                channel?.channelOperatorStatus?.talkStatus = null
            }
        }
    }

    override fun onPlayerCtrlError(playerIndex: Int, devId: String, channelIndex: Int, errorCode: DeviceErrorCode?) {
        // Only these three codes show a toast. 605 and 206 stay silent unless a resolution change
        // is in progress. 401 shows the resolution error during one and the not-supported message
        // otherwise.
        when (errorCode) {
            DeviceErrorCode.ERRCODE_ADAPTION_NOT_OPEN_605 -> { // 设备未开启自适应 不支持分辨率切换
                if (isChangeRes)
                    ToastUtils.show(R.string.playerctrl_please_oepn_autoadapter)
            }
            DeviceErrorCode.ERRCODE_OTHER_ERROR_206 -> { // 分辨率切换失败
                if (isChangeRes)
                    ToastUtils.show(R.string.playerctrl_change_resolution_error)
            }
            DeviceErrorCode.ERRCODE_NOSUPPUT_401 -> { // 不支持
                if (isChangeRes) {
                    ToastUtils.show(R.string.playerctrl_change_resolution_error)
                } else {
                    ToastUtils.show(R.string.playerctrl_not_support)
                }
            }
            else -> {
            }
        }
    }

    override fun onVideoViewSelected(playerIndex: Int) {
        super.onVideoViewSelected(playerIndex)
        TLog.d(simpleClassName(), "onVideoViewSelected playerIndex = $playerIndex")
        // Ignored while zoomed so the grid's selection is left as it was; otherwise the
        // selectPlayerIndex setter also makes the channel under this player current.
        if (hasLastMode()) {
            return
        }
        this@SingleLiveViewModel.selectPlayerIndex = playerIndex
        _videoViewSelectLD.value = playerIndex
    }

    override fun onVideoViewExchanged(srcIndex: Int, targetIndex: Int) {
        TLog.d(simpleClassName(), "onVideoViewExchanged srcIndex = $srcIndex,targetIndex = $targetIndex")
        // The map entries behind the two players on the current page trade places, so on page 2 of
        // FOUR players 0 and 3 swap keys 5 and 8. The target is then selected, so the moved
        // channel becomes current.
        val key = getChannelIndexInMapByPlayerIndex(srcIndex)
        val srcToKey = getChannelIndexInMapByPlayerIndex(targetIndex)
        val srcChannelInfo = channelPlayerMap[key]
        val targetChannelInfo = channelPlayerMap[srcToKey]
        targetChannelInfo?.let {
            channelPlayerMap[key] = it
        }
        srcChannelInfo?.let {
            channelPlayerMap[srcToKey] = it
        }
        this@SingleLiveViewModel.selectPlayerIndex = targetIndex
    }

    override fun onPlayChannel(playerIndex: Int, devId: String, channelIndex: Int) {
        // The page size is stored per user each time a channel starts playing.
        val uid = appViewModel.getProfileUserId()
        SPUtils.getInstance(uid, app)
            .put("livePageSize", pageSize)

        var lastPlay = SPUtils.getInstance(uid, app)
            .getString("lastPlay")
        // The list is a plain string of devId,channelIndex; entries with the most recent first,
        // such as A,1;B,2;.
        val key = devId + "," + channelIndex + ";"
        // A channel already listed is cut out so that it moves to the front. Otherwise a list of
        // 20 entries, which splits into 21 parts because of the trailing semicolon, loses its last
        // entry: the final semicolon is dropped, then everything after the previous one. Adding to
        // 20 entries therefore still leaves 20.
        if (lastPlay.contains(key)) {
            lastPlay = lastPlay.removeRange(lastPlay.indexOf(key), lastPlay.indexOf(key) + key.length)
        } else if (lastPlay.split(";").size >= 21) {
            lastPlay = lastPlay.removeRange(lastPlay.length - 1, lastPlay.length)
            lastPlay = lastPlay.removeRange(lastPlay.lastIndexOf(";") + 1, lastPlay.length)
        }
        SPUtils.getInstance(uid, app)
            .putString("lastPlay", "$key$lastPlay")
    }

    override fun onStartRecorder(playerIndex: Int, devId: String, channelIndex: Int, fileName: String, filePath: String, coverBitmap: Bitmap?) {
        super.onStartRecorder(playerIndex, devId, channelIndex, fileName, filePath, coverBitmap)
        TLog.d("onStartRecorder", "playerIndex = $playerIndex " +
                ",devId=$devId,channelIndex=$channelIndex,fileName=$fileName,filePath=$filePath,coverBitmap.size=${coverBitmap?.byteCount}")
    }

    override fun onStopRecorder(playerIndex: Int, devId: String, channelIndex: Int, fileName: String, filePath: String, coverBitmap: Bitmap?) {
        super.onStopRecorder(playerIndex, devId, channelIndex, fileName, filePath, coverBitmap)
        TLog.d("onStopRecorder", "playerIndex = $playerIndex " +
                ",devId=$devId,channelIndex=$channelIndex,fileName=$fileName,filePath=$filePath,coverBitmap.size=${coverBitmap?.byteCount}")
        // A full stop saves the file and then resets the recording flag.
        saveRecord(playerIndex, devId, channelIndex, fileName, filePath, coverBitmap)
        stopRecord()
    }

    override fun onStopPartRecorder(playerIndex: Int, devId: String, channelIndex: Int, fileName: String, filePath: String, coverBitmap: Bitmap?) {
        // A partial stop only saves the finished segment and leaves the recording flag as it is.
        saveRecord(playerIndex, devId, channelIndex, fileName, filePath, coverBitmap)
    }

    private fun saveRecord(playerIndex: Int, devId: String, channelIndex: Int, fileName: String, filePath: String, coverBitmap: Bitmap?) {
        // The saved name comes from the current channel, not from devId or channelIndex of the
        // callback; _thumbnail is passed so the task can publish the new item.
        viewModelScope.launch {
            saveRecordTask(
                fileName, filePath,
                coverBitmap,
                currentChannel?.channelName, _thumbnail
            )
        }
    }

    override fun onAudioStatusChanged(playerIndex: Int, devId: String, channelIndex: Int, open: Boolean, errorCode: DeviceErrorCode?) {
        TLog.d(
            "onAudioStatusChanged", "onAudioStatusChanged: " +
                    "$playerIndex, $devId , $channelIndex, $open"
        )
        // Same routing as onPlayStatusChanged: while zoomed, only the zoomed player's events
        // count; otherwise the player's channel on the current page is updated and the LiveData
        // refresh only when it is current.
        if (hasLastMode()) {
            if (playerIndex == doubleClickPlayerIndex) {
                currentChannel?.channelOperatorStatus?.audioStatus = open
                currentChannel = currentChannel
            }
        } else {
            val channel = getChannelByPlayerIndex(playerIndex)
            channel?.channelOperatorStatus?.audioStatus = open
            TLog.d("onAudioStatusChanged", "channel: $channel")
            if (channel == currentChannel) {
                currentChannel = currentChannel
                TLog.d("onAudioStatusChanged", "currentChannel: ${currentChannel?.channelOperatorStatus?.audioStatus} ," +
                        " ${channelAudioStatusLd.value}, $open")
                TLog.d("onAudioStatusChanged", "currentChannel: $currentChannel ")
            }
        }
    }

    /**
     * 录像 开始/停止
     */
    fun record() {
        // Toggles recording; _recording starts as false, so the assertion holds.
        if (recording.value!!) {
            stopRecord()
        } else {
            startRecord()
        }
    }

    private fun startRecord() {
        _recording.value = true
        // The temporary album folder is emptied before each recording, and the new file goes there
        // named channelName-millis.
        AlbumManager.cleanTemp(
            app
        )
        var path = AlbumManager.getAlbumTempDirPath(
            app
        ) + File.separator
        playerControl.startRecorder(path, "${currentChannel?.channelName}-${System.currentTimeMillis()}")
    }

    fun stopRecord() {
        // Does nothing unless recording, so onVideoViewDoubleClick and onStopRecorder can call it
        // every time.
        if (_recording.value!!) {
            _recording.postValue(false)
            playerControl.stopRecorder()
        }
    }


    override fun onTalkStatusChanged(playerIndex: Int, devId: String, channelIndex: Int, open: Boolean, errorCode: DeviceErrorCode?) {
        // A failure toast appears only when talk ends closed with an error code, and only for the
        // zoomed or current channel.
        if (hasLastMode()) {
            if (playerIndex == doubleClickPlayerIndex) {
                currentChannel?.channelOperatorStatus?.talkStatus = open
                currentChannel = currentChannel
                if (!open && errorCode != null)
                    ToastUtils.show(R.string.playerctrl_Talk_Failed)
            }
        } else {
            val channel = getChannelByPlayerIndex(playerIndex)
            channel?.channelOperatorStatus?.talkStatus = open
            TLog.d("onTalkStatusChanged", "channel: $channel")
            if (channel == currentChannel) {
                currentChannel = currentChannel
                if (!open && errorCode != null)
                    ToastUtils.show(R.string.playerctrl_Talk_Failed)
            }
        }
        TLog.d("onTalkStatusChanged",
                "capture playerIndex = $playerIndex ,open : $open , errorCode:${errorCode}, currentChannel?.deviceSn:${currentChannel?.deviceSn}, devId:$devId, currentChannel?.chlIndex:${currentChannel?.chlIndex}, channelIndex:$channelIndex")
    }

    override fun onCaptureSuccess(playerIndex: Int, bitmap: Bitmap) {
        super.onCaptureSuccess(playerIndex, bitmap)
        // The photo is recorded in the album database first; the bitmap is written only when the
        // insert returns a positive row id, and the thumbnail and success toast follow it.
        viewModelScope.launch {
            val time = System.currentTimeMillis()
            val fileName = "${currentChannel?.channelName}-$time.jpg"
            // The shown name is channelName(yyyy-MM-dd HH:mm:ss) in the default locale, while the
            // file name uses the raw millisecond time.
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

            val dao = FileManagerDatabase.getInstance(app).albumInfoDao
            val albumInfo = AlbumInfo().apply {
                this.fileName = fileName
                this.filePath = AlbumManager.getAlbumDirPath(
                    app
                ) + File.separator + fileName
                this.fileShowName = "${currentChannel?.channelName}(${sdf.format(time)})"
                this.fileType = 1
                this.storageTimestamp = time
                this.userId = appViewModel.getProfileUserId()
            }
            if (dao.insert(albumInfo) > 0L) {
                AlbumManager.saveToLocal(bitmap, albumInfo.filePath!!)
                MediaItem().apply {
                    this.fileShowName = albumInfo.fileShowName
                    this.fileType = albumInfo.fileType
                    this.filePath = albumInfo.filePath
                    this.imageSrc = albumInfo.filePath
                    this.viewType = 2
                }.let {
                    _thumbnail.postValue(it)
                }
                ToastUtils.show(R.string.common_picture_saved_to_album)
            } else {
                ToastUtils.show(R.string.common_save_failed)
            }
            TLog.d("onCaptureSuccess", "capture playerIndex = $playerIndex ,bitmap.size = ${bitmap.byteCount}")
        }
    }

    override fun onRenderedFirstFrame(playerIndex: Int, devId: String, channelIndex: Int, timeStamp: Long, taskId: Int, decodeInterval: Long, renderInterval: Long) {
        super.onRenderedFirstFrame(playerIndex, devId, channelIndex, timeStamp, taskId, decodeInterval, renderInterval)
        TLog.d("SingleLiveViewModel","onRenderedFirstFrame playerIndex = $playerIndex," +
                "devId = $devId,channelIndex = $channelIndex,timeStamp = $timeStamp,taskId = $taskId," +
                "decodeInterval = $decodeInterval,renderInterval = $renderInterval")
        // The timing report runs in viewModelScope, so the callback returns at once.
        viewModelScope.launch {
            onRenderedFirstFrameReport(taskId, decodeInterval, renderInterval)
        }
    }

    /**
     * 获取通道在MAP中的索引,第一个位置为1,找不到时返回1
     */
    fun getChannelIndexInMap(channelInfo: ChannelInfo?, isClearMap: Boolean = true): Int {
        //所有全部通道中的位置 第一个位置为1
        return channelInfo?.let {
            // With isClearMap the position counts only filled slots; without it the position
            // equals the map key. For a map 1:A, 2:empty, 3:B, channel B is 2 in the first case
            // and 3 in the second. A null or unknown channel yields 1.
            val channels = if (isClearMap) {
                clearMapNullChannel()
            } else {
                val map = channelPlayerMap.map { it.value.channelInfo }
                map
            }
            val index = channels.indexOf(channelInfo) + 1
            if (index != 0) index else 1
        } ?: 1
    }

    fun quit() {
        playerControl.quit()
    }

    fun clearMapNullChannel(): List<ChannelInfo> {
        // Channels of the filled slots in key order, since the LinkedHashMap keeps the order in
        // which keys were first inserted and initChannelPlayerMap inserts them in ascending order.
        return channelPlayerMap
            .filter {
                it.value.channelInfo != null
            }.map {
                it.value.channelInfo!!
            }.toMutableList()
    }

    fun onStop() {
        // onStop maps to the controller's onPause and onStart to its onResume.
        playerControl.onPause()
    }

    fun onStart() {
        playerControl.onResume()
    }

    fun setChannelAllCount(count: Int) {
        // allPages gets the raw count here, as if each page held one channel; the next pageSize
        // assignment replaces it with the real page total.
        allPages = count
        _channelAllCount.value = count
    }

    fun collectToggle() {
        currentChannel?.let {
            // A favorite flag of true removes the favorite; false or null adds it.
            if (it.isFavorite == true) {
                collectDel(it)
            } else {
                collectAdd(it)
            }
        }
    }

    /**
     * 更新当前页索引
     */
    private fun updateCurPageNum(isClearMap: Boolean = true): Int {
        // Also returns the channel's position, which callers may ignore.
        val indexInMap = getChannelIndexInMap(currentChannel, isClearMap)
        curPageNum = getCurPageNumByIndex(indexInMap)
        return indexInMap
    }

    /**
     * 通过所有通道列表的位置索引 算出所在页数
     */
    private fun getCurPageNumByIndex(index: Int): Int {
        // Ceiling of index / pageSize, capped at allPages: index 6 with pageSize 4 gives 6 % 4 = 2
        // and 6 / 4 = 1, so page 2; index 8 also gives page 2.
        val mod = index % pageSize
        val page = index / pageSize
        var pageNum = if (mod != 0) page + 1 else page
        if (pageNum < 0) {
            pageNum = 0
        }
        if (pageNum > allPages) { //页数大于总分页
            pageNum = allPages
        }
        return pageNum
    }

    /**
     * 获取当前页应选中的播放器位置
     */
    private fun getCurPageSelectPlayer(): Int {
        // The current channel is preferred; the channel under the selected player is used only
        // when no current channel is set.
        val channelInfo = if (selectPlayerIndex != NO_SELECT_PLAYER && currentChannel == null) {
            getChannelByPlayerIndex(selectPlayerIndex)
        } else {
            currentChannel
        }
        return channelInfo?.let { channel ->
            val channelInMapIndex = getChannelIndexInMap(channel, false)
            channelPlayerMap[channelInMapIndex]?.let { liveCallInfo ->
                if (liveCallInfo.channelInfo != null && !liveCallInfo.isWindowClosed) {
                    val playerIndex = getPlayerIndexByChannelIndexInMap(channelInMapIndex)
                    if (checkPlayerAtIndex(playerIndex)) {
                        playerIndex
                    } else {
                        findValidCurPagePlayer()
                    }
                } else {
                    findValidCurPagePlayer()
                }
            } ?: -1
        } ?: findValidCurPagePlayer()

    }

    private fun findValidCurPagePlayer(): Int {
        // The search starts at the selected player, or at player 0 when none is selected, and runs
        // to the end of the page, then wraps from 0 back to the start. With pageSize 4 and player
        // 2 selected it checks 2, 3, 0, 1, 2. -1 means no player on this page has an open channel.
        var start = if (selectPlayerIndex == NO_SELECT_PLAYER) {
            1
        } else {
            selectPlayerIndex + 1
        }
        repeat(pageSize + 1 - start) {
            val index = it + start - 1
            if (checkPlayerAtIndex(index)) {
                return index
            }
        }
        repeat(start) {
            val index = it
            if (checkPlayerAtIndex(index)) {
                return index
            }
        }
        return -1
    }

    /**
     * A player counts only if its slot on the current page holds a channel and its window was not
     * closed.
     */
    private fun checkPlayerAtIndex(playerIndex: Int): Boolean {
        val channelInMapIndex = getChannelIndexInMapByPlayerIndex(playerIndex)
        return channelPlayerMap[channelInMapIndex]?.let { liveCallInfo ->
            liveCallInfo.channelInfo != null && !liveCallInfo.isWindowClosed
        } ?: false
    }
    /** ↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑ 播放专用 ↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑ **/

    /**
     * 选择分屏的播放器
     */
    fun selectPlayer(index: Int) {
        // Indices beyond the layout are ignored, such as 4 in FOUR, while -1 passes and clears the
        // selection. The controller is told first, then the property setter updates
        // currentChannel.
        if (playerMode == PlayerMode.ONE && index >= 1) {
            return
        }
        if (playerMode == PlayerMode.FOUR && index >= 4) {
            return
        }
        if (playerMode == PlayerMode.NINE && index >= 9) {
            return
        }
        TLog.d(simpleClassName(), "setSelectedPlayerIndex = $index")
        playerControl.setSelectedPlayerIndex(index)
        this@SingleLiveViewModel.selectPlayerIndex = index
    }

    /**
     * 根据播放器位置获取通道
     */
    fun getChannelByPlayerIndex(selectPlayerIndex: Int): ChannelInfo? {
        // The parameter shadows the property, so any player can be looked up. Page 3 of FOUR with
        // player 1 maps to key (3 - 1) * 4 + 1 + 1 = 10; an empty slot or a missing key gives
        // null.
        val channelIndexInMapKey = ((curPageNum - 1) * pageSize + selectPlayerIndex + 1)
        return channelPlayerMap[channelIndexInMapKey]?.channelInfo
    }

    fun changeToLandspace() {
        playerControl.changeToLandscape()
    }

    fun changeToPortrait() {
        playerControl.changeToPortrait()
    }

    fun isLandscape() = playerControl.isLandspace()


    /**
     * 获取播放器在当前通道集合中所在索引
     */
    private fun getChannelIndexInMapByPlayerIndex(playerIndex: Int): Int {
        //（curPageNum-1）* pageSize表示从哪一个开始 [默认一页展示界面一定可以在播放器中放的下]
        // selectPlayerIndex + 1表示相对于第一个通道所在的位置
        // selectPlayerIndex 从播放器的而视角来看是从0开始,（curPageNum-1）* pageSize + selectPlayerIndex从播放器所在的位置的索引转到相对通道列表
        // 集合 本页通道第一个为1，最后为pageSize，是一个连续的集合。(curPageNum-1) * pageSize + selectPlayerIndex + 1 整个集合从1开始
        return (curPageNum - 1) * pageSize + playerIndex + 1
    }

    /**
     * 获取通道所在播放器索引
     */
    private fun getPlayerIndexByChannelIndexInMap(indexInMap: Int): Int {
        // Inverse of getChannelIndexInMapByPlayerIndex, with keys off the current page wrapped
        // into 0 until pageSize. On page 2 of FOUR, key 6 gives 1, key 10 gives 5 % 4 = 1, key 2
        // gives -3 % 4 + 4 = 1 and key 1 gives -4 % 4 = 0, so 0.
        val playerIndex = indexInMap - (curPageNum - 1) * pageSize - 1
        val playerNotCloseIndex = if (playerIndex < 0) {
            (if (playerIndex % pageSize == 0) 0 else playerIndex % pageSize + pageSize)
        } else if (playerIndex >= pageSize) {
            playerIndex % pageSize
        } else {
            playerIndex
        }
        return playerNotCloseIndex
    }

    /**
     * 下一页
     */
    fun playNextPageChannel() {
        // Zoom is left and the current page closed, which clears the selection, before the page
        // number moves; it wraps from the last page back to 1.
        clearDoubleClickMode()
        closePageAllChannels()
        curPageNum += 1
        if (curPageNum > allPages) {
            curPageNum = 1
        }
        // currentChannel still holds a channel of the old page, so its key wraps to the same
        // player position on the new page; that player is kept if usable, otherwise the first
        // usable player from 0 is taken and its channel becomes current.
        selectPlayer(getCurPageSelectPlayer())
        getCurrentChannel(selectPlayerIndex)
        playPageChannels(curPageNum)
        _siteChannelListLD.value = siteChannelListLD.value
    }

    /**
     * 上一页
     */
    fun playPreviousPageChannels() {
        clearDoubleClickMode()
        closePageAllChannels()
        // Mirror of playNextPageChannel; going below page 1 wraps to allPages.
        curPageNum -= 1
        if (curPageNum <= 0) {
            curPageNum = allPages
        }
        selectPlayer(getCurPageSelectPlayer())
        getCurrentChannel(selectPlayerIndex)
        playPageChannels(curPageNum)
        _siteChannelListLD.value = siteChannelListLD.value
    }

    /**
     * 关闭通道
     *
     * @param page 关闭的page
     * @param record 是否记录窗口已关闭
     * @param resetPlayerIndex 是否重置选中的播放器
     */
    fun closePageAllChannels(
        page: Int = curPageNum,
        record: Boolean = false,
        resetPlayerIndex: Boolean = true
    ) {
        // Covers keys (page - 1) * pageSize + 1 to page * pageSize on players 0 to pageSize - 1.
        // Labels are cleared on every player, and windows already marked closed are not closed
        // again.
        val firstpagePos = (page - 1) * pageSize
        for (i in 1..pageSize) {
            val liveCallInfo = channelPlayerMap[firstpagePos + i]
            val index = i - 1
            playerControl.setLeftBottomLabel(index, "")
            if (liveCallInfo?.isWindowClosed == true) continue
            playerControl.closeLiveStream(index)
            // With record, the closed windows stay marked so that playPageChannels skips them
            // until initChannelPlayerMap or exchangeChannel reopens them.
            if (record) {
                liveCallInfo?.run {
                    isWindowClosed = true
                }
            }
        }
        if (resetPlayerIndex) {
            selectPlayer(-1)
        }
    }

    fun initChannelPlayerMap() {
        // The first build takes the channels from siteChannelListLD in list order and fills every
        // remaining key up to allPages * pageSize with an empty slot.
        if (channelPlayerMap.isEmpty()) {
            val channelCount = siteChannelListLD.value?.size ?: 0
            for (i in 1..allPages * pageSize) {
                if (i <= channelCount) {
                    channelPlayerMap[i] = LiveChlInfo(siteChannelListLD.value?.get(i - 1))
                } else {
                    channelPlayerMap[i] = LiveChlInfo()
                }
            }
        } else {
            // A rebuild ignores siteChannelListLD: it takes the channels already in the map, in
            // key order without gaps, and rewrites keys 1..allPages * pageSize with them,
            // reopening every window. Six channels moved from FOUR, 8 keys, to NINE fill keys 1-6
            // and leave 7-9 empty.
            val oldSize = channelPlayerMap.size
            val channels = clearMapNullChannel()
            for (i in 1..allPages * pageSize) {
                val info = channelPlayerMap[i] ?: LiveChlInfo()
                info.isWindowClosed = false
                if (i <= channels.size) {
                    info.channelInfo = channels[i - 1]
                } else {
                    info.channelInfo = null
                }
                channelPlayerMap[i] = info
            }
            // 多出的位置清空
            if (oldSize > allPages * pageSize) {
                // Keys beyond the new capacity are kept but emptied, so going from 9 keys to 6
                // blanks keys 7-9.
                for (i in (allPages * pageSize + 1)..oldSize) {
                    channelPlayerMap[i] = LiveChlInfo()
                }
            }
        }
    }

    /**
     * 按页和通道偏移获取当前通道
     */
    private fun getCurrentChannel(selectPlayerIndex: Int) {
        // -1 leaves the current channel unchanged.
        if (selectPlayerIndex == NO_SELECT_PLAYER) {
            return
        }
        currentChannel = getChannelByPlayerIndex(selectPlayerIndex)
    }

    /**
     * 关闭通道
     */
    fun closeChannel(index: Int = selectPlayerIndex, record: Boolean = false) {
        // Closes one player's stream and clears its label; with record, the map entry of
        // currentChannel is marked closed. The selection then moves to a usable player, or to -1
        // if there is none.
        playerControl.closeLiveStream(index)
        playerControl.setLeftBottomLabel(index, "")
        if (record) {
            channelPlayerMap[getChannelIndexInMap(currentChannel, false)]?.run {
                isWindowClosed = true
            }
        }
        selectPlayer(getCurPageSelectPlayer())
    }

    fun collectAdd(channelInfo: ChannelInfo) {
        val deviceSn = channelInfo.deviceSn
        val chlIndex = channelInfo.chlIndex
        // Channels without a serial are skipped; the request carries a single entry and runs on
        // the main dispatcher.
        if (deviceSn.isNullOrEmpty()) return
        val collectionAddReq = CollectionAddReq()
        val collectionAddReqList = mutableListOf<CollectionAddReq>()
        collectionAddReq.sn = deviceSn
        collectionAddReq.chlIndex = chlIndex
        collectionAddReqList.add(collectionAddReq)
        viewModelScope.launch (Dispatchers.Main){
            collectAddRequest(
                true, this@SingleLiveViewModel, false,
                "/vms/collection/chl/add", collectionAddReqList,
                true, this@SingleLiveViewModel,
                deviceSn,
                chlIndex
            )
        }
    }


    fun checkChannelsFavStatus() {
        // Builds one status request per listed channel and passes the channels along with the
        // requests to loadChannelFavorites, showing a loading indicator. Nothing happens while the
        // list is null.
        siteChannelListLD.value?.let { channels ->
            val reqs = ArrayList<ChannelStatusReq>(channels.size)
            channels.forEach{
                val req = ChannelStatusReq()
                req.sn = it.deviceSn
                req.chlIndex = it.chlIndex
                reqs.add(req)
            }
            viewModelScope.launch (Dispatchers.Main){
                loadChannelFavorites(
                    this@SingleLiveViewModel,
                    "/vms/collection/chl/check",
                    reqs,
                    channels,
                    showLoading = true
                )
            }
        }
    }

    fun collectDel(channelInfo: ChannelInfo) {
        val deviceSn = channelInfo.deviceSn
        val chlIndex = channelInfo.chlIndex
        // Same pattern as collectAdd, with a cancel request.
        if (deviceSn.isNullOrEmpty()) return
        val collectionDelReq = CollectionCancelReq()
        val collectionDelReqList = mutableListOf<CollectionCancelReq>()
        collectionDelReq.sn = deviceSn
        collectionDelReq.chlIndex = chlIndex
        collectionDelReqList.add(collectionDelReq)
        viewModelScope.launch (Dispatchers.Main){
            collectDelRequest(
                true, this@SingleLiveViewModel, false,
                "/vms/collection/chl/del", collectionDelReqList,
                true, this@SingleLiveViewModel,
                deviceSn,
                chlIndex
            )
        }
    }

    fun liveCapture() {
        playerControl.capture()
    }


    fun playback() {
        // Opens playback for the current channel with the live single-player flag and fromPage 1
        // in the bundle; nothing happens without a current channel.
        currentChannel?.let {
            val bundle = Bundle()
            bundle.apply {
                putSerializable("common_data", PlaybackQueryInfo(it))
                putBoolean("liveSinglePlayer", true)
                putInt("fromPage", 1)
            }.let {
                ARouter.getInstance().build("/Playback/PlaybackActivity")
                    .withBundle("commonBundle", it)
                    .navigation()
            }
        }
    }

    fun getPageExchangeChannels(): List<ChannelInfo> {
        val startIndex = getChannelIndexInMapByPlayerIndex(0)
        val endIndex = getChannelIndexInMapByPlayerIndex(pageSize - 1)
        val channels = mutableListOf<ChannelInfo>()
        // While zoomed, only the current channel is returned. Otherwise each filled, open slot of
        // the current page is returned in player order, and addChannelByType hands these to the
        // picker as its preselection.
        if (hasLastMode()) {
            currentChannel?.let {
                channels.add(it)
            }
            return channels
        }
        for (i in startIndex..endIndex) {
            val chlInfo = channelPlayerMap[i]
            if (chlInfo?.isWindowClosed != true && chlInfo?.channelInfo != null) {
                channels.add(chlInfo.channelInfo!!)
            }
        }
        return channels
    }

    fun exchangeChannels(list: List<ChannelInfo>) {

        // The first call after addChannelByType, or after construction, only clears the flag and
        // changes nothing.
        if (isLocalData) {
            isLocalData = false
            return
        }
        // A pick started from an add icon replaces only that player's channel and keeps the other
        // windows as they are.
        if (innerAddIndex != null) {
            closePageAllChannels(resetPlayerIndex = false)
            exchangeChannel(list[0], innerAddIndex!!)
            selectPlayer(innerAddIndex!!)
        } else {
            clearDoubleClickMode()
            // Otherwise every window of the page is marked closed and the picked channels go to
            // players 0, 1 and on. exchangeChannel reopens each slot it fills, so with two picks
            // in FOUR players 2 and 3 stay closed and are skipped when the page plays.
            closePageAllChannels(record = true, resetPlayerIndex = false)
            list.forEachIndexed { index, chInfo ->
                exchangeChannel(chInfo, index)
            }
            selectPlayer(0)
        }
        playPageChannels(curPageNum)
        checkChannelsFavStatus()
    }

    private fun exchangeChannel(chInfo: ChannelInfo, index: Int) {
        // Indices beyond the page are ignored.
        if (index > pageSize - 1) {
            return
        }
        // The picked channel and the channel on the target player swap map keys, so a channel
        // already elsewhere in the map moves instead of appearing twice, and the target window is
        // reopened.
        val indexChannelInMap = getChannelIndexInMap(chInfo, false)
        val originChannelInfo = getChannelByPlayerIndex(index)
        val originIndexInMap = getChannelIndexInMapByPlayerIndex(index)
        channelPlayerMap[originIndexInMap]?.run {
            isWindowClosed = false
        }
        channelPlayerMap[originIndexInMap]?.channelInfo = chInfo
        channelPlayerMap[indexChannelInMap]?.channelInfo = originChannelInfo
        // If the target is the selected player, the picked channel becomes current.
        if (index == selectPlayerIndex) {
            currentChannel = chInfo
        }
    }

    fun addChannelByType(isSinglePlayer: Boolean, innerAdd: Boolean = false) {
        // isLocalData makes exchangeChannels skip one call before the pick result arrives; the
        // page's channels are shared as the preselection. The multi-select picker may pick at most
        // pageSize channels, and isAllSiteMode chooses between group and list pickers.
        isLocalData = true
        if (!innerAdd) {
            this.innerAddIndex = null
        }
        shareViewModel?.setIpcSelectedList(getPageExchangeChannels())
        if (isSinglePlayer) {
            ARouter
                .getInstance()
                .build(
                    if (isAllSiteMode)
                        "/Device/SingleIpcChoiceGroupActivity"
                    else "/Device/SingleIpcChoiceListActivity"
                )
                .withInt("enterPage", enterType)
                .navigation()
        } else {
            ARouter
                .getInstance()
                .build(
                    if (isAllSiteMode)
                        "/Device/MultipleIpcChoiceGroupActivity"
                    else "/Device/MultipleIpcChoiceListActivity"
                )
                .withInt(
                    "maxSelectCount",
                    pageSize
                )
                .withInt("enterPage", enterType)
                .navigation()
        }
    }

    fun sendTalkData(data: ByteArray, iDataLen: Int, bIPCTalk: Boolean) {

        // Talk audio is sent only while the current channel's onlineStatus is 1.
        if (currentChannel?.onlineStatus == null ||
            currentChannel?.onlineStatus != 1
        ) {
            return
        }

        // Frames whose length is anything other than 640 are dropped.
        if (iDataLen != 640) {
            return
        }
        if (mG711Decode == null) {
            return
        }
        var encodeData: ByteArray? = null
        var iOutDataLen = 0
        audioDecodeLock.lock()
        try {
            // bIPCTalk selects EncodeOneAudioStream, otherwise DVR4EncodeOneAudioStream is used;
            // both run on the G.711 codec.
            if (bIPCTalk) {
                encodeData =
                    mG711Decode?.EncodeOneAudioStream(data, iDataLen)
            } else {
                encodeData =
                    mG711Decode?.DVR4EncodeOneAudioStream(data, iDataLen)
            }
            // The length is read while the lock is still held, so it belongs to this encode call.
            iOutDataLen = mG711Decode!!.GetEncodeAudioLength()
        } finally {
            audioDecodeLock.unlock()
        }
        if (iOutDataLen == 0 || encodeData == null) {
            return
        }
        // The GUID is built from the channel index, and the encoded frame goes to the player
        // chosen by filterFadeIndex; a null GUID string drops the frame.
        val guid = GUID.getChannelGUID(currentChannel!!.chlIndex).GetGuidString()
        guid?.let {
            playerControl.sendTalkData(filterFadeIndex(), encodeData, iOutDataLen, it)
        }
    }

    companion object
}
