/*
 * Room entity for rows of the album_info table that can also be passed through a Parcel. The
 * Parcel constructor and writeToParcel must handle the same fields in the same order.
 */
package com.zalvolio.module.db.album

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "album_info")
class AlbumInfo() : Parcelable {
    /**
     * 自增id
     */
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0

    /**
     * 存储时间戳
     */
    @ColumnInfo(name = "storage_timestamp")
    var storageTimestamp: Long = 0

    /**
     * 文件名称
     */
    @ColumnInfo(name = "file_name")
    var fileName: String? = ""

    /**
     * 文件展示名称
     */
    @ColumnInfo(name = "file_show_name")
    var fileShowName: String? = ""

    /**
     * 文件路径
     */
    @ColumnInfo(name = "file_path")
    var filePath: String? = ""

    /**
     * 文件类型
     */
    @ColumnInfo(name = "file_type")
    var fileType: Int = 0

    /**
     * 用户id
     */
    @ColumnInfo(name = "user_id")
    var userId: String? = ""
    /**
     * 视频封面地址
     */
    @ColumnInfo(name = "video_cover_path")
    var videoCoverPath: String? = ""

    /**
     * Reads the fields in the exact order writeToParcel wrote them, with videoCoverPath before
     * userId, which differs from the declaration order. A new field must be added at the same
     * position in both methods.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readLong()
        storageTimestamp = parcel.readLong()
        fileName = parcel.readString()
        fileShowName = parcel.readString()
        filePath = parcel.readString()
        fileType = parcel.readInt()
        videoCoverPath = parcel.readString()
        userId = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeLong(storageTimestamp)
        parcel.writeString(fileName)
        parcel.writeString(fileShowName)
        parcel.writeString(filePath)
        parcel.writeInt(fileType)
        parcel.writeString(videoCoverPath)
        parcel.writeString(userId)
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so that Android finds it as the static Parcelable factory when rebuilding
     * AlbumInfo objects.
     */
    companion object CREATOR : Parcelable.Creator<AlbumInfo> {
        override fun createFromParcel(parcel: Parcel): AlbumInfo {
            return AlbumInfo(parcel)
        }

        override fun newArray(size: Int): Array<AlbumInfo?> {
            return arrayOfNulls(size)
        }
    }
}
