/*
 * Callbacks from player windows to the host, each naming its window by playerId. Only the first
 * four methods, for rendered frames, mode changes and view exchange, are abstract. Every other
 * method has an empty default, so an implementer must supply those four and may ignore the rest.
 * The recorder callbacks have FFMPegObserver's signatures with playerId in place of decodeId.
 */
package com.sdk.mediacore.proxy

import android.graphics.Bitmap
import android.view.MotionEvent
import com.sdk.mediacore.bean.DirectionType
import com.sdk.mediacore.bean.PlayerMode

interface MediaPlayerCallbackInterface {

    fun onRenderedOneFrame(playerId: Int, timeStamp: Long)

    fun onRenderedFirstFrame(playerId: Int, timeStamp: Long)

    fun onPlayerModeChanged(mode: PlayerMode)

    fun onVideoViewExchanged(targetPlayerId: Int, srcPlayerId: Int)

    fun onStartRecorder(playerId: Int, fileName: String, filePath: String, coverBitmap: Bitmap?) {

    }

    fun onStopRecorder(playerId: Int, fileName: String, filePath: String, coverBitmap: Bitmap?) {

    }

    fun onStopPartRecorder(playerId: Int, fileName: String, filePath: String, coverBitmap: Bitmap?) {

    }

    fun onCaptureSuccess(playerId: Int, bitmap: Bitmap){

    }

    fun onPauseIconClick(playerId: Int) {

    }

    fun onFling(playerId: Int, direction: DirectionType, e: MotionEvent) {

    }

    fun onAddIconClick(playerId: Int) {

    }

    fun onVideoViewDoubleClick(playerMode: PlayerMode, playerId: Int) {

    }

    /**
     * Parameters match FFMPegObserver.replyFrameIndex with the window's playerId added in front.
     */
    fun onReplayFrameIndex(playerId: Int, bKeyFrame: Boolean, frameIndex: Int, streamId: Int) {

    }

    fun onPlayChoppy(playerId: Int) {

    }

    /**
     * 选中某个窗口回调
     *
     * @param playerId 播放窗口ID
     */
    fun onVideoViewSelected(playerId: Int) {

    }

    /**
     * 长按某个窗口回调
     *
     * @param playerId 播放窗口ID
     */
    fun onLongPress(playerId: Int) {

    }

    // 解码器性能统计
    fun onPlayStatistics(playerId: Int, data: String) {

    }
}
