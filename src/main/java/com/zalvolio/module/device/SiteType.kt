/*
 * Turns a site type code into a display name, trying fixed string resources first and then a
 * shared mutable list of SiteType entries.
 */
package com.zalvolio.module.device

import com.sdk.cloudnetsdk.rpyBean.SiteType
import com.zalvolio.base.ext.getApp

val siteTypeMap = mapOf(
    "0" to R.string.common_other,
    "1" to R.string.common_park,
    "2" to R.string.common_store,
    "3" to R.string.common_warehouse,
    "4" to R.string.common_factory,
    "5" to R.string.common_restaurant,
    "6" to R.string.common_hotel,
    "7" to R.string.common_villa,
    "8" to R.string.common_construction
)
val singleSiteTypeList = arrayListOf<SiteType>()
fun getSiteTypeName(type: String?): String? {
    // siteTypeMap wins on a shared code; "9" falls through to the first list entry coded "9", else
    // null.
    return siteTypeMap[type]?.let { getApp().getString(it) }
        ?: singleSiteTypeList.find { it.code == type }?.name
}
