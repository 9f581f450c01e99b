/*
 * Collects the integer codes the media layer uses for stream kinds, frame kinds, IP frame type,
 * audio encodings and resolutions. Each group is a set of const vals in the companion object of a
 * nested class, so they are referenced as DataDefineConstant.Group.NAME and can serve as when
 * branches.
 */
package com.sdk.common.datadefine.mediautils.bean

class DataDefineConstant {
    // 码流种类
    class StreamType {
        /**
         * Stream kinds are numbered from 1, whereas frame, audio and resolution codes start at 0.
         */
        companion object {
            // 主码流
            const val LIVE_FIRST_STREAM = 1
            // 子码流
            const val LIVE_SECOND_STREAM = 2
            // 子码流2
            const val LIVE_SUB_STREAM_2 = 3
            // 子码流3
            const val LIVE_SUB_STREAM_3 = 4
            // 子码流4
            const val LIVE_SUB_STREAM_4 = 5
            // 语音对讲
            const val LIVE_AUDIO_STREAM = 6
            // 本地回放
            const val PLAY_STREAM = 7
            // 对讲回传
            const val TALKBACK_STREAM = 8
        }
    }

    // 帧类别
    class FrameType {
        companion object {
            // 视频帧
            const val VIDEO = 0
            // 音频帧
            const val AUDIO = 1
            // 命令帧
            const val CMD_FRAME = 2
            // 直接显示
            const val DIRECT_DISPLAY = 3
            // 预解码帧
            const val PREDECOD = 4
            // 位置信息
            const val POSINFO = 5
        }
    }

    class IPFrameType {
        companion object {
            /**
             * -128 is the lowest value a Kotlin Byte can hold, so a signed byte field can match it
             * after toInt().
             */
            const val VI_FRAME_TYPE = -128
        }
    }

    class AudioFormatType {
        /**
         * These codes line up with the 0 to 7 list documented on
         * FrameAudioExtensionInfo.wAudioEncodeType.
         */
        companion object {
            // PCM
            const val AUDIO_FORMAT_PCM = 0
            // ALAW
            const val AUDIO_FORMAT_ALAW = 1
            // HI_ADPCM
            const val AUDIO_FORMAT_HI_ADPCM = 2
            // HI_ALAW
            const val AUDIO_FORMAT_HI_ALAW = 3
            // G7.11
            const val AUDIO_FORMAT_HK711 = 4
            // G7.22
            const val AUDIO_FORMAT_HK722 = 5
            // AUDIO_FORMAT_ULAW
            const val AUDIO_FORMAT_ULAW = 6
            // HI_ULAW
            const val AUDIO_FORMAT_HI_ULAW = 7
        }
    }

    class ResolutionType {
        companion object {
            const val RESOLUTION_TYPE_CIF = 0
            const val RESOLUTION_TYPE_WD1 = 1
            const val RESOLUTION_TYPE_D1 = 2
            const val RESOLUTION_TYPE_SD = 3
            const val RESOLUTION_TYPE_720P = 4
            const val RESOLUTION_TYPE_1080P = 5
        }
    }
}
