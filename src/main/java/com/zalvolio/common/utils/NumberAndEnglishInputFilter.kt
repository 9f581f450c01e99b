/*
 * An InputFilter that checks every character of an inserted chunk and either accepts the chunk
 * unchanged or rejects all of it.
 */
package com.zalvolio.common.utils

import android.text.InputFilter
import android.text.Spanned

/**
 * Accepts only digits and English letters: an inserted chunk with any other character is dropped
 * whole.
 */
class NumberAndEnglishInputFilter : InputFilter {
    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // Returning null keeps the typed text as it is. An empty source is a deletion, so it
        // always passes.
        if (source == null || source.isEmpty()) return null
        for (i in start until end) {
            val c = source[i]
            // The test uses ASCII ranges, so accented letters and letters from other scripts are
            // rejected. For example, pasting "ab1é" returns "" and inserts nothing.
            if (c !in '0'..'9' && c !in 'a'..'z' && c !in 'A'..'Z') return ""
        }
        return null
    }
}
