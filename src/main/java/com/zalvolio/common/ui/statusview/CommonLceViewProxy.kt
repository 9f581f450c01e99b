/*
 * Holds settings for an LceViewImpl and forwards them to it. Each setter stores its value in a
 * private field and calls markLceDirty, which goes through setDirty straight into
 * setLceProperties, so every change is pushed to lceView at once rather than batched.
 * initLceByChild initializes the view with its root and content views, then replays the same
 * settings so earlier values reach it.
 */
package com.zalvolio.common.ui.statusview

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup

import com.zalvolio.base.base.statusview.LceViewProxy
import com.zalvolio.common.ui.statusview.loadingDialog.DefaultLoadingDialogProxy
import com.zalvolio.common.ui.statusview.loadingDialog.ILceLoadingDialogProxy
import com.zalvolio.common.ui.statusview.property.LceEmptyProperty
import com.zalvolio.common.ui.statusview.property.LceErrorProperty
import com.zalvolio.common.ui.statusview.property.LceLoadingProperty

open class CommonLceViewProxy() : LceViewProxy<LceLoadingProperty,LceErrorProperty,LceEmptyProperty,LceViewImpl>() {
    private var mTouchThrough: Boolean = false
    /**
     * Stored as a function and handed to the view uninvoked, so the margin array is built by the
     * receiver.
     */
    private var mLceViewMargin: (() -> IntArray)? = null
    private  var mLceViewDefaultBg: Drawable? = null
    private  var mLceRootViewContainerId: Int?=null
    private  var mLceRootViewContainer: ViewGroup?=null
    private  var mActionInitLoadingDialog: (() -> ILceLoadingDialogProxy)?=null
    private  var mActionShowLoadingDialog: ((ILceLoadingDialogProxy,LceLoadingProperty) -> Unit)?=null
    /**
     * Has no default; every read is guarded by isInitialized.
     */
    private lateinit var mErrorCallBack: () -> Unit
    private var isDirty: Boolean = false

    // Pushes all pending properties to the lce view as soon as the proxy is marked dirty.
    private fun setDirty(dirty: Boolean){
        isDirty=dirty
        // takeIf on the flag runs the block only when dirty is true, so setDirty(false) just
        // stores false.
        isDirty.takeIf { isDirty }?.apply {
            setLceProperties()
            isDirty=false
        }
    }

    private fun setLceProperties()=
        apply {
            mLceViewMargin?.let { margin ->
                (lceView as LceViewImpl).apply {
                    lceRootViewMargin(margin)
                }
            }
            if (::mErrorCallBack.isInitialized){
                lceView.errorCallbackListener(mErrorCallBack)
            }
            lceView
                .initLceViewDefaultBg(mLceViewDefaultBg)
                .initLceViewRootViewContainer(mLceRootViewContainer)
                .initLceViewRootViewContainer(mLceRootViewContainerId)
                .initLoadingDialogWithAction { mActionInitLoadingDialog?.run { invoke() }?: DefaultLoadingDialogProxy() }
                .showLoadingDialogWithAction { dialog,property -> mActionShowLoadingDialog?.run { invoke(dialog, property) } }
                .lceTouchThrough(mTouchThrough)
        }


    internal fun lceTouchThrough(touchThrough:Boolean)=apply {
        mTouchThrough=touchThrough
        markLceDirty()
    }
    fun errorCallbackListener(action: () -> Unit)= apply {
        // The isInitialized check lets the first call assign without reading the unset property.
        if (!::mErrorCallBack.isInitialized || action!=mErrorCallBack){
            mErrorCallBack=action
            markLceDirty()
        }
    }

    fun lceRootViewMargin(action: () -> IntArray)= apply {
        if (action!=mLceViewMargin){
            mLceViewMargin= action
            markLceDirty()
        }
    }

    fun initLceViewDefaultBg(lceViewDefaultBg: Drawable?=null)= apply {
        if (lceViewDefaultBg!=mLceViewDefaultBg){
            // Stores a new Drawable from the argument's constant state; null if either is null.
            mLceViewDefaultBg =lceViewDefaultBg?.run { constantState?.newDrawable() }
            markLceDirty()
        }
    }

    fun initLceViewRootViewContainer(lceRootViewIdContainerId: Int?)= apply {
        if (lceRootViewIdContainerId!=mLceRootViewContainerId){
            mLceRootViewContainerId=lceRootViewIdContainerId
        }
        // Unlike most setters, the push happens even when the id is unchanged.
        markLceDirty()
    }

    fun initLceViewRootViewContainer(lceRootViewContainer: ViewGroup?)= apply {
        if (lceRootViewContainer!=mLceRootViewContainer){
            mLceRootViewContainer=lceRootViewContainer
        }
        // A non-null container clears the stored id, so the container wins; a null container
        // leaves the id as is.
        mLceRootViewContainer.takeUnless { mLceRootViewContainer==null }?.apply { mLceRootViewContainerId=null }
        markLceDirty()
    }

    fun initLoadingDialogWithAction(actionInitLoadingDialog: (() -> ILceLoadingDialogProxy))= apply{
        if (actionInitLoadingDialog!=mActionInitLoadingDialog){
            mActionInitLoadingDialog=actionInitLoadingDialog
            markLceDirty()
        }
    }

    fun showLoadingDialogWithAction(
        actionShowLoadingDialog: ((ILceLoadingDialogProxy,LceLoadingProperty) -> Unit))= apply {
        if (actionShowLoadingDialog!=mActionShowLoadingDialog){
            mActionShowLoadingDialog=actionShowLoadingDialog
            markLceDirty()
        }
    }

    private fun markLceDirty(){
        setDirty(true)
    }

    override fun generateLceView(): LceViewImpl = LceViewImpl()


    override fun initLceByChild(
        rootView: ViewGroup,
        contentView: View,
        mLceView: LceViewImpl
    ) {
        mLceView.initLceView(rootView,contentView)
        // Re-pushes every stored setting onto the just-initialized view.
        markLceDirty()
    }
}
