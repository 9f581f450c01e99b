/*
 * Mutable holder for one push message's text, image URLs, optional Intent and integer type codes,
 * plus a loosely typed payload.
 */
package com.zalvolio.module.push.bean

import android.content.Intent

class PushData(
        var title: String = "",
        var body: String = "",
        var imgUrl: String = "",
        var bigImgUrl: String = "",
        var intent: Intent? = null,
        var pushType: Int = 1,
        var pushPriority: Int = 1,
        var pushViewType: Int = 8193
) {
    /**
     * Not a constructor parameter, so callers assign it after creation; it starts as null.
     */
    var data: Any? = null
        override fun toString(): String {
            return "PushData(title='$title', body='$body', imgUrl='$imgUrl', bigImgUrl='$bigImgUrl', intent=$intent, pushType=$pushType, pushPriority=$pushPriority, pushViewType=$pushViewType, data=$data)"
        }
}
