/*
 * Lazily inflates a loading layout from a ViewStub, caches it, and shows it with the tip text from
 * an LceLoadingProperty, while setGoneIfNotNull hides it only if it was already inflated.
 */
package com.zalvolio.common.ui.statusview.blueprint

import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.TextView

import com.zalvolio.base.base.statusview.LceStateBluePrint
import com.zalvolio.common.R
import com.zalvolio.common.ext.setVisibleOrGone
import com.zalvolio.common.ui.statusview.property.LceLoadingProperty

open class LceNormalLoadingBluePrint(private val rootView: ViewGroup?) : LceStateBluePrint() {
    private var mLoadingView: View? = null

    open fun getLoadingView(): View {
        if (mLoadingView == null) {
            // If rootView is null or lacks the stub, the cast fails; caching is needed because a
            // stub inflates only once.
            mLoadingView = (rootView?.findViewById<View>(R.id.lce_loading_view_stub) as ViewStub).inflate()
        }
        return mLoadingView!!
    }

    override fun setGoneIfNotNull() {
        mLoadingView?.let {
            it.setVisibleOrGone(false)
        }
    }

    fun showLoading(lceLoadingProperty: LceLoadingProperty) {
        getLoadingView().run {
            setVisibleOrGone(true)
            // The tip text is rewritten on every show, so text from an earlier call does not
            // linger.
            findViewById<TextView>(R.id.loading_tips).text = lceLoadingProperty.tips
        }
    }

}
