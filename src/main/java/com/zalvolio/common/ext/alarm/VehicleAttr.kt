/*
 * Lists motor and non-motor vehicle attribute keys; each is also mapped in eventAttrResPrefixMap.
 */
package com.zalvolio.common.ext.alarm

object VehicleAttr {
    /*车辆属性key*/
    val keys: ArrayList<String> = arrayListOf(
        "vehicle_type",
        "vehicle_color"
    )
    val nonvKeys: ArrayList<String> = arrayListOf(
        "non_vehicle_type"
    )

}
