/*
 * Runs a recorded-video playback screen for one device channel. Setup reads a PlaybackQueryInfo
 * from the intent's "commonBundle", passes it to PlaybackViewModel, embeds the player view, builds
 * the portrait time ruler, wires the controls and then requests record logs. Data flows from
 * viewModel LiveData, observed in initObserver, into the enabled and selected state of both the
 * portrait controls (binding.playerMask, bindingOne) and the landscape ones (playerMaskLandspace).
 * User input goes back through click listeners and TimeSectionListener callbacks into viewModel
 * calls. Two rulers, timerBar and binding.tplTimeBar, receive the same clips, offsets and
 * thumbnails. Delayed runnables hide the overlay masks after 5 seconds.
 */
package com.zalvolio.module.playback.page.playback

import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.core.DrawerPopupView
import com.lxj.xpopup.enums.PopupPosition
import com.lxj.xpopup.interfaces.XPopupCallback
import com.sdk.common.datadefine.mediautils.bean.RecordDateInfo
import com.sdk.common.datadefine.mediautils.utils.TimeUtils
import com.sdk.deviceaccess.bean.RecordEventLog
import com.sdk.logsdk.TLog
import com.sdk.mediacore.bean.PlayerStatus
import com.sdk.mediacore.utils.simpleClassName
import com.sdk.playerctrl.util.DeviceUtils
import com.zalvolio.base.base.event.MessageMainEvent
import com.zalvolio.base.ext.clearMessageQueue
import com.zalvolio.base.ext.getApp
import com.zalvolio.base.ext.post
import com.zalvolio.base.ext.postDelay
import com.zalvolio.base.ext.screenHeight
import com.zalvolio.base.ext.screenWidth
import com.zalvolio.base.utils.toast.ToastUtils
import com.zalvolio.common.activity.CommonShareVMLceActivity
import com.zalvolio.common.bean.PlaybackQueryInfo
import com.zalvolio.common.ext.lastTouchTimeTag
import com.zalvolio.common.ext.clickNoRepeat
import com.zalvolio.common.ext.clickNoRepeatWithTask
import com.zalvolio.common.ext.setStatusBarColor
import com.zalvolio.common.ext.setTranslucent
import com.zalvolio.common.ext.touchDownUpListener
import com.zalvolio.common.ui.customview.moveable.MovableGroup
import com.zalvolio.common.ui.statusview.property.LceLoadingProperty
import com.zalvolio.common.utils.GlideUtils
import com.zalvolio.common.utils.StatusBarUtils
import com.zalvolio.module.playback.R
import com.zalvolio.module.playback.databinding.PlaybackPlayerContainerBinding
import com.zalvolio.module.playback.databinding.PlaybackPlayerOneBinding
import com.zalvolio.module.playback.manager.cache.BitmapCacheBean
import com.zalvolio.module.playback.manager.clip.ClipImageManger
import com.zalvolio.module.playback.manager.intf.RequestClipImageObserver
import com.zalvolio.module.playback.manager.utils.getVideoClips
import com.zalvolio.module.playback.popup.DateAndTimePopup
import com.zalvolio.module.playback.popup.RecordTypePopup
import com.zalvolio.module.playback.popup.ResolutionBottomPopup
import com.zalvolio.module.playback.popup.ResolutionRightPopup
import com.zalvolio.module.playback.popup.SpeedBottomPopup
import com.zalvolio.module.playback.popup.SpeedRightPopup
import com.zalvolio.module.playback.popup.ThumbnailPopup
import com.zalvolio.module.playback.widget.timeruler.proxy.TimeSectionListener
import com.zalvolio.module.playback.widget.timeruler.proxy.UITimeSectionView
import org.greenrobot.eventbus.EventBus
import java.util.ArrayList
import java.util.Date
import kotlin.math.abs
import kotlin.math.min

/**
 * ARouter opens the page at this path. The caller supplies a "commonBundle" holding "common_data"
 * (a PlaybackQueryInfo) and, optionally, "liveSinglePlayer" and "fromPage".
 */
