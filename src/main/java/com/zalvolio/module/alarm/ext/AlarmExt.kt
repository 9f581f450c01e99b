/*
 * Helpers for alarm details on EventDetail: a title lookup keyed by ruleType, boolean classifiers,
 * and ordered templates for detail rows. Each template entry maps a localized label to a pair
 * whose first part is a resource-name prefix (or, for time rows, the time label itself) and whose
 * second part is a value. setValues fills a template's values by position, and
 * getCustomIdStringValue or getCustomIdDrawableValue resolves a pair in one of two ways: it
 * formats a timestamp, or it looks up a resource named prefix plus value and falls back to the raw
 * value. Templates are rebuilt on every call, while timeFieldKeys and highRedField are built once
 * and shared.
 */
package com.zalvolio.module.alarm.ext

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import com.sdk.cloudnetsdk.rpyBean.EventDetail
import com.sdk.common.datadefine.mediautils.utils.TimeUtils
import com.zalvolio.base.ext.getApp
import com.zalvolio.base.ext.noNull
import com.zalvolio.common.ext.alarm.getEventAttrResPrefix
import com.zalvolio.module.alarm.R
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Resolved once, when this file's top-level properties initialize, so these labels keep the
 * language in effect at that moment. getCustomIdStringValue treats any pair whose first part
 * equals one of them as a seconds timestamp.
 */
@JvmField
val timeFieldKeys = arrayOf(
    getApp().getString(R.string.common_detail_alarm_time),
    getApp().getString(R.string.common_detail_alarm_end_time)
)

/**
 * A single shared array of six localized labels, which getHighRedField returns as the same
 * instance; writing into it changes what every caller sees.
 */
@JvmField
val highRedField = arrayOf(
    getApp().getString(R.string.common_color),
    getApp().getString(R.string.common_detail_car_type),
    getApp().getString(R.string.common_brand),
    getApp().getString(R.string.common_detail_sex),
    getApp().getString(R.string.common_detail_age),
    getApp().getString(R.string.common_detail_mask)
)

/**
 * Builds a new map on each call. Keys are ruleType codes: 7 has no entry, and 2 and 8 map to the
 * same text.
 */
fun getEventTitleList(): Map<Int, String> {
    return mapOf(
        0 to getApp().getString(R.string.common_info_strange_plate),//陌生车辆
        1 to getApp().getString(R.string.common_info_plate_rec_success),//车牌识别成功
        2 to getApp().getString(R.string.common_vehicle_video_alarm),//车辆视图库中
        3 to getApp().getString(R.string.common_person_video_alarm),//人脸视图库中
        4 to getApp().getString(R.string.common_info_other_ai_alarm),
        5 to getApp().getString(R.string.common_info_face_rec_success),//人脸识别成功
        6 to getApp().getString(R.string.common_info_strange_person),//陌生人
        8 to getApp().getString(R.string.common_vehicle_video_alarm)//车辆视图库中
    )
}

/**
 * Returns the matching entry as a pair only when key is an Int present in the map; otherwise
 * returns the pair argument, which defaults to -1 and an empty string. Example: key 5 gives 5
 * paired with its title, while key 7 or the String "5" gives the default.
 */
fun Map<Int, String>.getPairByKey(key: Any, pair: Pair<Int, String> = -1 to ""): Pair<Int, String> {
    return if (containsKey(key)) {
        var temp = pair
        for (i in entries) {
            if (key is Int && i.key == key) {
                temp = i.key to i.value
                break
            }
        }
        temp
    } else {
        pair
    }

}

/**
 * Resolves a title together with the code it came from. A ruleType in the listed set takes its
 * text from getEventTitleList; 4 is not in that set and is handled separately.
 */
fun EventDetail.eventTitle(): Pair<Int, String> {
    var temp = -1 to ""
    // The membership check guarantees ruleType is non-null before the !! below.
    if (listOf(0, 1, 2, 3, 5, 6, 8).contains(ruleType)) {
        temp = getEventTitleList().getPairByKey(ruleType!!)
    }
    // Type 4 keeps -1 as its code, so the fallback below always runs for it, and eventName
    // survives only when that lookup comes back empty.
    if (ruleType == 4) {
        temp = -1 to eventName.noNull()
    }
    // The text is replaced by the string resource named by the event_type prefix plus eventType,
    // then by eventName if that result is empty. Because the lookup returns its input on failure,
    // ruleType 7 with no matching resource yields -1 paired with eventType itself.
    if (temp.first == -1 || temp.second.isEmpty()) {
        temp = temp.first to (getEventAttrResPrefix("event_type") to eventType.noNull()).getCustomIdStringValue()
            .ifEmpty { eventName.noNull() }
    }
    return temp

}

