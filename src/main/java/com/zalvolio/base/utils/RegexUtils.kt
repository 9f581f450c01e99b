/*
 * A null input never matches, and matches requires the whole text to fit. PWD accepts only
 * printable ASCII without the space character.
 */
package com.zalvolio.base.utils

object RegexUtils {
    private val EMAIL = Regex("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$")

    /** 密码：8-16 位，须同时含字母和数字 */
    private val PWD = Regex("^(?=.*[A-Za-z])(?=.*\\d)[\\x21-\\x7E]{8,16}$")

    fun isEmail(text: CharSequence?): Boolean = text != null && EMAIL.matches(text)

    fun isPwd(text: CharSequence?): Boolean = text != null && PWD.matches(text)
}
