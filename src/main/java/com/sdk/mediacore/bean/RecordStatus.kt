/*
 * The three states a recorder can report: stopped, part and recording.
 */
package com.sdk.mediacore.bean

enum class RecordStatus {
    STOP, PART,
    RECORDING
}
