package com.sdk.playerctrl.intf

import android.content.Context
import android.util.Size
import com.sdk.common.datadefine.device.ChangeLiveStreamInfo
import com.sdk.common.datadefine.device.cons.DeviceErrorCode
import com.sdk.common.datadefine.intf.DeviceStreamTaskObserver
import com.sdk.common.datadefine.intf.PlayCtrlStreamInterface
import com.sdk.common.datadefine.mediautils.bean.VideoSize
import com.sdk.mediacore.bean.PlayerMode
import com.sdk.mediacore.bean.PlayerStatus
import com.sdk.mediacore.bean.PlayerType
import com.sdk.mediacore.bean.RenderModel
import com.sdk.mediacore.proxy.MediaPlayerLayout

/**
 * 播放控制类功能接口
 * （不应暴露给业务层，供内容器以外调用）
 * */
interface PlayerControllerInterface : DeviceStreamTaskObserver {

    /**
     * 初始化，主要用于初始化播放容器，请在业务加载时调用
     *
     * @param context 上下文
     * @param playCtrlStreamInterface 码流任务管理接口，需传入一个实现类
     * @param playerControllerCallback 相关回调，需传入一个实现类
     * */
    fun init(context: Context, playCtrlStreamInterface: PlayCtrlStreamInterface, playerControllerCallback: PlayerControllerCallback): Int

    /**
     * 播放实时流
     *
     * 选中窗口必须是在线才能播放、静音状态也属于在线
     *
     * @param playerIndex 窗口索引，下标从 0 起
     * @param devId 设备ID
     * @param channelIndex 通道索引，下标从 0 起
     * @param streamType 码流类型，0-主码流，1-子码流，2-三码流
     * @param byAudio 音频开关标志，0：静音，1：有声
     * @param changeLiveStreamInfo 保持流畅性的调整参数，修改后效果需要关闭预览后重新预览生效
     * @param needCheckStatus 是否需要检测设备状态
     * @param defaultOffline 检测设备状态使用，不需要可传null
     * */
    fun playChannel(playerIndex: Int, devId: String, channelIndex: Int, streamType: Int, byAudio: Int, changeLiveStreamInfo: ChangeLiveStreamInfo? = null, needCheckStatus: Boolean = true, defaultOffline: Boolean? = false): Int

    /**
     * 关闭实时流
     *
     * @param playerIndex 窗口索引，下标从 0 起
     * */
    fun closeLiveStream(playerIndex: Int): Int

    /**
     * 关闭所有实时流
     * */
    fun closeAllLiveStream()

    /**
     * 暂停播放
     *
     * 选中窗口必须已经处于播放状态才能暂停
     *
     * @param playerIndex 窗口索引，下标从 0 起
     * @param isAutoPause 是否自动暂停，app进入后台或出现一些优先级比较高的页面时使用（比如电话）
     * */
    fun pauseLiveStream(playerIndex: Int, isAutoPause: Boolean = false): Int

    /**
     * 暂停所有播放
     *
     * @param isAutoPause 是否自动暂停，app进入后台或出现一些优先级比较高的页面时使用（比如电话）
     * */
    fun pauseAllLiveStream(isAutoPause: Boolean = false)

    /**
     * 恢复播放
     *
     * 选中窗口必须已经处于暂停状态才能恢复
     *
     * @param playerIndex 窗口索引，下标从 0 起
     * @param onlyAutoPaused 当为 true 时，仅仅恢复被自动暂停的播放
     * */
    fun resumePausedLiveStream(playerIndex: Int, onlyAutoPaused: Boolean = false): Int

    /**
     * 恢复所有播放
     *
     * 选中窗口必须已经处于暂停状态才能恢复
     *
     * @param onlyAutoPaused 当为 true 时，仅仅恢复被自动暂停的播放
     * */
    fun resumeAllLiveStream(onlyAutoPaused: Boolean = false)

    /**
     * 回放的接口
     * @param playerIndex 窗口索引
     * @param devId 设备ID
     * @param channelIndex 通道索引，下标从 0 起
     * @param streamType 回放的码流类型 0-主码流，1-子码流
     * @param recordType 要回看的录像类型
     * @param startTime 回放开始时间,UTC时间，单位s,传入0时close回放
     * @param endTime 回放结束时间,UTC时间，单位s
     * @param needCheckStatus 是否需要检测设备状态
     * @param defaultOffline 检测设备状态使用，不需要可传null
     * */
    fun playBack(playerIndex: Int, devId: String, channelIndex: Int, streamType: Int, recordType: Int, startTime: Int, endTime: Int, needCheckStatus: Boolean = true, defaultOffline: Boolean? = false): Int

