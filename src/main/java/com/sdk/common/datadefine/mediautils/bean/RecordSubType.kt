/*
 * Recording sub-type codes: 0 normal, 1 AI.
 */
package com.sdk.common.datadefine.mediautils.bean

object RecordSubType {
    const val REC_SUBTYPE_NORMAL = 0
    const val REC_SUBTYPE_AI = 1
}
