package com.zalvolio.common.viewmodel

import com.sdk.cloudnetsdk.CloudNetErrorCode
import com.sdk.cloudnetsdk.rpyBean.ResponseResultRpy
import com.zalvolio.base.base.viewmodel.BaseViewModel
import com.zalvolio.base.respository.response.Success
import com.zalvolio.base.utils.toast.ToastUtils
import com.zalvolio.common.ext.jniRequest
import com.zalvolio.common.ext.requestJNINet
import com.zalvolio.common.intercept.RequestFailedToastIntercept
import com.zalvolio.common.ui.statusview.property.LceEmptyProperty
import com.zalvolio.common.ui.statusview.property.LceErrorProperty
import com.zalvolio.common.ui.statusview.property.LceLoadingProperty
import com.zalvolio.common.ui.statusview.property.NoNetStatusProperty

/**
 * Binds BaseViewModel's loading, error and empty slots to the Lce property classes.
 */
open class CommonViewModel : BaseViewModel<
        LceLoadingProperty,
        LceErrorProperty,
        LceEmptyProperty>() {

    /**
     * Cloud request whose block gets the reply's data when the code is TD200; other codes toast.
     */
    inline fun <reified T> requestJNINet(
        showLoading: Boolean = false,
        showContentWhenNormalLoading: Boolean = true,
        url: String,
        reqBean: Any?,
        autoShowContent: Boolean = true,
        noinline block: (T?) -> Unit
    ) = requestJNINet<T>(
        url, reqBean, successBlock = { block(it?.data) }, showLoading = showLoading,
        showContentWhenNormalLoading = showContentWhenNormalLoading, autoShowContent = autoShowContent
    )

    /**
     * Sends bean to the cloud url and returns the reply when its code is TD200, else toasts the
     * code and returns null.
     */
    suspend inline fun <reified T> waitJNINetResponse(
        isOpenLoading: Boolean = false,
        viewModel: CommonViewModel = this,
        showLoadSuccessful: Boolean = true,
        url: String,
        bean: Any?
    ): ResponseResultRpy<T>? {
        if (isOpenLoading) viewModel.showLoading(LceLoadingProperty(showContentWhenNormalLoading = true))
        val rpy = (jniRequest<T>(url, bean) as? Success)?.data
        if (showLoadSuccessful) viewModel.showContent()
        val code = rpy?.basic?.code ?: return null
        if (code == CloudNetErrorCode.TD200.code()) return rpy
        RequestFailedToastIntercept.intercept(code)
        return null
    }

    /**
     * Shows the no-network error state; its retry calls property.onRefresh. With showToast the
     * message is toasted too.
     */
    fun showNoNet(property: NoNetStatusProperty, showToast: Boolean = false) {
        if (showToast) property.errorMsg?.let { ToastUtils.show(it) }
        showError(property)
    }
}
