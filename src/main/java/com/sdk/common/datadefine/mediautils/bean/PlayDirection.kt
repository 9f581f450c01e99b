/*
 * Playback direction codes: 1 plays forward, 2 plays in reverse.
 */
package com.sdk.common.datadefine.mediautils.bean

object PlayDirection {
    const val FORWARD = 1        //正向
    const val REWIND = 2         //逆向
}
