/*
 * An InputFilter that passes an inserted chunk unchanged only when every character from start
 * until end is an ASCII digit. Deletions have an empty source, so they always pass.
 */
package com.zalvolio.common.utils

import android.text.InputFilter
import android.text.Spanned

/**
 * Accepts only the digits 0-9: an inserted chunk with any other character is dropped whole.
 */
class OnlyNumberInputFilter : InputFilter {
    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        if (source == null || source.isEmpty()) return null
        for (i in start until end) {
            // Returning "" drops the whole chunk, so pasting "12a3" inserts nothing rather than
            // "123".
            if (source[i] !in '0'..'9') return ""
        }
        return null
    }
}
