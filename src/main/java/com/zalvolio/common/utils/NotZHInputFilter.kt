/*
 * Drops a whole typed or pasted chunk when any of its characters falls in a CJK ideograph, CJK
 * symbol, general punctuation or halfwidth/fullwidth Unicode block; otherwise the edit stands.
 */
package com.zalvolio.common.utils

import android.text.InputFilter
import android.text.Spanned
import java.lang.Character.UnicodeBlock

class NotZHInputFilter : InputFilter {
    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        if (source == null || source.isEmpty())
            return null
        for (i in start until end) {
            if (isChinese(source[i])) {
                // An empty result drops the entire inserted range, not just this character.
                return ""
            }
        }
        return null
    }


    fun isChinese(c: Char?): Boolean{
        // A null char counts as Chinese.
        if (c == null) return true
        val ub = UnicodeBlock.of(c)
        return (ub === UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
                || ub === UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
                || ub === UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
                || ub === UnicodeBlock.GENERAL_PUNCTUATION
                || ub === UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
                || ub === UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS)
    }
}
