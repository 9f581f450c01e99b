/*
 * Backs a login screen: it builds login and dynamic-code requests, sends them through
 * requestJNINet, and turns the replies into LiveData that the screen observes. Those LiveData
 * cover image check code data and visibility, countdown enabling, the login button, login success
 * and lock expiry. Several error replies call requestGraphCode, which shows the image code field
 * and fetches a fresh image whose reply lands in setGraphCode. Each LiveData starts non-null,
 * which the `!!` reads in the setters rely on. The setters skip writes equal to the current value,
 * so observers are not re-notified.
 */
package com.zalvolio.module.account.login.fragment.login

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.sdk.cloudnetsdk.CloudNetErrorCode
import com.sdk.cloudnetsdk.reqBean.DynamicCodeReq
import com.sdk.cloudnetsdk.reqBean.LoginReq
import com.sdk.cloudnetsdk.rpyBean.EmptyRpy
import com.sdk.cloudnetsdk.rpyBean.LoginRpy
import com.sdk.cloudnetsdk.rpyBean.PicCheckCodeRpy
import com.sdk.reportinfo.manager.ReportInfoManager
import com.zalvolio.base.ext.app
import com.zalvolio.base.ext.post
import com.zalvolio.base.utils.AppUtils
import com.zalvolio.base.utils.toast.ToastUtils
import com.zalvolio.common.ext.appViewModel
import com.zalvolio.common.ext.requestJNINet
import com.zalvolio.common.intercept.RequestFailedToastIntercept
import com.zalvolio.common.viewmodel.CommonViewModel
import com.zalvolio.module.account.R
import com.zalvolio.module.account.ext.getPicCheckCodeRpy
import com.zalvolio.module.account.login.fragment.GraphCode

class LoginInputVerificationCodeViewModel : CommonViewModel() {

    /**
     * setGraphCode mutates this same GraphCode instance and sets it again, so observers always
     * receive one shared object.
     */
    private val _graphCode = MutableLiveData<GraphCode>().apply { value = GraphCode() }
    val graphCode: LiveData<GraphCode> = _graphCode

    private val _enableCountDownTime =
            MutableLiveData<Boolean>().apply { value = false }
    val enableCountDownTime: LiveData<Boolean> = _enableCountDownTime

    private val _loginBtnEnable = MutableLiveData<Boolean>().apply { value = false }
    val loginBtnEnable: LiveData<Boolean> = _loginBtnEnable

    private val _loginSuccess = MutableLiveData<Boolean>().apply { value = false }
    val loginSuccess: LiveData<Boolean> = _loginSuccess

    private val _livGraphCodeIsVisible =
            MutableLiveData<Boolean>().apply { value = false }
    val livGraphCodeIsVisible: LiveData<Boolean> = _livGraphCodeIsVisible

    /**
     * Written only from TD20006 login replies, taken from loginErrorTip in the reply body.
     */
    private val _lockExpireTime = MutableLiveData<Long>().apply { value = 0 }
    val lockExpireTime: LiveData<Long> = _lockExpireTime


    /**
     * Sends every credential field in one request; null arguments are passed through unchanged. On
     * success it toasts, sets loginSuccess, marks the app-wide login state and then queues
     * reporting. On an error reply, matched codes get their own handling and most return before
     * the generic toast.
     */
    @SuppressLint("StringFormatMatches")
    fun requestLogin(
        dynamicCode: String?,
        email: String?,
        password: String?,
        graphId: String?,
        graphCode: String?
    ) {
        val req = LoginReq()
        req.email = email
        req.password = password
        req.idCode = graphId
        req.imgCode = graphCode
        req.dynamicCode = dynamicCode
        // customerAppId comes from AppUtils.getPushAppId for the application context.
        req.customerAppId = AppUtils.getPushAppId(app)

        requestJNINet<LoginRpy>("/vms/user/login", req,
            { success ->
                ToastUtils.show(R.string.common_login_success)
                setLoginSuccess(true)
                appViewModel.isLogin.postValue(true)
                // Reporting runs as a posted task rather than inline in the success callback.
                post(task = Runnable {
                    ReportInfoManager.getInstance().reportNow()
                    appViewModel.reportAppAbilities(appViewModel.getAppAbilities())
                })
            },
            { errorCode, response ->
                val body = response.data
                // Codes handled here skip the generic failure toast below
                when {
                    // TD20009 fetches a new image code without any toast.
                    errorCode == CloudNetErrorCode.TD20009.code() -> {
                        requestGraphCode()
                        return@requestJNINet
                    }
                    errorCode == CloudNetErrorCode.TD20007.code() -> {
                        ToastUtils.show(R.string.common_errorCode_image_verification_code_is_error)
                        requestGraphCode()
                        return@requestJNINet
                    }
                    // TD20006 only publishes the lock expiry time and shows no toast.
                    errorCode == CloudNetErrorCode.TD20006.code() -> {
                        _lockExpireTime.value =
                                body?.data?.loginErrorTip?.lockExpireTime
                        return@requestJNINet
                    }
                    // TD20008 refreshes the image only if its field is already visible, then
                    // toasts with tryLoginTimes formatted into the message.
                    errorCode == CloudNetErrorCode.TD20008.code() -> {
                        val livGraphCodeIsVisible = _livGraphCodeIsVisible.value!!
                        if (livGraphCodeIsVisible) {
                            requestGraphCode()
                        }
                        ToastUtils.show(app.resources.getString(R.string.common_user_account_will_be_locked,
                                    body?.data?.loginErrorTip?.tryLoginTimes))
                        return@requestJNINet
                    }
                    // This branch has no return, so after the optional refresh the generic failure
                    // toast below also runs.
                    errorCode == CloudNetErrorCode.TD20032.code() -> {
                        val livGraphCodeIsVisible = _livGraphCodeIsVisible.value!!
                        if (livGraphCodeIsVisible) {
                            requestGraphCode()
                        }
                    }
                    // Unlike TD20008, TD20046 always shows and refreshes the image code before
                    // toasting the remaining tries.
                    errorCode == CloudNetErrorCode.TD20046.code() -> {
                        requestGraphCode()
                        ToastUtils.show(app.resources.getString(R.string.common_user_account_will_be_locked,
                                    body?.data?.loginErrorTip?.tryLoginTimes))
                        return@requestJNINet
                    }
                }
                // Reached only for TD20032 and for codes no branch matches.
                RequestFailedToastIntercept.intercept(errorCode)
            },
            { failed ->
            },
            { error ->
            })
    }

