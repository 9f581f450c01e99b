/*
 * Drives a live video player screen that shows one channel or a grid of channels, in portrait or
 * landscape. bindingRootView reads the launch bundle, builds the two control panels and their
 * ConstraintSets, starts the view model's player and queues playback of the selected channel.
 * initObserver maps the view model's LiveData onto button states, labels, layout changes and
 * popups. initListener sends clicks back to the view model. Two tap masks hide themselves through
 * delayed Runnables, and at most one bottom or right popup is tracked in curBottomPopup, which is
 * dismissed before another opens.
 */
package com.zalvolio.module.live.single

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.alibaba.android.arouter.facade.annotation.Route
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.core.DrawerPopupView
import com.lxj.xpopup.enums.PopupPosition
import com.lxj.xpopup.interfaces.XPopupCallback
import com.sdk.logsdk.TLog
import com.sdk.mediacore.utils.simpleClassName
import com.sdk.playerctrl.util.DeviceUtils
import com.tbruyelle.rxpermissions3.RxPermissions
import com.zalvolio.base.base.event.MessageMainEvent
import com.zalvolio.base.base.viewmodel.share.ShareVM
import com.zalvolio.base.ext.app
import com.zalvolio.base.ext.clearMessageQueue
import com.zalvolio.base.ext.postDelay
import com.zalvolio.base.ext.screenHeight
import com.zalvolio.base.ext.screenWidth
import com.zalvolio.base.utils.toast.ToastUtils
import com.zalvolio.common.activity.CommonShareVMLceActivity
import com.zalvolio.common.bean.MediaItem
import com.zalvolio.common.ext.clickNoRepeat
import com.zalvolio.common.ext.clickNoRepeatWithTask
import com.zalvolio.common.ext.lastTouchTimeTag
import com.zalvolio.common.ext.setStatusBarColor
import com.zalvolio.common.ext.setTranslucent
import com.zalvolio.common.ui.customview.ReconfirmDialog
import com.zalvolio.common.ui.customview.moveable.MovableGroup
import com.zalvolio.common.ui.statusview.property.LceLoadingProperty
import com.zalvolio.common.utils.StatusBarUtils
import com.zalvolio.common.viewmodel.share.DeviceSiteChannelShareVM
import com.zalvolio.module.live.R
import com.zalvolio.module.live.databinding.LivePlayerContainerBinding
import com.zalvolio.module.live.databinding.LivePlayerMultiplyBinding
import com.zalvolio.module.live.databinding.LivePlayerOneBinding
import com.zalvolio.module.live.popup.PTZBottomPopup
import com.zalvolio.module.live.popup.ResolutionBottomPopup
import com.zalvolio.module.live.popup.ResolutionRightPopup
import com.zalvolio.module.live.popup.SplitScreenPopup
import com.zalvolio.module.live.popup.TalkBottomPopup
import com.zalvolio.module.live.popup.ThumbnailPopup
import org.greenrobot.eventbus.EventBus
import kotlin.math.min

@Route(path = "/Live/SingleLiveLceActivity")
class SingleLiveLceActivity : CommonShareVMLceActivity<SingleLiveViewModel, LivePlayerContainerBinding>() {
    override fun viewModelClass() = SingleLiveViewModel::class.java

    /**
     * Log tag used by every TLog call in this class except setPlayerSize, which uses
     * simpleClassName.
     */
    val TAG = javaClass.simpleName!!

    /**
     * Panel of single-channel actions (playback, favorite, PTZ, talk, capture, record).
     * bindingView inflates it and bindingRootView adds it to operatorConsFrame, so any code
     * touching it must run after both.
     */
    lateinit var bindingOne: LivePlayerOneBinding
    /**
     * Panel of multi-channel actions (add, favorite, close, close all, play, audio, paging). Its
     * lifecycle matches bindingOne.
     */
    lateinit var bindingMultiply: LivePlayerMultiplyBinding

    /**
     * Both sets are cloned from the root layout in bindingRootView and then edited by
     * initConstrainSet. Applying one of them switches the portrait layout between grid and single
     * mode.
     */
    private val multiplyConstrainSet = ConstraintSet()
    private val singleConstrainSet = ConstraintSet()
    /**
     * ORDERING_TOGETHER runs the fade and bounds changes of the AutoTransition at the same time
     * instead of one after another.
     */
    private val consTransition = AutoTransition().apply {
        ordering = TransitionSet.ORDERING_TOGETHER
    }
    /**
     * A constant true, so every "else" branch that toggles child visibility directly is never
     * reached, and the MovableGroup slide animations are used instead.
     */
    private val openAnim = true


    /**
     * Read from the "enterPage" bundle entry (default 0) and passed to viewModel.initPlayer.
     */
    var enterPage: Int = 0
    /**
     * True when one channel fills the player. Only setSinglePlayer writes it, and it decides which
     * panel, mask and landscape buttons are visible.
     */
    internal var isSinglePlayer = false

    private var isAllSiteMode = false

    /**
     * The one popup this screen tracks. Every open* method dismisses it if it is showing before
     * replacing it, so opening a new popup closes the previous one.
     */
    var curBottomPopup: BasePopupView? = null

    /**
     * Created on the first thumbnail event and reused after that. Each new MediaItem is assigned
     * to it before it is shown again.
     */
    private var thumbnailPopup: ThumbnailPopup? = null

    /**
     * Time of the last record start, in epoch milliseconds. The portrait record listener uses it
     * to ignore a stop click within 2500 ms of starting.
     */
    var lastRecordTime = 0L

    @ShareVM
    lateinit var shareViewModel: DeviceSiteChannelShareVM

