/*
 * Turns each player command into an event message built by EventUtils and passes it to one
 * PlayerVideoViewLayout through onInterceptEventMessage. init creates that layout and stores it in
 * both fields, one typed as the layout and one as the event dispatcher. It then attaches the
 * callback and sends a lifecycle-create event followed by a switch to PlayerMode.ONE. Before init
 * and after quit both fields are null, so commands are dropped silently and queries return fixed
 * fallbacks (-1, PlayerMode.ONE, null, 1.0f or 0). Queries read the layout directly instead of
 * sending messages. Capture and recorder commands act on whichever player is selected at the
 * moment of the call.
 */
package com.sdk.mediacore.proxy

import android.content.Context
import android.util.Size

import com.sdk.common.datadefine.mediautils.bean.AVPack
import com.sdk.mediacore.base.intf.DispatchEventInterface
import com.sdk.mediacore.bean.PlayerMode
import com.sdk.mediacore.bean.PlayerStatus
import com.sdk.mediacore.bean.PlayerType
import com.sdk.mediacore.bean.RenderModel
import com.sdk.mediacore.utils.EventUtils
import com.sdk.mediacore.video.view.PlayerVideoViewLayout

/**
 * 播放器代理服务
 */
class MediaPlayerProxy private constructor() : MediaPlayerProxyInterface {
    /**
     * The constructor is private, so this factory method is the only way to build an instance;
     * each call yields a separate proxy with its own layout after init.
     */
    companion object {
        fun newProxyInstance(): MediaPlayerProxy {
            return MediaPlayerProxy()
        }
    }

    /**
     * Null until init and again after quit; it holds the same object as dispatchEventInterface.
     */
    private var playerVideoView: MediaPlayerLayout? = null

    /**
     * Every command is routed through this reference, and the safe call drops commands while it is
     * null.
     */
    private var dispatchEventInterface: DispatchEventInterface? = null

    override fun getPlayerVideoView(): MediaPlayerLayout? {
        return playerVideoView
    }

    /**
     * Returns 1 and changes nothing when already initialized, so a second call does not replace
     * the callback; returns 0 after a fresh setup.
     */
    override fun init(context: Context, mediaPlayerCallbackInterface: MediaPlayerCallbackInterface): Int {
        if (playerVideoView != null) {
            return 1
        }
        playerVideoView = PlayerVideoViewLayout(context)
        // The same layout object fills both fields, so PlayerVideoViewLayout is at once a
        // MediaPlayerLayout and a DispatchEventInterface.
        dispatchEventInterface = playerVideoView
        (playerVideoView as PlayerVideoViewLayout).setPlayerCallbackInterface(mediaPlayerCallbackInterface)
        // The create event goes out before the mode change, so the layout receives the lifecycle
        // event before any other message.
        dispatchEventInterface!!.onInterceptEventMessage(EventUtils.createLifecycleCreateEventMessage())
        dispatchEventInterface!!.onInterceptEventMessage(EventUtils.createChangeModelEventMessage(PlayerMode.ONE))
        return 0
    }

    /**
     * The destroy event is dispatched while the callback is still attached, and only then is the
     * callback detached; a second quit does nothing because the dispatcher is already null.
     */
    override fun quit() {
        dispatchEventInterface?.onInterceptEventMessage(EventUtils.createLifecycleDestroyEventMessage())
        if(dispatchEventInterface is PlayerVideoViewLayout){
            (dispatchEventInterface as PlayerVideoViewLayout).setPlayerCallbackInterface(null)
        }
        // Clearing both fields lets init run again on this same proxy.
        dispatchEventInterface = null
        playerVideoView = null
    }

    override fun setPlayerType(playerType: PlayerType) {
        dispatchEventInterface?.onInterceptEventMessage(
            EventUtils.createPlayerTypeChangeEventMessage(playerType)
        )
    }

