/*
 * A horizontal row of a play/pause ImageButton and a SeekBar that takes the remaining width,
 * driving whatever MediaPlayerControl setMediaPlayer supplied. The bar spans 0 to 1000, a
 * per-mille of the duration. While the controller is shown, a Runnable reposts itself every 500 ms
 * to follow playback. Until a player is set, taps and drags do nothing.
 */
package com.sdk.player.media

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.KeyEvent
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.MediaController
import android.widget.SeekBar
import androidx.fragment.app.Fragment

/**
 * Play/pause button and seek bar for an IjkVideoView. Showing and hiding is reported to the
 * listener (the hosting fragment, which shows its title bar along with it).
 */
class AndroidMediaController @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    interface MediaControllerListener {
        fun show()
        fun hide()
        fun onKeyBack()
    }

    private var player: MediaController.MediaPlayerControl? = null
    private var listener: MediaControllerListener? = null
    private var showing = false
    private val playPause = ImageButton(context)
    private val seekBar = SeekBar(context)
    private val progress = object : Runnable {
        override fun run() {
            player?.let {
                // A duration of 0 or less is skipped, which avoids a division by zero and ignores
                // IjkVideoView's -1 before preparation; 1000L makes the product a Long, so 30,000
                // of 120,000 ms gives 250.
                if (it.duration > 0) seekBar.progress = (1000L * it.currentPosition / it.duration).toInt()
            }
            if (showing) postDelayed(this, 500)
        }
    }

    init {
        gravity = Gravity.CENTER_VERTICAL
        addView(playPause)
        addView(seekBar, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        seekBar.max = 1000
        playPause.setOnClickListener {
            player?.let { if (it.isPlaying) it.pause() else it.start() }
            updatePausePlay()
        }
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(bar: SeekBar, value: Int, fromUser: Boolean) {
                val p = player ?: return
                // fromUser leaves out the bar moves made by the progress Runnable, which would
                // otherwise seek on every tick; a value of 250 on a 120,000 ms duration seeks to
                // 30,000 ms.
                if (fromUser) p.seekTo((p.duration.toLong() * value / 1000).toInt())
            }
            override fun onStartTrackingTouch(bar: SeekBar) {}
            override fun onStopTrackingTouch(bar: SeekBar) {}
        })
        // Lets the view take focus from touch, so that dispatchKeyEvent below can see the back
        // key.
        isFocusableInTouchMode = true
    }

    /** The fragment that hosts the controller; it hears show/hide/back when it is a MediaControllerListener. */
    fun setSupportActionBar(fragment: Fragment) {
        listener = fragment as? MediaControllerListener
    }

    fun setMediaPlayer(player: MediaController.MediaPlayerControl) {
        this.player = player
        updatePausePlay()
    }

    fun show() {
        showing = true
        updatePausePlay()
        // Removing the callback first keeps repeated show() calls from running two update loops at
        // once.
        removeCallbacks(progress)
        post(progress)
        listener?.show()
    }

    fun hide() {
        showing = false
        removeCallbacks(progress)
        listener?.hide()
    }

    fun toggle() = if (showing) hide() else show()

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Only the up event calls onKeyBack, so one press reports once; the down event goes on to
        // the default handling.
        if (event.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            listener?.onKeyBack()
            return true
        }
        return super.dispatchKeyEvent(event)
    }

    private fun updatePausePlay() {
        playPause.setImageResource(
            if (player?.isPlaying == true) android.R.drawable.ic_media_pause else android.R.drawable.ic_media_play
        )
    }
}
