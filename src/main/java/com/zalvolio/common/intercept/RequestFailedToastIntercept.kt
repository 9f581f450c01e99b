/*
 * Turns an integer request-failure code into a toast, and for certain codes also clears the token
 * through the app ViewModel. intercept checks interceptAndToastMap first, then the codes that end
 * the session, then TD601, and finally falls back to a generic message that depends on network
 * state.
 */
package com.zalvolio.common.intercept

import androidx.annotation.StringRes
import com.sdk.cloudnetsdk.CloudNetErrorCode
import com.sdk.logsdk.TLog
import com.zalvolio.base.utils.toast.ToastUtils
import com.zalvolio.common.R
import com.zalvolio.common.ext.getAppViewModel

object RequestFailedToastIntercept {

    fun logoutAndToast(@StringRes res: Int) {
        getAppViewModel().clearTokenToLogin()
        ToastUtils.show(res)
    }

    /**
     * Returns true only for the four session-ending branches that call logoutAndToast, and false
     * otherwise. Because the map is checked first, a code listed there is only toasted and never
     * reaches the logout branches.
     */
    fun intercept(t: Int): Boolean {
        val interceptAndToast = interceptAndToastMap[t]
        if (interceptAndToast != null) {
            ToastUtils.show(interceptAndToast)
            return false
        }
        // TD10002 and TD7004 both give the token-expired message.
        if (t == CloudNetErrorCode.TD10002.code() || t == CloudNetErrorCode.TD7004.code()) {
            logoutAndToast(R.string.common_errorCode_token_expires)
            return true
        }
        if (t == CloudNetErrorCode.TD7009.code()) {
            logoutAndToast(R.string.common_errorCode_max_token_num)
            return true
        }
        if (t == CloudNetErrorCode.TD7088.code()) {
            logoutAndToast(R.string.common_errorCode_password_changes)
            return true
        }
        if (t == CloudNetErrorCode.TD7090.code()) {
            logoutAndToast(R.string.common_errorCode_account_unregister)
            return true
        }

        if (t == CloudNetErrorCode.TD601.code()){
            ToastUtils.show(R.string.common_network_error)
            return false
        }
        // Throws if networkConnected has no value yet. Unmatched codes show the service-error
        // message when connected and the network-error message when not, and only these codes are
        // logged through TLog.
        val networkConnected = getAppViewModel().networkConnected.value!!
        if (networkConnected) {
            ToastUtils.show(R.string.common_errorCode_service_error)
        } else {
            ToastUtils.show(R.string.common_network_error)
        }
        TLog.e("RequestFailedToastIntercept", "code = $t ")
        return false
    }
}