@Route(path = "/Playback/PlaybackActivity")
class PlaybackActivity : CommonShareVMLceActivity<PlaybackViewModel, PlaybackPlayerContainerBinding>(),
    TimeSectionListener, RequestClipImageObserver {

    private val TAG = PlaybackActivity::class.java.simpleName

    /**
     * Controls whether the portrait mask and panel are shown and whether the landscape resolution
     * and capture buttons appear. Change it through setSinglePlayer so that the visibility updates
     * as well.
     */
    private var isSinglePlayer:Boolean = true //默认为单个播放窗口
    /**
     * Chooses between animating the masks in and out with MovableGroup and toggling the visibility
     * of their first two children directly.
     */
    private val openAnim = true
    /**
     * Portrait ruler created in initTimerAndClipImage. As a lateinit property, it throws if the
     * event-log, date or timestamp callbacks reach it before it is built.
     */
    lateinit var timerBar: UITimeSectionView
    /**
     * Holds the most recently opened popup, either a bottom sheet or a right drawer. Each opener
     * dismisses it first if it is showing, channelResolutionLD refreshes it, and onStop may
     * dismiss it.
     */
    var curBottomPopup: BasePopupView? = null
    /**
     * The portrait control panel. It is inflated separately from the container and attached to
     * operatorConsFrame only after the intent data passes its check.
     */
    lateinit var bindingOne:PlaybackPlayerOneBinding
    /**
     * Read from the bundle, with 0 as the default. A value of 1 makes gotoLive close this page
     * instead of opening the live page.
     */
    private var fromPage = 0
    /**
     * Ruler time of the last thumbnail frame drawn. A late response for the same time is not drawn
     * again.
     */
    private var lastRenderTime = 0
    /**
     * Created when the first thumbnail value arrives and reused for every later one.
     */
    private var thumbnailPopup:ThumbnailPopup? = null
    /**
     * Inflates both bindings. Only the container binding becomes the content root; bindingOne is
     * attached later in bindingRootView.
     */
    override fun bindingView(inflater: LayoutInflater): PlaybackPlayerContainerBinding {
        bindingOne = PlaybackPlayerOneBinding.inflate(inflater)
        return PlaybackPlayerContainerBinding.inflate(inflater)
    }

    /**
     * Validates the launch data before any player work. If the bundle or query info is missing, or
     * checkSucc fails, it shows a toast, finishes the page and returns, so no player, ruler or
     * listener is created.
     */
    override fun bindingRootView(rootView:View){
        super.bindingRootView(rootView)
        TLog.d(TAG,"checklive bindingRootView start")
        setTranslucent(0, false, false, true, false)
        setStatusBarColor(Color.BLACK)
        TLog.d(TAG,"checklive bindingRootView start1")
        val commonBundle = intent.getBundleExtra("commonBundle")
        TLog.d(TAG,"bundleExtra = $commonBundle")
        // Defaults to a single player when the bundle or the key is absent.
        setSinglePlayer(commonBundle?.getBoolean("liveSinglePlayer", true) ?: true)
        this.fromPage = commonBundle?.getInt("fromPage", 0) ?: 0
        // A safe-typed cast: a null value passes through, but a serialized value of another type
        // would throw ClassCastException.
        val playbackInfo = commonBundle?.getSerializable("common_data") as PlaybackQueryInfo?
        if (playbackInfo == null || !playbackInfo.checkSucc()) {
            ToastUtils.show("enter data error! finish page")
            finishActivity()
            return
        }
        TLog.d(TAG,"checklive bindingRootView start2")
        // The panel is attached before initTimerAndClipImage adds timerBar to its flContainer, so
        // the ruler appears inside the visible panel.
        binding.operatorConsFrame.addView(bindingOne.root)
        askBluetoothPermission()
        TLog.d(TAG,"checklive bindingRootView start3")
        // Order matters. initPlayer receives the query info that later steps read through
        // viewModel.getPlaybackQueryInfo(). initTimerAndClipImage creates timerBar, which the
        // record-log results in initPBData draw into.
        initPlayerControl(playbackInfo)
        TLog.d(TAG,"checklive bindingRootView start4")
        initTimerAndClipImage()
        TLog.d(TAG,"checklive bindingRootView start5")
        initListener()
        TLog.d(TAG,"checklive bindingRootView start6")
        initPBData()
        TLog.d(TAG,"checklive bindingRootView end")
    }

    /**
     * Runs only on Android 12 (API 31) and later, and only when BLUETOOTH_CONNECT is not yet
     * granted. A denial is only logged, and the page keeps loading either way.
     */
    fun askBluetoothPermission(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            //判断当前版本是否android12
            if (checkSelfPermission(android.Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                //没权限时进行权限请求
                requestBluetoothConnect.launch(android.Manifest.permission.BLUETOOTH_CONNECT)
            }
        }
    }

    /**
     * Registered as a property initializer, so the launcher exists before the activity starts,
     * which registerForActivityResult requires.
     */
    private val requestBluetoothConnect = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        if (!isGranted) {
            TLog.d(TAG, " Android12中未获取此权限 ，则无法打开蓝牙 。")
        }
    }

    override fun onResume() {
        super.onResume()
        // The viewModel reads this flag to know whether the page is in the foreground.
        viewModel.isResume = true
    }

    override fun onPause() {
        super.onPause()
        viewModel.isResume = false
    }

    /**
     * Has the viewModel create the player, then moves its video view into playerVideoViewLayout at
     * full size. Clearing the layout first keeps at most one video view in it. The height is then
     * set to three quarters of the shorter screen side.
     */
    fun initPlayerControl(playbackInfo: PlaybackQueryInfo) {
        viewModel.initPlayer(this, fromPage, playbackInfo)
        val videoView = viewModel.getPlayerVideoView()
        binding.playerVideoViewLayout.removeAllViews()
        binding.playerVideoViewLayout.addView(videoView,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT)
        setPlayerSize()
    }

    /**
     * Requests the event log, subscribes to download updates and asks for the download count.
     * Starting playback is posted to the video view, so it runs after the setup in bindingRootView
     * has returned and the view is attached. It is skipped if getPlayerVideoView returns null.
     */
    fun initPBData() {
        getRecordLog()
        viewModel.addDownloadObserver()
        viewModel.getDownloadListSize()
        viewModel.getPlayerVideoView()?.post {
            viewModel.playbackCurrentChannel()
        }
    }

    fun getRecordLog() {
        viewModel.queryCurChannelEventLog()
    }

    /**
     * Several observers write the same enable flags, such as the voice and play buttons, from
     * different inputs. The value from the most recent emission is the one shown.
     */
    override fun initObserver() {
        super.initObserver()
        viewModel.downloadSize.observe(this){
            it?.let {
                TLog.d(simpleClassName(),"onDownloadTaskListChange it = $it")
                bindingOne.tvDownloadCount.text = it.toString()
                // INVISIBLE keeps the icon's space in the layout. A count of 0 or less hides the
                // badge, and 1 or more shows it with the number.
                bindingOne.clIconDownload.visibility = if (it <= 0) View.INVISIBLE else View.VISIBLE
            }
        }
        // In download mode, date navigation, event-type selection, full screen and resolution are
        // disabled and the clDownload panel is shown. Leaving the mode re-enables them, but
        // resolution comes back only if channel operation is enabled and forward-date only if
        // forwardDateStatusLd allows it.
        viewModel.downloadMode.observe(this){
            it?.let {
                TLog.d(simpleClassName(),"downloadModeChange it = $it")
                binding.playerMaskFullScreenImg.isEnabled = !it
                binding.playerMaskResolutionBtn.isEnabled = !it && viewModel.channelOperatorEnableLd.value == true
                bindingOne.icDateForward.isEnabled = !it && viewModel.forwardDateStatusLd.value
                bindingOne.icDateBack.isEnabled = !it
                bindingOne.tvDate.isEnabled = !it
                bindingOne.tvEventType.isEnabled = !it
                bindingOne.clDownload.visibility = if (!it) View.INVISIBLE else View.VISIBLE
            }
        }
        // Clears the drawn clips before re-querying, so stale segments are not shown while the new
        // log is pending.
        viewModel.refreshEventLogLD.observe(this){
            it?.let {
                changeRecordTypeToTimerBar(ArrayList())
                getRecordLog()
            }
        }
        // Moves both rulers to the day of the query's startTime. Example: a startTime at 08:30:00
        // local time gives dateStartSecond at that day's midnight and timeOffset = 30600 seconds.
        // Clips are then cleared and the log for the new day is requested.
        viewModel.curDateChangeLD.observe(this){
            it?.let {
                bindingOne.tvDate.text = TimeUtils.date2String(it, TimeUtils.getYMDFormat())

                val startTime = viewModel.getPlaybackQueryInfo().startTime
                val dateStartSecond = TimeUtils.getDateStartSecond(Date(startTime * 1000L))
                val timeOffset :Int = startTime - dateStartSecond
                timerBar.setCurrentDayStartTime(dateStartSecond)
                timerBar.setTimeOffset(timeOffset)
                binding.tplTimeBar.setCurrentDayStartTime(dateStartSecond)
                binding.tplTimeBar.setTimeOffset(timeOffset)
                changeRecordTypeToTimerBar(ArrayList())
                getRecordLog()
            }
        }
        // Keeps both ruler cursors in step with playback. The offset is measured in seconds from
        // local midnight of the reported timestamp's own day.
        viewModel.setTimeStampChangeListener {
            val dateStartSecond = TimeUtils.getDateStartSecond(Date(it * 1000L))
            val timeOffset = it - dateStartSecond
            timerBar.setTimeOffset(timeOffset)
            binding.tplTimeBar.setTimeOffset(timeOffset)
        }
        // Voice control is enabled only at 1x speed and only when the play status is true or an
        // audio state is known. The elvis operator binds tighter than ||, so a null play status
        // counts as false.
        viewModel.speedChangeLd.observe(this){
            it?.let {
                bindingOne.tvSpeed.text = getApp().getString(it.getNameResId())
                binding.playerMaskSpeedBtnLandspace.text =  getApp().getString(it.getNameResId())
                binding.playerMaskVoiceImg.isEnabled = viewModel.isCurSpeed1X() && (viewModel.channelPlayStatusLd.value ?: false || viewModel.channelAudioStatusLd.value != null)

                binding.playerMaskVoiceImgLandspace.isEnabled = viewModel.isCurSpeed1X() && (viewModel.channelPlayStatusLd.value ?: false || viewModel.channelAudioStatusLd.value != null)
                viewModel.channelAudioStatusLd.value?.let {
                    binding.playerMaskVoiceImg.isSelected = it
                    binding.playerMaskVoiceImgLandspace.isSelected = it
                }
            }
        }
        // Forward-date is enabled only when the viewModel allows it and download mode is off.
        viewModel.forwardDateStatusLd.observe(this){
            it?.let {
                bindingOne.icDateForward.isEnabled = it && !viewModel.isDownloadMode()
            }
        }
        viewModel.channelNameLD.observe(this){
            it?.let {
                binding.playerMaskNameTv.text = it
                binding.playerMaskNameTvLandspace.text = it
            }
        }
        // Applies channel availability to play, voice, resolution, capture, speed and record on
        // both layouts. Voice additionally requires 1x speed, and portrait resolution is blocked
        // in download mode.
        viewModel.channelOperatorEnableLd.observe(this){
            it?.let {
                binding.playerMaskPlayImg.isEnabled = it
                binding.playerMaskVoiceImg.isEnabled = it && viewModel.isCurSpeed1X()
                binding.playerMaskResolutionBtn.isEnabled = it && !viewModel.isDownloadMode()
                binding.playerMaskPlayImgLandspace.isEnabled = it
                binding.playerMaskVoiceImgLandspace.isEnabled = it && viewModel.isCurSpeed1X()
                binding.playerMaskResolutionBtnLandspace.isEnabled = it
                binding.playerMaskCaptureBtnLandspace.isEnabled = it
                binding.playerMaskSpeedBtnLandspace.isEnabled = it

                bindingOne.llCaptrue.isEnabled = it
                bindingOne.llRecorder.isEnabled = it
                bindingOne.llSpeed.isEnabled = it
            }
        }
        viewModel.channelBack10EnableLd.observe(this){
            it?.let {
                bindingOne.llBack10.isEnabled = it
                binding.playerMaskBack10BtnLandspace.isEnabled = it
            }
        }
        viewModel.channelForward10EnableLd.observe(this){
            it?.let {
                bindingOne.llForward10.isEnabled = it
                binding.playerMaskForward10BtnLandspace.isEnabled = it
            }
        }
        // Refreshes whichever resolution popup, bottom or right, is showing, so its list reflects
        // the new stream choice. If neither is shown, nothing happens.
        viewModel.channelResolutionLD.observe(this){
            it?.let {
               curBottomPopup?.let { if (it.isShow && curBottomPopup is ResolutionBottomPopup) (curBottomPopup as ResolutionBottomPopup).refreshData() }
               curBottomPopup?.let { if (it.isShow && curBottomPopup is ResolutionRightPopup) (curBottomPopup as ResolutionRightPopup).refreshData() }
            }
        }
        // Assigning layoutParams back to the view makes it apply the height change. Mutating the
        // field alone would not trigger a new layout.
        viewModel.playerLayoutLD.observe(this){
            it?.let {
                binding.playerVideoViewLayout.layoutParams.height = it
                binding.playerVideoViewLayout.layoutParams = binding.playerVideoViewLayout.layoutParams
            }
        }
        // A null, LOADING or STOP status disables play and voice. PLAYING selects the play button,
        // PAUSE and ERROR deselect it, and any other status leaves the selection unchanged.
        // Recording is allowed only while PLAYING or PAUSE.
        viewModel.channelPlayStatusEnumLd.observe(this){
            val isEnable = it != null && it != PlayerStatus.LOADING && it != PlayerStatus.STOP
            binding.playerMaskPlayImg.isEnabled = isEnable
            binding.playerMaskPlayImgLandspace.isEnabled = isEnable
            binding.playerMaskVoiceImg.isEnabled = isEnable && viewModel.isCurSpeed1X()
            binding.playerMaskVoiceImgLandspace.isEnabled = isEnable && viewModel.isCurSpeed1X()
            if(it == PlayerStatus.PLAYING){
                binding.playerMaskPlayImg.isSelected = true
                binding.playerMaskPlayImgLandspace.isSelected = true
            }else if(it == PlayerStatus.PAUSE || it == PlayerStatus.ERROR){
                binding.playerMaskPlayImg.isSelected = false
                binding.playerMaskPlayImgLandspace.isSelected = false
            }
            bindingOne.llRecorder.isEnabled = it == PlayerStatus.PLAYING || it == PlayerStatus.PAUSE
        }
        // A null audio state still enables voice if the play status is true, but leaves the
        // selected state as it was.
        viewModel.channelAudioStatusLd.observe(this){
            binding.playerMaskVoiceImg.isEnabled = viewModel.isCurSpeed1X() && (viewModel.channelPlayStatusLd.value ?: false || it != null)

            binding.playerMaskVoiceImgLandspace.isEnabled = viewModel.isCurSpeed1X() && (viewModel.channelPlayStatusLd.value ?: false || it != null)
            it?.let {
                binding.playerMaskVoiceImg.isSelected = it
                binding.playerMaskVoiceImgLandspace.isSelected = it
            }
        }
        // A positive task id marks play as selected. The codes -1 and -2 show specific toasts, and
        // 0 only deselects.
        viewModel.playTaskIdLD.observe(this){
            it?.let {
                binding.playerMaskPlayImg.isSelected = it > 0
                binding.playerMaskPlayImgLandspace.isSelected = it > 0
                when(it){
                    -1 -> ToastUtils.show(R.string.common_current_already_play)
                    -2 ->   ToastUtils.show(R.string.common_init_9000_first)
                    else -> {}
                }
            }
        }
        // Any change dismisses the open popup. In portrait, only a null value acts, restoring the
        // single-player layout and forcing the mask in. In landscape, the top margin is removed,
        // the single-player flag follows whether the value is null, and the landscape mask is
        // forced in.
        viewModel.videoViewIsFourMode.observe(this){
            TLog.d(TAG,"videoViewIsFourMode")
            curBottomPopup?.let { if(it.isShow) it.dismiss() }
            if(!viewModel.isLandscape()){
                TLog.d(TAG,"viewModel.isLandscape() = ${viewModel.isLandscape()}")
                if(it == null){
                    changeToSingleUIPortrait()
                    actionPlayerMask(false,true)
                }
            }else{
                binding.playerVideoViewLayout.layoutParams!!.apply {
                    (this as ConstraintLayout.LayoutParams).topMargin = 0
                    binding.playerVideoViewLayout.layoutParams = this
                }
                setSinglePlayer(it == null)
                actionPlayerMask(true,true)
            }

        }
        viewModel.videoViewSelectLD.observe(this){
        }
        // The Y offset is half the shorter screen side in landscape and half the portrait player
        // height in portrait. Example: with a shorter side of 1080, the offset is 540 in landscape
        // and 405 in portrait. Each new thumbnail restarts the 5-second dismissal countdown.
        viewModel.thumbnail.observe(this){
            it?.let {
                if(thumbnailPopup == null){
                    thumbnailPopup = ThumbnailPopup(this)
                }
                val screenPoint = DeviceUtils.getScreenPoint(getApp())
                val offset = if(viewModel.isLandscape())min(screenPoint.x,screenPoint.y) else (min(screenPoint.x, screenPoint.y) * 0.75f).toInt()
                thumbnailPopup?.apply {
                    mediaItem = it
                    XPopup.Builder(this@PlaybackActivity)
                        .hasShadowBg(false) // 去掉半透明背景
                        .hasBlurBg(false) // 关闭背景模糊
                        .isTouchThrough(true)
                        .dismissOnTouchOutside(false)
                        .atView(binding.viewThumbnail)
                        .offsetY(offset/2)
                        .asCustom(this)
                        .show()
                    onShow()
                    // Cancelling before starting resets the timer, so the popup closes 5 seconds
                    // after the last thumbnail rather than after the first one.
                    thumbnailCountDown.cancel()
                    thumbnailCountDown.start()
                }
            }
        }
        // Results that arrive before the view has loaded are dropped rather than opening the date
        // popup.
        viewModel.recordDataListLd.observe(this){
            if(viewLoaded){
                showDateAndTimeWindow(it)
            }
        }
        viewModel.eventLogsLd.observe(this){
            it?.let {
                changeRecordTypeToTimerBar(it)
            }
        }
    }
    /**
     * Turns event logs into ruler clips, measured from local midnight of the query's startTime,
     * and stores them in the viewModel as well. A null or empty list clears the clips on both
     * rulers.
     */
    fun changeRecordTypeToTimerBar(recordsList: List<RecordEventLog>?){
        val newClips = getVideoClips(TimeUtils.getDateStartSecond(Date(viewModel.getPlaybackQueryInfo().startTime * 1000L)), recordsList?.toMutableList() ?: mutableListOf())
        timerBar.setVideoClip(newClips)
        binding.tplTimeBar.setVideoClip(newClips)
        viewModel.videoClips = newClips
    }
    /**
     * Starts ClipImageManger with this activity, which implements RequestClipImageObserver, and a
     * 10-second task timeout. Device info goes to both rulers only when the channel has a serial
     * number, and both rulers report their events back to this activity.
     */
    fun initTimerAndClipImage(){
        ClipImageManger.apply {
            start(this@PlaybackActivity)
            setTaskTimeOut(10 * 1000L)
        }

        timerBar = UITimeSectionView.Builder(this@PlaybackActivity).build()
        val sn = viewModel.getPlaybackQueryInfo().channelInfo.deviceSn
        sn?.let {
            timerBar.setDeviceInfo(it, viewModel.getPlaybackQueryInfo().channelInfo.chlIndex, viewModel.getPlaybackQueryInfo().streamType)
            binding.tplTimeBar.setDeviceInfo(it, viewModel.getPlaybackQueryInfo().channelInfo.chlIndex, viewModel.getPlaybackQueryInfo().streamType)
        }

        timerBar.setTimeSectionListener(this)
        binding.tplTimeBar.setTimeSectionListener(this)
        bindingOne.flContainer.addView(timerBar, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }


    /**
     * Schedules the first portrait auto-hide 5 seconds out. Clicks are debounced at 200 ms, except
     * capture at 1100 ms. Portrait mask buttons restart hideMaskTask and landscape buttons restart
     * hideMaskTaskLandspace, each with 5000 ms.
     */
    fun initListener() {
        postDelay(delay = 5000L,task = hideMaskTask)
        bindingOne.tvDate.clickNoRepeat(200) { openDateAndTimeView() }
        bindingOne.tvLive.clickNoRepeat(200) { gotoLive() }
        bindingOne.icDateBack.clickNoRepeat(200) { viewModel.backDate() }
        bindingOne.icDateForward.clickNoRepeat(200) { viewModel.forwardDate() }
        bindingOne.tvEventType.clickNoRepeat(200) { openRecordTypeWindow() }

        bindingOne.llCaptrue.clickNoRepeat(1100) { viewModel.liveCapture() }
        bindingOne.llRecorder.clickNoRepeat(200) { viewModel.record() }
        // The download start and download panel clicks use dedicated listener classes, each given
        // this activity and a 200 ms interval.
        bindingOne.tvDownload.setOnClickListener(StartDownloadClickListener(200, this))
        bindingOne.clDownload.setOnClickListener(DownloadClickListener(200, this))
        bindingOne.clIconDownload.clickNoRepeat(200) {
            ARouter.getInstance().build("/Download/DownLoadActivity").navigation()
        }

        bindingOne.llBack10.clickNoRepeat(200) { viewModel.playbackBack10() }
        bindingOne.llForward10.clickNoRepeat(200) { viewModel.playbackForward10() }
        bindingOne.llSpeed.clickNoRepeat(200) { openChangeSpeedWindow() }

        // Portrait and landscape masks get the same touch handling, each paired with its own hide
        // task.
        bindMaskTouchDownUpListener(binding.playerMask,false, hideMaskTask)

        bindMaskTouchDownUpListener(binding.playerMaskLandspace,true, hideMaskTaskLandspace)
        binding.playerMaskBackImg.clickNoRepeat(200) { goBack() }

        binding.playerMaskPlayImg.setOnClickListener(PlayPauseClickListener(200, binding.playerMaskPlayImg, 5000L, hideMaskTask, this))
        binding.playerMaskVoiceImg.setOnClickListener(AudioToggleClickListener(200, binding.playerMaskVoiceImg, 5000L, hideMaskTask, this))
        binding.playerMaskResolutionBtn.setOnClickListener(ResolutionClickListener(200, binding.playerMaskResolutionBtn, 5000L, hideMaskTask, this))
        binding.playerMaskFullScreenImg.setOnClickListener(FullScreenClickListener(200, binding.playerMaskFullScreenImg, 5000L, hideMaskTask, this))

        binding.playerMaskBackImgLandspace.clickNoRepeat(200) { goBack() }

        binding.playerMaskPlayImgLandspace.setOnClickListener(PlayPauseLandscapeClickListener(200, binding.playerMaskPlayImgLandspace, 5000L, hideMaskTaskLandspace, this))
        binding.playerMaskVoiceImgLandspace.setOnClickListener(AudioToggleLandscapeClickListener(200, binding.playerMaskVoiceImgLandspace, 5000L, hideMaskTaskLandspace, this))
        binding.playerMaskCaptureBtnLandspace.setOnClickListener(LiveCaptureLandscapeClickListener(200, binding.playerMaskCaptureBtnLandspace, 5000L, hideMaskTaskLandspace, this))
        binding.playerMaskBack10BtnLandspace.setOnClickListener(BackTenSecondsLandscapeClickListener(200, binding.playerMaskBack10BtnLandspace, 5000L, hideMaskTaskLandspace, this))
        binding.playerMaskForward10BtnLandspace.setOnClickListener(ForwardTenSecondsLandscapeClickListener(200, binding.playerMaskForward10BtnLandspace, 5000L, hideMaskTaskLandspace, this))
        binding.playerMaskSpeedBtnLandspace.setOnClickListener(ChangeSpeedLandscapeClickListener(200, binding.playerMaskSpeedBtnLandspace, 5000L, hideMaskTaskLandspace, this))
        binding.playerMaskResolutionBtnLandspace.setOnClickListener(ResolutionLandscapeClickListener(200, binding.playerMaskResolutionBtnLandspace, 5000L, hideMaskTaskLandspace, this))
    }

    /**
     * In portrait, the mask and panel are shown, with the mask forced in, only for a single
     * player. The landscape mask is visible only in landscape, and its resolution and capture
     * buttons appear only when the screen is landscape with a single player.
     */
    fun setSinglePlayer(isSinglePlayer:Boolean){
        this.isSinglePlayer = isSinglePlayer
        if (!viewModel.isLandscape()) {
            binding.playerMask.let { if (this.isSinglePlayer) actionPlayerMask(false,true) }
            binding.playerMask.isVisible = this.isSinglePlayer
            bindingOne.root.isVisible = this.isSinglePlayer
        }
        binding.playerMaskLandspace.let { if (viewModel.isLandscape()) actionPlayerMask(true,true) }
        binding.playerMaskLandspace.isVisible = viewModel.isLandscape()
        binding.playerMaskResolutionBtnLandspace.isVisible = viewModel.isLandscape() && this.isSinglePlayer
        binding.playerMaskCaptureBtnLandspace.isVisible = viewModel.isLandscape() && this.isSinglePlayer
    }

    /**
     * The tags are seeded with the current time only when absent, so calling this again keeps any
     * earlier touch timestamps. Touching the mask toggles it, and touches on its first two
     * children run task. The mask must have at least two children, because getChildAt returns null
     * otherwise and the tag calls would throw.
     */
    fun bindMaskTouchDownUpListener(playerMask: MovableGroup, isLandspace: Boolean, task: Runnable){
        if (playerMask.getTag(lastTouchTimeTag) == null) {
            playerMask.setTag(lastTouchTimeTag, System.currentTimeMillis())
        }
        // 点击遮罩本身时切换遮罩的显示
        playerMask.setOnTouchListener(
            touchDownUpListener(playerMask, 500, post2Main = false, owner = this, action = { actionPlayerMask(isLandspace) })
        )
        // 操作遮罩上的控件时重新计时自动隐藏
        val firstChild = playerMask.getChildAt(0)
        if (firstChild.getTag(lastTouchTimeTag) == null) {
            firstChild.setTag(lastTouchTimeTag, System.currentTimeMillis())
        }
        firstChild.setOnTouchListener(
            touchDownUpListener(firstChild, 500, post2Main = true, owner = this, action = { task.run() })
        )
        val secondChild = playerMask.getChildAt(1)
        if (secondChild.getTag(lastTouchTimeTag) == null) {
            secondChild.setTag(lastTouchTimeTag, System.currentTimeMillis())
        }
        secondChild.setOnTouchListener(
            touchDownUpListener(secondChild, 500, post2Main = true, owner = this, action = { task.run() })
        )
    }
    

    /**
     * With forceShow, the mask children move in. Otherwise the mask is toggled according to its
     * nextMoveOut state. Either way, the matching hide task is scheduled for 5 seconds later.
     */
    fun actionPlayerMask(isLandscape: Boolean = false,forceShow:Boolean = false){
        if(!isLandscape){
            if(openAnim){
                if(forceShow){
                    binding.playerMask.moveChildrenIn()
                }else{
                    showHidePlayerMask()
                }
            }else{
                binding.playerMask.getChildAt(0).visibility = if(binding.playerMask.getChildAt(0).visibility == View.VISIBLE) View.GONE else View.VISIBLE
                binding.playerMask.getChildAt(1).visibility = if(binding.playerMask.getChildAt(1).visibility == View.VISIBLE) View.GONE else View.VISIBLE
            }
            postDelay(delay = 5000L,task = hideMaskTask)
        }else{
            if(openAnim){
                if(forceShow){
                    binding.playerMaskLandspace.moveChildrenIn()
                }else{
                    showHidePlayerMaskLandspace()
                }
            }else{
                binding.playerMaskLandspace.getChildAt(0).visibility = if(binding.playerMaskLandspace.getChildAt(0).visibility == View.VISIBLE) View.GONE else View.VISIBLE
                binding.playerMaskLandspace.getChildAt(1).visibility = if(binding.playerMaskLandspace.getChildAt(1).visibility == View.VISIBLE) View.GONE else View.VISIBLE
            }
            postDelay(delay = 5000L,task = hideMaskTaskLandspace)
        }
    }


    /**
     * Switches the viewModel to landscape, shows the landscape mask, hides the portrait one and
     * limits resolution and capture to single-player mode. Assigning playerMode to itself goes
     * through the property's setter again, so anything that setter does runs for the new
     * orientation.
     */
    fun changeToLandspace(){
        viewModel.changeToLandspace()
        TLog.d(TAG,"onChangedToLandspace")
        binding.playerMaskLandspace.visibility = View.VISIBLE
        if(openAnim){
            binding.playerMask.visibility = View.GONE
        }else{
            binding.playerMask.getChildAt(0).visibility = View.GONE
            binding.playerMask.getChildAt(1).visibility = View.GONE
        }
        binding.playerMaskResolutionBtnLandspace.visibility = if(isSinglePlayer) View.VISIBLE else View.GONE
        binding.playerMaskCaptureBtnLandspace.visibility = if(isSinglePlayer) View.VISIBLE else View.GONE
        viewModel.playerMode = viewModel.playerMode
    }

    /**
     * Hides the landscape mask after the viewModel changes orientation. The same playerMode
     * self-assignment reruns its setter.
     */
    fun changeToPortrait(){
        viewModel.changeToPortrait()
        TLog.d(TAG,"onChangedToPortrait")
        binding.playerMaskLandspace.visibility = View.GONE
        viewModel.playerMode = viewModel.playerMode
    }

    /**
     * When fromPage is 1, finishing returns to the previous page. Otherwise the live page is
     * opened with enterPage 10 in single-player mode.
     */
    fun gotoLive(){
        if(fromPage == 1){
            finishActivity()
        }else{
            val commonBundle = Bundle()
            commonBundle.putInt("enterPage", 10)
            commonBundle.putBoolean("liveSinglePlayer", true)
            ARouter.getInstance().build("/Live/SingleLiveLceActivity")
                .withBundle("commonBundle", commonBundle)
                .navigation()
        }

    }

    /**
     * The popup is shown before its selection is set to the query's current record type.
     * Confirming passes the chosen type to changeRecordType.
     */
    fun openRecordTypeWindow(){
        curBottomPopup?.let { if(it.isShow) it.dismiss() }
        val popupView = RecordTypePopup(this)
        popupView.setText(R.string.common_playback_recordtype_title)
        val bottomPopup = XPopup.Builder(this).initBottomPopup().asCustom(popupView)
        bottomPopup.show()
        popupView.setSelectedRecordType(viewModel.getPlaybackQueryInfo().recordType)
        popupView.setConfirmListener{
            viewModel.changeRecordType(it)
        }
        curBottomPopup = bottomPopup as BottomPopupView
    }

    /**
     * Shows a loading dialog and queries the days that have recordings. The answer arrives through
     * recordDataListLd, which calls showDateAndTimeWindow.
     */
    fun openDateAndTimeView(){
        curBottomPopup?.let { if(it.isShow) it.dismiss() }
        viewModel.showLoading(LceLoadingProperty(showDialog = true))
        viewModel.queryCurChannelRecordDate()
    }

    fun changeToSingleUIPortrait(){
        setSinglePlayer(true)
    }

    /**
     * Each record date is marked at 00:00 of its day. The month is passed minus one, so a record
     * with month 3 is passed as 2. A null list marks no days, but the popup still opens, starting
     * at the query's startTime converted to milliseconds.
     */
    fun showDateAndTimeWindow(recordDateList: List<RecordDateInfo>?){
        val selectTimeList = ArrayList<Long>()
        recordDateList?.forEach {
            selectTimeList.add(TimeUtils.getTimeByYearMonthDayHourMin(it.year, it.month - 1, it.day, 0,0))
        }

        val popupView = DateAndTimePopup(this)
        popupView.setText(R.string.common_date_and_time)
        val bottomPopup = XPopup.Builder(this).initBottomPopup().asCustom(popupView)
        bottomPopup.show()
        popupView.setInitialCalendar(viewModel.getPlaybackQueryInfo().startTime * 1000L)
        popupView.setSchemeCalendars(selectTimeList)
        popupView.setTimeSelectedListener{
            viewModel.changeDateTime(it)
        }
        curBottomPopup = bottomPopup as BottomPopupView
    }

    /**
     * The speed popup receives the viewModel directly and applies changes through it.
     */
    fun openChangeSpeedWindow(){
        curBottomPopup?.let { if(it.isShow) it.dismiss() }
        val popupView = SpeedBottomPopup(this)
        popupView.setText(R.string.common_playback_spped_title)
        popupView.inject(viewModel)
        val bottomPopup = XPopup.Builder(this).initBottomPopup().asCustom(popupView).show()
        curBottomPopup = bottomPopup as BottomPopupView
    }

    /**
     * A right-side drawer is used in landscape. showLandspaceMask hides the landscape mask while
     * the drawer is open and brings it back on dismiss.
     */
    fun openChangeSpeedWindowLandspace(){
        curBottomPopup?.let { if(it.isShow) it.dismiss() }
        val rightPopup = SpeedRightPopup(this)
        rightPopup.setText(R.string.common_playback_spped_title)
        rightPopup.inject(viewModel)
        val drawerView = XPopup.Builder(this).initRightPopup()
            .setPopupCallback(showLandspaceMask).asCustom(rightPopup).show()
        curBottomPopup = drawerView as DrawerPopupView
    }

    /**
     * A bottom sheet that works with the viewModel directly. channelResolutionLD refreshes it
     * while it is showing.
     */
    fun openResolutionWindow(){
        curBottomPopup?.let { if(it.isShow) it.dismiss() }
        val popupView = ResolutionBottomPopup(this)
        popupView.setText(R.string.common_playback_streamtype_title)
        popupView.inject(viewModel)
        val bottomPopup = XPopup.Builder(this).initBottomPopup().asCustom(popupView).show()
        curBottomPopup = bottomPopup as BottomPopupView
    }

    fun openResolutionWindowLandspace(){
        curBottomPopup?.let { if(it.isShow) it.dismiss() }
        val rightPopup = ResolutionRightPopup(this)
        rightPopup.setText(R.string.common_playback_streamtype_title)
        rightPopup.inject(viewModel)
        val drawerView = XPopup.Builder(this).initRightPopup()
            .setPopupCallback(showLandspaceMask).asCustom(rightPopup).show()
        curBottomPopup = drawerView as DrawerPopupView
    }

    /**
     * beforeShow posts the landscape hide task with no delay, so the mask moves out as the drawer
     * opens. onDismiss forces the mask back in and restarts its 5-second hide timer.
     */
    private val showLandspaceMask = object : XPopupCallback{
        override fun onShow(popupView: BasePopupView?) {
        }

        override fun onDismiss(popupView: BasePopupView?) {
            actionPlayerMask(true,true)
        }

        override fun beforeDismiss(popupView: BasePopupView?) {
        }

        override fun beforeShow(popupView: BasePopupView?) {
            postDelay(delay = 0L,task = hideMaskTaskLandspace)
        }

        override fun onBackPressed(popupView: BasePopupView?): Boolean {
            return false
        }

        override fun onKeyBoardStateChanged(popupView: BasePopupView?, height: Int) {
        }

        override fun onCreated(popupView: BasePopupView?) {
        }

        override fun onClickOutside(popupView: BasePopupView?) {
        }

        override fun onDrag(
            popupView: BasePopupView?,
            value: Int,
            percent: Float,
            upOrLeft: Boolean
        ) {
        }
    }

    // 自动隐藏竖屏遮罩
    private val hideMaskTask = Runnable {
        if (viewLoaded) {
            try {
                if (openAnim) {
                    if (binding.playerMask.nextMoveOut) {
                        showHidePlayerMask()
                    }
                } else {
                    binding.playerMask.getChildAt(0).visibility = View.GONE
                    binding.playerMask.getChildAt(1).visibility = View.GONE
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    // 自动隐藏横屏遮罩
    private val hideMaskTaskLandspace = Runnable {
        // The landscape counterpart of hideMaskTask, with the same loaded check and the same
        // one-way hide.
        if (viewLoaded) {
            try {
                if (openAnim) {
                    if (binding.playerMaskLandspace.nextMoveOut) {
                        showHidePlayerMaskLandspace()
                    }
                } else {
                    binding.playerMaskLandspace.getChildAt(0).visibility = View.GONE
                    binding.playerMaskLandspace.getChildAt(1).visibility = View.GONE
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * A 5-second countdown with 1-second ticks that are ignored. When it finishes, the thumbnail
     * popup is dismissed, if one exists.
     */
    private val thumbnailCountDown = object : CountDownTimer(5000L, 1000L) {
        override fun onFinish() {
            thumbnailPopup?.dismiss()
        }

        override fun onTick(millisUntilFinished: Long) {
        }
    }

    /**
     * Builds a right-side drawer with the width from common_pop_right_width and the full screen
     * height. Touches pass through it, there is no shadow, dragging is off, and it closes on an
     * outside tap or the back button.
     */
    fun XPopup.Builder.initRightPopup():XPopup.Builder{
        return this.popupWidth(getRightPopupWidth())
            .popupHeight(screenHeight(this@PlaybackActivity)).enableDrag(false)
            .borderRadius(2f)
            .isTouchThrough(true)
            .dismissOnTouchOutside(true)
            .dismissOnBackPressed(true)
            .isViewMode(false)
            .hasShadowBg(false)
            .popupPosition(PopupPosition.Right)
            .hasStatusBar(false)
            .hasNavigationBar(true)
    }

    fun getRightPopupWidth():Int{
        return getApp().resources.getDimension(R.dimen.common_pop_right_width).toInt()
    }

    /**
     * Builds a full-width sheet whose height fills the space below the player. Other options match
     * the right drawer.
     */
    fun XPopup.Builder.initBottomPopup():XPopup.Builder{
        return this.popupWidth(screenWidth(this@PlaybackActivity))
            .popupHeight(getBottomPopupHeight()).enableDrag(false)
            .borderRadius(2f)
            .isTouchThrough(true)
            .dismissOnTouchOutside(true)
            .dismissOnBackPressed(true)
            .isViewMode(false)
            .hasShadowBg(false)
    }

    /**
     * Example: a screen height of 2400 minus an 810 player, an 80 status bar and a 130 navigation
     * bar gives 1380. It uses the player's measured height, which is 0 before the first layout.
     */
    fun getBottomPopupHeight():Int{
        return screenHeight(this) - binding.playerVideoViewLayout.height - StatusBarUtils.getStatusBarHeight(this) - StatusBarUtils.getNavigationBarHeight(this)
    }

    /**
     * Sets both masks' move animation to 300, once the view has loaded.
     */
    override fun onViewLoaded() {
        super.onViewLoaded()
        binding.playerMaskLandspace.setDuration(300)
        binding.playerMask.setDuration(300)
    }

    /**
     * Does nothing until the view has loaded. Otherwise it moves the children out if they are in,
     * and in if they are out.
     */
    fun showHidePlayerMask(){
        if (viewLoaded) {
            if (binding.playerMask.nextMoveOut) {
                binding.playerMask.moveChildrenOut()
            } else {
                binding.playerMask.moveChildrenIn()
            }
        }
    }
    fun showHidePlayerMaskLandspace(){
        if (viewLoaded) {
            if (binding.playerMaskLandspace.nextMoveOut) {
                binding.playerMaskLandspace.moveChildrenOut()
            } else {
                binding.playerMaskLandspace.moveChildrenIn()
            }
        }
    }

    /**
     * While the ruler is dragged, the frame preview for the current orientation is shown.
     */
    override fun onTimeRulerDrag(position: Int) {
        if(viewModel.isLandscape()){
            binding.ivFrameLandspace.visibility = View.VISIBLE
        }else{
            binding.ivFrame.visibility = View.VISIBLE
        }
    }

    /**
     * Hides both previews. In landscape, clearMessageQueue is used here as in
     * onTimeRulerClickDown.
     */
    override fun onTimeRulerDragOutOfClips(position: Int) {
        binding.ivFrameLandspace.visibility = View.INVISIBLE
        binding.ivFrame.visibility = View.INVISIBLE
        if(viewModel.isLandscape()) clearMessageQueue()
    }

    /**
     * Only the drop point seeks: the viewModel jumps to the position, while intermediate drag
     * positions update only the preview.
     */
    override fun onTimeRulerDragStop(position: Int) {
        viewModel.onlyChangeTime(position)
    }

    /**
     * Landscape touches on the ruler pause the mask auto-hide until onTimeRulerClickUp restarts
     * it.
     */
    override fun onTimeRulerClickDown(position: Int) {
        if(viewModel.isLandscape()){
            binding.ivFrameLandspace.visibility = View.VISIBLE
            //暂停自动隐藏按钮
            clearMessageQueue()
        }else{
            binding.ivFrame.visibility = View.VISIBLE
        }
    }

    /**
     * Hides both previews. In landscape, it clears pending tasks and schedules a fresh 5-second
     * hide for the landscape mask.
     */
    override fun onTimeRulerClickUp(position: Int) {
        binding.ivFrameLandspace.visibility = View.INVISIBLE
        binding.ivFrame.visibility = View.INVISIBLE
        if(viewModel.isLandscape()){
            clearMessageQueue()
            //重新开始自动隐藏按钮
            postDelay(delay = 5000L,task = hideMaskTaskLandspace)
        }
    }

    /**
     * Offsets are seconds from the day's start, dayTime. Example: offsets 3600 and 3725 display
     * "01:00:00-01:02:05", and the 125-second duration displays "02:05". The viewModel is notified
     * immediately, while the absolute start, end and day fields are set later in the posted block.
     */
    override fun onDownloadTimeChange(downLoadStartTimeOffset:Int,downLoadEndTimeOffset:Int,dayTime:Int) {
        viewModel.onDownloadTimeChange(downLoadStartTimeOffset,downLoadEndTimeOffset,dayTime)
        post {
            // 偏移时间基于当天0:00分起始
            val startTime = downLoadStartTimeOffset + dayTime
            val endTime = downLoadEndTimeOffset + dayTime
            bindingOne.tvClDownloadTime.text = String.format("%02d:%02d:%02d-%02d:%02d:%02d", downLoadStartTimeOffset / 3600 % 24, downLoadStartTimeOffset / 60 % 60, downLoadStartTimeOffset % 60, downLoadEndTimeOffset / 3600 % 24, downLoadEndTimeOffset / 60 % 60, downLoadEndTimeOffset % 60)
            val duration = downLoadEndTimeOffset - downLoadStartTimeOffset
            bindingOne.tvClDownloadTimeCount.text = String.format(resources.getString(R.string.download_duration)+"%02d:%02d", duration / 60 % 60, duration % 60)
            viewModel.downLoadStartTime = startTime
            viewModel.downLoadEndTime = endTime
            viewModel.dayTime = dayTime
        }
    }

    /**
     * Shown when a download selection would exceed the maximum clip length.
     */
    override fun onDownloadTimeMax() {
        ToastUtils.show(R.string.common_crop_max_video_length)
    }

    /**
     * Returns the frame ClipImageManger provides, or null when it has none.
     */
    override fun onRequestThumbnailFrame(
        devId: String,
        channelIndex: Int,
        streamType: Int,
        imgWidth: Float,
        imgHeight: Float,
        imgTime: Int,
        isLongPressedFramTask: Boolean
    ): Bitmap? {
        return ClipImageManger.queryClipFrame(devId,channelIndex,streamType,imgWidth,imgHeight,imgTime,isLongPressedFramTask)
    }

    /**
     * Accepts a response only if its time is within 60 of the ruler time and differs from the last
     * frame drawn. Example: with rulerTime 3600, a response at 3650 is drawn and one at 3700 is
     * dropped. Drawing and the lastRenderTime update run on the UI thread.
     */
    override fun onCurrentTimeThumbnailFrameResponse(bitmap: Bitmap, time: Int,rulerTime:Int) {
        TLog.d("长按事件缩略帧","onCurrentTimeThumbnailFrameResponse time = $time , rulerTime = $rulerTime")
        //按下、滑动或者点击时长按进度条都会引起画面缩略帧刷新，这些请求是不确定的，有可能基于帧时间点的请求线程不会按照请求顺序进行回调
        //因此最终显示画面需要避免旧线程的回调刷新结果
        if(abs(rulerTime - time) <= 60 && time != lastRenderTime){
            runOnUiThread{
                TLog.d("长按事件缩略帧1","onCurrentTimeThumbnailFrameResponse time = $time , rulerTime = $rulerTime ，binding.ivFrame.visibility = ${binding.ivFrame.visibility}")
                val ivTarget = if(viewModel.isLandscape()) binding.ivFrameLandspace else binding.ivFrame
                GlideUtils.loadRoundedCornersImage(
                    context = this,
                    imageView = ivTarget,
                    bitmap = bitmap,
                    roundingRadiusDp = 10,
                    placeholderId = R.mipmap.playback_error
                )
                lastRenderTime = time
            }
        }
    }

    /**
     * Both rulers receive the same cached bitmaps.
     */
    override fun onBitmapResponse(bitmapCacheBean: BitmapCacheBean) {
        timerBar.setThumbnails(bitmapCacheBean)
        binding.tplTimeBar.setThumbnails(bitmapCacheBean)
    }

    override fun onStart() {
        TLog.d(TAG,"checklive onStart start")
        super.onStart()
        // The viewModel follows the activity's start and stop.
        viewModel.onStart()
        TLog.d(TAG,"checklive onStart end")
    }
    override fun onStop() {
        TLog.d(TAG,"checklive onStop start")
        super.onStop()
        viewModel.onStop()
        // Popups other than record-type and date are closed when the page goes to the background.
        if(needDismisPopupWhenBackgroud()){
            curBottomPopup?.let { it.dismiss() }
        }
        TLog.d(TAG,"checklive onStop end")
    }
    /**
     * True only when a popup exists, is showing, and is neither a RecordTypePopup nor a
     * DateAndTimePopup. Without a popup, it is false.
     */
    fun needDismisPopupWhenBackgroud():Boolean{
        return curBottomPopup?.let { it.isShow && it !is RecordTypePopup && it !is DateAndTimePopup } ?: false
    }

    /**
     * Pending posts are cleared and the clip loader and viewModel are shut down before the base
     * class destroys the activity.
     */
    override fun onDestroy() {
        clearMessageQueue()
        ClipImageManger.stop()
        viewModel.quit()
        super.onDestroy()
    }

    override fun onBackPressed() {
        goBack()
    }

    /**
     * With canBack, back can take up to three presses: first leave landscape, then leave download
     * mode, then close the page.
     */
    fun goBack(){
        if(canBack()){
            finishActivity()
        }
    }
    /**
     * Returns false after undoing one state, landscape first and then download mode. It returns
     * true only when neither is active.
     */
    fun canBack():Boolean{
        if(viewModel.isLandscape()){
            changeToPortrait()
            return false
        }else if(viewModel.isDownloadMode()){
            timerBar.stopDownLoad()
            viewModel.changeDownloadStatus(false)
            return false
        }
        return true
    }

    /**
     * Posts a MessageMainEvent with a fixed code on the default EventBus, and clears pending tasks
     * so no hide task runs while the page closes.
     */
    override fun finishActivity() {
        EventBus.getDefault().post(MessageMainEvent(589828))
        clearMessageQueue()
        super.finishActivity()
    }

    /**
     * Example: a 1080x2400 screen gives minSize 1080 and a player height of 810. On an orientation
     * change, a landscape requestedOrientation fills the parent height, and anything else returns
     * to 810. Assigning layoutParams back applies the change.
     */
    fun setPlayerSize(isOrientationChange:Boolean = false){
        val screenPoint = DeviceUtils.getScreenPoint(getApp())
        val minSize = min(screenPoint.x, screenPoint.y)
        TLog.d(simpleClassName(),"isLandscape:${viewModel.isLandscape()},binding.playerVideoViewLayout.layoutParams.width:${binding.playerVideoViewLayout.layoutParams.width}")
        if(!isOrientationChange){
            binding.playerVideoViewLayout.layoutParams!!.height = minSize * 3 / 4
        }else{
            if(requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE){
                binding.playerVideoViewLayout.layoutParams!!.height = ViewGroup.LayoutParams.MATCH_PARENT
            }else{
                binding.playerVideoViewLayout.layoutParams!!.height = minSize * 3 / 4
            }
        }
        binding.playerVideoViewLayout.layoutParams = binding.playerVideoViewLayout.layoutParams
    }

    /**
     * Resizes using requestedOrientation, not newConfig.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        setPlayerSize(true)
    }

    override fun finish() {
        super.finish()
    }

    /**
     * Reports a custom title bar to the base activity.
     */
    override fun hasCustomTitleBar(): Boolean {
        return true
    }

    /**
     * Tells the base activity which ViewModel class to create for this page.
     */
    override fun viewModelClass(): Class<PlaybackViewModel> {
        return PlaybackViewModel::class.java
    }
}
