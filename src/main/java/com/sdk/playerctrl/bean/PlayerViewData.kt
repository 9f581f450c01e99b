/*
 * Holds the mutable state of one player controller: which device, channel and tasks it plays,
 * whether video, audio and talk are on, its custom status and last error, and stream statistics
 * such as frame size, encode type and speed. Every field is a public var with a default, so a
 * fresh instance starts stopped and not playing, with channel index and task ids at -1 and speed
 * 1.0.
 */
package com.sdk.playerctrl.bean

import com.sdk.common.datadefine.device.cons.DeviceErrorCode
import com.sdk.mediacore.bean.PlayerStatus
import com.sdk.mediacore.bean.RenderModel

/**
 * <pre>
 *     desc : 对应每个播放控制器的数据对象
</pre> *
 */
class PlayerViewData(
    var isPlaying: Boolean = false,
    var isPaused: Boolean = false,
    var isAudioOpen: Boolean = false,
    var isTalkOpen: Boolean = false,
    var autoCruise: Boolean = false,
    var renderModel: RenderModel = RenderModel.ID_NORMAL,
    var devId: String = "",
    var channelIndex: Int = -1,
    var taskId: Int = -1,
    var talkTaskId: Int = -1
) {
    /** 播放器的自定义状态 */
    var playerStatus: PlayerStatus = PlayerStatus.STOP
    /**
     * Kept separate from isPaused; both default to false and nothing in this class links them.
     */
    var isAutoPause = false
    /** 播放未授权或没有资源时候的状态 */
    var isDefaultOffline = false
    /** 最后一次发生的错误码 */
    var lastErrorCode: DeviceErrorCode? = null
    var startOpenTime: Long = 0
    /**
     * These three flags, one each for video, audio and talk, start true and are never changed by
     * this class itself, so any code that clears one must set it again for the next notification.
     */
    var needNotifyVideoSuccess = true
    var needNotifyAudioSuccess = true
    var needNotifyTalkSuccess = true
    //Statistics,统计相关的数据
    //分辨率宽
    var frameWidth = 0
    //分辨率高
    var frameHeight = 0
    //视频编码类型
    var encodeType = 0
    //倍速
    var playbackSpeed = 1.0f
    /**
     * 记录最后一次渲染帧的时间戳
     */
    var lastRenderedFrameTimeStamp = 0L
    /**
     * Lists every constructor and body property by name, so a field added to the class must also
     * be added here or it will be missing from the string.
     */
    override fun toString(): String {
        return "PlayerViewData(isPlaying=$isPlaying, isPaused=$isPaused, isAudioOpen=$isAudioOpen, isTalkOpen=$isTalkOpen, autoCruise=$autoCruise, renderModel=$renderModel, devId='$devId', channelIndex=$channelIndex, taskId=$taskId, talkTaskId=$talkTaskId, playerStatus=$playerStatus, isAutoPause=$isAutoPause, isDefaultOffline=$isDefaultOffline, startOpenTime=$startOpenTime, needNotifyVideoSuccess=$needNotifyVideoSuccess, needNotifyAudioSuccess=$needNotifyAudioSuccess, needNotifyTalkSuccess=$needNotifyTalkSuccess, lastErrorCode=$lastErrorCode, frameWidth=$frameWidth, frameHeight=$frameHeight, encodeType=$encodeType, playbackSpeed=$playbackSpeed, lastRenderedFrameTimeStamp=$lastRenderedFrameTimeStamp)"
    }


}