    /**
     * The message is recycled right after dispatch, so the receiver must not keep a reference to
     * it once onInterceptEventMessage returns; it is recycled even when no dispatcher exists.
     */
    override fun inputAVPack(playerId: Int, avPack: AVPack) {
        val message = EventUtils.createAVPackInputEventMessage(playerId, avPack)
        dispatchEventInterface?.onInterceptEventMessage(message)
        //Message予以回收,不能使用message(Message.obtain()...)
        try {
            // Failures from recycle are printed and swallowed so that feeding data never throws to
            // the caller.
            message?.recycle()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A single snapshot is sent as a continuous capture with count 1 for the selected player.
     */
    override fun capture() {
        dispatchEventInterface?.onInterceptEventMessage(
            EventUtils.createCaptureContinuousEventMessage(
                getSelectedPlayerId(),
                1
            )
        )
    }

    override fun captureAll() {
        dispatchEventInterface?.onInterceptEventMessage(
            EventUtils.createCaptureAllEventMessage()
        )
    }

    override fun captureContinuous(count: Int) {
        // Only 1 to 5 are accepted: 0 or 6 throws before anything is sent, and the check runs even
        // when the proxy is not initialized.
        if (count <= 0 || count > 5) throw IllegalArgumentException("The parameter is incorrect. The value of count only supports the interval [1,5]")
        dispatchEventInterface?.onInterceptEventMessage(
            EventUtils.createCaptureContinuousEventMessage(
                getSelectedPlayerId(),
                count
            )
        )
    }

    /**
     * The target is the player selected at the time of the call.
     */
    override fun startRecorder(dirPath: String, fileName: String) {
        dispatchEventInterface?.onInterceptEventMessage(
            EventUtils.createRecorderEventMessage(getSelectedPlayerId(), dirPath, fileName)
        )
    }

    /**
     * The selection is read again here, so if it changed after startRecorder this stop goes to the
     * newly selected player.
     */
    override fun stopRecorder() {
        dispatchEventInterface?.onInterceptEventMessage(
            EventUtils.createStopRecorderEventMessage(getSelectedPlayerId())
        )
    }

    override fun openAudio(playerId: Int) {
        dispatchEventInterface?.onInterceptEventMessage(
            EventUtils.createOpenAudioEventMessage(playerId)
        )
    }

    override fun closeAudio(playerId: Int) {
        dispatchEventInterface?.onInterceptEventMessage(
            EventUtils.createCloseAudioEventMessage(playerId)
        )
    }

    override fun openTalk(playerId: Int) {
        dispatchEventInterface?.onInterceptEventMessage(
            EventUtils.createOpenTalkEventMessage(playerId)
        )
    }

    override fun closeTalk(playerId: Int) {
        dispatchEventInterface?.onInterceptEventMessage(
            EventUtils.createCloseTalkEventMessage(playerId)
        )
    }

    override fun changeModel(playerMode: PlayerMode) {
        dispatchEventInterface?.onInterceptEventMessage(
            EventUtils.createChangeModelEventMessage(playerMode)
        )
    }

    override fun startPlay(playerId: Int) {
        dispatchEventInterface?.onInterceptEventMessage(
            EventUtils.createStartPlayEventMessage(playerId)
        )
    }

    override fun pausePlay(playerId: Int) {
        dispatchEventInterface?.onInterceptEventMessage(
            EventUtils.createPausePlayEventMessage(playerId)
        )
    }

    override fun stopPlay(playerId: Int) {
        dispatchEventInterface?.onInterceptEventMessage(
            EventUtils.createStopPlayEventMessage(playerId)
        )
    }

    override fun setPlayerStatus(playerId: Int, playerStatus: PlayerStatus, errMsg: String) {
        dispatchEventInterface?.onInterceptEventMessage(
            EventUtils.createSetPlayerStatusEventMessage(playerId, playerStatus, errMsg)
        )
    }

    override fun setRenderModel(playerId: Int, renderModel: RenderModel) {
        dispatchEventInterface?.onInterceptEventMessage(
            EventUtils.createSetPlayerRenderModelEventMessage(playerId, renderModel)
        )
    }

    override fun setAutoCruise(playerId: Int, isAutoCruise: Boolean) {
        dispatchEventInterface?.onInterceptEventMessage(
            EventUtils.createSetPlayerAutoCruiseEventMessage(playerId, isAutoCruise)
        )
    }

    override fun setDimensionRatio(size: Size){
        dispatchEventInterface?.onInterceptEventMessage(
            EventUtils.createSetDimensionRatioEventMessage(size)
        )
    }

    /**
     * Returns -1 when not initialized; otherwise it asks the layout for the currently selected
     * view id.
     */
    override fun getSelectedPlayerId(): Int {
        return when (dispatchEventInterface) {
            is PlayerVideoViewLayout -> {
                (dispatchEventInterface as PlayerVideoViewLayout).getSelectedPlayerViewId()
            }
            else -> {
                -1
            }
        }
    }

    /**
     * Selection is changed by sending a view-click event, the same message type created for a
     * click on a view.
     */
    override fun setSelectedPlayerId(playerId: Int) {
        dispatchEventInterface?.onInterceptEventMessage(
            EventUtils.createViewClickEventMessage(playerId)
        )
    }

    /**
     * Returns -1 when not initialized; otherwise the layout maps the index to a view id.
     */
    override fun getPlayerIdByIndex(index: Int): Int {
        return when (dispatchEventInterface) {
            is PlayerVideoViewLayout -> {
                (dispatchEventInterface as PlayerVideoViewLayout).getPlayerViewIdByIndex(index)
            }
            else -> {
                -1
            }
        }
    }

    /**
     * Returns -1 when not initialized; otherwise the layout maps the view id to its index.
     */
    override fun getPlayerIndexByPlayerId(playerId: Int): Int {
        return when (dispatchEventInterface) {
            is PlayerVideoViewLayout -> {
                (dispatchEventInterface as PlayerVideoViewLayout).getPlayerIndexByViewId(playerId)
            }
            else -> {
                -1
            }
        }
    }

    override fun getMode(): PlayerMode {
        return when (dispatchEventInterface) {
            is PlayerVideoViewLayout -> {
                (dispatchEventInterface as PlayerVideoViewLayout).getMode()
            }
            else -> {
                // This fallback matches the mode that init sends first.
                PlayerMode.ONE
            }
        }
    }

    override fun setLeftBottomLabel(playerId: Int, text: String) {
        dispatchEventInterface?.onInterceptEventMessage(
            EventUtils.createSetLeftBottomLabelEventMessage(playerId, text)
        )
    }

    override fun setLandspace(isLandspace: Boolean) {
        dispatchEventInterface?.onInterceptEventMessage(
            EventUtils.createSetLandspaceEventMessage(isLandspace)
        )
    }

    override fun setEmptyVideoEnable(enable: Boolean) {
        dispatchEventInterface?.onInterceptEventMessage(
            EventUtils.createSetEmptyViewEnableEventMessage(enable)
        )
    }

    override fun getLastMode(): PlayerMode? {
        return when (dispatchEventInterface) {
            is PlayerVideoViewLayout -> {
                (dispatchEventInterface as PlayerVideoViewLayout).getLastMode()
            }
            else -> {
                // Returns null when there is no layout, for example before init.
                null
            }
        }
    }

    override fun changeSpeed(playerId: Int, speed: Float) {
        dispatchEventInterface?.onInterceptEventMessage(
            EventUtils.createChangeSpeedEventMessage(playerId, speed)
        )
    }

    override fun getSpeed(playerId: Int): Float {
        return when (dispatchEventInterface) {
            is PlayerVideoViewLayout -> {
                (dispatchEventInterface as PlayerVideoViewLayout).getSpeed(playerId)
            }
            else -> {
                // Normal speed is reported when there is no layout.
                1.0f
            }
        }
    }

    override fun getDecodeInterval(playerId: Int): Long {
        // Yields 0 both when not initialized and when the layout returns null for this player.
        return if (dispatchEventInterface is PlayerVideoViewLayout) {
            (dispatchEventInterface as PlayerVideoViewLayout).getDecodeInterval(playerId) ?: 0
        } else 0
    }

    override fun getRenderInterval(playerId: Int): Long {
        // Same fallback as getDecodeInterval: 0 when not initialized or when the layout returns
        // null.
        return if (dispatchEventInterface is PlayerVideoViewLayout) {
            (dispatchEventInterface as PlayerVideoViewLayout).getRenderInterval(playerId) ?: 0
        } else 0
    }
}
