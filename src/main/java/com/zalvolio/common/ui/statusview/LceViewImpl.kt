/*
 * Manages a loading, content, error and empty overlay for one screen. The overlay view is inflated
 * on the first visible show and added into a container found in the root view, while loading can
 * instead go through a dialog proxy. The builder-style setters store configuration and most of
 * them set mLceIsDirty, which makes the next visible show detach the overlay and re-add it with a
 * freshly resolved container, margins, background and touch listener. initLceView must run before
 * any visible show, because overlay generation and background updates read the lateinit root and
 * content views.
 */
package com.zalvolio.common.ui.statusview

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import com.zalvolio.base.base.statusview.LceView
import com.zalvolio.common.R
import com.zalvolio.common.ext.setVisibleOrGone
import com.zalvolio.common.ui.statusview.blueprint.LceEmptyBluePrint
import com.zalvolio.common.ui.statusview.blueprint.LceErrorBluePrint
import com.zalvolio.common.ui.statusview.blueprint.LceNormalLoadingBluePrint
import com.zalvolio.common.ui.statusview.loadingDialog.ILceLoadingDialogProxy
import com.zalvolio.common.ui.statusview.loadingDialog.LceLoadingDialogManager
import com.zalvolio.common.ui.statusview.property.LceEmptyProperty
import com.zalvolio.common.ui.statusview.property.LceErrorProperty
import com.zalvolio.common.ui.statusview.property.LceLoadingProperty

open class LceViewImpl : LceView<LceLoadingProperty, LceErrorProperty, LceEmptyProperty> {
    lateinit var mRootView: ViewGroup
    lateinit var mContentView: View
    var mLceRootView: View? = null
    /**
     * When true, the next visible show rebuilds the overlay's placement; only the end of
     * generateLceRootView clears it.
     */
    var mLceIsDirty = false
    var mLceNormalLoadingBluePrint: LceNormalLoadingBluePrint? = null
    var mLceErrorBluePrint: LceErrorBluePrint? = null
    var mLceEmptyBluePrint: LceEmptyBluePrint? = null
    var mLceViewDefaultBg: Drawable? = null
    var mLceRootViewContainer: ViewGroup? = null
    /**
     * A non-null id wins over a directly set container: each rebuild looks the container up again
     * in mRootView by this id and overwrites mLceRootViewContainer.
     */
    var mLceRootViewContainerId: Int? = null
    private var mTouchThrough = false

    /**
     * Created on first access, which any show call other than loading without a dialog, or clear,
     * triggers.
     */
    val mLceLoadingDialogManager: LceLoadingDialogManager by lazy {
        LceLoadingDialogManager()
    }

    var mActionInitLoadingDialog: (() -> ILceLoadingDialogProxy)? = null
    /**
     * If this stays null, dialog-mode showLoading still obtains a dialog from the manager but
     * never shows it.
     */
    var mActionShowLoadingDialog: ((ILceLoadingDialogProxy, LceLoadingProperty) -> Unit)? = null

    /**
     * Evaluated on each rebuild; the array must hold at least four values, used as left, top,
     * right and bottom margins in px.
     */
    var mLceViewMargin: (() -> IntArray)? = null

    lateinit var mErrorCallBack: () -> Unit

    /**
     * Describe: 点击穿透
     */
    internal fun lceTouchThrough(touchThrough: Boolean): LceViewImpl {
        // The touch listener reads this flag when each event arrives, so the dirty mark only
        // forces a rebuild.
        mTouchThrough = touchThrough
        mLceIsDirty = true
        return this
    }

    /**
     * Describe: 错误时点击回调
     */
    internal fun errorCallbackListener(action: () -> Unit): LceViewImpl {
        // Lambdas are compared with equals, so a new lambda instance replaces the stored one; no
        // rebuild is needed because showError passes the callback each time.
        if (!::mErrorCallBack.isInitialized || action != mErrorCallBack) {
            mErrorCallBack = action
        }
        return this
    }

    /**
     * Describe: 设置lce view 距离四周margin,单位px
     */
    internal fun lceRootViewMargin(action: () -> IntArray): LceViewImpl {
        // Passing the same function reference again does not mark the overlay dirty, which avoids
        // a rebuild.
        if (action != mLceViewMargin) {
            mLceViewMargin = action
            mLceIsDirty = true
        }
        return this
    }

    /**
     * Describe:初始化LceView
     */
    open internal fun initLceView(rootView: ViewGroup, contentView: View): LceViewImpl {
        mRootView = rootView
        mContentView = contentView
        return this
    }

