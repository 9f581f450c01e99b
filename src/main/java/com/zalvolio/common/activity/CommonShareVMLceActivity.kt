/*
 * Base activity that requests a shared ViewModel, wraps the page in a loading/error/empty (LCE)
 * root layout with a common title bar, and observes app-level login and user-id state.
 * initLceViewProxy configures the proxy from overridable hooks for the container, container id and
 * background color. registerLceView then places the binding root inside the LCE layout before the
 * base class registers it. initObserver forwards non-null login values to loginIntercept, when
 * enabled, and passes each non-null user id to CoverCacheTools. Subclasses customize behavior
 * through the open hooks rather than overriding the lifecycle methods.
 */
package com.zalvolio.common.activity

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import com.zalvolio.base.base.activity.BaseActivity
import com.zalvolio.base.utils.CoverCacheTools
import com.zalvolio.common.R
import com.zalvolio.common.ext.appViewModel
import com.zalvolio.common.ext.loginIntercept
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

/**
 *  description :  可以使用同一个ViewModel,并且支持登录状态监听和标题栏封装的Activity
 */
abstract class CommonShareVMLceActivity<T: CommonViewModel,K: ViewBinding> : BaseActivity<T,K,
        LceLoadingProperty, LceErrorProperty, LceEmptyProperty>(),
    ILceLoadingDialogProxy {
    /**
     * The loading-dialog hooks of ILceLoadingDialogProxy report no dialog and take no action in
     * this class.
     */
    override fun isDialogNotNull(): Boolean = false
    var commonTitleBarView: CommonTitleBarView? = null

    override fun showDialog(
        fragmentManager: FragmentManager?,
        activity: Activity?,
        dialogMore: DialogMore?,
        dialogCancelCallBack: () -> Unit
    ) {
    }

    override fun dismissDialog() {

    }

    override fun needShareViewModel(): Boolean {
        return true
    }

    override fun initLceViewProxy(): CommonLceViewProxy {
        // Chains the container view, then the container id, then the background color, which is
        // wrapped in a ColorDrawable only when non-null; this activity itself is passed as the
        // loading-dialog proxy.
        return CommonLceViewProxy().initLceViewRootViewContainer(initLceViewRootViewContainer())
            .initLceViewRootViewContainer(
                initLceViewRootViewContainerId()
            ).initLceViewDefaultBg(initLceViewDefaultBg()?.let { ColorDrawable(it) })
            .initLoadingDialogWithAction { this }
    }

    override fun bindingRootViewWithBundle(rootView: View, savedInstanceState: Bundle?) {
        // Applied before the base class binds the root view, so the translucent setting is already
        // in place during binding.
        setTranslucent(0)
        super.bindingRootViewWithBundle(rootView, savedInstanceState)
    }

    override fun initObserver() {
        super.initObserver()
        // Null login values are ignored, so the intercept only runs once an actual login state is
        // posted.
        if (enableLoginIntercept()) {
            appViewModel.isLogin.observe(this, Observer {
                if (it != null) {
                    loginIntercept.intercept(it)
                }
            })
        }
        // Registered regardless of enableLoginIntercept; each non-null user id re-initializes the
        // cover cache for that user.
        appViewModel.userId.observe(this, Observer {
            if (it != null) {
                CoverCacheTools.Instance.init(it)
            }
        })
    }

    /*是否支持登录拦截,登录拦截时回调 loginIntercept 的方法*/
    open fun enableLoginIntercept(): Boolean {
        return true
    }

    /*初始化Lce ViewProxy 容器根View*/
    open fun initLceViewRootViewContainer(): ViewGroup? {
        return null
    }
    /*初始化Lce ViewProxy 容器根id*/
    open fun initLceViewRootViewContainerId(): Int? {
        return null
    }

    /*初始化Lce ViewProxy 默认背景色*/
    open fun initLceViewDefaultBg(): Int? {
        // The same color resource is used for the title bar background in registerLceView, so page
        // and bar match by default.
        return ContextCompat.getColor(this, R.color.common_page_bg_color)
    }

    /**
     * 是否覆写自定义的标题
     * 是的话，则隐藏默认标题栏
     */
    open fun hasCustomTitleBar(): Boolean {
        return false
    }

    override fun registerLceView() {
        if (lceViewProxy != null) {
            // Inflated without a parent, then stored as lceRootView before super runs, so the base
            // registration works on this wrapper instead of the bare binding root.
            var lceRootView = LayoutInflater.from(this)
                .inflate(R.layout.frame_default_root_view, null, false) as ViewGroup
            this.lceRootView = lceRootView
            val content =
                lceRootView.findViewById<ViewGroup>(R.id.core_content_container)
            content.addView(binding.root)
            val vgStatusBarStub: CommonTitleBarView? =
                lceRootView.findViewById(R.id.lce_common_title_bar)
            // With the default bar, the reference is kept for subclasses; with a custom bar, the
            // layout must contain lce_common_title_bar, or the non-null assertion throws, and its
            // parent container is hidden.
            if (!hasCustomTitleBar()) {
                commonTitleBarView = vgStatusBarStub
                vgStatusBarStub?.setBarBackgroundColorRes(R.color.common_page_bg_color)
            } else {
                (vgStatusBarStub!!.parent as ViewGroup).setVisibleOrGone(false)
            }
        }
        // Runs whether or not a proxy exists; without one, the binding root is not wrapped.
        super.registerLceView()
    }

}
