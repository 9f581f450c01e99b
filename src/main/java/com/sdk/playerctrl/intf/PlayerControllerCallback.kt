/*
 * Declares the callbacks a player controller uses to report to the UI layer, each keyed by
 * playerIndex and, for stream events, also by devId and channelIndex. Most methods have empty
 * default bodies, so an implementer overrides only what it needs. Six have no body and must be
 * implemented: onPlayerModeChanged, onVideoViewDoubleClick, onVideoViewExchanged,
 * onPlayStatusChanged, onPauseIconClick and onPlayerCtrlError. Events cover view gestures, capture
 * and recording results, play, audio and talk status with an optional error code, frame rendering
 * and statistics.
 */
package com.sdk.playerctrl.intf

import android.graphics.Bitmap
import android.view.MotionEvent
import com.sdk.common.datadefine.device.cons.DeviceErrorCode
import com.sdk.common.datadefine.mediautils.bean.VideoSize
import com.sdk.mediacore.bean.DirectionType
import com.sdk.mediacore.bean.PlayerMode
import com.sdk.mediacore.bean.PlayerStatus

/**
 * <pre>
 *     desc : 播放控制器中播放窗口和状态栏回调接口类,连接控制器和具体ui操作的通道
</pre> *
 */
interface PlayerControllerCallback {
    /**
     * 播放器视图被选中
     * @param playerIndex
     */
    fun onVideoViewSelected(playerIndex:Int){}

    /**
     * Long press on a player window; the body is empty, so the event is ignored unless overridden.
     */
    fun onLongPress(playerIndex: Int) {}

    //播放模式改变
    fun onPlayerModeChanged(mode:PlayerMode?)
    //播放窗口双击回调事件
    fun onVideoViewDoubleClick(playerMode: PlayerMode?,playerIndex:Int)
    //播放窗口交换回调事件.原索引->目标索引
    fun onVideoViewExchanged(srcIndex: Int, targetIndex: Int)
    //播放抓拍成功回调事件
    fun onCaptureSuccess(playerIndex: Int, bitmap: Bitmap) {}


    //开始录制回调
    fun onStartRecorder(playerIndex: Int, devId: String, channelIndex: Int, fileName: String,filePath:String, coverBitmap: Bitmap?) {}

    //停止部分录制回调
    fun onStopPartRecorder(playerIndex: Int, devId: String, channelIndex: Int, fileName: String,filePath:String, coverBitmap: Bitmap?) {}

    //停止全部录制的回调
    fun onStopRecorder(playerIndex: Int, devId: String, channelIndex: Int, fileName: String,filePath:String, coverBitmap: Bitmap?) {}


    //添加播放源
    fun onAddIconClick(playerIndex: Int) {}

    //播放源按钮点击
    fun onPlayChannel(playerIndex: Int, devId: String, channelIndex: Int) {}

    //播放状态反馈
    fun onPlayStatusChanged(playerIndex: Int, devId: String, channelIndex: Int, playerStatus: PlayerStatus?, errorCode: DeviceErrorCode?)

    //声音状态反馈
    fun onAudioStatusChanged(playerIndex: Int, devId: String, channelIndex: Int, open: Boolean, errorCode: DeviceErrorCode?) {}

    //对讲状态反馈
    fun onTalkStatusChanged(playerIndex: Int, devId: String, channelIndex: Int, open: Boolean, errorCode: DeviceErrorCode?) {}

    /**
     * Reports the frame size of a playing stream as a VideoSize; the body is empty, so the size is
     * ignored unless overridden.
     */
    fun onVideoFrameSizeChanged(playerIndex: Int, devId: String, channelIndex: Int, videoSize: VideoSize) {}


    // 暂停图标点击
    fun onPauseIconClick(playerIndex: Int)

    /**
     * 播放控制相关错误
     */
    fun onPlayerCtrlError(playerIndex: Int, devId: String, channelIndex: Int, errorCode: DeviceErrorCode?)

    //播放回放时间轴当前帧序号回调
    fun onReplayFrameIndex(playerIndex: Int, bKeyFrame: Boolean, frameIndex: Int, streamId: Int) {}

    //渲染第一帧的回调
    fun onRenderedFirstFrame(playerIndex: Int, devId: String, channelIndex: Int,timeStamp:Long, taskId: Int,decodeInterval:Long,renderInterval:Long) {}
    /**
     * Counterpart of onRenderedFirstFrame for a single rendered frame, carrying only the
     * timestamp, without the task id and the decode and render intervals.
     */
    fun onRenderedOneFrame(playerIndex: Int, devId: String, channelIndex: Int,timeStamp:Long) {}


    /**
     * Signals choppy playback for one player window; only the index is passed, with no device,
     * channel or cause.
     */
    fun onPlayChoppy(playerIndex: Int) {}

    /**
     * Statistics arrive as one string rather than typed fields, and the interface fixes no format
     * for it.
     */
    fun onPlayStatistics(playerIndex: Int, data:String) {}

    /**
     * Fling on a player window, giving the direction as a DirectionType along with the raw
     * MotionEvent.
     */
    fun onFling(playerIndex: Int, direction: DirectionType, e: MotionEvent){}
}
