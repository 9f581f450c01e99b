/*
 * Helpers for log tags and formatting; a null receiver gives "simpleName", and formatting always
 * uses Locale.US.
 */
package com.sdk.mediacore.utils

import java.util.Locale

fun Any?.simpleClassName() = this?.javaClass?.simpleName ?: "simpleName"

@JvmName("simpleClassNameOf")
fun simpleClassName(any: Any?) = any.simpleClassName()

fun getStringFormat(format: String?, vararg args: Any?): String = String.format(Locale.US, format!!, *args)
