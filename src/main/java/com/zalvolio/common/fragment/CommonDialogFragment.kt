/*
 * Base dialog fragment that fixes the loading, error and empty property types and sets up its
 * dialog window once the view exists. onCreate sets a no-title style. onViewCreated stops early
 * when there is no dialog or window; otherwise it makes the dialog non-dismissable, paints a white
 * window background, and applies dim, size and gravity from four abstract hooks. Subclasses supply
 * those hooks and can override setDialogBackgroundDrawable to paint the background differently.
 */
package com.zalvolio.common.fragment

import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.viewbinding.ViewBinding
import com.zalvolio.base.base.fragment.BaseDialogFragment
import com.zalvolio.common.R
import com.zalvolio.common.ui.statusview.property.LceEmptyProperty
import com.zalvolio.common.ui.statusview.property.LceErrorProperty
import com.zalvolio.common.ui.statusview.property.LceLoadingProperty
import com.zalvolio.common.viewmodel.CommonViewModel

abstract class CommonDialogFragment<T : CommonViewModel, K : ViewBinding> :
    BaseDialogFragment<T, K, LceLoadingProperty, LceErrorProperty, LceEmptyProperty>() {

    override fun setSelfWindowAnimations(): Int {
        return R.style.RightAnimation
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is created, which is why it runs here
        // rather than in onViewCreated.
        setStyle(STYLE_NO_TITLE, R.style.DialogCommonTitleBGStatue)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (getDialog() == null) {
            return
        }

        if (getDialog()!!.window == null) {
            return
        }
        // With both outside touches and the back key disabled, the subclass must dismiss the
        // dialog itself.
        getDialog()!!.setCanceledOnTouchOutside(false)

        getDialog()!!.setCancelable(false)

        setDialogBackgroundDrawable(R.color.common_bg_white)
        setDialogAttribute()
    }

    /**
     * Does nothing when the dialog, its window or the host activity is missing, so it is safe to
     * call before attachment completes.
     */
    open fun setDialogBackgroundDrawable(colorId: Int) {

        if (getDialog() == null) {
            return
        }

        if (getDialog()!!.window == null) {
            return
        }

        if (activity == null) {
            return
        }

        // The theme-aware getColor overload exists only from API 23, so older versions fall back
        // to the single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getDialog()!!.window!!.setBackgroundDrawable(
                ColorDrawable(
                    requireActivity().resources.getColor(
                        colorId,
                        resources.newTheme()
                    )
                )
            )
        } else {
            getDialog()!!.window!!.setBackgroundDrawable(
                ColorDrawable(
                    requireActivity().resources.getColor(
                        colorId
                    )
                )
            )
        }
    }

    /**
     * Dereferences the dialog and window without checks; it throws if called when either is null.
     * onViewCreated calls it only after checking both.
     */
    fun setDialogAttribute() {
        val window: Window? = getDialog()!!.getWindow()
        val lp: WindowManager.LayoutParams = window!!.getAttributes()
        // dimAmount runs from 0 (no dimming) to 1 (fully dark). Width and height take pixel sizes
        // or the MATCH_PARENT and WRAP_CONTENT constants.
        lp.dimAmount = setOutSideAlpha()
        lp.width = (setDialogWidth())
        lp.height = (setDialogHeight())
        lp.gravity = setGravity()
        getDialog()!!.getWindow()!!.setAttributes(lp)
    }

    abstract fun setOutSideAlpha(): Float

    abstract fun setGravity(): Int

    abstract fun setDialogHeight(): Int

    abstract fun setDialogWidth(): Int
}
