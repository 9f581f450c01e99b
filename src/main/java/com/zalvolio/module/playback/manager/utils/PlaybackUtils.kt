/*
 * getVideoClips turns recorder event logs into colored timeline clips, and getImageThumbnail loads
 * a downsampled image from disk. getVideoClips rebases each log against a start time and picks one
 * type per log from PlaybackCons.localRecordTypeData. It colors the log from a fixed set of type
 * codes, then orders the clips by that list and by start time. getImageThumbnail falls back to the
 * playback_error resource on every failure path.
 */
package com.zalvolio.module.playback.manager.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory

import androidx.core.content.ContextCompat

import com.sdk.deviceaccess.bean.RecordEventLog
import com.zalvolio.base.ext.getApp
import com.zalvolio.module.playback.PlaybackCons
import com.zalvolio.module.playback.R
import com.zalvolio.module.playback.widget.timeruler.bean.VideoClip

import java.io.File

/**
 * Rewrites dwStartTime and dwEndTime of the passed logs in place. The caller's list stays rebased,
 * and a second call on the same list shifts it again.
 */
fun getVideoClips(startTime: Int, eventLogs: MutableList<RecordEventLog>): MutableList<VideoClip> {
    val videoClips: MutableList<VideoClip> = mutableListOf()

    for (eventLog in eventLogs) {
        eventLog.dwStartTime = eventLog.dwStartTime - startTime
        eventLog.dwEndTime = eventLog.dwEndTime - startTime

        // Drops logs that start or end before startTime or have zero or negative length. For
        // example, with startTime 1000, a log 1300..1600 becomes 300..600 and is kept, while
        // 900..1200 becomes -100..200 and is skipped.
        if (eventLog.dwStartTime < 0 || eventLog.dwEndTime < 0 || eventLog.dwStartTime >= eventLog.dwEndTime) {
            continue
        }

        //日志类型处理 取最新类型
        var type: Int = eventLog.type
        // Each entry that shares a bit with the log type overwrites type, so the last matching
        // entry in the list wins. With no match, the raw type is kept.
        for (typeData in PlaybackCons.localRecordTypeData) {
            if (eventLog.type and typeData != 0) {
                type = typeData
            }
        }
        // Only these codes create a clip, each with its own color resource. Any other type value
        // drops the log.
        when (type) {
            1 -> videoClips.add(
                VideoClip(
                    eventLog.dwStartTime,
                    eventLog.dwEndTime,
                    1,
                    ContextCompat.getColor(getApp(), R.color.record_type_manual)
                )
            )
            2 -> videoClips.add(
                VideoClip(
                    eventLog.dwStartTime,
                    eventLog.dwEndTime,
                    2,
                    ContextCompat.getColor(getApp(), R.color.record_type_schedule)
                )
            )
            4 -> videoClips.add(
                VideoClip(
                    eventLog.dwStartTime,
                    eventLog.dwEndTime,
                    4,
                    ContextCompat.getColor(getApp(), R.color.record_type_motion)
                )
            )
            8 -> videoClips.add(
                VideoClip(
                    eventLog.dwStartTime,
                    eventLog.dwEndTime,
                    8,
                    ContextCompat.getColor(getApp(), R.color.record_type_sensor)
                )
            )

            1024 -> videoClips.add(
                VideoClip(
                    eventLog.dwStartTime,
                    eventLog.dwEndTime,
                    1024,
                    ContextCompat.getColor(getApp(), R.color.record_type_tripwire)
                )
            )
            8192 -> videoClips.add(
                VideoClip(
                    eventLog.dwStartTime,
                    eventLog.dwEndTime,
                    8192,
                    ContextCompat.getColor(getApp(), R.color.record_type_pos)
                )
            )
            36864 -> videoClips.add(
                VideoClip(
                    eventLog.dwStartTime,
                    eventLog.dwEndTime,
                    36864,
                    ContextCompat.getColor(getApp(), R.color.record_type_face)
                )
            )
            1574912 -> videoClips.add(
                VideoClip(
                    eventLog.dwStartTime,
                    eventLog.dwEndTime,
                    1574912,
                    ContextCompat.getColor(getApp(), R.color.record_type_perimeter)
                )
            )
            4194304 -> videoClips.add(
                VideoClip(
                    eventLog.dwStartTime,
                    eventLog.dwEndTime,
                    4194304,
                    ContextCompat.getColor(getApp(), R.color.record_type_plate)
                )
            )

            6283008 ->
                videoClips.add(
                    VideoClip(
                        eventLog.dwStartTime,
                        eventLog.dwEndTime,
                        6283008,
                        ContextCompat.getColor(getApp(), R.color.record_type_intelligent)
                    )
                )
            33554432 ->
                videoClips.add(
                    VideoClip(
                        eventLog.dwStartTime,
                        eventLog.dwEndTime,
                        33554432,
                        ContextCompat.getColor(getApp(), R.color.record_type_pir)
                    )
                )
            27738880 ->
                videoClips.add(
                    VideoClip(
                        eventLog.dwStartTime,
                        eventLog.dwEndTime,
                        27738880,
                        ContextCompat.getColor(getApp(), R.color.record_type_ai_other)
                    )
                )
        }
    }

    // Sorting by start first keeps each type group below in ascending order. The sort is stable,
    // so equal starts keep their input order.
    if (videoClips.size > 1) {
        videoClips.sortWith(Comparator { o1, o2 ->
            o1.startTime.compareTo(o2.startTime)
        })
    }

    val resultList = mutableListOf<VideoClip>()
    // Groups clips in the order of localRecordTypeData. A clip whose eventType equals no entry is
    // left out.
    for (typeData in PlaybackCons.localRecordTypeData) {
        for (videoClip in videoClips) {
            if (videoClip.eventType == typeData) {
                resultList.add(videoClip)
            }
        }
    }
    return resultList
}