    /**
     * 关闭一个窗口的回放
     *
     * @param playerIndex 窗口索引
     * */
    fun closePlayback(playerIndex: Int): Int

    /**
     * 关闭所有回放
     * */
    fun closeAllPlayback()

    /**
     * 暂停播放（回放）
     *
     * 选中窗口必须已经处于播放状态才能暂停
     *
     * @param playerIndex 窗口索引，下标从 0 起
     * @param isAutoPause 是否自动暂停，app进入后台或出现一些优先级比较高的页面时使用（比如电话）
     * */
    fun pausePlayback(playerIndex: Int, isAutoPause: Boolean = false): Int

    /**
     * 暂停所有播放（回放）
     *
     * @param isAutoPause 是否自动暂停，app进入后台或出现一些优先级比较高的页面时使用（比如电话）
     * */
    fun pauseAllPlayback(isAutoPause: Boolean = false)

    /**
     * 恢复播放（回放）
     *
     * 选中窗口必须已经处于暂停状态才能恢复
     *
     * @param playerIndex 窗口索引，下标从 0 起
     * @param onlyAutoPaused 当为 true 时，仅仅恢复被自动暂停的播放
     * */
    fun resumePausedPlayback(playerIndex: Int, onlyAutoPaused: Boolean = false): Int

    /**
     * 恢复所有播放（回放）
     *
     * 选中窗口必须已经处于暂停状态才能恢复
     *
     * @param onlyAutoPaused 当为 true 时，仅仅恢复被自动暂停的播放
     * */
    fun resumeAllPlayback(onlyAutoPaused: Boolean = false)

    /**
     * 变速播放（回放）
     *
     * 选中窗口必须是在线才能播放、静音状态也属于在线
     *
     * @param playerIndex 窗口索引，下标从 0 起
     * @param startTime 开始播放的时间
     * @param speed 播放倍速
     * */
    fun changeSpeed(playerIndex: Int, startTime: Int, speed: Float): Boolean

    /**
     * 设置视频窗口渲染比例
     * */
    fun setDimensionRatio(size: Size)

    /**
     * @param playerMode 设置当前模式
     * */
    fun changeModel(playerMode: PlayerMode)

    /**
     * 切换为横屏模式
     * */
    fun changeToLandscape()

    /**
     * 切换为竖屏模式
     * */
    fun changeToPortrait()

    /**
     * 开启一个通道的声音
     * @param playerIndex 窗口索引
     * */
    fun openAudio(playerIndex: Int): Int

    /**
     * 关闭一个通道的声音
     * @param playerIndex 窗口索引
     * */
    fun closeAudio(playerIndex: Int): Int

    /**
     * 关闭所有通道的声音
     * */
    fun closeAllAudio()

    /**
     * 开启声音
     * @param playerIndex 窗口索引
     * */
    fun openPlaybackAudio(playerIndex: Int): Int

    /**
     * 关闭声音
     * @param playerIndex 窗口索引
     * */
    fun closePlaybackAudio(playerIndex: Int): Int

    /**
     * 关闭所有通道的声音
     * */
    fun closeAllPlaybackAudio()

    /**
     * 开启对讲
     * @param playerIndex 窗口索引
     * @param byMICIndex 麦克风索引
     * @param bySPKIndex 扬声器索引
     * */
    fun openChTalk(playerIndex: Int, byMICIndex: Int = 0, bySPKIndex: Int = 0): Int

    /**
     * 关闭对讲
     * @param playerIndex 窗口索引
     * @param errorCode 传这个参数表示设备主动断开
     * */
    fun closeChTalk(playerIndex: Int, errorCode: DeviceErrorCode?=null): Int

    /**
     * 关闭所有对讲
     * */
    fun closeAllTalk()

    /**
     * 设备对讲
     * 打开设备对讲  返回值:0:成功，负数:错误码（错误码为。失败时返回错误码）
     * @param playerIndex 窗口索引
     * */
    fun openDevTalk(playerIndex: Int): Int

    /**
     *  关闭设备对讲 返回值:0:成功，负数:错误码（错误码为。失败时返回错误码）
     * @param playerIndex 窗口索引
     * */
    fun closeDevTalk(playerIndex: Int): Int

    /**
     * 对讲发送数据
     * */
    fun sendTalkData(playerIndex: Int, pDataArray:ByteArray, dwDataLen: Int, channelGUID: String): Int

    /**
     *  抓图
     *  所有窗口进行同步抓图并保存到设备默认相册
     *  全部和单个通道都保存相同的命名（例：2022-01-01-11-11-11-123.PNG）
     *  单个通道会带有保存图片路径回调
     * */
    fun capture()

