/*
 * Extends the bridge web view with a loading overlay. On the first measure it builds a white
 * RelativeLayout holding a centered indeterminate ProgressBar and adds it to this view's own
 * parent, filling it. The showProgressBar flag then shows or hides that overlay, and each later
 * measure pass hands the overlay the same specs as the web view.
 */
package com.zalvolio.common.ui.customview

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.RelativeLayout

import com.github.lzyzsd.jsbridge.BridgeWebView

/**
 * description：web加载进度view
 */

class LoadWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    BridgeWebView(context, attrs) {

    private var progressBar: ProgressBar? = null
    private var container: RelativeLayout? = null

    /**
     * Before the first measure the container is null, so only the flag is stored; the overlay
     * takes its visibility from the flag when created.
     */
    var showProgressBar: Boolean = false
        set(showProgressBar) {
            field = showProgressBar
            container?.visibility = if (field) View.VISIBLE else View.GONE
        }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // A null progressBar marks the first pass, so the overlay is built once and reused on
        // every later measure.
        if (progressBar == null) {
            progressBar = ProgressBar(context)
            container = RelativeLayout(context)
            container?.setBackgroundColor(Color.WHITE)
            container?.visibility = if (showProgressBar) View.VISIBLE else View.GONE
            val layoutParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
            container?.addView(progressBar, layoutParams)
            progressBar?.isIndeterminate = true
            // The overlay is a sibling of this view, not a child, so this cast needs the view to
            // sit in a ViewGroup by its first measure; the overlay is appended as the parent's
            // last child.
            val parent = parent as ViewGroup
            parent.addView(
                container,
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )
        }
        container?.measure(widthMeasureSpec, heightMeasureSpec)
    }

}
