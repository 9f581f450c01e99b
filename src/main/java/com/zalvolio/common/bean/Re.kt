package com.zalvolio.common.bean

import java.io.Serializable

/**
 * Pairs an fps number with a string value and compares the two field by field. hashCode counts a
 * null fps as 0, and the nullable hashCode call gives 0 for a null value, so hashing never fails.
 */
class Re(
    private val fps: Int? = 0,
    val value: String? = "",
) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Re) return false

        if (fps != other.fps) return false
        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        var result = fps ?: 0
        result = 31 * result + value.hashCode()
        return result
    }

    override fun toString(): String {
        return "Re(fps=$fps, value=$value)"
    }
}
