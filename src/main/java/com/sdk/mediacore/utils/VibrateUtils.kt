/*
 * Plays one short vibration through a Vibrator that is fetched on first use and kept in the
 * companion, where stopVibrator cancels it.
 */
package com.sdk.mediacore.utils

import android.content.Context
import android.os.Vibrator

class VibrateUtils {
    companion object {
        private var mVibrator: Vibrator? = null

        fun startVibrator(context: Context) {
            if (mVibrator == null) {
                mVibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            }
            // Waits 0 ms, then vibrates 300 ms; repeat index -1 plays the pattern once.
            val pattern = longArrayOf(0, 300)
            mVibrator!!.vibrate(pattern, -1)
        }

        fun stopVibrator() {
            mVibrator?.cancel()
        }
    }
}
