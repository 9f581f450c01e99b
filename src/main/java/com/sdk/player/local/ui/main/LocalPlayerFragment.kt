/*
 * Plays the video named by the hosting activity's intent in an IjkVideoView, with a title bar and
 * an AndroidMediaController that are shown and hidden together. onCreateView finds the views and
 * registers the fragment for prepared, completion and info events. onViewCreated then reads the
 * source type, and starts playback only for LOCAL with a non-null URI. NET does nothing, and an
 * unknown type only logs. The player is paused in onStop and released in onDestroyView, where its
 * listeners are also cleared.
 */
package com.sdk.player.local.ui.main

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.sdk.logsdk.TLog
import com.sdk.player.R
import com.sdk.player.local.utils.Constant
import com.sdk.player.local.utils.simpleClassName
import com.sdk.player.media.AndroidMediaController
import com.sdk.player.media.IjkVideoView
import tv.danmaku.ijk.media.player.IMediaPlayer

class LocalPlayerFragment : Fragment(),
    AndroidMediaController.MediaControllerListener,
    IMediaPlayer.OnInfoListener,
    IMediaPlayer.OnPreparedListener,
    IMediaPlayer.OnCompletionListener {

    companion object {
        fun newInstance() = LocalPlayerFragment()
    }

    private var viewModel: LocalPlayerViewModel? = null
    private var ijkPlayer: IjkVideoView? = null
    private var ll_layout: ConstraintLayout? = null
    private var tv_title: AppCompatTextView? = null
    private var cl_back: ConstraintLayout? = null
    private var cl_title: ConstraintLayout? = null
    private var androidMediaController: AndroidMediaController? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(LocalPlayerViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val rootView = inflater.inflate(R.layout.fragment_local_player, container, false)
        // initViews must run first, since initListeners attaches to the views it finds; in the
        // other order the null-safe calls would silently register nothing.
        initViews(rootView)
        initListeners()
        initData()
        return rootView
    }

    private fun initListeners() {
        // Behaves the same as onKeyBack: it hides the controller before finishing the activity.
        cl_back?.setOnClickListener { view ->
            ijkPlayer?.hiddenMediaController()
            activity?.finish()
        }

        ijkPlayer?.setOnPreparedListener(this)
        ijkPlayer?.setOnCompletionListener(this)
        ijkPlayer?.setOnInfoListener(this)
    }

    @SuppressLint("ResourceAsColor")
    private fun initViews(rootView: View) {
        ijkPlayer = rootView.findViewById(R.id.ijkPlayer)
        ll_layout = rootView.findViewById(R.id.ll_layout)
        tv_title = rootView.findViewById(R.id.tv_title)
        cl_back = rootView.findViewById(R.id.cl_back)
        cl_title = rootView.findViewById(R.id.cl_title)
        cl_title?.setBackgroundColor(resources.getColor(R.color.almost_transparent))

        androidMediaController = rootView.findViewById(R.id.media_controller)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing extra gives -1, and a missing activity gives null; both fall through to the
        // else branch.
        val sourceType: Int? = activity?.intent?.getIntExtra(
            Constant.KEY_SOURCE_TYPE,
            -1
        )
        // The extra is compared with enum ordinals, so the sender must put an Int, e.g.
        // PlayerSourceType.LOCAL.ordinal, which is 1.
        when (sourceType) {
            Constant.PlayerSourceType.NET.ordinal -> {}
            Constant.PlayerSourceType.LOCAL.ordinal -> {
                // From API 33 the typed getParcelableExtra is used; older versions use the untyped
                // call with a cast.
                val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    this.activity?.intent?.getParcelableExtra(
                        Constant.KEY_URI,
                        Uri::class.java
                    )
                } else {
                    (this.activity?.intent?.getParcelableExtra(Constant.KEY_URI)) as Uri?
                }
                // If there is no title extra, setText(null) leaves the title empty.
                tv_title?.setText(this.activity?.intent?.getStringExtra(Constant.KEY_TITLE))
                if (uri != null) {
                    playLocalVideo(uri)
                } else {
                    TLog.d(simpleClassName(), "The uri is unknown")
                }
            }
            else -> {
                TLog.d(
                    simpleClassName(),
                    "Unknown playback type, please specify the playback type first； you can use intent.putExtra(Constant.KEY_SOURCE_TYPE,Constant.PlayerSourceType) to tell the playback source type"
                )
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Playback is paused here and nothing in this class resumes it when the fragment starts
        // again.
        ijkPlayer?.pause()
    }

    private fun initData() {
    }

    @SuppressLint("RestrictedApi")
    private fun playLocalVideo(uri: Uri) {
        // The controller is attached before setVideoURI, so it is already linked to the player
        // when start is called.
        activity?.let {
            androidMediaController?.setSupportActionBar(this@LocalPlayerFragment)
            ijkPlayer?.setMediaController(androidMediaController)
        }
        ijkPlayer?.setVideoURI(uri)
        ijkPlayer?.start()
    }

    override fun onDestroyView() {
        // The player is released before its listeners are cleared; no callbacks are kept once the
        // view is gone.
        ijkPlayer?.release(true)
        ijkPlayer?.setOnPreparedListener(null)
        ijkPlayer?.setOnCompletionListener(null)
        ijkPlayer?.setOnInfoListener(null)
        super.onDestroyView()
    }

    override fun show() {
        // The title bar's visibility follows the controller's, so both appear together.
        cl_title?.visibility = View.VISIBLE
        androidMediaController?.visibility = View.VISIBLE
    }

    override fun hide() {
        // INVISIBLE rather than GONE keeps their layout space, so the video does not shift.
        cl_title?.visibility = View.INVISIBLE
        androidMediaController?.visibility = View.INVISIBLE
    }

    /**
     * The controller's back key does the same as the title bar's back button.
     */
    override fun onKeyBack() {
        ijkPlayer?.hiddenMediaController()
        activity?.finish()
    }

    /**
     * Only logs the info codes; it returns false.
     */
    override fun onInfo(mp: IMediaPlayer?, arg1: Int, arg2: Int): Boolean {
        TLog.d("IjkVideoView", "onInfo arg1:$arg1 , arg2:$arg2")
        return false
    }

    override fun onPrepared(mp: IMediaPlayer?) {
        TLog.d("IjkVideoView", "onPrepared ")
    }

    override fun onCompletion(mp: IMediaPlayer?) {
        TLog.d("IjkVideoView", "onCompletion ")
    }
}
