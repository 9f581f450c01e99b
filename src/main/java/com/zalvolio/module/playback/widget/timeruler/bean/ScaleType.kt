/*
 * Six time granularities, ordered from the coarsest, an hour, to the finest, a second.
 */
package com.zalvolio.module.playback.widget.timeruler.bean

enum class ScaleType {
    HOUR,
    HALF_HOUR,
    TEN_MINUTE,
    MINUTE,
    TEN_SECOND,
    SECOND
}