    /**
     *  全部抓图
     *  将全部窗口抓图合并进行保存
     *  保存后会展示对应图片全屏预览，保存失败会Toast保存失败
     * */
    fun captureAll()

    /**
     *  连续抓图
     *  按每2秒抓拍一张图一起保存到手机相册全部通道
     *  @param count 抓图的次数，每次数间隔2秒
     * */
    fun captureContinuous(count: Int)

    /**
     * 开启录像
     * @param dirPath 录制文件保存路径
     * @param fileName 不可为空，不要出现特殊字符，否则会出错
     * */
    fun startRecorder(dirPath: String, fileName: String)

    /**
     * 停止录像
     * */
    fun stopRecorder()

    /**
     * 获取播放控制实例索引位下的视频宽高
     * @param playerIndex 窗口索引
     * */
    fun getVideoSize(playerIndex: Int): VideoSize

    /**
     * 页面进入 onPause 时调用
     * */
    fun onPause()

    /**
     * 页面进入 onResume 时调用
     * */
    fun onResume()

    /**
     * 调整指定窗口实时流的编码参数
     * */
    fun changeLiveStream(playerIndex: Int,
                             dwVideoWith: Int,
                             dwVideoHeight: Int,
                             pEncodeType: String = "",
                             pEncodeMode: String = "",
                             dwQuality: Int = 0,
                             byRate: Int=0,
                             byLevel: Int = 0,
                             usGOP: Int = 0): Int

    /**
     * Switches auto cruise on or off for one window; playerIndex counts from 0, like the other
     * per-window methods. getAutoCruise takes the same index and returns the current flag as a
     * Boolean. Nothing here defines what the Int result means: only the device talk methods
     * document 0 as success and negative values as error codes, so that rule should not be assumed
     * for this call.
     */
    fun setAutoCruise(playerIndex: Int, isAutoCruise: Boolean) :Int

    /**
     * 获取指定下标播放窗口的PlayerId
     * @param playerIndex 窗口索引
     * */
    fun getPlayerIdByIndex(playerIndex: Int): Int

    /**
     * 根据PlayerId获取播放窗口下标
     * @param playerId PlayerId
     * */
    fun getPlayerIndexByPlayerId(playerId: Int): Int

    /**
     * 关闭除指定窗口外的所有暂停状态
     * @param exceptIndex 不处理的窗口下标
     * */
    fun closeAllPausedStatus(exceptIndex: Int)

    /**
     *  退出
     *  在这里销毁SDK
     * */
    fun quit()

    /**
     * 设置选中的窗口下标
     * */
    fun setSelectedPlayerIndex(playerIndex: Int)

    /**
     * 获取选中的窗口下标（从0开始）
     * */
    fun getSelectedPlayerIndex(): Int

    /**
     * 获取视频窗口容器View
     * */
    fun getPlayerVideoView(): MediaPlayerLayout

    /**
     * 获取选中窗口PlayerId
     * */
    fun getSelectedPlayerId(): Int

    /**
     * 获取指定窗口是否自动巡航
     * */
    fun getAutoCruise(playerIndex: Int): Boolean

    /**
     * 获取当前模式
     * */
    fun getMode(): PlayerMode

    /**
     * 获取上一个模式
     * */
    fun getLastMode(): PlayerMode?

    /**
     * 是否为横屏
     * */
    fun isLandspace(): Boolean

    /**
     * Looks up a window from the device and channel it shows, which is the reverse of the binding
     * made by playChannel or playBack with the same devId and channelIndex (channel counted from
     * 0). A device can appear in several windows on different channels, so both keys are needed.
     * Nothing here defines what comes back when no window matches, so check the result before
     * passing it as playerIndex to any other method.
     */
    fun getPlayerIndexByDevInfo(devId: String, channelIndex: Int): Int

    /**
     * 设置播放器类型
     * */
    fun setPlayerType(playerType: PlayerType)

    /**
     * Takes no playerIndex, so this applies to the whole container. setRenderModel,
     * setPlayerStatus and setLeftBottomLabel, by contrast, act on a single window.
     */
    fun setEmptyVideoEnable(enable: Boolean)

    /**
     * 设置指定窗口的渲染模式
     * */
    fun setRenderModel(playerIndex: Int, renderModel: RenderModel)

    /**
     * 设置指定Player的状态及显示在中央的文字
     *
     * @param playerIndex 下标 0 为起始
     * @param playerStatus 状态
     * @param errMsg 文字
     * */
    fun setPlayerStatus(playerIndex: Int, playerStatus: PlayerStatus, errMsg: String)

    /**
     * 设置左下角的文字
     * */
    fun setLeftBottomLabel(playerIndex: Int, text: String)

}
