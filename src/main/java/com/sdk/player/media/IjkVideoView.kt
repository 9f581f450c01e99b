/*
 * Implements MediaPlayerControl over an IjkMediaPlayer so that AndroidMediaController can drive
 * it. Two flags hold the state. prepared is true from the player's prepared callback until the
 * next setVideoURI or release. startWhenPrepared records whether start() or pause() came last, so
 * a start asked for early takes effect once preparing ends. Queries and commands check prepared
 * first and otherwise return a neutral value.
 */
package com.sdk.player.media

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.widget.FrameLayout
import android.widget.MediaController
import tv.danmaku.ijk.media.player.IMediaPlayer
import tv.danmaku.ijk.media.player.IjkMediaPlayer

/**
 * Video view over an ijkplayer IMediaPlayer: a SurfaceView for the picture, the player made when a
 * uri is set, and an optional AndroidMediaController toggled by a tap.
 */
class IjkVideoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), MediaController.MediaPlayerControl {

    private val surfaceView = SurfaceView(context)
    private var mediaPlayer: IMediaPlayer? = null
    private var mediaController: AndroidMediaController? = null
    private var onPreparedListener: IMediaPlayer.OnPreparedListener? = null
    private var onCompletionListener: IMediaPlayer.OnCompletionListener? = null
    private var onInfoListener: IMediaPlayer.OnInfoListener? = null
    private var prepared = false
    private var startWhenPrepared = false

    init {
        addView(surfaceView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        // The display follows the surface: it is attached when the surface is created and detached
        // when it is destroyed, so the player never holds a released surface.
        surfaceView.holder.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceCreated(holder: SurfaceHolder) { mediaPlayer?.setDisplay(holder) }
            override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}
            override fun surfaceDestroyed(holder: SurfaceHolder) { mediaPlayer?.setDisplay(null) }
        })
    }

    fun setOnPreparedListener(l: IMediaPlayer.OnPreparedListener?) { onPreparedListener = l }
    fun setOnCompletionListener(l: IMediaPlayer.OnCompletionListener?) { onCompletionListener = l }
    fun setOnInfoListener(l: IMediaPlayer.OnInfoListener?) { onInfoListener = l }

    fun setMediaController(controller: AndroidMediaController?) {
        mediaController = controller
        controller?.setMediaPlayer(this)
    }

    fun hiddenMediaController() {
        mediaController?.hide()
    }

    /** Releases any player and opens the uri; playback begins once prepared if start() was called. */
    fun setVideoURI(uri: Uri) {
        // Passing false keeps startWhenPrepared, so a start() asked for before this uri still
        // starts the new video.
        release(false)
        prepared = false
        mediaPlayer = IjkMediaPlayer().apply {
            setOnPreparedListener { mp ->
                prepared = true
                onPreparedListener?.onPrepared(mp)
                // Inside apply, this start() is the new player's own rather than the view's, so
                // playback begins without touching the flags.
                if (startWhenPrepared) start()
                mediaController?.show()
            }
            setOnCompletionListener { mp ->
                mediaController?.show()
                onCompletionListener?.onCompletion(mp)
            }
            // With no listener set, the elvis yields false, which reports the info as unhandled.
            setOnInfoListener { mp, what, extra -> onInfoListener?.onInfo(mp, what, extra) ?: false }
            setDataSource(context, uri)
            setDisplay(surfaceView.holder)
            // Returns at once; readiness and any pending start arrive later in the prepared
            // callback.
            prepareAsync()
        }
    }

    /** @param clearTargetState also forget a pending start */
    fun release(clearTargetState: Boolean) {
        mediaPlayer?.release()
        mediaPlayer = null
        // prepared is cleared wherever mediaPlayer is cleared, which keeps the !! calls below from
        // meeting null.
        prepared = false
        if (clearTargetState) startWhenPrepared = false
    }

    override fun start() {
        startWhenPrepared = true
        // Before preparation only the request is stored, and the prepared callback carries it out.
        if (prepared) mediaPlayer?.start()
    }

    override fun pause() {
        // Clearing the flag also cancels a start that is still waiting for preparation.
        startWhenPrepared = false
        if (prepared) mediaPlayer?.pause()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning true for every event, ACTION_DOWN included, keeps the rest of the gesture
        // coming, so the ACTION_UP arrives and toggles once per tap.
        if (event.action == MotionEvent.ACTION_UP) mediaController?.toggle()
        return true
    }

    /**
     * Returning -1 before preparation makes AndroidMediaController leave its bar alone, since it
     * moves the bar only when the duration is above 0.
     */
    override fun getDuration(): Int = if (prepared) mediaPlayer!!.duration.toInt() else -1
    override fun getCurrentPosition(): Int = if (prepared) mediaPlayer!!.currentPosition.toInt() else 0
    override fun seekTo(pos: Int) { if (prepared) mediaPlayer?.seekTo(pos.toLong()) }
    override fun isPlaying(): Boolean = prepared && mediaPlayer!!.isPlaying
    override fun getBufferPercentage(): Int = 100
    override fun canPause(): Boolean = true
    override fun canSeekBackward(): Boolean = true
    override fun canSeekForward(): Boolean = true
    override fun getAudioSessionId(): Int = 0
}
