/*
 * Carries a video's width and height together with the stream they belong to, with helpers to
 * test, compare, format and copy the size.
 */
package com.sdk.common.datadefine.mediautils.bean

class VideoSize : Cloneable {
    var videoWidth: Int = 0
    var videoHeight: Int = 0
    var mainStream: Boolean = false
    var streamType: Int = StreamType.MAIN_STREAM

    fun clearSize() {
        videoWidth = 0
        videoHeight = 0
    }

    /**
     * A zero in either dimension counts as empty, e.g. 1920x0.
     */
    fun isEmtpy() = videoWidth == 0 || videoHeight == 0

    fun isNotEmtpy() = !isEmtpy()

    /**
     * mainStream and streamType are ignored, so sizes from different streams can be equal.
     */
    fun isEqual(other: VideoSize): Boolean {
        return videoWidth == other.videoWidth
                && videoHeight == other.videoHeight
    }

    fun getWidthHeightString(): String {
        return if (isNotEmtpy()) {
            "${videoWidth}x${videoHeight}"
        } else {
            ""
        }
    }

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): VideoSize {
        return super.clone() as VideoSize
    }

    override fun toString(): String {
        return "VideoSize(videoWidth=$videoWidth, videoHeight=$videoHeight, mainStream=$mainStream, streamType=$streamType)"
    }
}
