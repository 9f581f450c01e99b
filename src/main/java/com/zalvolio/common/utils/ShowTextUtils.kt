/*
 * Returns "--" for a null or empty string and the text itself otherwise.
 */
package com.zalvolio.common.utils

object ShowTextUtils {
    @JvmStatic
    fun getTextIfNull(text: String?): String{
        return text?.run {
            if (isEmpty()) "--" else this
        } ?: "--"
    }
}