/**
 * Recovered once endTime holds any text other than the literal "null", which is treated the same
 * as a missing value.
 */
val EventDetail.isRecovery
    get(): Boolean {
        return !endTime.isNullOrEmpty() && endTime != "null"
    }


/**
 * True for sourceType 1 or 3; noNull is applied before each comparison.
 */
val EventDetail.isChlSourceType
    get(): Boolean {
        return sourceType.noNull() == 1 || sourceType.noNull() == 3
    }

/**
 * Case-insensitive substring match on eventType, so "SENSOR_x" and "door_sensor" both qualify; a
 * null eventType gives false.
 */
val EventDetail.isSensorType
    get(): Boolean {
        return eventType?.contains("sensor", true) == true ||
                eventType?.contains("Sensor", true) == true
    }

/**
 * Only events with ruleType -1 whose eventType contains ai_vehicle_detect, ignoring case; every
 * other ruleType returns false.
 */
val EventDetail.isPlateDetectType
    get(): Boolean {
        return ruleType == -1 && eventType?.contains("ai_vehicle_detect", true) == true
    }

/**
 * Turns a (key, value) pair into display text. When the key is one of timeFieldKeys, the value is
 * read as epoch seconds, multiplied by 1000 to get milliseconds, and formatted in the device's
 * default time zone with a trailing space; for example "90" becomes Date(90000). Otherwise it
 * looks up the string resource named key plus value. Any failure returns the value unchanged.
 */
@SuppressLint("SimpleDateFormat", "DiscouragedApi")
fun Pair<String, String>.getCustomIdStringValue(): String {
    val packageName = getApp().packageName
    return if (timeFieldKeys.contains(first)) {
        try {
            // Non-numeric values, such as the preformatted time text in the templates, make toLong
            // throw, so they pass through the catch unchanged.
            TimeUtils.date2String(Date(second.toLong() * 1000), SimpleDateFormat("yyyy/MM/dd HH:mm:ss "))
        } catch (e: Throwable) {
            second
        }
    } else {
        try {
            // getIdentifier returns 0 when no resource has that name, and getString(0) then
            // throws, which lands in the catch below.
            val stringResId = getApp().resources.getIdentifier(
                first + second, "string", packageName
            )
            getApp().resources.getString(stringResId)
        } catch (e: Throwable) {
            second
        }
    }
}

/**
 * Uses the same naming rule as getCustomIdStringValue but for drawables: it loads the drawable
 * named key plus value without a theme, and returns null when the name is unknown or loading
 * fails.
 */
@SuppressLint("UseCompatLoadingForDrawables", "DiscouragedApi")
fun Pair<String, String>.getCustomIdDrawableValue(): Drawable? {
    val packageName = getApp().packageName
    return try {
        val id = getApp().resources.getIdentifier(
            first + second, "drawable", packageName
        )
        getApp().resources.getDrawable(id, null)
    } catch (e: Throwable) {
        null
    }

}

/**
 * Templates like this return a fresh LinkedHashMap per call, so setValues can change the result
 * without affecting later calls. Insertion order sets both the row order and the order in which
 * setValues fills values. The alarm-time row uses its own label as the key part, so it is
 * formatted as a timestamp rather than looked up by resource name.
 */
fun getBasicInfo(): LinkedHashMap<String, Pair<String, String>> {
    val temp = LinkedHashMap<String, Pair<String, String>>()
    temp.putAll(
        linkedMapOf(
            getApp().getString(R.string.common_detail_site) to (getEventAttrResPrefix() to "站点名称"),
            getApp().getString(R.string.common_detail_device) to (getEventAttrResPrefix() to "设备名称"),
            getApp().getString(R.string.common_detail_ipc) to (getEventAttrResPrefix() to "园区b口监控头"),
            getApp().getString(R.string.common_detail_target) to (getEventAttrResPrefix() to "人"),
            getApp().getString(R.string.common_detail_alarm_time) to (getApp().getString(R.string.common_detail_alarm_time) to "2022/06/14 12:57:58     "),
        )
    )
    return temp
}

