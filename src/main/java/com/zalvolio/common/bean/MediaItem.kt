/*
 * Carries one media entry's display and file fields and passes them between Android components as
 * a Parcelable. A parcel stores no field names, so writeToParcel and the Parcel constructor must
 * handle the fields in the same order. CREATOR hands each incoming parcel to that constructor, and
 * copy builds a separate instance with the same field values.
 */
package com.zalvolio.common.bean

import android.os.Parcel
import android.os.Parcelable

class MediaItem() : Parcelable {
    var viewType = 2
    var date: String? = ""
    var imageSrc: String? = ""
    var fileShowName: String? = ""
    var fileType: Int? = 0
    var filePath: String? = ""

    var isSelected = false
    var modify = false

    /**
     * Reads the fields in exactly the order writeToParcel writes them, with filePath last;
     * changing the order on only one side shifts every later value into the wrong field.
     */
    constructor(parcel: Parcel) : this() {
        viewType = parcel.readInt()
        date = parcel.readString()
        imageSrc = parcel.readString()
        fileShowName = parcel.readString()
        // writeValue and readValue also record a type tag, so a null fileType is read back as null
        // rather than 0.
        fileType = parcel.readValue(Int::class.java.classLoader) as? Int
        // Booleans travel as single bytes: writeToParcel writes 1 or 0, and any nonzero byte reads
        // back as true.
        isSelected = parcel.readByte() != 0.toByte()
        modify = parcel.readByte() != 0.toByte()
        filePath = parcel.readString()
    }

    fun copy(): MediaItem {
        return MediaItem().apply {
            viewType = this@MediaItem.viewType
            date = this@MediaItem.date
            imageSrc = this@MediaItem.imageSrc
            fileShowName = this@MediaItem.fileShowName
            fileType = this@MediaItem.fileType
            isSelected = this@MediaItem.isSelected
            modify = this@MediaItem.modify
            filePath = this@MediaItem.filePath
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(viewType)
        parcel.writeString(date)
        parcel.writeString(imageSrc)
        parcel.writeString(fileShowName)
        parcel.writeValue(fileType)
        parcel.writeByte(if (isSelected) 1 else 0)
        parcel.writeByte(if (modify) 1 else 0)
        parcel.writeString(filePath)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MediaItem> {
        override fun createFromParcel(parcel: Parcel): MediaItem {
            return MediaItem(parcel)
        }

        override fun newArray(size: Int): Array<MediaItem?> {
            return arrayOfNulls(size)
        }
    }


}
