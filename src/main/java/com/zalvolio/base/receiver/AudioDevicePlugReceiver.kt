/*
 * Whatever broadcast arrives, the receiver ignores the intent's contents and checks the current
 * outputs through AudioUtils. If AudioUtils.initAudio never ran, both checks are false, and the
 * speaker switch then does nothing.
 */
package com.zalvolio.base.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.sdk.logsdk.TLog
import com.zalvolio.base.utils.AudioUtils

/**
 * 耳机 / 蓝牙插拔：有耳机时走默认输出，否则外放
 */
class AudioDevicePlugReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        TLog.d("AudioDevicePlugReceiver", "onReceive ${intent?.action}")
        if (AudioUtils.isWiredHeadsetOn() || AudioUtils.isBluetoothA2dpOn()) {
            AudioUtils.changeToNormal()
        } else {
            AudioUtils.changeToSpeaker()
        }
    }
}