/**
 * Same as getBasicInfo without the target row, so setValues needs four values.
 */
fun getBasicNoTarInfo(): LinkedHashMap<String, Pair<String, String>> {
    val temp = LinkedHashMap<String, Pair<String, String>>()
    temp.putAll(
        linkedMapOf(
            getApp().getString(R.string.common_detail_site) to (getEventAttrResPrefix() to "站点名称"),
            getApp().getString(R.string.common_detail_device) to (getEventAttrResPrefix() to "设备名称"),
            getApp().getString(R.string.common_detail_ipc) to (getEventAttrResPrefix() to "园区b口监控头"),
            getApp().getString(R.string.common_detail_alarm_time) to (getApp().getString(R.string.common_detail_alarm_time) to "2022/06/14 12:57:58     "),
        )
    )
    return temp
}

/**
 * Recovery variant with a status row first and an end-time row last, six values in all; both time
 * rows match timeFieldKeys.
 */
fun getBasicNoTarRecoveryInfo(): LinkedHashMap<String, Pair<String, String>> {
    val temp = LinkedHashMap<String, Pair<String, String>>()
    temp.putAll(
        linkedMapOf(
            getApp().getString(R.string.common_detail_status) to (getEventAttrResPrefix() to "已恢复"),
            getApp().getString(R.string.common_detail_site) to (getEventAttrResPrefix() to "站点名称"),
            getApp().getString(R.string.common_detail_device) to (getEventAttrResPrefix() to "设备名称"),
            getApp().getString(R.string.common_detail_ipc) to (getEventAttrResPrefix() to "园区b口监控头"),
            getApp().getString(R.string.common_detail_alarm_time) to (getApp().getString(R.string.common_detail_alarm_time) to "2022/06/14 12:57:58     "),
            getApp().getString(R.string.common_detail_alarm_end_time) to (getApp().getString(R.string.common_detail_alarm_end_time) to "2022/06/14 12:57:58     "),
        )
    )
    return temp
}

/**
 * Sensor variant in which the sensor label takes the ipc row's place, four values.
 */
fun getSensorInfo(): LinkedHashMap<String, Pair<String, String>> {
    val temp = LinkedHashMap<String, Pair<String, String>>()
    temp.putAll(
        linkedMapOf(
            getApp().getString(R.string.common_detail_site) to (getEventAttrResPrefix() to "站点名称"),
            getApp().getString(R.string.common_detail_device) to (getEventAttrResPrefix() to "设备名称"),
            getApp().getString(R.string.common_detail_sensor) to (getEventAttrResPrefix() to "园区b口监控头"),
            getApp().getString(R.string.common_detail_alarm_time) to (getApp().getString(R.string.common_detail_alarm_time) to "2022/06/14 12:57:58     "),
        )
    )
    return temp
}

/**
 * Sensor recovery adds status at the front and end time at the end, six values.
 */
fun getSensorRecoveryInfo(): LinkedHashMap<String, Pair<String, String>> {
    val temp = LinkedHashMap<String, Pair<String, String>>()
    temp.putAll(
        linkedMapOf(
            getApp().getString(R.string.common_detail_status) to (getEventAttrResPrefix() to "已恢复"),
            getApp().getString(R.string.common_detail_site) to (getEventAttrResPrefix() to "站点名称"),
            getApp().getString(R.string.common_detail_device) to (getEventAttrResPrefix() to "设备名称"),
            getApp().getString(R.string.common_detail_sensor) to (getEventAttrResPrefix() to "园区b口监控头"),
            getApp().getString(R.string.common_detail_alarm_time) to (getApp().getString(R.string.common_detail_alarm_time) to "2022/06/14 12:57:58     "),
            getApp().getString(R.string.common_detail_alarm_end_time) to (getApp().getString(R.string.common_detail_alarm_end_time) to "2022/06/14 12:57:58     "),
        )
    )
    return temp
}

/**
 * Device-level recovery has no ipc or sensor row: status, site, device, start time and end time,
 * five values.
 */
