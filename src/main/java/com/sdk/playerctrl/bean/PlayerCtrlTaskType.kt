package com.sdk.playerctrl.bean

/**
 * 播放控制任务类型
* */
enum class PlayerCtrlTaskType {

    /**
     * 任务空值
     */
    NULL,

    /**
     * 开流
     */
    OPEN_LIVE_STREAM,

    /**
     * 关流
     */
    CLOSE_LIVE_STREAM,

    /**
     * 切流
     */
    CHANGE_LIVE_STREAM,

    /**
     * 设备代开通道音频
     */
    OPEN_AUDIO,

    /**
     * 设备代关通道音频
     */
    CLOSE_AUDIO,

    /**
     * 开通道对讲
     */
    OPEN_CH_TALK,

    /**
     * 关通道对讲
     */
    CLOSE_CH_TALK,

    /**
     * 发送通道对讲音频数据
     */
    SEND_CH_TALK,

    /**
     * 开启回放
     */
    OPEN_PLAYBACK_STREAM,


    /**
     * 关闭回放
     */
    CLOSE_PLAYBACK_STREAM,
}
