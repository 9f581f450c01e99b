package com.sdk.mediacore.proxy

import android.content.Context
import android.util.Size

import com.sdk.common.datadefine.mediautils.bean.AVPack
import com.sdk.mediacore.bean.PlayerMode
import com.sdk.mediacore.bean.PlayerStatus
import com.sdk.mediacore.bean.PlayerType
import com.sdk.mediacore.bean.RenderModel

/**
 * 播放器代理接口
 */
interface MediaPlayerProxyInterface {
    /**
     * 获取播放布局视图
     */
    fun getPlayerVideoView(): MediaPlayerLayout?

    /**
     * 初始化
     */
    fun init(context: Context, mediaPlayerCallbackInterface: MediaPlayerCallbackInterface):Int

    /**
     * 退出
     */
    fun quit()

    /**
     * 修改播放器类型
     * @param playerType 播放器类型
     */
    fun setPlayerType(playerType: PlayerType)

    /**
     * 输入音视频数据
     */
    fun inputAVPack(playerId: Int, avPack: AVPack)

    /**
     * 快照
     */
    fun capture()

    /**
     * 所有播放器画面快照
     */
    fun captureAll()

    /**
     * 连续快照
     */
    fun captureContinuous(count: Int)

    /**
     * 录像
     */
    fun startRecorder(dirPath: String, fileName: String)

    /**
     * 停止录像
     */
    fun stopRecorder()

    /**
     * 打开音频
     */
    fun openAudio(playerId: Int)

    /**
     * 关闭音频
     */
    fun closeAudio(playerId: Int)

    /**
     * 打开对讲
     */
    fun openTalk(playerId: Int)

    /**
     * 关闭对讲
     */
    fun closeTalk(playerId: Int)

    /**
     * 修改模式
     */
    fun changeModel(playerMode: PlayerMode)

    /**
     * 播放器开始播放
     */
    fun startPlay(playerId: Int)

    /**
     * 播放器暂停播放
     */
    fun pausePlay(playerId: Int)

    /**
     * 播放器停止播放
     */
    fun stopPlay(playerId: Int)

    /**
     * 设置播放器状态
     */
    fun setPlayerStatus(playerId: Int, playerStatus: PlayerStatus, errMsg: String)

    /**
     * 设置播放器渲染模式
     */
    fun setRenderModel(playerId: Int, renderModel: RenderModel)

    /**
     * 设置播放器自动巡航行为
     */
    fun setAutoCruise(playerId: Int, isAutoCruise: Boolean)

    /**
     * 设置视频宽高比
     */
    fun setDimensionRatio(size: Size)

    /**
     * 获取当前选中的播放器ID
     */
    fun getSelectedPlayerId(): Int

    /**
     * 获取通道ID
     */
    fun getPlayerIdByIndex(index: Int): Int

    /**
     *  获取播放器索引
     */
    fun getPlayerIndexByPlayerId(playerId: Int): Int

    /**
     * 设置选中的播放器
     */
    fun setSelectedPlayerId(playerId: Int)

    /**
     * 获取播放模式
     */
    fun getMode(): PlayerMode

    /**
     * 设置左下角文本
     */
    fun setLeftBottomLabel(playerId: Int, text: String)

    /**
     * 设置横屏显示
     */
    fun setLandspace(isLandspace: Boolean)

    /**
     * 设置无视频信息显示
     */
    fun setEmptyVideoEnable(enable: Boolean)

    /**
     * 获取上一个模式
     */
    fun getLastMode(): PlayerMode?

    /**
     * 改变倍速播放
     */
    fun changeSpeed(playerId: Int, speed: Float)

    /**
     * 获取倍速
     */
    fun getSpeed(playerId: Int): Float

    /**
     * 解码渲染帧间隔
     */
    fun getDecodeInterval(playerId: Int): Long

    /**
     * 渲染输出帧间隔
     */
    fun getRenderInterval(playerId: Int): Long
}