fun getDeviceAlarmRecoverInfo(): LinkedHashMap<String, Pair<String, String>> {
    val temp = LinkedHashMap<String, Pair<String, String>>()
    temp.putAll(
        linkedMapOf(
            getApp().getString(R.string.common_detail_status) to (getEventAttrResPrefix() to "已恢复"),
            getApp().getString(R.string.common_detail_site) to (getEventAttrResPrefix() to "站点名称"),
            getApp().getString(R.string.common_detail_device) to (getEventAttrResPrefix() to "设备名称"),
            getApp().getString(R.string.common_detail_alarm_time) to (getApp().getString(R.string.common_detail_alarm_time) to "2022/06/14 12:57:58     "),
            getApp().getString(R.string.common_detail_alarm_end_time) to (getApp().getString(R.string.common_detail_alarm_end_time) to "2022/06/14 12:57:58     "),
        )
    )
    return temp
}


/**
 * Overwrites the value part of each entry in insertion order, keeping its first part, and does
 * nothing unless values has exactly as many items as the map. Example: getDeviceAlarmInfo() has
 * three rows, so setValues(map, a, b, c) sets site to a, device to b and time to c, while passing
 * two values leaves all three unchanged. The map is changed in place, and the expression itself
 * returns Unit.
 */
fun setValues(map: LinkedHashMap<String, Pair<String, String>>, vararg values: String) = map.run {
    if (size != values.size) return@run
    values.forEachIndexed { index, s ->
        keys.toTypedArray()[index].also {
            val pair = this[it]!!.first to s
            put(it, pair)
        }
    }
}

/**
 * Device alarm template with site, device and alarm time, three values.
 */
fun getDeviceAlarmInfo(): LinkedHashMap<String, Pair<String, String>> {
    val temp = LinkedHashMap<String, Pair<String, String>>()
    temp.putAll(
        linkedMapOf(
            getApp().getString(R.string.common_detail_site) to (getEventAttrResPrefix() to "站点名称"),
            getApp().getString(R.string.common_detail_device) to (getEventAttrResPrefix() to "设备名称"),
            getApp().getString(R.string.common_detail_alarm_time) to (getApp().getString(R.string.common_detail_alarm_time) to "2022/06/14 12:57:58     "),
        )
    )
    return temp
}

/**
 * A getter, not a stored value: each read builds a new twelve-row map. Each row's prefix comes
 * from getEventAttrResPrefix with an attribute name, so its text resolves to the string resource
 * named by that prefix plus the value.
 */
val personField: LinkedHashMap<String, Pair<String, String>> get() {
    val temp = LinkedHashMap<String, Pair<String, String>>()
    temp.putAll(
        linkedMapOf(
            getApp().getString(R.string.common_detail_sex) to (getEventAttrResPrefix("gender") to "女"),
            getApp().getString(R.string.common_detail_age) to (getEventAttrResPrefix("age") to "老年"),
            getApp().getString(R.string.common_detail_mask) to (getEventAttrResPrefix("gauze_mask") to "未知"),
            getApp().getString(R.string.common_detail_hat) to (getEventAttrResPrefix("hat") to "戴帽子"),
            getApp().getString(R.string.common_detail_glass) to (getEventAttrResPrefix("glasses") to "未知"),
            getApp().getString(R.string.common_detail_bag) to (getEventAttrResPrefix("knapsack") to "未背包"),
            getApp().getString(R.string.common_detail_coat) to (getEventAttrResPrefix("clothes_type") to "长袖"),
            getApp().getString(R.string.common_detail_coat_color) to (getEventAttrResPrefix("clothes_color") to "红色"),
            getApp().getString(R.string.common_detail_bottoms) to (getEventAttrResPrefix("trousers_type") to "短裤"),
            getApp().getString(R.string.common_detail_bottoms_color) to (getEventAttrResPrefix("trousers_color") to "黑色"),
            getApp().getString(R.string.common_detail_skirt) to (getEventAttrResPrefix("skirt") to "未知"),
            getApp().getString(R.string.common_detail_oriention) to (getEventAttrResPrefix("direction") to "未知"),
        )
    )
    return temp
}

/**
 * Ten-row template; only the sex row has an attribute-specific prefix, and the rest use the
 * no-argument prefix.
 */
