/*
 * Parsed list entry; index defaults to 0 and name to null.
 */
package com.sdk.deviceaccess.devapi.result

/**
 * One `<item index="N">name</item>` of a preset or cruise list.
 */
class ContentItem {
    var index: Int = 0
    var name: String? = null
}
