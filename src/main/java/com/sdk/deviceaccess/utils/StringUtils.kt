/*
 * Formats strings with a fixed US locale, so numbers render the same whatever the device's default
 * locale is.
 */
package com.sdk.deviceaccess.utils

import java.util.Locale

object StringUtils {
    private val TAG: String = StringUtils::class.java.simpleName

    fun getStringFormat(format: String, s1: String, s2: String, s3: String): String {
        return String.format(Locale.US, format, s1, s2, s3)
    }

    fun getStringFormat(format: String, vararg args: Any): String {
        return String.format(Locale.US, format, *args)
    }
}