    /**
     * Asks the server for a dynamic code for loginName. Success enables the countdown and any
     * error reply disables it, before the code-specific handling.
     */
    fun requestVerificationCode(email: String?, graphId: String?, graphCode: String?) {
        val req = DynamicCodeReq()
        req.loginName = email
        req.idCode = graphId
        req.imgCode = graphCode

        requestJNINet<EmptyRpy>("/vms/code/dynamic/create", req,
            { success ->
                _enableCountDownTime.value = true
                ToastUtils.show(R.string.common_send_verification_code_success)
            },
            { errorCode, response ->
                _enableCountDownTime.value = false
                when {
                    // Same handling as in requestLogin: TD20009 refreshes silently, and TD20007
                    // toasts and then refreshes; both skip the generic toast.
                    errorCode == CloudNetErrorCode.TD20009.code() -> {
                        requestGraphCode()
                        return@requestJNINet
                    }
                    errorCode == CloudNetErrorCode.TD20007.code() -> {
                        ToastUtils.show(R.string.common_errorCode_image_verification_code_is_error)
                        requestGraphCode()
                        return@requestJNINet
                    }
                }
                RequestFailedToastIntercept.intercept(errorCode)
            },
            { failed ->
            },
            { error ->
            })
    }

    /**
     * Makes the field visible before fetching, so it is shown even while the image is still
     * loading; setGraphCode runs when getPicCheckCodeRpy delivers its reply.
     */
    fun requestGraphCode() {
        setLivGraphCodeVisible(true)
        getPicCheckCodeRpy { picCheckCodeRpy -> setGraphCode(picCheckCodeRpy) }
    }

    /**
     * Stores the id and image data from a check code reply. Both values must match to skip the
     * update, so the same id with new image data still updates. A null reply clears both fields
     * unless they are already null.
     */
    fun setGraphCode(graphRpy: PicCheckCodeRpy?) {
        val graphCode = _graphCode.value!!
        if (graphCode.graphId == graphRpy?.idCode &&
            graphCode.graphCodeImageData == graphRpy?.imgCodeImgData
        ) return
        graphCode.apply {
            this.graphId = graphRpy?.idCode
            this.graphCodeImageData = graphRpy?.imgCodeImgData
        }
        _graphCode.value = graphCode
    }


    /**
     * Writes only on change; requestGraphCode calls this on every refresh, and an already-visible
     * field stays quiet.
     */
    fun setLivGraphCodeVisible(visible: Boolean) {
        val livGraphCodeIsVisible = _livGraphCodeIsVisible.value!!
        if (livGraphCodeIsVisible == visible) return
        _livGraphCodeIsVisible.value = visible
    }

    /**
     * Same change-only guard, so repeated enable calls from input checks do not re-notify.
     */
    fun setLoginEnable(enable: Boolean) {
        val loginBtnEnable = _loginBtnEnable.value!!
        if (enable == loginBtnEnable) return
        _loginBtnEnable.value = enable
    }

    /**
     * Change-only guard; once true, later true calls from repeated successes are ignored.
     */
    fun setLoginSuccess(success: Boolean) {
        val loginSuccess = _loginSuccess.value!!
        if (success == loginSuccess) return
        _loginSuccess.value = success
    }
}