/**
 * Returns the image at imagePath, decoded with a sample size derived from width alone. Returns the
 * playback_error resource when the path is empty, the file is missing, decoding gives null, or
 * anything throws.
 */
fun getImageThumbnail(
    context: Context, imagePath: String,
    width: Int, height: Int
): Bitmap? {
    var bitmap: Bitmap? = null
    try {
        if (imagePath == "") {
            return BitmapFactory.decodeResource(
                context.resources,
                R.mipmap.playback_error
            )
        }
        val imgFile = File(imagePath)
        if (!imgFile.exists()) {
            return BitmapFactory.decodeResource(
                context.resources,
                R.mipmap.playback_error
            )
        }
        var options =  BitmapFactory.Options()
        // 设置为ture只获取图片大小
        options.inJustDecodeBounds = true
        // With inJustDecodeBounds set, this call only fills outWidth and outHeight and returns no
        // pixels.
        BitmapFactory.decodeFile(imagePath, options)
        // 返回为空
        // 计算缩放比
        var ratio = options.outWidth / width + 1
        // Uses integer division plus one. A 1920-wide image with width 640 gives 1920 / 640 + 1 =
        // 4, and a 320-wide image gives 1, so no downsampling. Width 0 throws ArithmeticException,
        // which is caught below.
        options.inSampleSize = ratio
        /**
         * 设置大小
         */
        options.outWidth = width
        options.outHeight = options.outHeight / ratio
        /**
         * 创建出一个压缩后的Bitmap
         */
        options.inJustDecodeBounds = false

        /**
         * 占用内存过多，防止OOM
         */
        options.inPurgeable = true
        options.inInputShareable = true
        // This decode returns pixels at the chosen sample size, so the result is not exactly width
        // by height.
        bitmap = BitmapFactory.decodeFile(imagePath, options)
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(
                context.resources,
                R.mipmap.playback_error
            )
        }

    } catch (e: Exception) {
        // Any exception, including the division above, ends in the playback_error fallback.
        e.printStackTrace()
        bitmap = BitmapFactory.decodeResource(
            context.resources,
            R.mipmap.playback_error
        )
    }
    return bitmap
}
