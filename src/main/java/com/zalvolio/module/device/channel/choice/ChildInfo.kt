/*
 * Holds one selectable channel entry: its name, a selected flag and three strings used to echo
 * data back. It is Parcelable, so it can travel in a Parcel, and it writes and reads the same five
 * fields in the same order.
 */
package com.zalvolio.module.device.channel.choice

import android.os.Parcel
import android.os.Parcelable

class ChildInfo() : Parcelable {
    var isSelected = false
    var name: String? = ""
    var originPlace: String? = ""//用于回显数据的参数
    var groupPlace: String? = ""//用于回显数据的参数
    var deviceSnAndChlIndex: String? = ""//用于回显数据的参数

    /**
     * The read order must match writeToParcel exactly. The byte written for isSelected turns back
     * into true for 1 and false for 0.
     */
    constructor(parcel: Parcel) : this() {
        name = parcel.readString()
        isSelected = parcel.readByte()!= 0.toByte()
        originPlace = parcel.readString()
        groupPlace = parcel.readString()
        deviceSnAndChlIndex = parcel.readString()
    }

    //拷贝方法
    fun copy(childInfo: ChildInfo):ChildInfo{
        // Builds a new instance from the argument, not from this; the receiver's own fields are
        // never read.
        val copy = ChildInfo()
        copy.isSelected = childInfo.isSelected
        copy.name = childInfo.name
        copy.originPlace = childInfo.originPlace
        copy.groupPlace = childInfo.groupPlace
        copy.deviceSnAndChlIndex = childInfo.deviceSnAndChlIndex
        return copy
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        // A Parcel has no boolean write here, so the flag is stored as the byte 1 or 0.
        parcel.writeByte(if (isSelected) 1 else 0)
        parcel.writeString(originPlace)
        parcel.writeString(groupPlace)
        parcel.writeString(deviceSnAndChlIndex)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChildInfo> {
        override fun createFromParcel(parcel: Parcel): ChildInfo {
            return ChildInfo(parcel)
        }

        override fun newArray(size: Int): Array<ChildInfo?> {
            return arrayOfNulls(size)
        }
    }


}
