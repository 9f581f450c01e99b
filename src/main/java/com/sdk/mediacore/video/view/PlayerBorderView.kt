/*
 * A transparent layout that draws a rectangular border around its own bounds, leaving the
 * presenter to decide whether to draw and which paint to use. Incoming event messages go to the
 * presenter, which calls updateView back to invalidate the layout and trigger onDraw.
 * sendEventMessage passes messages up to a parent DispatchEventInterface, and dispatchEventMessage
 * passes them down to child views that implement it. The id of the parent PlayerVideoView
 * identifies which cell this border belongs to.
 */
package com.sdk.mediacore.video.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.os.Message
import android.view.View
import com.sdk.mediacore.base.intf.DispatchEventInterface
import com.sdk.mediacore.proxy.MediaPlayerLayout
import com.sdk.mediacore.video.contract.PlayerBorderViewContract
import com.sdk.mediacore.video.presenter.PlayerBorderViewPresenter

/**
 *  进行视图绘制时用
 */
class PlayerBorderView(context: Context) : MediaPlayerLayout(context), PlayerBorderViewContract.IView {

    /**
     * Declared above the init block, so the presenter exists before the initialization code runs.
     */
    private var mPresenter: PlayerBorderViewContract.IPresenter<PlayerBorderViewContract.IView> = PlayerBorderViewPresenter(this)


    init {
        initView(context)
        initData()
        initListener()
    }


    private fun initView(context: Context) {
        // In this ARGB value the alpha is 00, so the fill is fully transparent and the video
        // underneath stays visible. Giving the layout a background also lets its onDraw run.
        setBackgroundColor(Color.parseColor("#00dddddd"))
    }




    private fun initData() {

    }

    private fun initListener() {

    }

    /**
     * The four lines trace the top, left, right and bottom edges. For a 200x100 view they run
     * (0,0)-(200,0), (0,0)-(0,100), (200,0)-(200,100) and (0,100)-(200,100).
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        mPresenter.let {
            if (it.needDrawLine()) {
                if (it.isSelect()) {
                    canvas.drawLine(0f, 0f, width.toFloat(), 0f, it.getSelectLinePaint())
                    canvas.drawLine(0f, 0f, 0f, height.toFloat(), it.getSelectLinePaint())
                    canvas.drawLine(width.toFloat(), 0f, width.toFloat(), height.toFloat(), it.getSelectLinePaint())
                    canvas.drawLine(0f, height.toFloat(), width.toFloat(), height.toFloat(), it.getSelectLinePaint())
                } else {
                    canvas.drawLine(0f, 0f, width.toFloat(), 0f, it.getNormalLinePaint())
                    canvas.drawLine(0f, 0f, 0f, height.toFloat(), it.getNormalLinePaint())
                    canvas.drawLine(width.toFloat(), 0f, width.toFloat(), height.toFloat(), it.getNormalLinePaint())
                    canvas.drawLine(0f, height.toFloat(), width.toFloat(), height.toFloat(), it.getNormalLinePaint())
                }
            }
        }
    }

    fun isVideoViewSelected(): Boolean {
        return mPresenter.isSelect()
    }

    override fun updateView() {
        // Schedules onDraw, so changes to the presenter's state appear on the next frame.
        invalidate()
    }

    override fun getContextView(): View {
        return this
    }

    override fun checkParentIsDispatchEventInterface(): Boolean {
        return parent != null && parent is DispatchEventInterface
    }

    override fun onInterceptEventMessage(message: Message?) {
        mPresenter.onInterceptEventMessage(message)
    }

    override fun sendEventMessage(message: Message?) {
        // The message goes one level up only, and nothing happens when the parent does not
        // implement the interface.
        if (parent is DispatchEventInterface) (parent as DispatchEventInterface).onInterceptEventMessage(message)
    }

    override fun dispatchEventMessage(message: Message?) {
        // Only direct children that implement the interface are notified, and deeper descendants
        // are not reached from here.
        for (i in 0 until childCount) {
            if (getChildAt(i) is DispatchEventInterface) (getChildAt(i) as DispatchEventInterface).onInterceptEventMessage(message)
        }

    }

    override fun getParentViewId(): Int {
        // Returns 0 when the parent is not a PlayerVideoView. The presenter compares this value
        // with a click's arg2.
        return if (parent is PlayerVideoView) (parent as PlayerVideoView).getViewId() else 0
    }
}
