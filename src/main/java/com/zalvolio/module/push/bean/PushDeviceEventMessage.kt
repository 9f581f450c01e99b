/*
 * Models a device event as flat string fields that all default to empty, plus a list of image
 * records nested as PushImgInfo. PushImgInfo compares and hashes on all eight of its properties,
 * so records with equal values match as keys in sets and maps.
 */
package com.zalvolio.module.push.bean

class PushDeviceEventMessage {
    var uid = ""
    var tmId = ""
    var devName = ""
    var sn = ""
    var extension = ""
    var eventId = ""
    var eventSourceId = ""
    var eventName = ""
    var eventType = ""
    var eventSourceName = ""
    var eventTime = ""
    var img = ""
    var imgUrl = ""
    var siteName = ""

    /**
     * Left out of the toString output below.
     */
    var pushDevName = ""

    /**
     * Defaults to an empty list rather than null, so callers can iterate it without a null check.
     */
    var images:List<PushImgInfo> = emptyList()

    override fun toString(): String {
        return "PushDeviceEventMessage(uid=$uid, tmId=$tmId, devName=$devName, sn=$sn, extension=$extension, eventId=$eventId, eventSourceId=$eventSourceId, eventName=$eventName, eventType=$eventType, eventSourceName=$eventSourceName, eventTime=$eventTime, img=$img, imgUrl=$imgUrl, siteName=$siteName, images=$images)"
    }


    /**
     * Its nullable fields default to empty strings and zero, so a record built with defaults is
     * not equal to one whose fields were set to null.
     */
    data class PushImgInfo (
        var data: String?="",
        var dataFileName: String?="",
        var dataType: String?="",
        var imgUrl: String?="",
        var serialNo: Int?=0,
        var storageInfo: String?="",
        var storageType: String?="",
        var pushFlag: Boolean = false
    ){
        /**
         * Checks the same eight properties in the same order that hashCode combines them, so equal
         * records always hash alike.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PushImgInfo) return false
            if (data != other.data) return false
            if (dataFileName != other.dataFileName) return false
            if (dataType != other.dataType) return false
            if (imgUrl != other.imgUrl) return false
            if (serialNo != other.serialNo) return false
            if (storageInfo != other.storageInfo) return false
            if (storageType != other.storageType) return false
            if (pushFlag != other.pushFlag) return false
            return true
        }

        /**
         * Kotlin's nullable hashCode gives 0 for null, and each step multiplies by 31 before
         * adding the next field. If every field is null and pushFlag is true, the result is 1.
         */
        override fun hashCode(): Int {
            var result = data.hashCode()
            result = 31 * result + (dataFileName?.hashCode() ?: 0)
            result = 31 * result + (dataType?.hashCode() ?: 0)
            result = 31 * result + (imgUrl?.hashCode() ?: 0)
            result = 31 * result + (serialNo?.hashCode() ?: 0)
            result = 31 * result + (storageInfo?.hashCode() ?: 0)
            result = 31 * result + (storageType?.hashCode() ?: 0)
            result = 31 * result + (if (pushFlag) 1 else 0)
            return result
        }
    }
}
