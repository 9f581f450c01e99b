/*
 * Lazily inflates an empty-state layout from a ViewStub under the given root and fills it from an
 * LceEmptyProperty. The emptyView getter inflates the stub on first access and caches the result,
 * so showEmptyView can run repeatedly, and setGoneIfNotNull only hides a view that already exists.
 * Clicks on the body and the button pass through the shared lastClickTime throttle, so taps less
 * than 200 ms apart fire once.
 */
package com.zalvolio.common.ui.statusview.blueprint

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.TextView

import com.zalvolio.base.base.statusview.LceStateBluePrint
import com.zalvolio.common.R
import com.zalvolio.common.ext.isScrollWithNoClick
import com.zalvolio.common.ext.lastClickTime
import com.zalvolio.common.ui.statusview.property.LceEmptyProperty

open class LceEmptyBluePrint(private val rootView: ViewGroup?) : LceStateBluePrint() {

    private lateinit var tvHint: TextView

    private lateinit var tvClick: TextView

    private var mEmptyViewStub: ViewStub? = null

    private var mEmptyView: View? = null

    /**
     * Before the first emptyView access this does nothing, so hiding never forces inflation.
     */
    override fun setGoneIfNotNull() {
        mEmptyView?.visibility = View.GONE
    }


    val emptyView: View
        get() {
            // A ViewStub can be inflated only once, so the cached view is reused afterwards; on
            // first access rootView must contain lce_empty_view_stub or the !! throws.
            if (mEmptyView == null) {
                mEmptyViewStub = rootView?.findViewById(R.id.lce_empty_view_stub)
                mEmptyView = mEmptyViewStub!!.inflate()
            }
            return mEmptyView!!
        }


    fun showEmptyView(
        lceEmptyProperty: LceEmptyProperty
    ) {
        // The lateinit fields are assigned only here, so they are valid only after showEmptyView
        // has run.
        tvClick = emptyView.findViewById(R.id.tv_click)
        tvHint = emptyView.findViewById(R.id.no_data_txt_des)
        emptyView.visibility = View.VISIBLE
        lceEmptyProperty.run {
            buttonText?.let { tvClick.text = it }
            // If showButton is null, both visibilities stay as they were; true shows the button
            // and hides the hint, and false does the reverse.
            showButton?.let {
                tvClick.visibility = if (it) View.VISIBLE else View.GONE
                tvHint.visibility = if (it) View.GONE else View.VISIBLE
            }
            emptyClick?.let { click ->
                // scrolling containers take the click on their first child
                (emptyView.isScrollWithNoClick.takeIf {
                    // Falls back to emptyView itself when the flag is false or there are no
                    // children; when the flag is true, the cast assumes emptyView is a ViewGroup.
                    it && (emptyView as ViewGroup).childCount > 0
                }?.run {
                    (emptyView as ViewGroup).getChildAt(0)
                } ?: emptyView).setOnClickListener {
                    val currentTimeMillis = System.currentTimeMillis()
                    // Example: with lastClickTime 1000, a tap at 1150 (150 ms later) is ignored
                    // and a tap at 1200 fires; a negative gap, such as after a clock change, also
                    // fires, so the throttle cannot lock up.
                    if (lastClickTime == 0L || currentTimeMillis - lastClickTime >= 200L || currentTimeMillis - lastClickTime < 0L) {
                        lastClickTime = currentTimeMillis
                        click()
                    }
                }
            }
            buttonClick?.let { click ->
                tvClick.run {
                    isClickable = true
                    isEnabled = true
                    setOnClickListener {
                        val currentTimeMillis = System.currentTimeMillis()
                        if (lastClickTime == 0L || currentTimeMillis - lastClickTime >= 200L ||
                            currentTimeMillis - lastClickTime < 0L
                        ) {
                            lastClickTime = currentTimeMillis
                            click()
                        }
                    }
                }
            }
            // A null or empty warn keeps the hint text already in the layout.
            warn?.takeIf {
                !TextUtils.isEmpty(it)
            }?.let {
                tvHint.text = it
            }
        }

    }
}
