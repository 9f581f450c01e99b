/*
 * Holds one task's request data: a time, a device id, a channel, a stream type, an optional image
 * size, a long-press flag, a creation timestamp, and two mutable fields, taskId and avPack. The
 * init block copies each constructor argument into its property. equals and hashCode compare all
 * ten properties field by field.
 */
package com.zalvolio.module.playback.manager.task

import com.sdk.common.datadefine.mediautils.bean.AVPack

class ClipFrameTask(
    time: Int,
    devId: String,
    channelIndex: Int,
    streamType: Int,
    imgWidth: Float = 0f,
    imgHeight: Float = 0f,
    taskId: Int = -1,
    avPack: AVPack? = null,
    isLongPressedFrame: Boolean = false,
    timeStamp: Long = System.currentTimeMillis(),
) {
    val time: Int
    val devId: String
    val channelIndex: Int
    val streamType: Int
    val imgWidth: Float
    val imgHeight: Float

    /**
     * taskId and avPack can change after construction, and both feed hashCode. Changing them on a
     * task held in a HashSet or used as a HashMap key leaves it stored under its old hash.
     */
    var taskId: Int
    var avPack: AVPack?

    val isLongPressedFrame: Boolean
    /**
     * Defaults to the creation time in milliseconds, so two tasks built from the same arguments a
     * millisecond apart are not equal.
     */
    val timeStamp: Long

    init {
        this.time = time
        this.devId = devId
        this.channelIndex = channelIndex
        this.streamType = streamType
        this.imgWidth = imgWidth
        this.imgHeight = imgHeight
        this.taskId = taskId
        this.avPack = avPack
        this.isLongPressedFrame = isLongPressedFrame
        this.timeStamp = timeStamp
    }

    /**
     * Leaves out the image size, long-press flag and timestamp, so two tasks that print the same
     * may still be unequal.
     */
    override fun toString(): String {
        return "ClipFrameTask(time=$time, devId='$devId', channelIndex=$channelIndex, streamType=$streamType, taskId=$taskId, avPack=$avPack)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ClipFrameTask) return false

        if (time != other.time) return false
        if (devId != other.devId) return false
        if (channelIndex != other.channelIndex) return false
        if (streamType != other.streamType) return false
        if (imgWidth != other.imgWidth) return false
        if (imgHeight != other.imgHeight) return false
        if (taskId != other.taskId) return false
        if (avPack != other.avPack) return false
        if (isLongPressedFrame != other.isLongPressedFrame) return false
        if (timeStamp != other.timeStamp) return false

        return true
    }

    /**
     * Uses the same ten fields as equals with multiplier 31. A null avPack adds 0, and the flag
     * adds 1 or 0.
     */
    override fun hashCode(): Int {
        var result = time
        result = 31 * result + devId.hashCode()
        result = 31 * result + channelIndex
        result = 31 * result + streamType
        result = 31 * result + imgWidth.hashCode()
        result = 31 * result + imgHeight.hashCode()
        result = 31 * result + taskId
        result = 31 * result + (avPack?.hashCode() ?: 0)
        result = 31 * result + (if (isLongPressedFrame) 1 else 0)
        result = 31 * result + timeStamp.hashCode()
        return result
    }


}
