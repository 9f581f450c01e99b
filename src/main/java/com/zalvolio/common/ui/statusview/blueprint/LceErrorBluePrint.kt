/*
 * Lazily inflates an error-state layout from a ViewStub and shows a message with a highlighted
 * retry phrase and a retry callback. showErrorView makes the view visible and writes errorMsg. It
 * then picks errorClick, or for a NoNetStatusProperty a lambda calling onRefresh(view), and passes
 * it to initFunction, which stores it in errorCallBack and attaches a listener to the body. The
 * body and the message text both invoke whatever errorCallBack holds at tap time, gated by the
 * shared lastClickTime 200 ms window.
 */
package com.zalvolio.common.ui.statusview.blueprint

import android.text.SpannableString
import android.text.Spanned
import android.text.method.ScrollingMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.zalvolio.base.base.statusview.LceStateBluePrint
import com.zalvolio.common.R
import com.zalvolio.common.ext.isScrollWithNoClick
import com.zalvolio.common.ext.lastClickTime
import com.zalvolio.common.ext.setVisibleOrGone
import com.zalvolio.common.ui.statusview.property.LceErrorProperty
import com.zalvolio.common.ui.statusview.property.NoNetStatusProperty

open class LceErrorBluePrint(private val rootView: ViewGroup?) : LceStateBluePrint() {

    private var errorView: View? = null
    private var errorCallBack: (() -> Unit)? = null

    /**
     * Reading view here inflates the stub if that has not happened yet; the listener reads the
     * field, so a later call replaces the callback for both listeners.
     */
    fun initFunction(errorCallBack: () -> Unit) {
        this.errorCallBack = errorCallBack
        // When the scroll flag is set and there are children, the first child takes the click;
        // otherwise the view itself does.
        val body =
            view.isScrollWithNoClick.takeIf { can -> can && (view as ViewGroup).childCount > 0 }?.run {
                (view as ViewGroup).getChildAt(0)
            } ?: view
        body.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (lastClickTime == 0L ||
                currentTimeMillis - lastClickTime >= 200L || currentTimeMillis - lastClickTime < 0L
            ) {
                lastClickTime = currentTimeMillis
                this.errorCallBack?.invoke()
            }
        }
    }

    open val view: View
        get() {
            // If rootView is null or lacks the stub, the cast fails; otherwise the inflated view
            // is cached, because a stub can be inflated only once.
            if (errorView == null) errorView = (rootView?.findViewById<View>(
                R.id.lce_error_view_stub
            ) as ViewStub).inflate()
            return errorView!!
        }

    open fun showErrorView(lceErrorProperty: LceErrorProperty) {
        view.setVisibleOrGone(true)
        // errorView is non-null here, since view was read on the line above.
        lceErrorProperty.errorMsg?.also { msg ->
            errorView?.findViewById<TextView>(R.id.tv_error_show)?.let {
                it.text = msg
                val retryTip = it.context.getString(R.string.frame_lce_error_retry)
                // Only the first occurrence is coloured, because indexOf returns the first match;
                // for example, a tip of length 5 found at index 8 gets a span over 8 to 13.
                if (msg.contains(retryTip)) {
                    val builder = SpannableString(msg)
                    builder.setSpan(
                        ForegroundColorSpan(ContextCompat.getColor(it.context, R.color.common_color_item_text_selected)),
                        msg.indexOf(retryTip),
                        (msg.indexOf(retryTip) + retryTip.length),
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    it.text = builder
                }
                // Lets long messages scroll inside the TextView.
                it.movementMethod = ScrollingMovementMethod.getInstance()
            }

        }
        (lceErrorProperty.errorClick
            ?: (lceErrorProperty as? NoNetStatusProperty)?.let { p -> { p.onRefresh(view) } })?.let {
            // If there is neither an errorClick nor a NoNetStatusProperty, no listener is set, and
            // any set by an earlier call stays attached.
            initFunction(it)
            // Taps on the message text go to the same errorCallBack, under the same throttle.
            errorView?.findViewById<TextView>(R.id.tv_error_show)?.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (lastClickTime == 0L || currentTimeMillis - lastClickTime >= 200L ||
                    currentTimeMillis - lastClickTime < 0L
                ) {
                    lastClickTime = currentTimeMillis
                    errorCallBack?.invoke()
                }
            }
        }
    }

    /**
     * Has no effect until the view has been inflated.
     */
    override fun setGoneIfNotNull() {
        errorView?.setVisibleOrGone(false)
    }
}
