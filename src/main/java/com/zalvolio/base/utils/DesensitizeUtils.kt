/*
 * Masks an email or phone number for display; null or empty input gives an empty string.
 */
package com.zalvolio.base.utils

/**
 * 脱敏显示
 */
object DesensitizeUtils {

    /** 邮箱：保留前 3 位（不足则保留首位）与 @ 之后的域名，例如 abc****@mail.com */
    fun getDesensitize(email: String?): String {
        if (email.isNullOrEmpty()) return ""
        val at = email.indexOf('@')
        val name = if (at >= 0) email.substring(0, at) else email
        val domain = if (at >= 0) email.substring(at) else ""
        // A name of three or fewer characters keeps only its first, so ab becomes a****, and an
        // empty name before the @ keeps nothing.
        val keep = if (name.length > 3) 3 else minOf(1, name.length)
        return name.substring(0, keep) + "****" + domain
    }

    /** 电话：保留前 3 位和后 4 位，例如 138****5678 */
    fun getPhoneDesensitize(phone: String?): String {
        if (phone.isNullOrEmpty()) return ""
        // Seven or fewer digits keep only the first one, so the kept head and tail can never
        // overlap.
        if (phone.length <= 7) return phone.take(1) + "****"
        return phone.take(3) + "****" + phone.takeLast(4)
    }
}
