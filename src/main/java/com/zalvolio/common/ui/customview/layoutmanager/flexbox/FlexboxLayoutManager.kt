package com.zalvolio.common.ui.customview.layoutmanager.flexbox

import android.content.Context

/**
 * Flexbox layout manager with the count of laid-out flex lines.
 */
class FlexboxLayoutManager(context: Context?) : com.google.android.flexbox.FlexboxLayoutManager(context) {

    val totalFlexLines: Int
        get() = flexLines.size
}
