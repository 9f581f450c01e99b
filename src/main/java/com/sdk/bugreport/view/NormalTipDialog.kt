/*
 * Wraps a MaterialDialog whose custom view holds a tip text, cancel and commit buttons, and a
 * divider line. The constructor builds the dialog and finds these views at once, so the chained
 * setters can be called before show(). Each button click first dismisses the dialog and then
 * notifies the optional ClickCallback. Setters return this for chaining.
 */
package com.sdk.bugreport.view

import android.content.Context
import android.view.View
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.sdk.bugreport.R

class NormalTipDialog(context: Context) {
    private var mContext: Context = context
    /**
     * Assigned in initView during init, so every method can use it once construction finishes.
     */
    private lateinit var dialog: MaterialDialog
    /**
     * These views are nullable lookups; if an ID is missing from the layout, the related setter
     * silently does nothing.
     */
    private var tvTip: TextView? = null
    private var btnCancel: TextView? = null
    private var btnCommit: TextView? = null
    private var line: View? = null
    /**
     * 点击回调
     */
    private var callback: ClickCallback? = null

    init {
        initView()
    }

    private fun initView() {
        dialog = MaterialDialog(mContext).customView(
            viewRes = R.layout.bugreport_dialog_no_title_tip,
            noVerticalPadding = true
        )
        val customView = dialog.getCustomView()
        tvTip = customView.findViewById(R.id.tv_dialog_tip)
        btnCancel = customView.findViewById(R.id.btn_dialog_cancel)
        btnCommit = customView.findViewById(R.id.btn_dialog_commit)
        line = customView.findViewById(R.id.view_line_horizontal)
        // The callback is read when the click happens, so setClickCallback still takes effect if
        // called after construction or after show().
        btnCancel?.setOnClickListener {
            dialog.dismiss()
            callback?.onCancel()
        }
        btnCommit?.setOnClickListener {
            dialog.dismiss()
            callback?.onCommit()
        }
    }

    /**
     * 调整左侧按钮的文案
     */
    fun setLeftButtonText(leftButtonText: String): NormalTipDialog {
        btnCancel?.setText(leftButtonText)
        return this
    }

    /**
     * 调整右侧按钮的文案
     */
    fun setRightButtonText(rightButtonText: String): NormalTipDialog {
        btnCommit?.setText(rightButtonText)
        return this
    }

    /**
     * 调整内容
     */
    fun setTip(tip: String): NormalTipDialog {
        tvTip?.setText(tip)
        return this
    }

    /**
     * 调整点击回调
     */
    fun setClickCallback(callback: ClickCallback): NormalTipDialog {
        // Replaces any earlier callback; only one receiver is kept.
        this.callback = callback
        return this
    }

    /**
     * 对话框点击外部时是否可取消操作
     */
    fun cancelOnTouchOutside(cancelOnTouchOutside: Boolean): NormalTipDialog {
        // Closing by an outside touch goes through neither button listener, so neither callback
        // method runs.
        dialog.cancelOnTouchOutside(cancelOnTouchOutside)
        return this
    }

    /**
     * 是否仅展示确定按钮
     */
    fun showOnlyOneButton(show: Boolean): NormalTipDialog {
        // Passing true hides the cancel button and the divider and gives the commit button the
        // bottom selector background; false restores both and the right selector background.
        if (show) {
            btnCancel?.visibility = View.GONE
            line?.visibility = View.GONE
            btnCommit?.setBackgroundResource(R.drawable.bugreport_button_dialog_bottom_selector)
        } else {
            btnCancel?.visibility = View.VISIBLE
            line?.visibility = View.VISIBLE
            btnCommit?.setBackgroundResource(R.drawable.bugreport_button_dialog_right_selector)
        }
        return this
    }

    /**
     * 展示
     */
    fun show() {
        // The same dialog instance is reused, so it can be shown again after being dismissed.
        dialog.show()
    }

    /**
     * 取消展示
     */
    fun dismiss() {
        dialog.dismiss()
    }

    /**
     * 用户点击的回调
     */
    interface ClickCallback {
        /**
         * 取消
         */
        fun onCancel()

        /**
         * 确定
         */
        fun onCommit()
    }

}
