/*
 * Maps attribute keys to prefix strings and looks them up both ways. getEventAttrResPrefix goes
 * from key to prefix, and getEventAttrByPrefix goes from prefix back to key. Several keys share
 * one prefix, so the reverse lookup cannot always recover the key it started from.
 */
package com.zalvolio.common.ext.alarm

/**
 * Insertion order matters because getEventAttrByPrefix returns the first matching key.
 * clothes_color, trousers_color and vehicle_color share "common_property_color_", and
 * other_vehicle_brand and vehicle_brand share "common_vehicle_brand_".
 */
val eventAttrResPrefixMap : LinkedHashMap<String,String> = linkedMapOf<String, String>().also {
    it["gender"] = "common_gender_"
    it["age"] = "common_age_"
    /*眼镜*/
    it["glasses"] = "common_glasses_"
    /*口罩*/
    it["gauze_mask"] = "common_gauze_mask_"
    /*帽子*/
    it["hat"] = "common_hat_"
    /*背包*/
    it["knapsack"] = "common_knapsack_"
    /*上装类型*/
    it["clothes_type"] = "common_clothes_type_"
    /*上装颜色*/
    it["clothes_color"] = "common_property_color_"
    /*下装类型*/
    it["trousers_type"] = "common_trousers_type_"
    /*下装颜色*/
    it["trousers_color"] = "common_property_color_"
    /*裙子*/
    it["skirt"] = "common_skirt_"
    /*人员方向*/
    it["direction"] = "common_direction_"
    /*事件类型*/
    it["event_type"] = "common_event_type_"
    /*人脸事件类型*/
    it["event_type_face"] = "common_event_type_face_recog_"
    /*车牌事件类型*/
    it["event_type_plate"] = "common_event_type_plate_recog_"
    /*车身颜色*/
    it["vehicle_color"] = "common_property_color_"
    /*车辆类型*/
    it["vehicle_type"] = "common_vehicle_type_"
    /*其它车辆品牌*/
    it["other_vehicle_brand"] = "common_vehicle_brand_"
    /*车标*/
    it["vehicle_brand"] = "common_vehicle_brand_"
    /*非机动车类型*/
    it["non_vehicle_type"] = "common_non_vehicle_type_"
}

/**
 * The default argument is not a key of the map, so calling with no argument returns "". Any other
 * unknown key also yields "" through orEmpty, never null.
 */
fun getEventAttrResPrefix(attr: String = "~~~HI~~~") : String{
    return eventAttrResPrefixMap[attr].orEmpty()
}

/**
 * Scans the entries in insertion order and returns the first key whose prefix matches exactly. For
 * example, "common_property_color_" gives "clothes_color", never "trousers_color" or
 * "vehicle_color". Returns "" when no prefix matches.
 */
fun getEventAttrByPrefix(prefix: String) : String{
    eventAttrResPrefixMap.forEach {
        if(it.value ==prefix){
            return it.key
        }
    }
    return ""
}
