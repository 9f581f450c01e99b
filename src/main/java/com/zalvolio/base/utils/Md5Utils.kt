/*
 * Null text or salt counts as empty; the salt goes after the text, and Kotlin's toByteArray
 * encodes the joined string as UTF-8.
 */
package com.zalvolio.base.utils

import java.security.MessageDigest

object Md5Utils {
    /** 加盐 MD5，32 位小写十六进制 */
    fun toMd5(text: String?, salt: String?): String {
        val bytes = MessageDigest.getInstance("MD5").digest((text.orEmpty() + salt.orEmpty()).toByteArray())
        return bytes.joinToString("") { "%02x".format(it) }
    }
}
