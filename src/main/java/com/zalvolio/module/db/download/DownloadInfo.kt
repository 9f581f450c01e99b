/*
 * Room entity for the download_info table that can also travel in a Parcel and be copied.
 * writeToParcel and the Parcel constructor must list the same fields in the same order with
 * matching write and read calls. clone must copy every field, so adding a column means changing
 * all three places.
 */
package com.zalvolio.module.db.download

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "download_info")
open class DownloadInfo() : Parcelable {

    /**
     * 自增id
     */
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0

    /**
     * 下载状态
     */
    @ColumnInfo(name = "download_status")
    var downloadStatus: Int = 0

    /**
     * 文件下载进度
     */
    @ColumnInfo(name = "progress")
    var progress : Int = 0

    /**
     * 设备id
     */
    @ColumnInfo(name = "dev_id")
    var devId: String = ""

    /**
     * 通道索引
     */
    @ColumnInfo(name = "ch_index")
    var chIndex: Int = 0

    /**
     * 流类型
     */
    @ColumnInfo(name = "stream_type")
    var streamType: Int = 0

    /**
     * 文件类型
     */
    @ColumnInfo(name = "record_type")
    var recordType: Int = 0

    /**
     * 视频开始时间
     */
    @ColumnInfo(name = "record_start_time")
    var recordStartTime: Int = 0

    /**
     * 视频结束时间
     */
    @ColumnInfo(name = "record_end_time")
    var recordEndTime: Int = 0

    /**
     * 用户id
     */
    @ColumnInfo(name = "user_id")
    var userId: String = ""

    /**
     * 通道名称
     */
    @ColumnInfo(name = "ch_name")
    var chlName : String = ""
    /**
     * 视频封面地址
     */
    @ColumnInfo(name = "video_cover_path")
    var videoCoverPath : String = ""
    /**
     * 任务名称
     */
    @ColumnInfo(name = "task_name")
    var taskName: String? = ""

    /**
     * 任务创建时间
     */
    @ColumnInfo(name = "task_create_time")
    var taskCreateTime: Long = 0

    /**
     * 下载类型
     */
    @ColumnInfo(name = "download_type")
    var downloadType: Int = 0

    /**
     * Stored in the extends column. Unlike the other strings, it defaults to null.
     */
    @ColumnInfo(name = "extends")
    var extends_: String? = null

    /**
     * Reads in the same order as writeToParcel. Fields written with writeValue come back as Any?
     * and are cast to Int or Long. For the non-null String fields, a null read becomes an empty
     * string.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readLong()
        downloadStatus = parcel.readInt()
        progress = parcel.readInt()
        devId = parcel.readString()?:""
        chIndex = parcel.readValue(Int::class.java.classLoader) as Int
        streamType = parcel.readValue(Int::class.java.classLoader) as Int
        recordType = parcel.readValue(Int::class.java.classLoader) as Int
        recordStartTime = parcel.readValue(Int::class.java.classLoader) as Int
        recordEndTime = parcel.readValue(Int::class.java.classLoader) as Int
        userId = parcel.readString()?:""
        chlName = parcel.readString()?:""
        videoCoverPath = parcel.readString()?:""
        taskName = parcel.readString()
        taskCreateTime = parcel.readValue(Long::class.java.classLoader) as Long
        downloadType = parcel.readValue(Int::class.java.classLoader) as Int
        extends_ = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeInt(downloadStatus)
        parcel.writeInt(progress)
        parcel.writeString(devId)
        // writeValue boxes the value and writes a type tag first, so the matching read at the same
        // position must be readValue, as in the Parcel constructor.
        parcel.writeValue(chIndex)
        parcel.writeValue(streamType)
        parcel.writeValue(recordType)
        parcel.writeValue(recordStartTime)
        parcel.writeValue(recordEndTime)
        parcel.writeString(userId)
        parcel.writeString(chlName)
        parcel.writeString(videoCoverPath)
        parcel.writeString(taskName)
        parcel.writeValue(taskCreateTime)
        parcel.writeValue(downloadType)
        parcel.writeString(extends_)
    }

    /**
     * Builds a new plain DownloadInfo field by field, even when called on a subclass. Every field
     * is a primitive or an immutable String, so changing the copy never changes the original.
     */
    fun clone(): DownloadInfo {
        val cloneValue = DownloadInfo()
        cloneValue.id = id
        cloneValue.downloadStatus = downloadStatus
        cloneValue.progress = progress
        cloneValue.devId = devId
        cloneValue.chIndex = chIndex
        cloneValue.streamType = streamType
        cloneValue.recordType = recordType
        cloneValue.recordStartTime = recordStartTime
        cloneValue.recordEndTime = recordEndTime
        cloneValue.userId = userId
        cloneValue.chlName = chlName
        cloneValue.videoCoverPath = videoCoverPath
        cloneValue.taskName = taskName
        cloneValue.taskCreateTime = taskCreateTime
        cloneValue.downloadType = downloadType
        cloneValue.extends_ = extends_
        return cloneValue
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so that Android finds it as the static Parcelable factory for DownloadInfo.
     */
    companion object CREATOR : Parcelable.Creator<DownloadInfo> {
        override fun createFromParcel(parcel: Parcel): DownloadInfo {
            return DownloadInfo(parcel)
        }

        override fun newArray(size: Int): Array<DownloadInfo?> {
            return arrayOfNulls(size)
        }
    }
}
