/*
 * Holds one collected camera's state (online, authorised and deleted status, location, preview
 * image, channel and play index) plus two UI flags, and makes it Parcelable so it can be passed
 * between Android components. The secondary constructor and writeToParcel must use the same field
 * order and encoding. Nullable Ints go through writeValue and readValue so null survives. Strings
 * use writeString, and Booleans are stored as a single byte. Adding or reordering a field means
 * changing both sides together.
 */
package com.zalvolio.module.device.collection

import android.os.Parcel
import android.os.Parcelable

/**
 * IPC 收藏数据对象,接口可能返回 null 的字段一律为可空类型
 */
class IpcCollection constructor(
    var onlineStatus: Int? = 0,//设备在线状态,2 离线
    var enableStatus: Int? = 0,//设备授权状态,2 未授权
    var delStatus: Int? = 0,//设备是否被删除,2 已删除
    var ipcLocation: String? = "",//设备位置信息
    var isSelected: Boolean = false,//是否选中
    var image: String? = "",//该 IPC 的预览图 URL
    var modify: Boolean = false,//是否显示选择按钮
    var sn: String? = "",//设备序列号
    var chlIndex: Int? = 0,//通道索引
    var playIndex: Int? = -1//播放索引
) : Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them. "as? Int" yields null instead
     * of throwing when the stored value is null or not an Int.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(onlineStatus)
        parcel.writeValue(enableStatus)
        parcel.writeValue(delStatus)
        parcel.writeString(ipcLocation)
        // Writes 1 or 0, and the reader treats any nonzero byte as true.
        parcel.writeByte(if (isSelected) 1 else 0)
        parcel.writeString(image)
        parcel.writeByte(if (modify) 1 else 0)
        parcel.writeString(sn)
        parcel.writeValue(chlIndex)
        parcel.writeValue(playIndex)
    }

    /**
     * Zero declares that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * The companion must be named CREATOR, because the Parcelable mechanism looks up a static
     * field of that name to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<IpcCollection> {
        override fun createFromParcel(parcel: Parcel): IpcCollection = IpcCollection(parcel)

        override fun newArray(size: Int): Array<IpcCollection?> = arrayOfNulls(size)
    }
}
