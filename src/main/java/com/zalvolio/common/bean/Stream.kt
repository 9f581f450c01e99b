package com.zalvolio.common.bean

import java.io.Serializable

/**
 * Describes a stream by name, a list of Re entries and two lists of strings, and compares streams
 * by value. equals and hashCode cover all four fields, and each null field hashes as 0. Comparing
 * res relies on Re's field-by-field equality, so two streams whose Re entries hold equal values
 * compare equal.
 */
class Stream(
    val name: String? = "",
    val res: List<Re>? = ArrayList(),
    private val supEnct: List<String>? = ArrayList(),
    private val supEnctMode: List<String>? = ArrayList(),
) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Stream) return false

        if (name != other.name) return false
        if (res != other.res) return false
        if (supEnct != other.supEnct) return false
        if (supEnctMode != other.supEnctMode) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name?.hashCode() ?: 0
        result = 31 * result + (res?.hashCode() ?: 0)
        result = 31 * result + (supEnct?.hashCode() ?: 0)
        result = 31 * result + (supEnctMode?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Stream(name=$name, res=$res, supEnct=$supEnct, supEnctMode=$supEnctMode)"
    }

}
