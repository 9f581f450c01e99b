/*
 * Runs an Android background service that can only be started and stopped, and keeps one shared
 * IMediaPlayer in its companion object. The companion builds the service intent, starts or stops
 * the service through a Context, and stops and releases the old player whenever a different one is
 * assigned.
 */
package com.sdk.player.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder

import tv.danmaku.ijk.media.player.IMediaPlayer

/**
 * MediaPlayerService 媒体播放服务
 * @description 媒体播放后台服务
 */
class MediaPlayerService : Service() {

    /**
     * Returning null means no client can bind, so the companion's start and stop calls are the
     * only way to control the service.
     */
    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    companion object {
        fun newIntent(context: Context?): Intent {
            return Intent(context, MediaPlayerService::class.java)
        }

        fun intentToStart(context: Context) {
            val intent = newIntent(context)
            context.startService(intent)
        }

        fun intentToStop(context: Context) {
            val intent = newIntent(context)
            context.stopService(intent)
        }

        /**
         * 当前持有的播放器，替换时会停止并释放旧的播放器
         */
        var mediaPlayer: IMediaPlayer? = null
            set(mp) {
                // The identity check means that assigning the same instance again does nothing,
                // while assigning null releases the player it currently holds.
                if (mediaPlayer != null && mediaPlayer !== mp) {
                    if (mediaPlayer!!.isPlaying) {
                        mediaPlayer!!.stop()
                    }
                    mediaPlayer!!.release()
                    field = null
                }
                field = mp
            }
    }
}
