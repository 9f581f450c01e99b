/*
 * Helpers that give a receiver's simple class name for log tags and format strings with the US
 * locale.
 */
package com.sdk.player.local.utils

import java.util.Locale

fun Any?.simpleClassName(): String = this?.let { it::class.java.simpleName } ?: "simpleName"

fun getStringFormat(format: String?, vararg args: Any?): String =
    String.format(Locale.US, format!!, *args)
