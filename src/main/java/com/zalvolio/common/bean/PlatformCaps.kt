package com.zalvolio.common.bean

import java.io.Serializable

/**
 * Holds two platform capability fields, the alarm notice types and a cloud storage flag, and
 * compares them by value. equals and hashCode both use the same two fields, with a null field
 * hashing as 0, so equal instances hash alike and behave as map keys. Being Serializable, it
 * carries both fields when serialized.
 */
class PlatformCaps(
    private var alarmNoticeType: List<String>? = ArrayList(),
    private var cloudStorage: Boolean? = false,
) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlatformCaps) return false

        if (alarmNoticeType != other.alarmNoticeType) return false
        if (cloudStorage != other.cloudStorage) return false

        return true
    }

    override fun hashCode(): Int {
        var result = alarmNoticeType?.hashCode() ?: 0
        result = 31 * result + (cloudStorage?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PlatformCaps(alarmNoticeType=$alarmNoticeType, cloudStorage=$cloudStorage)"
    }
}