    /**
     * Describe:初始化LceView默认背景色
     */
    internal fun initLceViewDefaultBg(lceViewDefaultBg: Drawable? = null): LceViewImpl {
        // newDrawable returns a new object on each call, so a non-null argument normally counts as
        // a change and marks the overlay dirty; null twice does not.
        val defaultBg = lceViewDefaultBg?.constantState?.newDrawable()
        if (defaultBg != mLceViewDefaultBg) {
            mLceViewDefaultBg = defaultBg
            mLceIsDirty = true
        }
        return this
    }

    internal fun initLceViewRootViewContainer(lceRootViewContainerId: Int?): LceViewImpl {
        //1.初始化
        if (lceRootViewContainerId != mLceRootViewContainerId) {
            mLceRootViewContainerId = lceRootViewContainerId
        }
        // Unlike the other setters, this marks the overlay dirty even when the id is unchanged,
        // null included.
        mLceIsDirty = true
        return this
    }

    /**
     * A null container is ignored and leaves the dirty flag untouched.
     */
    internal fun initLceViewRootViewContainer(lceRootViewContainer: ViewGroup?): LceViewImpl {
        //1.初始化
        if (null != lceRootViewContainer) {
            if (lceRootViewContainer != mLceRootViewContainer) {
                mLceRootViewContainer = lceRootViewContainer
            }
            mLceIsDirty = true
        }
        return this
    }

    /**
     * Describe: 传入获取ILceLoadingDialogProxy的function
     */
    internal fun initLoadingDialogWithAction(actionInitLoadingDialog: () -> ILceLoadingDialogProxy): LceViewImpl {
        if (actionInitLoadingDialog != mActionInitLoadingDialog) {
            mActionInitLoadingDialog = actionInitLoadingDialog
        }
        return this
    }

    /**
     * Describe:通过自定义的actionShowLoadingDialog来决定是否调用
     *ILceLoadingDialogProxy.showLoading
     */
    internal fun showLoadingDialogWithAction(actionShowLoadingDialog: (ILceLoadingDialogProxy, LceLoadingProperty) -> Unit): LceViewImpl {
        mActionShowLoadingDialog = actionShowLoadingDialog
        return this
    }

    override fun showLoading(lceLoadingProperty: LceLoadingProperty) {
        // showDialog is nullable; only an explicit true takes the dialog path, while false or null
        // uses the inline overlay.
        if (lceLoadingProperty.showDialog == true) {
            val loadingDialog =
                mLceLoadingDialogManager.getLoadingDialog(mActionInitLoadingDialog)
            mActionShowLoadingDialog?.invoke(
                loadingDialog,
                lceLoadingProperty
            )
        } else {
            mLceErrorBluePrint?.setGoneIfNotNull()
            mLceEmptyBluePrint?.setGoneIfNotNull()
            // This may create the overlay and its blueprints, so it has to run before the loading
            // blueprint call below.
            showLceContainerVisible(true)
            mLceNormalLoadingBluePrint?.showLoading(lceLoadingProperty)
            val isTranslateBg = lceLoadingProperty.showContentWhenNormalLoading == true
            // mutate keeps the alpha change off drawables that share the same state; alpha 0 lets
            // the content show through behind the loading indicator.
            mLceRootView?.background?.mutate().apply {
                if (isTranslateBg) {
                    this?.alpha = 0
                } else {
                    this?.alpha = 255
                }
            }
        }
    }

    override fun showContent() {
        // When a dialog exists, the manager handles the transition and the inline loading
        // blueprint is left as it is.
        if (mLceLoadingDialogManager.isLoadingDialogNotNull()) {
            mLceLoadingDialogManager.showContent()
        } else {
            mLceNormalLoadingBluePrint?.setGoneIfNotNull()
        }
        showLceContainerVisible(false)
        mLceErrorBluePrint?.setGoneIfNotNull()
        mLceEmptyBluePrint?.setGoneIfNotNull()
    }

    override fun showError(lceErrorProperty: LceErrorProperty) {
        //1.error toast的话需要收起dialog,或者全界面显示error的时候需要收起dialog
        if (mLceLoadingDialogManager.isLoadingDialogNotNull() ||
            lceErrorProperty.showToastError == true
        ) {
            mLceLoadingDialogManager.showError(lceErrorProperty)
        }
        //2.如果全界面error展示,展示error
        if (lceErrorProperty.isErrorContainerShow) {
            showLceContainerVisible(true)
            updateLceViewBackground()
            // Without a registered callback the blueprint's click action is simply not set.
            if (::mErrorCallBack.isInitialized)
                mLceErrorBluePrint?.initFunction(mErrorCallBack)
            mLceErrorBluePrint?.showErrorView(lceErrorProperty)
        } else {
            showLceContainerVisible(false)
        }
        //3.关闭loading和emptyView
        mLceNormalLoadingBluePrint?.setGoneIfNotNull()
        mLceEmptyBluePrint?.setGoneIfNotNull()
    }

