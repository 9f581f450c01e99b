/*
 * Drives the account-entry step of login by sending a pre-login request with email, password and
 * optional captcha fields, then turning the server's result code into LiveData state for the
 * screen to observe. preLogin suspends on the SDK callback inside a 50000 timeout wrapper. It then
 * sends each known error code to one or more of these outcomes: a captcha refresh, a lock expiry
 * or a toast. requestGraphCode reveals the captcha input and feeds the fetched image into
 * setGraphCode. The setters use LiveData.value, which must be called on the main thread.
 */
package com.zalvolio.module.account.login.fragment.preLogin

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.sdk.cloudnetsdk.CloudNetErrorCode
import com.sdk.cloudnetsdk.CloudNetSDK
import com.sdk.cloudnetsdk.reqBean.PreLoginReq
import com.sdk.cloudnetsdk.rpyBean.BasicRpy
import com.sdk.cloudnetsdk.rpyBean.PicCheckCodeRpy
import com.sdk.cloudnetsdk.rpyBean.PreLoginRpy
import com.sdk.cloudnetsdk.rpyBean.ResponseResultRpy
import com.sdk.logsdk.TLog
import com.zalvolio.base.ext.app
import com.zalvolio.base.respository.response.Error
import com.zalvolio.base.respository.response.Failed
import com.zalvolio.base.respository.response.Success
import com.zalvolio.base.utils.toast.ToastUtils
import com.zalvolio.common.intercept.RequestFailedToastIntercept
import com.zalvolio.common.repository.CommonRequester
import com.zalvolio.common.ui.statusview.property.LceLoadingProperty
import com.zalvolio.common.viewmodel.CommonViewModel
import com.zalvolio.module.account.R
import com.zalvolio.module.account.ext.getPicCheckCodeRpy
import com.zalvolio.module.account.login.fragment.GraphCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.suspendCancellableCoroutine

class LoginInputAccountViewModel : CommonViewModel() {

    /**
     * Starts at 0 and is written only for TD20006, from the expiry in the reply; a reply without
     * one sets null.
     */
    private val _lockExpireTime = MutableLiveData<Long>(0)

    /**
     * 锁定到期时间
     */
    val lockExpireTime: LiveData<Long> = _lockExpireTime

    /**
     * A single GraphCode instance that setGraphCode mutates in place and re-posts, so observers
     * always receive the same object.
     */
    private val _graphCode = MutableLiveData<GraphCode>(GraphCode())

    /**
     *  图形验证码信息
     */
    val graphCode: LiveData<GraphCode> = _graphCode

    /**
     * Stays false until a reply with code TD200 arrives.
     */
    private val _preLoginSuccess = MutableLiveData(false)

    /**
     * 是否预登录成功
     */
    val preLoginSuccess: LiveData<Boolean> = _preLoginSuccess

    /**
     * Read with !! elsewhere, which relies on the initial false never being replaced by null.
     */
    private val _livGraphCodeIsVisible = MutableLiveData(false)

    /**
     * 图形验证码是否可见
     */
    val livGraphCodeIsVisible: LiveData<Boolean> = _livGraphCodeIsVisible

    private val _loginBtnEnable = MutableLiveData(false)

    /**
     * 登录按钮是否可使用
     */
    val loginBtnEnable: LiveData<Boolean> = _loginBtnEnable

    companion object


