/*
 * Base activity that wraps each screen's binding root in a shared frame with a common title bar
 * and shows loading, error and empty states through a CommonLceViewProxy. initLceViewProxy builds
 * the proxy from the overridable container, container-id and background hooks. registerLceView
 * then inflates the frame and puts the binding root into its content container. It either hides
 * the built-in title bar or keeps a reference to it, and only then lets the base class register
 * the view. The loading-dialog proxy methods do nothing.
 */
package com.zalvolio.common.activity

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.NonNull
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import com.zalvolio.base.base.activity.BaseActivity
import com.zalvolio.base.utils.CoverCacheTools
import com.zalvolio.common.R
import com.zalvolio.common.ext.getAppViewModel
import com.zalvolio.common.ext.getLoginIntercept
import com.zalvolio.common.ext.setStatusBarColor
import com.zalvolio.common.ext.setTranslucent
import com.zalvolio.common.ext.setVisibleOrGone
import com.zalvolio.common.ui.customview.CommonTitleBarView
import com.zalvolio.common.ui.statusview.CommonLceViewProxy
import com.zalvolio.common.ui.statusview.loadingDialog.DialogMore
import com.zalvolio.common.ui.statusview.loadingDialog.ILceLoadingDialogProxy
import com.zalvolio.common.ui.statusview.property.LceEmptyProperty
import com.zalvolio.common.ui.statusview.property.LceErrorProperty
import com.zalvolio.common.ui.statusview.property.LceLoadingProperty
import com.zalvolio.common.viewmodel.CommonViewModel

abstract class CommonLceActivity<T : CommonViewModel, K : ViewBinding> : BaseActivity<T, K, LceLoadingProperty, LceErrorProperty, LceEmptyProperty>(),
    ILceLoadingDialogProxy {
    var commonTitleBarView: CommonTitleBarView? = null

    /**
     * Renamed on the JVM so it does not clash with the getter Kotlin generates for the
     * commonTitleBarView property.
     */
    @JvmName("commonTitleBarViewFun")
    fun getCommonTitleBarView() = commonTitleBarView
    fun getCommonLceViewProxy(): CommonLceViewProxy {
        // The cast relies on lceViewProxy coming from initLceViewProxy, whose declared return type
        // is CommonLceViewProxy.
        return lceViewProxy as CommonLceViewProxy
    }

    override fun initLceViewProxy(): CommonLceViewProxy {
        // Both container setters are called, the ViewGroup hook first and the id hook second, and
        // each passes null when its hook is not overridden.
        return CommonLceViewProxy().initLceViewRootViewContainer(initLceViewRootViewContainer())
            .initLceViewRootViewContainer(initLceViewRootViewContainerId())
            .initLceViewDefaultBg(
                initLceViewDefaultBg()?.let {
                    // A color int from initLceViewDefaultBg is wrapped in a ColorDrawable; a null
                    // result passes null as the background.
                    ColorDrawable(
                        it
                    )
                }
            )
            .initLoadingDialogWithAction {
                // Supplies this activity, which implements ILceLoadingDialogProxy, to the proxy's
                // loading dialog setup.
                this@CommonLceActivity
            }
    }

    open fun initLceViewRootViewContainerId(): Int? {
        return null
    }

    open fun initLceViewRootViewContainer(): ViewGroup? {
        return null
    }

    open fun initLceViewDefaultBg(): Int? {
        return ContextCompat.getColor(this, R.color.common_page_bg_color)
    }

    open fun hasCustomTitleBar(): Boolean {
        return false
    }

    override fun bindingRootViewWithBundle(rootView: View, savedInstanceState: Bundle?) {
        // The translucent flag and page-colored status bar are set before the base class binds the
        // root view.
        setTranslucent(0)
        setStatusBarColor(ContextCompat.getColor(this, R.color.common_page_bg_color))
        super.bindingRootViewWithBundle(rootView, savedInstanceState)
    }

    override fun registerLceView() {
        // Without a proxy nothing is wrapped, but the base registration below still runs.
        if (null != lceViewProxy) {
            lceRootView = LayoutInflater.from(this).inflate(R.layout.frame_default_root_view, null, false) as ViewGroup
            lceRootView!!.findViewById<ViewGroup>(R.id.core_content_container).addView(binding.root)
            val commonTitleBarView = lceRootView!!.findViewById<CommonTitleBarView>(R.id.lce_common_title_bar)
            // With a custom title bar, the built-in bar's parent is hidden and commonTitleBarView
            // is left unset, so getCommonTitleBarView returns null.
            if (hasCustomTitleBar()) {
                val parent = commonTitleBarView.parent as ViewGroup
                parent.setVisibleOrGone(false)
            } else {
                this.commonTitleBarView = commonTitleBarView
                commonTitleBarView?.setBarBackgroundColorRes(R.color.common_page_bg_color)
            }
        }
        super.registerLceView()
    }

    @NonNull
    abstract override fun bindingView(inflater: LayoutInflater): K

    abstract override fun viewModelClass(): Class<T>

    override fun initObserver() {
        super.initObserver()
        if (enableLoginIntercept()) {
            getAppViewModel().isLogin().observe(this, Observer {
                it?.let {
                    getLoginIntercept().intercept(it)
                }
            })
        }

        // LiveData delivers the current value when observation starts, so an existing user id
        // initialises the cache right away.
        getAppViewModel().getUserId().observe(this, Observer{
            it?.let {
                CoverCacheTools.Instance.init(it)
            }
        })
    }

    override fun dismissDialog() {
    }

    /**
     * Together with the empty dismissDialog and showDialog, this means the activity itself never
     * shows a loading dialog.
     */
    override fun isDialogNotNull(): Boolean {
        return false
    }

    override fun showDialog(
        fragmentManager: FragmentManager?,
        activity: Activity?,
        dialogMore: DialogMore?,
        dialogCancelCallBack: () -> Unit
    ) {
    }

    /**
     * Read once in initObserver; returning false skips the login observer entirely.
     */
    open fun enableLoginIntercept(): Boolean {
        return true
    }
}
