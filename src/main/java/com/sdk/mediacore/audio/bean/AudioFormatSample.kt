/*
 * Sample rates, in hertz, that AudioPlay passes to AudioTrack.
 */
package com.sdk.mediacore.audio.bean

enum class AudioFormatSample(var sample : Int) {
    /// 4000HZ
    AUDIO_FORMAT_SAMPLE_4000(4000),
    /// 8000HZ
    AUDIO_FORMAT_SAMPLE_8000(8000),
    /// 16000HZ
    AUDIO_FORMAT_SAMPLE_16000(16000);
}