    /**
     * Registered while the activity is being constructed, as the Activity Result API requires
     * before the activity is started. A denial is only logged; nothing else depends on the result.
     */
    private val requestBluetoothConnect: ActivityResultLauncher<String> = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        if (!it) {
            TLog.d(TAG, " Android12中未获取此权限 ， 则无法打开蓝牙 。")
        }
    }

    /**
     * Every observer is bound to this activity's lifecycle, so the handlers run on the main thread
     * only while the activity is at least started.
     */
    override fun initObserver() {
        super.initObserver()
        //通道名
        viewModel.channelNameLD.observe(this) {
            it?.let {
                binding.playerMaskNameTv.text = it as String
                binding.playerMaskNameTvLandspace.text = it as String
                binding.playerMulNameTv.text = it as String
            }
        }

        //通道操作权限
        viewModel.channelOperatorEnableLd.observe(this) {
            // With operation allowed, PTZ and talk still depend on their own enable flags, so all
            // three LiveData values must agree before those buttons turn on. The resolution
            // buttons also stay off while recording.
            it?.let { enable ->
                enable as Boolean
                if (enable) {
                    bindingOne.livePtzTv.isEnabled = viewModel.channelPTZEnableLd.value ?: false
                    bindingOne.liveTalkTv.isEnabled = viewModel.channelTalkEnableLd.value ?: false
                } else {
                    bindingOne.livePtzTv.isEnabled = false
                    bindingOne.liveTalkTv.isEnabled = false

                }
                binding.playerMaskPlayImg.isEnabled = enable
                binding.playerMaskVoiceImg.isEnabled = enable
                // Casts recording.value directly, so recording must already hold a Boolean when
                // this observer fires.
                binding.playerMaskResolutionBtn.isEnabled = enable && !(viewModel.recording.value as Boolean)
                binding.playerMaskPlayImgLandspace.isEnabled = enable
                binding.playerMaskVoiceImgLandspace.isEnabled = enable
                binding.playerMaskResolutionBtnLandspace.isEnabled = enable && !(viewModel.recording.value as Boolean)
                binding.playerMaskCaptureBtnLandspace.isEnabled = enable
                binding.playerMaskRecordBtnLandspace.isEnabled = enable
                bindingMultiply.playerMulPlayImg.isEnabled = enable
                bindingMultiply.playerMulVoiceImg.isEnabled = enable
                bindingOne.liveCaptureTv.isEnabled = enable
                bindingOne.liveRecordTv.isEnabled = enable
            }
        }

        //通道分辨率
        viewModel.channelResolutionLD.observe(this) {
            it?.let { resolution ->
                resolution as String
                // Only a visible resolution popup of either orientation reloads its data. Any
                // other popup is left alone.
                curBottomPopup?.let { popup ->
                    if (popup.isShow && popup is ResolutionBottomPopup) {
                        popup.refreshData()
                    }
                }
                curBottomPopup?.let { popup ->
                    if (popup.isShow && popup is ResolutionRightPopup) {
                        popup.refreshData()
                    }
                }
            }
        }


        //播放器布局高度
        viewModel.playerLayoutLD.observe(this) {
            // The height comes from the view model in pixels. Reassigning layoutParams is what
            // makes the view request a new layout.
            it?.let { height ->
                binding.playerVideoViewLayout.layoutParams.height = height as Int
                binding.playerVideoViewLayout.layoutParams = binding.playerVideoViewLayout.layoutParams
            }
        }
        //播放状态
        viewModel.channelPlayStatusLd.observe(this) {
            // A value that is null or not a Boolean disables the play buttons. True or false
            // enables them, sets their selected state, and enables the voice buttons only while
            // playing.
            val play = it as? Boolean
            binding.playerMaskPlayImg.isEnabled = play != null
            binding.playerMaskPlayImgLandspace.isEnabled = play != null
            bindingMultiply.playerMulPlayImg.isEnabled = play != null
            play?.let {
                binding.playerMaskPlayImg.isSelected = it
                binding.playerMaskPlayImgLandspace.isSelected = it
                bindingMultiply.playerMulPlayImg.isSelected = it
                binding.playerMaskVoiceImg.isEnabled = it
                binding.playerMaskVoiceImgLandspace.isEnabled = it
                bindingMultiply.playerMulVoiceImg.isEnabled = it
            }
        }

        //音频状态
        viewModel.channelAudioStatusLd.observe(this) {
            val open = it as? Boolean
            // Elvis binds tighter than ||, so the voice buttons are enabled when the channel is
            // playing or when the audio status is any Boolean at all. Selection follows only an
            // actual Boolean.
            binding.playerMaskVoiceImg.isEnabled = viewModel.channelPlayStatusLd.value ?: false || open != null
            binding.playerMaskVoiceImgLandspace.isEnabled = viewModel.channelPlayStatusLd.value ?: false || open != null
            bindingMultiply.playerMulVoiceImg.isEnabled = viewModel.channelPlayStatusLd.value ?: false || open != null
            open?.let {
                binding.playerMaskVoiceImg.isSelected = it
                binding.playerMaskVoiceImgLandspace.isSelected = it
                bindingMultiply.playerMulVoiceImg.isSelected = it
            }
        }

        //对讲状态
        viewModel.channelTalkStatusLd.observe(this) {
            val open = it as? Boolean
            // True opens the talk popup only if no popup is showing, so an open PTZ or resolution
            // popup is not replaced. False closes the popup only when it is the talk popup.
            open?.let { op ->
                if (op) {
                    if (curBottomPopup?.isShow != true) {
                        openTalkPopWindow()
                    }
                } else {
                    curBottomPopup?.let { popup ->
                        if (popup.isShow && popup is TalkBottomPopup) {
                            popup.dismiss()
                        }
                    }
                }
            }

        }

        //ptz功能是否可用
        viewModel.channelPTZEnableLd.observe(this) {
            it?.let { enable ->
                enable as Boolean
                // Changes PTZ only while channel operation is allowed. Otherwise the operator
                // observer keeps it disabled.
                if (viewModel.channelOperatorEnableLd.value == true)
                    bindingOne.livePtzTv.isEnabled = enable
            }
        }

        //对讲功能是否可用
        viewModel.channelTalkEnableLd.observe(this) {
            it?.let { enable ->
                enable as Boolean
                // Same rule as PTZ: the talk enable flag has effect only when
                // channelOperatorEnableLd is true.
                if (viewModel.channelOperatorEnableLd.value == true)
                    bindingOne.liveTalkTv.isEnabled = enable
            }
        }

        //通道收藏状态
        viewModel.channelFavoriteStatusLd.observe(this) {
            it?.let { status ->
                status as Boolean
                // A true status swaps the label to the cancel-favorite string in both panels;
                // false shows the add-favorite string.
                bindingOne.liveAddFavTv.text = resources.getString(if (status) R.string.common_collect_cancel else R.string.common_add_fav)
                bindingMultiply.addFavoriteRb.text = resources.getString(if (status) R.string.common_collect_cancel else R.string.common_add_fav)
            }
        }

        //播放任务状态
        viewModel.playTaskIdLD.observe(this) {
            it?.let { taskId ->
                taskId as Int
                // A positive task id means a stream is running and marks the play buttons
                // selected. The values -1 and -2 also show their own toast messages, and any other
                // value of 0 or below only clears selection.
                binding.playerMaskPlayImg.isSelected = taskId > 0
                binding.playerMaskPlayImgLandspace.isSelected = taskId > 0
                bindingMultiply.playerMulPlayImg.isSelected = taskId > 0
                when (taskId) {
                    -1 -> {
                        ToastUtils.show(R.string.common_current_already_play)
                    }
                    -2 -> {
                        ToastUtils.show(R.string.common_init_9000_first)
                    }
                }
            }
        }

        //分屏模式
        viewModel.videoViewIsFourMode.observe(this) {
            // Null means a single channel, true the four-screen grid and false the nine-screen
            // grid, judging by the icons chosen below. Any grid mode stops recording first, and
            // any popup open when the mode changes is dismissed.
            val four = it as? Boolean
            TLog.d(TAG, "videoViewIsFourMode")
            curBottomPopup?.let {
                if (it.isShow) {
                    it.dismiss()
                }
            }
            if (four == null) {
                binding.playerMaskOneBtn.setImageResource(R.drawable.live_one_screen)
                bindingMultiply.playerMulOneBtn.setImageResource(R.drawable.live_mul_one_screen)
            } else {
                if (four == true) {
                    viewModel.stopRecord()
                    binding.playerMaskOneBtn.setImageResource(R.drawable.live_four_screen)
                    bindingMultiply.playerMulOneBtn.setImageResource(R.drawable.live_mul_four_screen)
                } else {
                    viewModel.stopRecord()
                    binding.playerMaskOneBtn.setImageResource(R.drawable.live_nine_screen)
                    bindingMultiply.playerMulOneBtn.setImageResource(R.drawable.live_mul_nine_screen)
                }
            }
            if (!viewModel.isLandscape()) {
                TLog.d(TAG, "viewModel.isLandscape() = ${viewModel.isLandscape()}")
                // In portrait, single mode switches the constraint set and forces the mask in.
                // Grid mode first sets the 44dp top margin and then applies the multiply set.
                if (four == null) {
                    changeToSingleUIPortrait()
                    actionPlayerMask(forceShow = true)
                } else {
                    (binding.playerVideoViewLayout.layoutParams as ConstraintLayout.LayoutParams).topMargin = resources.getDimension(R.dimen.common_dp_44).toInt()
                    binding.playerVideoViewLayout.layoutParams = binding.playerVideoViewLayout.layoutParams
                    changeToMultiplyUIPortrait()
                }
            } else {
                (binding.playerVideoViewLayout.layoutParams as ConstraintLayout.LayoutParams).topMargin = 0
                binding.playerVideoViewLayout.layoutParams = binding.playerVideoViewLayout.layoutParams
                setSinglePlayer(four == null)
                actionPlayerMask(true, true)
            }
        }

        //多画面页码变化
        viewModel.siteChannelListLD.observe(this) {
            it?.let {
                // With allPages = 3 and curPageNum = 2, every counter reads "2/3". Paging is
                // disabled only when there is exactly one page, so 0 pages leaves the arrows
                // enabled and the counters unchanged.
                val allPages = viewModel.allPages
                if (allPages >= 1) {
                    binding.playerMaskCountIndex.text = "${viewModel.curPageNum}/$allPages"
                    bindingMultiply.playerMulCountIndex.text = "${viewModel.curPageNum}/$allPages"
                    binding.playerMaskCountIndexLandspace.text = "${viewModel.curPageNum}/$allPages"

                }
                binding.playerMaskForwardImg.isEnabled = allPages != 1
                binding.playerMaskBackwardImg.isEnabled = allPages != 1
                bindingMultiply.playerMulForwardImg.isEnabled = allPages != 1
                bindingMultiply.playerMulBackwardImg.isEnabled = allPages != 1
                binding.playerMaskForwardImgLandspace.isEnabled = allPages != 1
                binding.playerMaskBackwardImgLandspace.isEnabled = allPages != 1
            }
        }

        //更换多画面内的ipc
        shareViewModel.ipcSelectedList.observe(this) {
            // A new selection of channels from the shared view model is passed straight to the
            // view model to replace the channels in the grid.
            it?.let {
                viewModel.exchangeChannels(it)
            }
        }

        //多画面全部关闭
        viewModel.allChannelsClosed.observe(this) {
            it?.let {
                // When every grid cell is closed, the favorite, close and close-all buttons have
                // no target, so all three are disabled together.
                val closeAll = it as Boolean
                //如果全部都关闭则 “一键关闭”按钮不能点击 。
                bindingMultiply.addFavoriteRb.isEnabled = !closeAll
                bindingMultiply.closeChannelRb.isEnabled = !closeAll
                bindingMultiply.closeAllChannelRb.isEnabled = !closeAll
            }
        }

        //多画面选择索引
        viewModel.videoViewSelectLD.observe(this) { }

        viewModel.thumbnail.observe(this) {
            // The popup is anchored at viewThumbnail and shifted down by half a screen-based
            // offset. With a 1080x2340 screen, portrait uses 1080 * 0.75 = 810 and shifts 405 px,
            // while landscape uses 1080 and shifts 540 px.
            it?.let { item ->
                item as MediaItem
                if (thumbnailPopup == null) {
                    thumbnailPopup = ThumbnailPopup(this)
                }
                val screenPoint = DeviceUtils.getScreenPoint(app)
                val popupYOffset = if (viewModel.isLandscape()) {
                    min(screenPoint.x, screenPoint.y)
                } else {
                    (min(screenPoint.x, screenPoint.y) * 0.75f).toInt()
                }
                thumbnailPopup?.let { thumbnailPopup ->
                    thumbnailPopup.mediaItem = item
                    XPopup.Builder(this)
                        .hasShadowBg(false)
                        .hasBlurBg(false)
                        .isTouchThrough(true)
                        .dismissOnTouchOutside(false)
                        .atView(binding.viewThumbnail).offsetY(popupYOffset / 2)
                        .asCustom(thumbnailPopup).show()
                    // Cancel then start restarts the 5 s countdown, so a new thumbnail keeps the
                    // popup up for a full 5 s from its arrival.
                    thumbnailCountDown.cancel()
                    thumbnailCountDown.start()
                }
            }
        }

        viewModel.recording.observe(this) {
            it?.let { recording ->
                recording as Boolean
                // Mirrors the recording state on both record buttons and locks resolution changes
                // while a recording runs.
                bindingOne.liveRecordTv.setChecked(recording)
                binding.playerMaskRecordBtnLandspace.setChecked(recording)
                binding.playerMaskResolutionBtn.isEnabled = !recording
                binding.playerMaskResolutionBtnLandspace.isEnabled = !recording
            }
        }
    }

    /**
     * A 5000 ms timer that ticks each second but only acts on finish, dismissing the thumbnail
     * popup.
     */
    private val thumbnailCountDown = object : CountDownTimer(5000, 1000) {
        override fun onTick(millisUntilFinished: Long) {

        }

        override fun onFinish() {
            thumbnailPopup?.dismiss()
        }
    }


    /**
     * Must run after bindingRootView has attached the panels, since it binds both sub-bindings. It
     * first queues hideMaskTask with a 5000 delay so the portrait mask hides on its own after the
     * screen opens.
     */
    fun initListener() {
        postDelay(true, 5000, null, hideMaskTask)
        bindingOne.livePlayBackTv.setOnClickListener(NoRepeatPlaybackClickListener(200, this))
        bindingOne.liveAddFavTv.setOnClickListener(NoRepeatCollectToggleClickListener(200, this))
        bindingOne.livePtzTv.clickNoRepeat(200) {
            openPTZWindow()
        }
        bindingOne.liveTalkTv.clickNoRepeat(200) {
            requestAudioPermission()
        }
        bindingOne.liveCaptureTv.setOnClickListener(NoRepeatLiveCaptureClickListener(1100, this))
        bindingOne.liveRecordTv.setOnClickListener {
            // Debounces stopping only. Starting at 10000 sets lastRecordTime = 10000. A stop at
            // 11800 (1800 ms) is ignored, while a stop at 12600 (2600 ms) reaches
            // viewModel.record().
            val now = System.currentTimeMillis()
            val recording = viewModel.recording.value as Boolean
            if (recording) {
                if (lastRecordTime != 0L && (now - lastRecordTime < 2500)) {
                    return@setOnClickListener
                }
            } else {
                lastRecordTime = now
            }
            viewModel.record()
        }

        //------ Multiply action start ------ //
        bindingMultiply.addChannelRb.setOnClickListener(NoRepeatAddChannelClickListener(200, this))
        bindingMultiply.addFavoriteRb.setOnClickListener(MultiCollectToggleClickListener(200, this))
        bindingMultiply.closeChannelRb.setOnClickListener(NoRepeatCloseChannelClickListener(200, this))
        bindingMultiply.closeAllChannelRb.setOnClickListener(NoRepeatCloseAllClickListener(200, this))
        //------ Multiply action end ------ //

        bindMaskTouchDownUpListener(binding.playerMask, false, hideMaskTask)
        bindMaskTouchDownUpListener(binding.playerMaskLandspace, true, hideMaskTaskLandspace)

        //------ Portrait action start ------ //
        binding.playerMaskBackImg.clickNoRepeat(200) {
            goBack()
        }
        binding.playerMulBackImg.clickNoRepeat(200) {
            goBack()
        }
        binding.playerMaskPlayImg.setOnClickListener(PlayPauseClickListener(200, binding.playerMaskPlayImg, 5000, hideMaskTask, this))
        binding.playerMaskVoiceImg.setOnClickListener(AudioToggleClickListener(200, binding.playerMaskVoiceImg, 5000, hideMaskTask, this))
        // This listener only logs. Like the others here, it passes the 5000 value and hideMaskTask
        // to clickNoRepeatWithTask.
        binding.playerMaskSwitchBtn
                .clickNoRepeatWithTask(200, 5000, hideMaskTask) {
                    TLog.d(TAG, "onClick player_mask_switch_btn")

                }
        binding.playerMaskResolutionBtn
                .clickNoRepeatWithTask(200, 5000, hideMaskTask) {
                    openResolutionWindow()
                }
        binding.playerMaskFullScreenImg
                .clickNoRepeatWithTask(200, 5000, hideMaskTask) {
                    // Forces landscape before changing the UI state, so setPlayerSize sees
                    // SCREEN_ORIENTATION_LANDSCAPE when the configuration change arrives.
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    changeToLandspace()
                }
        binding.playerMaskBackwardImg
                .clickNoRepeatWithTask(200, 5000, hideMaskTask) {
                    // Paging is skipped while recording, so the recorded channel keeps playing.
                    // The same guard appears on every paging button below.
                    if (viewModel.recording.value as Boolean) return@clickNoRepeatWithTask
                    viewModel.playPreviousPageChannels()
                }
        binding.playerMaskForwardImg
                .clickNoRepeatWithTask(200, 5000, hideMaskTask) {
                    if (viewModel.recording.value as Boolean) return@clickNoRepeatWithTask
                    viewModel.playNextPageChannel()
                }
        binding.playerMaskOneBtn
                .clickNoRepeatWithTask(200, 5000, hideMaskTask) {
                    // Split-screen is refused while recording. curBottomPopup is then cleared, so
                    // the split-screen popup opened here is no longer reachable through that field
                    // by later open* calls or onStop.
                    if(viewModel.recording.value as Boolean) {
                        ToastUtils.show(R.string.common_recording)
                    } else {
                        openScreenPopup()
                    }
                    curBottomPopup = null
                }
        //------ Portrait action end ------ //

        //------ Landspace action start ------ //
        binding.playerMaskBackImgLandspace
                .clickNoRepeat(200) {
                    goBack()
                }
        binding.playerMaskPlayImgLandspace.setOnClickListener(PlayPauseLandscapeClickListener(200, binding.playerMaskPlayImgLandspace, 5000, hideMaskTaskLandspace, this))
        binding.playerMaskVoiceImgLandspace.setOnClickListener(AudioToggleClickListener(200, binding.playerMaskVoiceImgLandspace, 5000, hideMaskTaskLandspace, this))
        binding.playerMaskResolutionBtnLandspace
                .clickNoRepeatWithTask(200, 5000, hideMaskTaskLandspace) {
                    openResolutionWindowLandspace()
                }
        binding.playerMaskRecordBtnLandspace
                .clickNoRepeatWithTask(0, 5000, hideMaskTaskLandspace) {
                    if (isSinglePlayer) {
                        viewModel.record()
                    }
                }
        binding.playerMaskCaptureBtnLandspace
                .clickNoRepeatWithTask(1100, 5000, hideMaskTaskLandspace) {
                    if (isSinglePlayer) {
                        viewModel.liveCapture()
                    }
                }
        binding.playerMaskBackwardImgLandspace
                .clickNoRepeatWithTask(200, 5000, hideMaskTaskLandspace) {
                    if (viewModel.recording.value as Boolean) return@clickNoRepeatWithTask
                    viewModel.playPreviousPageChannels()
                }
        binding.playerMaskForwardImgLandspace
                .clickNoRepeatWithTask(200, 5000, hideMaskTaskLandspace) {
                    if (viewModel.recording.value as Boolean) return@clickNoRepeatWithTask
                    viewModel.playNextPageChannel()
                }
        //------ Landspace action end ------ //


        bindingMultiply.playerMulPlayImg.setOnClickListener(MultiPlayPauseClickListener(200, bindingMultiply.playerMulPlayImg, 5000, hideMaskTask, this))
        bindingMultiply.playerMulVoiceImg.setOnClickListener(MultiAudioToggleClickListener(200, bindingMultiply.playerMulVoiceImg, 5000, hideMaskTask, this))

        bindingMultiply.playerMulFullScreenImg
                .clickNoRepeatWithTask(200, 5000, hideMaskTask) {
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    changeToLandspace()
                }
        bindingMultiply.playerMulBackwardImg
                .clickNoRepeatWithTask(200, 5000, hideMaskTask) {
                    if (viewModel.recording.value as Boolean) return@clickNoRepeatWithTask
                    viewModel.playPreviousPageChannels()
                }
        bindingMultiply.playerMulForwardImg
                .clickNoRepeatWithTask(200, 5000, hideMaskTask) {
                    if (viewModel.recording.value as Boolean) return@clickNoRepeatWithTask
                    viewModel.playNextPageChannel()
                }
        bindingMultiply.playerMulOneBtn
                .clickNoRepeatWithTask(200, 5000, hideMaskTask) {
                    if(viewModel.recording.value as Boolean) {
                        ToastUtils.show(R.string.common_recording)
                    } else {
                        openScreenPopup()
                    }
                    curBottomPopup = null
                }
    }

    /**
     * Hides the portrait mask only when viewLoaded is true and its children are currently in
     * (nextMoveOut), so a queued run never slides a hidden mask back in. Exceptions are printed
     * rather than thrown.
     */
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
    /**
     * Landscape counterpart of hideMaskTask, with the same viewLoaded and nextMoveOut guards.
     */
    private val hideMaskTaskLandspace = Runnable {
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


    @SuppressLint("ClickableViewAccessibility")
    fun bindMaskTouchDownUpListener(playerMask: MovableGroup, landSpace: Boolean, task: Runnable) {
        if (playerMask.getTag(lastTouchTimeTag) == null) {
            playerMask.setTag(lastTouchTimeTag, System.currentTimeMillis())
        }
        playerMask.setOnTouchListener(MaskPlayerTouchListener(playerMask, 500, false, this, landSpace))
        playerMask.getChildAt(0).apply {
            if (getTag(lastTouchTimeTag) == null) {
                setTag(lastTouchTimeTag, System.currentTimeMillis())
            }
            setOnTouchListener(MaskDelayTouchListener(this, 500, false, this@SingleLiveLceActivity, task))
        }
        playerMask.getChildAt(1).apply {
            if (getTag(lastTouchTimeTag) == null) {
                setTag(lastTouchTimeTag, System.currentTimeMillis())
            }
            setOnTouchListener(MaskDelayTouchListener(this, 500, false, this@SingleLiveLceActivity, task))
        }
    }

    override fun bindingView(inflater: LayoutInflater): LivePlayerContainerBinding {
        // Inflates the two sub-panels before the container. They are not attached here;
        // bindingRootView adds them to operatorConsFrame.
        bindingMultiply = LivePlayerMultiplyBinding.inflate(inflater)
        bindingOne = LivePlayerOneBinding.inflate(inflater)
        return LivePlayerContainerBinding.inflate(inflater)
    }

    override fun hasCustomTitleBar(): Boolean {
        return true
    }

    /**
     * The order matters: panels are added before the ConstraintSets are cloned so the clones
     * include them, the view model is initialised before its video view is fetched, and listeners
     * are bound only once the layout exists.
     */
    override fun bindingRootView(rootView: View) {
        TLog.d(TAG, "checklive bindingRootView start")
        super.bindingRootView(rootView)
        setTranslucent(0, false, false, true, false)
        setStatusBarColor(Color.BLACK)
        val bundle = intent.getBundleExtra("commonBundle")
        // Missing bundle entries fall back to 0 for position, false for both modes and -1 for page
        // size.
        val selectPosition = bundle?.getInt("selectPosition", 0) ?: 0
        enterPage = bundle?.getInt("enterPage", 0) ?: 0
        setSinglePlayer(bundle?.getBoolean("liveSinglePlayer", false) ?: false)
        isAllSiteMode = bundle?.getBoolean("liveAllSiteMode", false) ?: false
        val pageSize = bundle?.getInt("livePageSize", -1) ?: -1
        binding.operatorConsFrame.addView(bindingOne.root)
        binding.operatorConsFrame.addView(bindingMultiply.root)
        multiplyConstrainSet.clone(binding.root)
        singleConstrainSet.clone(binding.root)
        initConstrainSet()
        askBluetoothPermission()
        viewModel.initShareViewModel(shareViewModel, isAllSiteMode)
        viewModel.initPlayer(this, enterPage, isSinglePlayer, pageSize)
        val view = viewModel.getPlayerVideoView()
        binding.playerVideoViewLayout.removeAllViews()
        binding.playerVideoViewLayout.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        setPlayerSize()
        initListener()
        // Playback waits until the video view's message queue runs, after it is attached.
        // selectPosition + 1 is passed, so a selectPosition of 0 asks for 1.
        view?.let {
            it.post {
                viewModel.playCurrentPageChannel(selectPosition + 1)
            }
        }
        TLog.d(TAG, "checklive bindingRootView end")
    }

    /**
     * Runs only on Android 12 (API 31) and later, where BLUETOOTH_CONNECT is a runtime permission,
     * and launches the request only if it is not yet granted.
     */
    fun askBluetoothPermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            return
        }
        if (checkSelfPermission(Manifest.permission.BLUETOOTH_CONNECT)
            != PackageManager.PERMISSION_GRANTED
        ) {
            requestBluetoothConnect.launch(Manifest.permission.BLUETOOTH_CONNECT)
            return
        }
    }

    /**
     * Single mode: no top margin, single panel and mask visible, grid panel and title hidden.
     * Multiply mode inverts these and adds a 44dp top margin to leave room for the grid title bar.
     */
    fun initConstrainSet() {
        //type single
        singleConstrainSet.apply {
            setMargin(R.id.playerVideoViewLayout, ConstraintSet.TOP, 0)
            setVisibility(R.id.live_player_one, ConstraintSet.VISIBLE)
            setVisibility(R.id.live_player_multiply, ConstraintSet.GONE)
            setVisibility(R.id.player_mask, ConstraintSet.VISIBLE)
            setVisibility(R.id.player_mul_title_group, ConstraintSet.GONE)
        }
        //type multiply
        multiplyConstrainSet.apply {
            setMargin(R.id.playerVideoViewLayout, ConstraintSet.TOP, resources.getDimension(R.dimen.common_dp_44).toInt())
            setVisibility(R.id.live_player_one, ConstraintSet.GONE)
            setVisibility(R.id.live_player_multiply, ConstraintSet.VISIBLE)
            setVisibility(R.id.player_mask, ConstraintSet.GONE)
            setVisibility(R.id.player_mul_title_group, ConstraintSet.VISIBLE)
        }
    }

    /**
     * With forceShow the mask slides in unconditionally; otherwise it toggles. Either way the
     * matching hide task is queued again with a 5000 delay, so each interaction restarts the
     * auto-hide.
     */
    fun actionPlayerMask(landSpace: Boolean = false, forceShow: Boolean = false) {
        if (!landSpace) {
            if (openAnim) {
                if (forceShow) {
                    binding.playerMask.moveChildrenIn()
                } else {
                    showHidePlayerMask()
                }
            } else {
                binding.playerMask.getChildAt(0).visibility =
                        if (binding.playerMask.getChildAt(0).visibility == View.VISIBLE) View.GONE else View.VISIBLE
                binding.playerMask.getChildAt(1).visibility =
                        if (binding.playerMask.getChildAt(1).visibility == View.VISIBLE) View.GONE else View.VISIBLE
            }

            postDelay(true, 5000, null, hideMaskTask)
        } else {
            if (openAnim) {
                if (forceShow) {
                    binding.playerMaskLandspace.moveChildrenIn()
                } else {
                    showHidePlayerMaskLandspace()
                }
            } else {
                binding.playerMaskLandspace.getChildAt(0).visibility =
                        if (binding.playerMaskLandspace.getChildAt(0).visibility == View.VISIBLE) View.GONE else View.VISIBLE
                binding.playerMaskLandspace.getChildAt(1).visibility =
                        if (binding.playerMaskLandspace.getChildAt(1).visibility == View.VISIBLE) View.GONE else View.VISIBLE
            }
            postDelay(true, 5000, null, hideMaskTaskLandspace)
        }
    }

    /**
     * In portrait it swaps panels, mask and title bar. In landscape it forces the landscape mask
     * in. The landscape-only buttons (resolution, capture, record) are visible only in landscape
     * with a single player.
     */
    fun setSinglePlayer(single: Boolean) {
        isSinglePlayer = single
        if (!viewModel.isLandscape()) {
            if (isSinglePlayer) actionPlayerMask(forceShow = true)
            binding.playerMask.visibility = if (isSinglePlayer) View.VISIBLE else View.GONE
            binding.playerMulTitleCons.visibility = if (!isSinglePlayer) View.VISIBLE else View.GONE
            bindingMultiply.root.visibility = if (!isSinglePlayer) View.VISIBLE else View.GONE
            bindingOne.root.visibility = if (isSinglePlayer) View.VISIBLE else View.GONE
        }
        if (viewModel.isLandscape()) actionPlayerMask(true, true)
        binding.playerMaskLandspace.visibility = if (viewModel.isLandscape()) View.VISIBLE else View.GONE
        binding.playerMaskResolutionBtnLandspace.visibility = if (viewModel.isLandscape() && isSinglePlayer) View.VISIBLE else View.GONE
        binding.playerMaskCaptureBtnLandspace.visibility = if (viewModel.isLandscape() && isSinglePlayer) View.VISIBLE else View.GONE
        binding.playerMaskRecordBtnLandspace.visibility = if (viewModel.isLandscape() && isSinglePlayer) View.VISIBLE else View.GONE
    }


    override fun onBackPressed() {
        goBack()
    }

    /**
     * Back in landscape only returns to portrait; the activity finishes only from portrait.
     */
    fun goBack() {
        if (canBack()) {
            finishActivity()
        }
    }

    fun canBack(): Boolean {
        return if (viewModel.isLandscape()) {
            changeToPortrait()
            false
        } else true
    }

    /**
     * Posts a MessageMainEvent with a fixed code on the default EventBus and clears the message
     * queue before the base class finishes.
     */
    override fun finishActivity() {
        EventBus.getDefault()
                .post(MessageMainEvent(589828))
        clearMessageQueue()
        super.finishActivity()
    }

    //横向全屏
    fun changeToLandspace() {
        viewModel.changeToLandspace()
        TLog.d(TAG, "onChangedToLandspace")
        binding.playerMaskLandspace.visibility = View.VISIBLE
        if (openAnim) {
            binding.playerMask.visibility = View.GONE
        } else {
            binding.playerMask.getChildAt(0).visibility = View.GONE
            binding.playerMask.getChildAt(1).visibility = View.GONE
        }
        binding.playerMulTitleCons.visibility = View.GONE
        if (isSinglePlayer) {
            binding.playerMaskResolutionBtnLandspace.visibility = View.VISIBLE
            binding.playerMaskRecordBtnLandspace.visibility = View.VISIBLE
            binding.playerMaskCaptureBtnLandspace.visibility = View.VISIBLE
        } else {
            binding.playerMaskResolutionBtnLandspace.visibility = View.GONE
            binding.playerMaskRecordBtnLandspace.visibility = View.GONE
            binding.playerMaskCaptureBtnLandspace.visibility = View.GONE
        }
        // Assigns playerMode its own value, so any logic in the property's setter runs again under
        // the new orientation.
        viewModel.playerMode = viewModel.playerMode
    }

    fun changeToMultiplyUIPortrait() {
        if (openAnim) {
            // Ending running transitions first keeps a half-finished switch from overlapping this
            // one. The video layout is excluded from the animation, and applying the set animates
            // the rest to grid layout before setSinglePlayer(false) updates the flags and
            // visibilities.
            TransitionManager.endTransitions(binding.root)
            TransitionManager.beginDelayedTransition(binding.root, consTransition)
            consTransition.excludeChildren(binding.playerVideoViewLayout, true)
            multiplyConstrainSet.applyTo(binding.root)
        } else {
            (binding.playerVideoViewLayout.layoutParams as ConstraintLayout.LayoutParams).topMargin = resources.getDimension(R.dimen.common_dp_44).toInt()
            binding.playerVideoViewLayout.layoutParams = binding.playerVideoViewLayout.layoutParams
            bindingOne.root.visibility = View.GONE
            bindingMultiply.root.visibility = View.VISIBLE
            binding.playerMulTitleGroup.visibility = View.VISIBLE
        }
        setSinglePlayer(false)
    }

    //退出全屏
    fun changeToPortrait() {
        viewModel.changeToPortrait()
        TLog.d(TAG, "onChangedToPortrait")
        binding.playerMaskLandspace.visibility = View.GONE
        viewModel.playerMode = viewModel.playerMode
    }

    /**
     * Mirror of changeToMultiplyUIPortrait using singleConstrainSet, ending with
     * setSinglePlayer(true).
     */
    fun changeToSingleUIPortrait() {
        if (openAnim) {
            TransitionManager.endTransitions(binding.root)
            TransitionManager.beginDelayedTransition(binding.root, consTransition)
            consTransition.excludeChildren(binding.playerVideoViewLayout, true)
            singleConstrainSet.applyTo(binding.root)
        } else {
            (binding.playerVideoViewLayout.layoutParams as ConstraintLayout.LayoutParams).topMargin = 0
            binding.playerVideoViewLayout.layoutParams = binding.playerVideoViewLayout.layoutParams
            bindingOne.root.visibility = View.VISIBLE
            bindingMultiply.root.visibility = View.GONE
            binding.playerMulTitleGroup.visibility = View.GONE
        }
        setSinglePlayer(true)
    }

    /**
     * Injects the view model so the popup can change the split mode. The cast to BottomPopupView
     * relies on SplitScreenPopup being one.
     */
    fun openScreenPopup() {
        if (curBottomPopup?.isShow == true) {
            curBottomPopup?.dismiss()
        }
        val screenPopup = SplitScreenPopup(this)
        screenPopup.setText(R.string.common_split_screen)
        screenPopup.inject(viewModel)
        curBottomPopup = initBottomPopup(XPopup.Builder(this)).asCustom(screenPopup)
        (curBottomPopup as BottomPopupView).show()
    }

    /**
     * Shows a loading dialog while the device's basic config is queried. In the callback, loading
     * ends and mobileStreamAdaption becomes true only when the result is non-null and its flag is
     * true. A null result sets false.
     */
    fun openResolutionWindow() {
        if (curBottomPopup?.isShow == true) {
            curBottomPopup?.dismiss()
        }
        viewModel.showLoading(LceLoadingProperty(showDialog = true))
        viewModel.queryDeviceBasicConfig {
            viewModel.showContent()
            viewModel.currentChannel?.mobileStreamAdaption = it?.mobileStreamAdaption == true

            val resolutionPopup = ResolutionBottomPopup(this)
            resolutionPopup.setText(R.string.common_resolution)
            resolutionPopup.inject(viewModel)
            curBottomPopup = initBottomPopup(XPopup.Builder(this))
                    .asCustom(resolutionPopup).show() as BottomPopupView

        }
    }

    /**
     * Landscape variant: uses a right-side drawer sized by initRightPopup and registers
     * showLandspaceMask, so the landscape mask hides while the drawer is open and returns when it
     * closes.
     */
    fun openResolutionWindowLandspace() {
        if (curBottomPopup?.isShow == true) {
            curBottomPopup?.dismiss()
        }
        viewModel.showLoading(LceLoadingProperty(showDialog = true))
        viewModel.queryDeviceBasicConfig {
            viewModel.showContent()
            viewModel.currentChannel?.mobileStreamAdaption = it?.mobileStreamAdaption == true

            val resolutionPopup = ResolutionRightPopup(this)
            resolutionPopup.setText(R.string.common_resolution)
            resolutionPopup.inject(viewModel)
            curBottomPopup = initRightPopup(XPopup.Builder(this))
                    .setPopupCallback(showLandspaceMask)
                    .asCustom(resolutionPopup).show() as DrawerPopupView

        }
    }

    fun openPTZWindow() {
        if (curBottomPopup?.isShow == true) {
            curBottomPopup?.dismiss()
        }
        val ptzPopup = PTZBottomPopup(this)
        ptzPopup.setText(R.string.common_ptz_operator)
        ptzPopup.inject(viewModel)
        curBottomPopup = initBottomPopup(XPopup.Builder(this)).asCustom(ptzPopup)
        (curBottomPopup as BottomPopupView).show()
    }

    /**
     * Granted starts talk. A plain denial shows a toast. A permanent denial, where no rationale
     * can be shown, offers a dialog that leads to the permission settings.
     */
    fun requestAudioPermission() {
        RxPermissions(this).requestEach(Manifest.permission.RECORD_AUDIO)
                .subscribe {
                    when {
                        it.granted -> {
                            startTalk()
                        }
                        it.shouldShowRequestPermissionRationale -> {
                            //拒绝
                            ToastUtils.show(R.string.common_permission_reject_audio)
                        }
                        else -> {
                            //永久拒绝
                            ReconfirmDialog(this).setTitleText(R.string.common_permission_refuse_audio)
                                    .onSure(RequestAudioPermissionSetting(this))
                                    .show()
                        }
                    }
                }
    }

    /**
     * Talk state then comes back through channelTalkStatusLd, whose observer opens the talk popup.
     */
    fun startTalk() {
        viewModel.channelTalk(true)
    }

    fun openTalkPopWindow() {
        if (curBottomPopup?.isShow == true) {
            curBottomPopup?.dismiss()
        }
        val talkPopup = TalkBottomPopup(this)
        talkPopup.setText(R.string.common_talk)
        talkPopup.inject(viewModel)
        curBottomPopup = initBottomPopup(XPopup.Builder(this)).asCustom(talkPopup)
        (curBottomPopup as BottomPopupView).show()
    }

    /**
     * beforeShow queues the landscape hide task with no delay so the mask slides out as the drawer
     * appears. onDismiss forces the mask back in and restarts its 5000 auto-hide.
     */
    val showLandspaceMask = object : XPopupCallback {
        override fun onDismiss(popupView: BasePopupView?) {
            actionPlayerMask(true, true)
        }

        override fun beforeShow(popupView: BasePopupView) {
            postDelay(true, 0, null, hideMaskTaskLandspace)
        }

        override fun beforeDismiss(popupView: BasePopupView?) {}

        override fun onCreated(popupView: BasePopupView?) {}

        override fun onShow(popupView: BasePopupView?) {}

        override fun onDrag(popupView: BasePopupView?, value: Int, percent: Float, upOrLeft: Boolean) {}

        override fun onClickOutside(popupView: BasePopupView?) {}

        override fun onBackPressed(popupView: BasePopupView?): Boolean {
            return false
        }

        override fun onKeyBoardStateChanged(popupView: BasePopupView?, height: Int) {}

    }

    /**
     * Right drawer spanning the full screen height, with a width from common_pop_right_width.
     * Touches outside pass through and also dismiss it.
     */
    fun initRightPopup(builder: XPopup.Builder): XPopup.Builder {
        builder
                .popupWidth(rightPopupWidth)
                .popupHeight(screenHeight(this))
                .enableDrag(false)
                .borderRadius(2F)
                .isTouchThrough(true)
                .dismissOnTouchOutside(true)
                .dismissOnBackPressed(true)
                .isViewMode(false)
                .hasShadowBg(false)
                .popupPosition(PopupPosition.Right)
                .hasStatusBar(false)
                .hasNavigationBar(true)
        return builder
    }

    val rightPopupWidth: Int get() = app.resources.getDimension(R.dimen.common_pop_right_width).toInt()

    /**
     * Full screen width, with a height that fills the space below the player.
     */
    fun initBottomPopup(builder: XPopup.Builder): XPopup.Builder {
        builder.popupWidth(screenWidth(this))
                .popupHeight(bottomPopupHeight)
                .enableDrag(false)
                .borderRadius(2F)
                .isTouchThrough(true)
                .dismissOnTouchOutside(true)
                .dismissOnBackPressed(true)
                .isViewMode(false)
                .hasShadowBg(false)
        return builder
    }

    /**
     * Computed on each read from current layout heights. On a 2340 px screen with an 810 px
     * player, an 80 px status bar and a 130 px navigation bar, single mode gives 2340 - 810 - 80 -
     * 130 = 1320. Grid mode also subtracts twice the title bar height.
     */
    val bottomPopupHeight: Int
        get() {
            val playerVideoViewHeight = if (isSinglePlayer) binding.playerVideoViewLayout.height
            else binding.playerVideoViewLayout.height + binding.playerMulTitleCons.height * 2
            return screenHeight(this) - playerVideoViewHeight - StatusBarUtils.getStatusBarHeight(this) -
                    StatusBarUtils.getNavigationBarHeight(this)
        }

    /**
     * Uses the shorter screen side as portrait width for a 4:3 player; for 1080x2340 the height is
     * 3 * 1080 / 4 = 810. On an orientation change it fills the parent only when landscape was
     * explicitly requested.
     */
    fun setPlayerSize(isOrientationChange: Boolean = false) {
        val displayOrigin = DeviceUtils.getScreenPoint(app)
        val w = min(displayOrigin.x, displayOrigin.y) //竖屏
        TLog.d(simpleClassName(this), "isLandscape:${viewModel.isLandscape()},binding.playerVideoViewLayout.layoutParams.width:${binding.playerVideoViewLayout.layoutParams.width}")
        if (!isOrientationChange) {
            binding.playerVideoViewLayout.layoutParams.height = 3 * w / 4
        } else {
            if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                binding.playerVideoViewLayout.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            } else {
                binding.playerVideoViewLayout.layoutParams.height = 3 * w / 4
            }
        }
        binding.playerVideoViewLayout.layoutParams = binding.playerVideoViewLayout.layoutParams
    }


    /**
     * Both masks slide in or out over 300 ms. The hide tasks and toggles check viewLoaded so they
     * do nothing before this point.
     */
    override fun onViewLoaded() {
        super.onViewLoaded()
        binding.playerMaskLandspace.setDuration(300)
        binding.playerMask.setDuration(300)
    }

    /**
     * Toggles based on nextMoveOut: children that are shown move out, hidden ones move in.
     */
    fun showHidePlayerMask() {
        if (viewLoaded) {
            if (binding.playerMask.nextMoveOut) {
                binding.playerMask.moveChildrenOut()
            } else {
                binding.playerMask.moveChildrenIn()
            }
        }
    }

    fun showHidePlayerMaskLandspace() {
        if (viewLoaded) {
            if (binding.playerMaskLandspace.nextMoveOut) {
                binding.playerMaskLandspace.moveChildrenOut()
            } else {
                binding.playerMaskLandspace.moveChildrenIn()
            }
        }
    }

    override fun onStart() {
        TLog.d(TAG, "checklive Onstart start")
        super.onStart()
        viewModel.onStart()
        TLog.d(TAG, "checklive onstart end")
    }

    /**
     * Stops the view model's playback state handling and dismisses the tracked popup when leaving
     * the foreground, except a split-screen popup.
     */
    override fun onStop() {
        TLog.d(TAG, "checklive onStop start")
        super.onStop()
        viewModel.onStop()
        if (needDismisPopupWhenBackgroud()) {
            curBottomPopup?.dismiss()
        }
        TLog.d(TAG, "checklive onStop end")
    }

    //弹窗需要在后台的时候dismiss ， 但预览界面不能dismiss 。
    fun needDismisPopupWhenBackgroud(): Boolean {
        // True only for a showing popup that is not a SplitScreenPopup.
        return (curBottomPopup?.isShow == true) && (curBottomPopup !is SplitScreenPopup)
    }


    /**
     * Clears pending messages before quitting the view model, so no queued mask task runs against
     * a torn-down screen.
     */
    override fun onDestroy() {
        clearMessageQueue()
        viewModel.quit()
        super.onDestroy()
    }

    /**
     * The manifest must let this activity handle orientation changes itself for this override to
     * be reached. It only resizes the player.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        setPlayerSize(true)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Stops any recording before every finish path, including finishActivity through super.
     */
    override fun finish() {
        viewModel.stopRecord()
        super.finish()
    }

    fun openPermissionSetting() = RequestAudioPermissionSetting(this).invoke()

    companion object {
        // Exposes the protected view model to code that holds only the activity reference.
        fun getViewModel(activity: SingleLiveLceActivity) = activity.viewModel
    }

    /**
     * Dialog click listener that forwards to openPermissionSetting on the given activity.
     */
    class AudioPermissionReconfirmListener(private val activity: SingleLiveLceActivity) : ReconfirmDialog.OnViewClickListener<ReconfirmDialog> {
        override fun onViewClick(dialog: ReconfirmDialog?, view: View) {
            activity.openPermissionSetting()
        }
    }
}
