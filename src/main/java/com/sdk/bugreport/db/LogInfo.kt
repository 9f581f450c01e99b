/*
 * Room entity for the log_info table that is also Parcelable, so a record can be passed in Intents
 * or Bundles. The parcel constructor rebuilds a record by reading fields in the same order
 * writeToParcel writes them.
 */
package com.sdk.bugreport.db

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "log_info")
class LogInfo(): Parcelable {

    /**
     * An id of zero marks an unsaved row, so Room generates a new id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0

    var guid = ""

    /**
     * 上传时间
     */
    var uploadTime = 0L

    /**
     * 用来确定当前日志的上传状态
     */
    var status = 0

    /**
     * The read order must match writeToParcel exactly, or values land in the wrong fields.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readLong()
        // If the read string is null, toString turns it into the text "null" instead of failing.
        guid = parcel.readString().toString()
        uploadTime = parcel.readLong()
        status = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(guid)
        parcel.writeLong(uploadTime)
        parcel.writeInt(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LogInfo> {
        override fun createFromParcel(parcel: Parcel): LogInfo {
            return LogInfo(parcel)
        }

        override fun newArray(size: Int): Array<LogInfo?> {
            return arrayOfNulls(size)
        }
    }


}
