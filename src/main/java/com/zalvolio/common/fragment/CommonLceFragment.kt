/*
 * Fragment base that wraps the subclass layout in a standard root with a title bar and wires a
 * CommonLceViewProxy for loading, error and empty states. initLceViewProxy builds the proxy from
 * open hooks for container, container id and background. registerLceView then swaps in the
 * inflated root before handing off to the base registration. The loading-dialog callbacks are
 * empty overrides that subclasses can replace.
 */
package com.zalvolio.common.fragment

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import com.google.android.material.appbar.AppBarLayout
import com.zalvolio.base.base.fragment.BaseFragment
import com.zalvolio.common.R
import com.zalvolio.common.ext.setVisibleOrGone
import com.zalvolio.common.ui.customview.CommonTitleBarView
import com.zalvolio.common.ui.statusview.CommonLceViewProxy
import com.zalvolio.common.ui.statusview.loadingDialog.DialogMore
import com.zalvolio.common.ui.statusview.loadingDialog.ILceLoadingDialogProxy
import com.zalvolio.common.ui.statusview.property.LceEmptyProperty
import com.zalvolio.common.ui.statusview.property.LceErrorProperty
import com.zalvolio.common.ui.statusview.property.LceLoadingProperty
import com.zalvolio.common.viewmodel.CommonViewModel

abstract class CommonLceFragment<T : CommonViewModel, K : ViewBinding> :
    BaseFragment<T, K, LceLoadingProperty, LceErrorProperty, LceEmptyProperty>(),
    ILceLoadingDialogProxy {

    /**
     * Set only by registerLceView, and only when hasCustomTitleBar() is false; otherwise it stays
     * null.
     */
    var commonTitleBarView: CommonTitleBarView? = null

    //默认是标题栏，否则子类自己定义
    open fun hasCustomTitleBar(): Boolean = false

    /**
     * Both container hooks default to null and are both passed on. A null background color passes
     * null rather than a ColorDrawable.
     */
    override fun initLceViewProxy(): CommonLceViewProxy {
        return CommonLceViewProxy()
            .initLceViewRootViewContainer(initLceViewRootViewContainer())
            .initLceViewRootViewContainer(initLceViewRootViewContainerId())
            .initLceViewDefaultBg(initLceViewDefaultBg()?.let { ColorDrawable(it) })
            .initLoadingDialogWithAction {
                // Hands the proxy this fragment as its ILceLoadingDialogProxy, so the dialog
                // overrides below decide the loading-dialog behavior.
                this
            }
    }

    open fun initLceViewRootViewContainer(): ViewGroup? = null

    open fun initLceViewRootViewContainerId(): Int? = null

    /**
     * requireContext throws when the fragment is not attached, so the proxy must be built while
     * attached.
     */
    open fun initLceViewDefaultBg(): Int? =
        ContextCompat.getColor(requireContext(), R.color.common_page_bg_color)

    /**
     * The replacement root is assigned to lceRootView before super.registerLceView() runs.
     */
    override fun registerLceView() {
        if (lceViewProxy != null) {
            //替换原父布局
            lceRootView =
                LayoutInflater.from(requireContext()).inflate(R.layout.frame_default_root_view, null, false) as ViewGroup
            lceRootView!!.run {
                // addView throws if binding.root already has a parent, so the binding must be
                // fresh.
                val contentContainer = lceRootView!!.findViewById<ViewGroup>(R.id.core_content_container)
                contentContainer.addView(binding.root)

                val titleBarView = lceRootView!!.findViewById<CommonTitleBarView>(R.id.lce_common_title_bar)
                // The cast is nullable-safe: a missing parent skips the call, but a parent of
                // another type throws ClassCastException.
                if (!hasCustomTitleBar()) {
                    commonTitleBarView = titleBarView
                    (titleBarView.parent as AppBarLayout?)?.setVisibleOrGone(true)
                } else {
                    (titleBarView.parent as AppBarLayout?)?.setVisibleOrGone(false)
                }

            }
        }

        //注册
        super.registerLceView()
    }

    override fun showDialog(
        fragmentManager: FragmentManager?,
        activity: Activity?,
        dialogMore: DialogMore?,
        dialogCancelCallBack: () -> Unit
    ) {
    }

    override fun dismissDialog() {
    }

    /**
     * Always false, since this class keeps no dialog.
     */
    override fun isDialogNotNull(): Boolean {
        return false
    }
}
