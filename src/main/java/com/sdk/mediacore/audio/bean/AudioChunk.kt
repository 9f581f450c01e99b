package com.sdk.mediacore.audio.bean

/**
 * 该类用来记录一帧音频帧的信息.
 */
class AudioChunk(
    /// 音频原始数据.
    var audiobuffershort: ShortArray,
    /// 音频原始数据.
    var audiobufferbyte: ByteArray,
    /// 数据有效长度
    var ibufferlen: Int,
    /// 时间戳
    var lTimeStamp: Long
)
