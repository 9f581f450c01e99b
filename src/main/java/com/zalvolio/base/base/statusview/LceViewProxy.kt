/*
 * Forwards each display call to one concrete view that the subclass builds, and wires a view model
 * so its state streams drive that view. initLceView first registers the observers, then lets the
 * subclass place the view in the layout, and returns the same instance that lceView exposes.
 * Because lceView is read at construction, the view is created once, when the proxy is built.
 */
package com.zalvolio.base.base.statusview

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.zalvolio.base.base.viewmodel.BaseViewModel
import com.zalvolio.base.ext.observeLceBaseVM

/**
 * desc ：Lce View接口代理基类
 */
abstract class LceViewProxy<
        L : LceStatusProperty,
        E : LceStatusProperty,
        M : LceStatusProperty,
        T : LceView<L, E, M>> : ILceViewProxy<L, E, M> {

    //视图代理
    private val mLceView: T by lazy {
        generateLceView()
    }

    /**
     * Reading the lazy delegate here runs generateLceView while the proxy is being constructed,
     * before any subclass property initializer.
     */
    override val lceView: T = mLceView

    abstract fun generateLceView(): T

    override fun initLceView(
        lifecycleOwner: LifecycleOwner,
        viewModel: BaseViewModel<L, E, M>,
        rootView: ViewGroup,
        contentView: View
    ): T {

        // Null values are skipped because BaseViewModel posts null to clear the states it leaves;
        // a false content flag also does nothing.
        lifecycleOwner.observeLceBaseVM(lceVM = viewModel,

            //空布局布局回调
            emptyBlock = {
                it?.let { lceEmptyProperty ->
                    showEmpty(lceEmptyProperty)
                }
            },

            //错误
            errorBlock = {
                it?.let { lceErrorProperty ->
                    showError(lceErrorProperty)
                }
            },

            //加载中
            loadingBlock = {
                it?.let { lceLoadingProperty ->
                    showLoading(lceLoadingProperty)
                }
            },

            //视图view
            contentBlock = { showView ->
                if (showView) {
                    showContent()
                }
            })

        initLceByChild(rootView, contentView, mLceView)

        return mLceView
    }

    abstract fun initLceByChild(rootView: ViewGroup, contentView: View, mLceView: T)

    override fun showLoading(lceLoadingProperty: L) {
        mLceView.showLoading(lceLoadingProperty)
    }

    override fun showContent() {
        mLceView.showContent()
    }

    override fun showError(lceErrorProperty: E) {
        mLceView.showError(lceErrorProperty)
    }

    override fun showEmpty(lceEmptyProperty: M) {
        mLceView.showEmpty(lceEmptyProperty)
    }

}