fun getPersonInfo(): LinkedHashMap<String, Pair<String, String>> {
    val temp = LinkedHashMap<String, Pair<String, String>>()
    temp.putAll(
        linkedMapOf(
            getApp().getString(R.string.common_detail_name) to (getEventAttrResPrefix() to "张三"),
            getApp().getString(R.string.common_detail_sex) to (getEventAttrResPrefix("gender") to "女"),
            getApp().getString(R.string.common_detail_birthday) to (getEventAttrResPrefix() to "2020-08-06"),
            getApp().getString(R.string.common_detail_nativeplace) to (getEventAttrResPrefix() to "-"),
            getApp().getString(R.string.common_detail_card_type) to (getEventAttrResPrefix() to "身份证"),
            getApp().getString(R.string.common_detail_card_number) to (getEventAttrResPrefix() to "-"),
            getApp().getString(R.string.common_detail_phonenumber) to (getEventAttrResPrefix() to "-"),
            getApp().getString(R.string.common_detail_number) to (getEventAttrResPrefix() to "1"),
            getApp().getString(R.string.common_detail_note) to (getEventAttrResPrefix() to "未知"),
            getApp().getString(R.string.common_detail_group) to (getEventAttrResPrefix() to "黑名单组"),
        )
    )
    return temp
}

/**
 * Five-row template; only the car-type row uses the vehicle_type prefix.
 */
fun getPlateField(): LinkedHashMap<String, Pair<String, String>> {
    val temp = LinkedHashMap<String, Pair<String, String>>()
    temp.putAll(
        linkedMapOf(
            getApp().getString(R.string.common_detail_plate_number) to (getEventAttrResPrefix() to "C666666"),
            getApp().getString(R.string.common_detail_plate_group) to (getEventAttrResPrefix() to "车牌库名称"),
            getApp().getString(R.string.common_detail_car_type) to (getEventAttrResPrefix("vehicle_type") to "SUV"),
            getApp().getString(R.string.common_detail_car_owner) to (getEventAttrResPrefix() to "李*"),
            getApp().getString(R.string.common_detail_phonenumber) to (getEventAttrResPrefix() to "130******0000"),
        )
    )
    return temp
}

/**
 * Single row, so setValues accepts exactly one value.
 */
fun getStrangePlateField(): LinkedHashMap<String, Pair<String, String>> {
    val temp = LinkedHashMap<String, Pair<String, String>>()
    temp.putAll(
        linkedMapOf(
            getApp().getString(R.string.common_detail_plate_number) to (getEventAttrResPrefix() to "C666666"),
        )
    )
    return temp
}


/**
 * Rebuilt on each read; the car-type, color and brand rows use the same labels as entries in
 * highRedField.
 */
val carField: LinkedHashMap<String, Pair<String, String>> get() {
    val temp = LinkedHashMap<String, Pair<String, String>>()
    temp.putAll(
        linkedMapOf(
            getApp().getString(R.string.common_detail_car_type) to (getEventAttrResPrefix("vehicle_type") to "SUV"),
            getApp().getString(R.string.common_color) to (getEventAttrResPrefix("vehicle_color") to "red"),
            getApp().getString(R.string.common_brand) to (getEventAttrResPrefix("vehicle_brand") to "东风风神"),
        )
    )
    return temp
}

/**
 * A single row that reuses the car-type label with the non_vehicle_type prefix, so its values
 * resolve against different resource names than carField's.
 */
val nonCarField: LinkedHashMap<String, Pair<String, String>> get() {
    val temp = LinkedHashMap<String, Pair<String, String>>()
    temp.putAll(
        linkedMapOf(
            getApp().getString(R.string.common_detail_car_type) to (getEventAttrResPrefix("non_vehicle_type") to "自行车"),
        )
    )
    return temp
}

/**
 * Uses the same event_type prefix as the fallback in eventTitle, so both resolve an event type
 * through the same resource names.
 */
val eventTypeField: LinkedHashMap<String, Pair<String, String>> get() {
    val temp = LinkedHashMap<String, Pair<String, String>>()
    temp.putAll(
        linkedMapOf(
            getApp().getString(R.string.common_event_type) to (getEventAttrResPrefix("event_type") to "陌生人"),
        )
    )
    return temp
}

/**
 * Returns the shared highRedField array itself, not a copy.
 */
fun getHighRedField() = highRedField
