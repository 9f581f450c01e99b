/*
 * Holds the event-type attribute keys in general, face and plate lists; each is also a key of
 * eventAttrResPrefixMap.
 */
package com.zalvolio.common.ext.alarm

object AIAndDeviceAttr {
    /*AI及设备属性key*/
    val keys: ArrayList<String> = arrayListOf(
        "event_type",
    )

    val faceKeys : ArrayList<String> = arrayListOf(
        "event_type_face"
    )

    val plateKeys: ArrayList<String> = arrayListOf(
        "event_type_plate"
    )
}
