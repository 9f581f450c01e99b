/*
 * Holds the AudioManager that initAudio fetches, and initAudio must run before the other
 * functions; until then the checks return false and the switches do nothing. Both switches set
 * MODE_NORMAL and differ only in the speakerphone flag.
 */
package com.zalvolio.base.utils

import android.app.Application
import android.content.Context
import android.media.AudioManager

/**
 * 音频输出切换：外放 / 听筒、耳机等默认输出
 */
object AudioUtils {
    private var audioManager: AudioManager? = null

    fun initAudio(application: Application) {
        audioManager = application.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }

    fun isWiredHeadsetOn(): Boolean = audioManager?.isWiredHeadsetOn == true

    fun isBluetoothA2dpOn(): Boolean = audioManager?.isBluetoothA2dpOn == true

    /** 外放 */
    fun changeToSpeaker() {
        audioManager?.apply {
            mode = AudioManager.MODE_NORMAL
            isSpeakerphoneOn = true
        }
    }

    /** 交给系统默认输出（耳机、蓝牙） */
    fun changeToNormal() {
        audioManager?.apply {
            mode = AudioManager.MODE_NORMAL
            isSpeakerphoneOn = false
        }
    }
}