    override fun showEmpty(lceEmptyProperty: LceEmptyProperty) {
        // Empty always closes any loading dialog before showing the overlay.
        mLceLoadingDialogManager.dismiss()
        showLceContainerVisible(true)
        updateLceViewBackground()
        mLceErrorBluePrint?.setGoneIfNotNull()
        mLceNormalLoadingBluePrint?.setGoneIfNotNull()
        mLceEmptyBluePrint?.showEmptyView(lceEmptyProperty)
    }

    /**
     * show的时候进行LceView的生成
     */
    private fun showLceContainerVisible(visible: Boolean) {
        // Hiding never generates the overlay, so before the first visible show it does nothing.
        if (visible) {
            generateLceRootView()
            mLceRootView?.setVisibleOrGone(true)
        } else {
            mLceRootView?.setVisibleOrGone(false)
        }
    }

    /**
     * Describe:注意到margin之后的LceView触摸事件穿透的问题
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun generateLceRootView() {
        //根rootview生成和添加
        if (mLceRootView == null || mLceIsDirty) {
            //1.移除对应的lce_rootview
            if (mLceRootView != null && mLceRootView?.parent != null && mLceRootView?.parent is ViewGroup) {
                (mLceRootView?.parent as ViewGroup).removeView(mLceRootView)
            }
            //2.确定容器
            if (mLceRootViewContainer == null || mLceIsDirty) {
                //2.1. 是否有传入指定的Container容器
                if (mLceRootViewContainerId != null) {
                    // Called whenever the rebuild runs, so a changed id takes effect on the next
                    // visible show.
                    mLceRootViewContainer =
                        mRootView.findViewById(mLceRootViewContainerId!!)
                } else {
                    // The default container is resolved only once; a missing or already inflated
                    // stub raises an exception that is printed, and the lookup of lce_container
                    // still follows.
                    if (mLceRootViewContainer == null) {
                        try {
                            mRootView.findViewById<ViewStub>(R.id.lce_container_view_stub)
                                .inflate()
                        } catch (exc: Exception) {
                            exc.printStackTrace()
                        }
                        mLceRootViewContainer =
                            mRootView.findViewById(R.id.lce_container)
                    }
                }
            }
            //3.生成
            if (mLceRootView == null) {
                // The overlay and its blueprints are created once; later rebuilds re-add the same
                // view and keep any blueprints that already exist.
                mLceRootView = View.inflate(mRootView.context, R.layout.frame_default_lce_view, null)
                mLceEmptyBluePrint = mLceEmptyBluePrint ?: LceEmptyBluePrint(mLceRootView as ViewGroup)
                mLceNormalLoadingBluePrint = mLceNormalLoadingBluePrint
                        ?: LceNormalLoadingBluePrint(
                            mLceRootView as ViewGroup
                        )
                mLceErrorBluePrint = mLceErrorBluePrint
                        ?: LceErrorBluePrint(mLceRootView as ViewGroup)
            }
            //4.添加到对应的container
            mLceRootViewContainer?.addView(mLceRootView, -1, -1)
            val margin = mLceViewMargin?.invoke()
            // Example: margins of 0, 100, 0, 0 leave a 100px top strip where the content stays
            // visible and clickable.
            if (margin != null) {
                (mLceRootView!!.layoutParams as ViewGroup.MarginLayoutParams).setMargins(
                    margin[0],
                    margin[1],
                    margin[2],
                    margin[3]
                )
            }
            updateLceViewBackground()
            // Returning true consumes every touch so the content behind cannot be used;
            // touch-through returns false and lets events pass to it.
            mLceRootView?.setOnTouchListener { _, _ ->
                return@setOnTouchListener !mTouchThrough
            }
            mLceIsDirty = false
        }
    }

    private fun updateLceViewBackground() {
        if (mLceRootView == null) return
        var lceViewDefultBg = mLceViewDefaultBg
        // Falls back to a copy of the content view's background so the overlay matches the page.
        lceViewDefultBg = lceViewDefultBg ?: mContentView.background?.constantState?.newDrawable()
        // Forces the background opaque so error and empty states hide the content, undoing an
        // alpha of 0 left by an earlier loading call.
        if (lceViewDefultBg != null && lceViewDefultBg.alpha < 255) {
            lceViewDefultBg.alpha = 255
        }
        mLceRootView?.background = lceViewDefultBg
    }

    /**
     * Only closes the loading dialog; the overlay and its current visibility are left unchanged.
     */
    fun clear() {
        mLceLoadingDialogManager.dismiss()
    }
}
