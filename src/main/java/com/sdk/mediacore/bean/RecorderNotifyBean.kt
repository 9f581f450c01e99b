/*
 * Carries a recording notification: a state code (STOP, START or PART) together with the file it
 * concerns.
 */
package com.sdk.mediacore.bean

class RecorderNotifyBean( var state: Int, var recorderFileBean: RecorderFileBean) {
    companion object {
        const val STOP = 0
        const val START = 1
        const val PART=2;
    }
}