    /**
     * 预登录请求
     *
     * imgCode：输入的图形验证码结果，用户输入图形验证码后带上
     * 如果第一次登录就不带该参数
     * 如果返回错误码 TD20007，说明idCode或imgCode错误，需要重新获取图
     * 形验证码idCode和图片base64数据imgCodeImgData显示出来给用户，
     * 请求该接口时带上idCode和imgCode的值
     */
    @SuppressLint("StringFormatMatches")
    fun preLogin(email: String, pwd: String, idCode: String?, imgCode: String?) {
        // idCode and imgCode are passed as given, so both are null on a first attempt without a
        // captcha.
        val preLoginReq = PreLoginReq().apply {
            this.email = email
            this.password = pwd
            this.idCode = idCode
            this.imgCode = imgCode // 输入的图形验证码结果
        }
        // Runs on Main so showLoading, showContent and LiveData writes happen on the main thread;
        // viewModelScope cancels the wait if the ViewModel is cleared.
        viewModelScope.launch(
            context = Dispatchers.Main,
            block = {
                // 发送预登录请求
                showLoading(LceLoadingProperty(showContentWhenNormalLoading = true))
                val requester = CommonRequester.getInstance()
                val result = requester
                    .doJNITimeOutRequest(50000) {
                        // Bridges the callback-style SDK call into a suspension; whichever
                        // callback fires resumes the continuation through the requester.
                        suspendCancellableCoroutine<Any?> { continuation ->
                            CloudNetSDK.getInstance().request(
                                "/vms/user/pre-login",
                                preLoginReq,
                                object : CloudNetSDK.CloudNetReqCallBack<ResponseResultRpy<PreLoginRpy>> {
                                    override fun onSuccess(rsp: ResponseResultRpy<PreLoginRpy>?) {
                                        requester.resumeSafe(continuation, rsp)
                                    }

                                    override fun onFailed(errCode: Int, errMsg: String?) {
                                        // Reshapes an SDK failure into the same reply type with
                                        // only basic.code and msg set, so the branching below can
                                        // read basic.code the same way as for a server answer.
                                        requester.resumeSafe(continuation, ResponseResultRpy<PreLoginRpy>().apply {
                                            basic = BasicRpy().apply {
                                                this.code = errCode
                                                this.msg = errMsg
                                            }
                                        })
                                        TLog.e("netRequest", "errCode:$errCode, errMsg:$errMsg")
                                    }
                                }
                            )
                        }
                    }
                showContent()
                when (result) {
                    is Success -> {
                        val responseResult = result.data as? ResponseResultRpy<*>
                        // If the data is not a ResponseResultRpy or has no code, the coroutine
                        // ends silently, with loading already hidden by showContent.
                        val code = responseResult?.basic?.code ?: return@launch
                        // TD200 means pre-login passed; the flag is set and all error handling is
                        // skipped.
                        if (code.toInt() == CloudNetErrorCode.TD200.code()) {
                            setPreLoginSuccess(true)
                            return@launch
                        }
                        // Re-reads the same code; the 0 fallback cannot apply, because a null code
                        // already returned above.
                        val errorCode = (result.data as? ResponseResultRpy<*>)?.basic?.code?.toInt() ?: 0
                        withContext(Dispatchers.Main) {
                            when (errorCode) {
                                // TD20009 only fetches a captcha and reveals its input, with no
                                // toast.
                                CloudNetErrorCode.TD20009.code() -> {
                                    requestGraphCode()
                                }
                                CloudNetErrorCode.TD20006.code() -> {
                                    _lockExpireTime.value =
                                        (result.data as? ResponseResultRpy<*>)?.let {
                                            ((it.data as? PreLoginRpy)?.loginErrorTip?.lockExpireTime)?.toLong()
                                        }
                                }
                                // TD20007 means the submitted idCode or imgCode was wrong, so a
                                // toast is shown and a fresh image replaces the old one.
                                CloudNetErrorCode.TD20007.code() -> {
                                    ToastUtils.show(R.string.common_errorCode_image_verification_code_is_error)
                                    requestGraphCode()
                                }
                                // TD20008 warns of an upcoming lock, formatting tryLoginTimes into
                                // the string; the captcha is refreshed only if already shown, so
                                // this warning alone never reveals it.
                                CloudNetErrorCode.TD20008.code() -> {
                                    // 图形验证码输入框已可见时，重新获取图形验证码
                                    if (livGraphCodeIsVisible.value!!) {
                                        requestGraphCode()
                                    }
                                    ToastUtils.show(
                                        app.resources.getString(
                                            R.string.common_user_account_will_be_locked,
                                            (result.data as? ResponseResultRpy<*>)?.let {
                                                (it.data as? PreLoginRpy)?.loginErrorTip?.tryLoginTimes
                                            }
                                        )
                                    )
                                }
                                // Unlike TD20008, TD20046 always reveals and refreshes the captcha
                                // before the same lock warning.
                                CloudNetErrorCode.TD20046.code() -> {
                                    requestGraphCode()
                                    ToastUtils.show(
                                        app.resources.getString(
                                            R.string.common_user_account_will_be_locked,
                                            (result.data as? ResponseResultRpy<*>)?.let {
                                                (it.data as? PreLoginRpy)?.loginErrorTip?.tryLoginTimes
                                            }
                                        )
                                    )
                                }
                                else -> {
                                    // Any other code, including an errCode from onFailed, goes to
                                    // the shared failure toast interceptor.
                                    RequestFailedToastIntercept.intercept(errorCode)
                                }
                            }
                        }
                    }
                    is Failed -> {
                        // Failed and Error show the same network error toast.
                        withContext(Dispatchers.Main) {
                            ToastUtils.show(R.string.common_network_error)
                        }
                    }
                    is Error -> {
                        withContext(Dispatchers.Main) {
                            ToastUtils.show(R.string.common_network_error)
                        }
                    }
                }
            })
    }

    /**
     * 设置登录按钮使能与否
     */
    fun setLoginEnable(enable: Boolean) {
        // Skips the write when unchanged, so observers are not notified again with an equal value.
        if (enable == loginBtnEnable.value!!) {
            return
        }
        _loginBtnEnable.value = enable
    }

    /**
     * 请求图形验证码
     */
    fun requestGraphCode() {
        // Revealed before the image is fetched, so the input appears while the image request is
        // pending.
        setLivGraphCodeVisible(true)
        getPicCheckCodeRpy {
            setGraphCode(it)
        }
    }

    /**
     * 设置图形验证码
     */
    fun setGraphCode(graphRpy: PicCheckCodeRpy?) {
        // Same id and image data means nothing changed, so no notification is sent.
        val data = graphCode.value!!
        if (data.graphId == graphRpy?.idCode && data.graphCodeImageData == graphRpy?.imgCodeImgData) {
            return
        }
        // A null graphRpy clears both fields, e.g. id "a" becomes null and is then posted.
        data.graphId = graphRpy?.idCode
        data.graphCodeImageData = graphRpy?.imgCodeImgData
        // Re-setting the same mutated instance is what notifies observers of the new fields.
        _graphCode.value = data
    }


    /**
     * 设置图形验证码是否显示
     */
    fun setLivGraphCodeVisible(visible: Boolean) {
        if (livGraphCodeIsVisible.value!! == visible) {
            return
        }
        _livGraphCodeIsVisible.value = visible
    }

    /**
     * 设置是否预登录成功
     */
    fun setPreLoginSuccess(success: Boolean) {
        // Writes unconditionally, so observers fire even when the value is already true.
        _preLoginSuccess.value = success
    }

}
