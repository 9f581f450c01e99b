/*
 * Holds one site's details, including its online and total device counts, and lets Android pass
 * the site between components as a Parcelable. writeToParcel and the parcel constructor must
 * handle the fields in the same order, which puts desPhone second rather than in declaration
 * order.
 */
package com.zalvolio.module.device.site

import android.os.Parcel
import android.os.Parcelable

class SiteInfo()  : Parcelable
{
    var siteId: String? = ""	//站点ID
    var siteName: String? = ""	//站点名称
    var online: Int? = 0	//站点在线设备数量
    var total: Int? =0	//站点设备总数量
    var contacts: String? = ""	//联系人姓名
    var location: String? =""	//站点地址
    var siteType: String? = ""	//站点类型
    var city: String? = ""	//站点城市
    var phone: String? = ""	//联系人电话
    var remark: String? = ""	//备注
    var desPhone: String? = ""	//联系人去除开头+86后的联系号码


    // Reads must follow writeToParcel's order exactly, so any new field goes at the same position
    // in both methods.
    constructor(parcel: Parcel) : this() {
        siteId = parcel.readString()
        desPhone = parcel.readString()
        siteName = parcel.readString()
        // readValue with a safe cast keeps a written null as null instead of the 0 default.
        online = parcel.readValue(Int::class.java.classLoader) as? Int
        total = parcel.readValue(Int::class.java.classLoader) as? Int
        contacts = parcel.readString()
        location = parcel.readString()
        siteType = parcel.readString()
        city = parcel.readString()
        phone = parcel.readString()
        remark = parcel.readString()
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(siteId)
        parcel.writeString(desPhone)
        parcel.writeString(siteName)
        parcel.writeValue(online)
        parcel.writeValue(total)
        parcel.writeString(contacts)
        parcel.writeString(location)
        parcel.writeString(siteType)
        parcel.writeString(city)
        parcel.writeString(phone)
        parcel.writeString(remark)
    }

    override fun describeContents(): Int {
        return 0
    }

    // Parcelable needs a static CREATOR field to rebuild instances; newArray returns an array of
    // nulls of the given size.
    companion object CREATOR : Parcelable.Creator<SiteInfo> {
        override fun createFromParcel(parcel: Parcel): SiteInfo {
            return SiteInfo(parcel)
        }

        override fun newArray(size: Int): Array<SiteInfo?> {
            return arrayOfNulls(size)
        }
    }


}
