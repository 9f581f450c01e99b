/*
 * Tracks whether this bordered video cell is selected and which player mode is active, and tells
 * the border view whether to draw and with which paint. Event messages come in through
 * interceptEventMessage and are routed by arg1. A click event recomputes selection by comparing
 * arg2 with the view's parent id. When the cell becomes selected, the presenter sends a selected
 * event, built by the model, back through the view and then asks the view to redraw. A mode event
 * stores the PlayerMode carried in obj, and paints are built by the model once and cached.
 */
package com.sdk.mediacore.video.presenter

import android.graphics.Paint
import android.os.Message
import com.sdk.logsdk.TLog
import com.sdk.mediacore.base.intf.DispatchEventInterface
import com.sdk.mediacore.bean.PlayerMode
import com.sdk.mediacore.utils.Constant
import com.sdk.mediacore.utils.simpleClassName
import com.sdk.mediacore.video.contract.PlayerBorderViewContract
import com.sdk.mediacore.video.model.PlayerBorderViewModel

class PlayerBorderViewPresenter(mView: PlayerBorderViewContract.IView) : PlayerBorderViewContract.IPresenter<PlayerBorderViewContract.IView>(mView) {

    /**
     * Builds the two line paints and the selected-event message for a given parent view id.
     */
    private val mModel: PlayerBorderViewContract.IModel = PlayerBorderViewModel()

    /**
     * Stays null until the first draw asks for it, then holds the cached paint from the model.
     */
    private var normalPaint: Paint? = null
    private var selectPaint: Paint? = null

    /**
     *  是否选中
     */
    private var isSelect: Boolean = false

    /**
     *  播放模式
     */
    private var mode: PlayerMode? = null


    override fun interceptEventMessage(message: Message?): Boolean {
        // arg1 carries the event type: selection change or player mode change
        when (message?.arg1) {
            Constant.VIEW_VIDEO_VIEW_CLICK -> {
                onChangeSelect(message)
            }
            Constant.EVENT_CHANGE_MODEL -> {
                changeModel(message)
            }
        }
        // Returns false for every message, whether it was handled or not.
        return false
    }


    private fun onChangeSelect(message: Message) {
        val view = getView()
        // The cell is selected only when arg2 matches this view's parent id, so one click leaves
        // just the matching cell selected. For example, arg2 = 3 selects the cell whose parent id
        // is 3 and deselects a cell whose id is 5.
        isSelect = (view != null && message.arg2 == view.getParentViewId())
        if (isSelect) {
            TLog.d(simpleClassName(), "onVideoViewSelected Border onChangeSelect viewId = ${getView()!!.getParentViewId()}")
            (getView() as? DispatchEventInterface)?.sendEventMessage(mModel.getVideoViewSelectedEventMessage(getView()!!.getParentViewId()))

        }
        // The redraw runs in both branches, so a cell that was just deselected repaints with the
        // normal paint.
        getView()?.updateView()
    }

    private fun changeModel(message: Message) {
        (message.obj as? PlayerMode)?.let {
            this.mode = it
        }
    }


    override fun getSelectLinePaint(): Paint {
        if (selectPaint == null) selectPaint = mModel.getSelectLinePaint()
        return selectPaint!!
    }

    override fun getNormalLinePaint(): Paint {
        if (normalPaint == null) normalPaint = mModel.getNormalLinePaint()
        return normalPaint!!
    }

    override fun isSelect(): Boolean {
        return isSelect
    }

    override fun getMode(): PlayerMode {
        // Until a mode event arrives, the mode reads as ONE.
        return mode ?: PlayerMode.ONE
    }

    override fun needDrawLine(): Boolean {
        // Lines are drawn in every mode except ONE, and also while mode is still null.
        return mode != PlayerMode.ONE
    }


}
