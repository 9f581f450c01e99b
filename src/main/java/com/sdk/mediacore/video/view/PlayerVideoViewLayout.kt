/*
 * A container that creates sixteen PlayerVideoView tiles up front, with ids 1 to 16, and leaves
 * their arrangement by PlayerMode to a presenter. Construction runs in order: the tiles are
 * created, the presenter selects index 0 and sets mode ONE, then the click listener is registered.
 * Queries for the selected id, mode, speed and intervals go to the presenter, each with a fallback
 * when it is null. Event messages go up to the parent and down to direct children, and after a
 * layout that changes bounds the measured size is posted to the presenter.
 */
package com.sdk.mediacore.video.view

import android.content.Context
import android.os.Message
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Constraints
import com.sdk.logsdk.TLog
import com.sdk.mediacore.R
import com.sdk.mediacore.base.intf.DispatchEventInterface
import com.sdk.mediacore.bean.PlayerMode
import com.sdk.mediacore.proxy.MediaPlayerCallbackInterface
import com.sdk.mediacore.proxy.MediaPlayerLayout
import com.sdk.mediacore.utils.simpleClassName
import com.sdk.mediacore.video.contract.PlayerVideoViewLayoutContract
import com.sdk.mediacore.video.presenter.PlayerVideoViewLayoutPresenter

class PlayerVideoViewLayout(context: Context) : MediaPlayerLayout(context), PlayerVideoViewLayoutContract.IView,
    View.OnClickListener {
    private val TAG: String? = PlayerVideoViewLayout::class.java.simpleName
    /**
     * Tiles are stored in creation order, so list index i holds the tile whose id is i + 1.
     */
    private var videoViews: MutableList<PlayerVideoView> = mutableListOf()
    private var maxSize = 16
    private var mPresenter: PlayerVideoViewLayoutContract.IPresenter<PlayerVideoViewLayoutContract.IView>? = PlayerVideoViewLayoutPresenter(this)

    override fun getContentConstraintLayout(): ConstraintLayout {
        return this
    }

    override fun getContextView(): View {
        return this
    }

    /**
     * This always returns false, whatever the parent is, unlike the tile version, which checks its
     * parent.
     */
    override fun checkParentIsDispatchEventInterface(): Boolean {
        return false
    }

    override fun getVideoViewsSize(): Int {
        return videoViews.size
    }

    override fun getVideoViews(i: Int): PlayerVideoView {
        // No bounds check is made, so an index outside 0 until 16 throws
        // IndexOutOfBoundsException; getPlayerViewIdByIndex is the checked form.
        return videoViews[i]
    }

    override fun getVideoViews(): MutableList<PlayerVideoView> {
        return videoViews
    }

    override fun updateLayoutParams(width: Int, height: Int) {
        // The whole params object is replaced, so any constraints or margins held by the previous
        // params are discarded.
        layoutParams = Constraints.LayoutParams(width, height)
    }

    override fun onInterceptEventMessage(message: Message?) {
        mPresenter?.onInterceptEventMessage(message)
    }

    override fun sendEventMessage(message: Message?) {
        if (parent is DispatchEventInterface) {
            (parent as DispatchEventInterface).onInterceptEventMessage(message)
        }
    }

    override fun dispatchEventMessage(message: Message?) {
        for (index in 0 until childCount) {
            val itemView = getChildAt(index)
            if (itemView is DispatchEventInterface) {
                itemView.onInterceptEventMessage(message)
            }
        }
    }

    override fun onClick(v: View?) {}
    private fun initListener() {
        setOnClickListener(this)
    }

    private fun initData() {
        // The !! cannot fail here, since mPresenter was set by its initialiser; the default
        // selection is set before the initial mode.
        mPresenter!!.setVideoViewDefault(0)
        mPresenter!!.initDefaultModel(PlayerMode.ONE)
    }

    private fun initView(context: Context) {
        videoViews = mutableListOf()
        layoutParams = Constraints.LayoutParams(Constraints.LayoutParams.MATCH_PARENT, Constraints.LayoutParams.MATCH_PARENT)
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            setBackgroundColor(context.resources.getColor(R.color.playback_play_no_data, resources.newTheme()))
        } else {
            setBackgroundColor(context.resources.getColor(R.color.playback_play_no_data))
        }

        for (index in 0 until maxSize) {
            val playerUniVideoView = PlayerVideoView(context)
            // Infix and binds looser than +, so this is (index + 1) and 0xFF; indices 0 to 15 give
            // ids 1 to 16, which the mask leaves unchanged.
            playerUniVideoView.id = index + 1 and 0xFF
            videoViews.add(playerUniVideoView)
            addView(playerUniVideoView)
        }
    }

    init {
        initView(context)
        initData()
        initListener()
    }

    fun setPlayerCallbackInterface(mediaPlayerCallbackInterface: MediaPlayerCallbackInterface?) {
        mPresenter?.setPlayerCallbackInterface(mediaPlayerCallbackInterface)
    }

    override fun getSelectedPlayerViewId(): Int {
        return mPresenter?.getSelectedPlayerViewId() ?: -1
    }

    override fun getPlayerViewIdByIndex(index: Int): Int {
        // Index 3 gives the id of the fourth tile, 4; index -1 or 16 gives -1.
        return if (index in 0 until videoViews.size) {
            videoViews[index].getViewId()
        } else {
            -1
        }
    }

    override fun getPlayerIndexByViewId(viewId: Int): Int {
        // When there is no presenter, -1 is returned, the same value used for an unknown index.
        return mPresenter?.getPlayerIndexByViewId(viewId) ?: -1
    }

    override fun getMode(): PlayerMode {
        return mPresenter?.getMode() ?: PlayerMode.ONE
    }

    override fun getLastMode(): PlayerMode? {
        return mPresenter?.getLastMode()
    }

    override fun getSpeed(playerId: Int): Float {
        return mPresenter?.getSpeed(playerId) ?: 1.0f
    }

    override fun getDecodeInterval(playerId: Int): Long? {
        return mPresenter?.getDecodeInterval(playerId)
    }

    override fun getRenderInterval(playerId: Int): Long? {
        return mPresenter?.getRenderInterval(playerId)
    }

    public override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        TLog.d(simpleClassName(this), "onLayout1 changed = $changed, measuredWidth = $measuredWidth,measuredHeight=$measuredHeight")
        // Layouts that keep the same bounds do not trigger this, so the ratio is pushed again only
        // after a real size change.
        if(changed) {
            // Posting moves the presenter call after the current layout pass; the lambda reads
            // measuredWidth and measuredHeight when it runs, not when it is posted.
            this.post {
                mPresenter?.setDimensionRatio(measuredWidth,measuredHeight)
            }
        }
        TLog.d(simpleClassName(this), "onLayout2 changed = $changed, measuredWidth = $measuredWidth,measuredHeight=$measuredHeight")
    }


}
