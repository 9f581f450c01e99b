/*
 * Integer codes for main and sub stream; VideoSize defaults to MAIN_STREAM.
 */
package com.sdk.common.datadefine.mediautils.bean

object StreamType {
    const val MAIN_STREAM = 0
    const val SUB_STREAM = 1
}
