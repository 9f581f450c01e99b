/*
 * Same wrapping as CommonLceFragment, with three additions. It opts into a shared view model
 * through needShareViewModel, lets subclasses set touch pass-through on the proxy, and exposes the
 * proxy with its concrete type. The root layout is inflated in registerLceView, with the subclass
 * binding placed inside and the title bar shown or hidden. Dialog callbacks are empty overrides
 * open to subclasses.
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

abstract class CommonShareVMLceFragment<T : CommonViewModel, K : ViewBinding> :
    BaseFragment<T, K, LceLoadingProperty, LceErrorProperty, LceEmptyProperty>(),
    ILceLoadingDialogProxy {

    /**
     * Non-null only when hasCustomTitleBar() returns false, after registerLceView has run.
     */
    var commonTitleBarView: CommonTitleBarView? = null

    //默认是标题栏，否则子类自己定义
    open fun hasCustomTitleBar(): Boolean = false

    open fun lceTouchThrough() = false

    /**
     * lceTouchThrough() is read once, at proxy construction, so later changes to its result have
     * no effect on this proxy.
     */
    override fun initLceViewProxy(): CommonLceViewProxy {
        return CommonLceViewProxy()
            .lceTouchThrough(lceTouchThrough())
            .initLceViewRootViewContainer(initLceViewRootViewContainer())
            .initLceViewRootViewContainer(initLceViewRootViewContainerId())
            .initLceViewDefaultBg(initLceViewDefaultBg()?.let { ColorDrawable(it) })
            .initLoadingDialogWithAction {
                // This fragment serves as the loading-dialog handler through the overrides at the
                // end of the class.
                this
            }
    }

    val commonLceViewProxy: CommonLceViewProxy
        get() {
            // The unchecked cast throws if lceViewProxy is null or of another type, so read this
            // only after initLceViewProxy's result is installed.
            return lceViewProxy as CommonLceViewProxy
        }

    /**
     * Returns true unlike CommonLceFragment; subclasses can override it to opt out.
     */
    override fun needShareViewModel(): Boolean {
        return true
    }
    open fun initLceViewRootViewContainer(): ViewGroup? = null

    open fun initLceViewRootViewContainerId(): Int? = null

    /**
     * Uses requireContext, which throws unless the fragment is attached.
     */
    open fun initLceViewDefaultBg(): Int? =
        ContextCompat.getColor(requireContext(), R.color.common_page_bg_color)

    /**
     * lceRootView is replaced before super.registerLceView() is called.
     */
    override fun registerLceView() {
        if (lceViewProxy != null) {
            //替换原父布局
            lceRootView =
                LayoutInflater.from(requireContext()).inflate(R.layout.frame_default_root_view, null, false) as ViewGroup
            lceRootView!!.run {
                val contentContainer = lceRootView!!.findViewById<ViewGroup>(R.id.core_content_container)
                // Throws if binding.root already has a parent view.
                contentContainer.addView(binding.root)

                val titleBarView = lceRootView!!.findViewById<CommonTitleBarView>(R.id.lce_common_title_bar)
                if (!hasCustomTitleBar()) {
                    // A title-bar parent of a type other than AppBarLayout throws
                    // ClassCastException here.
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
     * Always false because no dialog is held.
     */
    override fun isDialogNotNull(): Boolean {
        return false
    }
}
