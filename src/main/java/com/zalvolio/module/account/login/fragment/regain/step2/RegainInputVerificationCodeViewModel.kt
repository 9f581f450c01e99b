/*
 * Drives the second step of password recovery: it sends the emailed dynamic code together with the
 * new password, asks for a fresh email code, and manages the image check code the server may
 * demand. Screen state lives in private MutableLiveData fields, each exposed through a read-only
 * LiveData, and every write happens on the main thread. Replies are sorted by their basic code:
 * some codes are handled here by refreshing the image code, showing a toast or publishing a lock
 * time, and the rest go to RequestFailedToastIntercept. requestGraphCode makes the image panel
 * visible before fetching, and setGraphCode publishes only when the image actually changes.
 */
package com.zalvolio.module.account.login.fragment.regain.step2

import android.annotation.SuppressLint

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.sdk.cloudnetsdk.CloudNetErrorCode
import com.sdk.cloudnetsdk.CloudNetSDK
import com.sdk.cloudnetsdk.reqBean.RegainPasswordReq
import com.sdk.cloudnetsdk.rpyBean.BasicRpy
import com.sdk.cloudnetsdk.rpyBean.PicCheckCodeRpy
import com.sdk.cloudnetsdk.rpyBean.RegainPasswordRpy
import com.sdk.cloudnetsdk.rpyBean.ResponseResultRpy
import com.sdk.logsdk.TLog
import com.zalvolio.base.ext.app
import com.zalvolio.base.respository.response.Failed
import com.zalvolio.base.respository.response.Success
import com.zalvolio.base.utils.Md5Utils
import com.zalvolio.base.utils.toast.ToastUtils
import com.zalvolio.common.intercept.RequestFailedToastIntercept
import com.zalvolio.common.repository.CommonRequester
import com.zalvolio.common.ui.statusview.property.LceLoadingProperty
import com.zalvolio.common.viewmodel.CommonViewModel
import com.zalvolio.module.account.R
import com.zalvolio.module.account.ext.getPicCheckCodeRpy
import com.zalvolio.module.account.ext.getRegainDynamicCode
import com.zalvolio.module.account.login.fragment.GraphCode

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class RegainInputVerificationCodeViewModel : CommonViewModel()
{
    /**
     * Starts true; the dynamic-code request turns it off on any error code and back on once a code
     * has been sent.
     */
    private val _enableCountDownTime = MutableLiveData<Boolean>().apply {
        value = true
    }
    val enableCountDownTime: LiveData<Boolean> = _enableCountDownTime
    /**
     * Starts false, and this non-null starting value is what lets setLivGraphCodeVisible and the
     * TD20008 branch read it with !!; requestGraphCode sets it true.
     */
    private val _livGraphCodeIsVisible = MutableLiveData<Boolean>().apply {
        value = false
    }
    val livGraphCodeIsVisible: LiveData<Boolean> = _livGraphCodeIsVisible
    /**
     * Holds a single GraphCode instance that setGraphCode mutates in place and then reposts.
     */
    private val _graphCode = MutableLiveData<GraphCode>().apply {
        value = GraphCode()
    }
    val graphCode: LiveData<GraphCode> = _graphCode
    /**
     * Set to true only after a reset reply with code TD200.
     */
    private val _regainSuccess = MutableLiveData<Boolean>().apply {
        value = false
    }
    val regainSuccess: LiveData<Boolean> = _regainSuccess
    /**
     * Changed only through setSureBtnEnable, which skips writes that would not change the value.
     */
    private val _enableSureBtn = MutableLiveData<Boolean>().apply {
        value = false
    }
    val enableSureBtn: LiveData<Boolean> = _enableSureBtn
    /**
     * Nullable because the TD20006 branch copies lockExpireTime straight from the reply, where it
     * may be absent; starts at 0.
     */
    private val _lockExpireTime = MutableLiveData<Long?>().apply {
        value = 0
    }
    val lockExpireTime: LiveData<Long?> = _lockExpireTime

    /**
     * 初始化找回密码
     */
    @SuppressLint("StringFormatMatches")
    fun requestRegainPassword(
            loginName: String, newPassword: String, dynamicCode: String, graphCode: String?, graphId: String?
    )
    {
        // The password is hashed with Md5Utils before it goes into the request, so the typed text
        // is never sent; graphId and graphCode may be null when no image code is in play.
        val rpy: RegainPasswordReq = RegainPasswordReq().apply {
            this.loginName = loginName
            this.newPassword = Md5Utils.toMd5(newPassword, "")
            this.dynamicCode = dynamicCode
            this.idCode = graphId
            this.imgCode = graphCode
        }
        // Runs on Main because the LiveData fields below are written with .value, which must
        // happen on the main thread.
        viewModelScope.launch(Dispatchers.Main) {
            showLoading(LceLoadingProperty(showDialog = true))
            val requester = CommonRequester.instance
            // Passes 50000 as the limit to CommonRequester and suspends until one of the SDK
            // callbacks resumes the coroutine through resumeSafe.
            val timeOutRequest = requester.doJNITimeOutRequest(50000) {
                suspendCancellableCoroutine<ResponseResultRpy<RegainPasswordRpy>> { resultCoroutine ->
                    CloudNetSDK.getInstance()
                            .request("/vms/user/password/reset", rpy, object : CloudNetSDK.CloudNetReqCallBack<ResponseResultRpy<RegainPasswordRpy>>
                            {
                                override fun onSuccess(result: ResponseResultRpy<RegainPasswordRpy>)
                                {
                                    requester.resumeSafe(resultCoroutine, result)
                                }

                                override fun onFailed(errCode: Int, errMsg: String)
                                {
                                    // An SDK failure is wrapped into a ResponseResultRpy carrying
                                    // errCode and errMsg, so both callbacks resume with the same
                                    // type.
                                    requester.resumeSafe(resultCoroutine, ResponseResultRpy<RegainPasswordRpy>().apply {
                                        basic = BasicRpy().apply {
                                            code = errCode
                                            msg = errMsg
                                        }
                                    })
                                    TLog.e("netRequest", "errCode:$errCode, errMsg:$errMsg")
                                }
                            })
                }

            }
            // The loading dialog is dismissed before the outcome is examined, so it closes
            // whichever branch follows.
            showContent()
            when (timeOutRequest)
            {
                is Success<*> ->
                {
                    // Dispatches on the numeric basic code; a reply without a basic code changes
                    // nothing.
                    when ((timeOutRequest.data as ResponseResultRpy<RegainPasswordRpy>?)?.basic?.code?.toInt())
                    {
                        null ->
                        {
                        }
                        CloudNetErrorCode.TD200.code() ->
                        {
                            (timeOutRequest.data as ResponseResultRpy<RegainPasswordRpy>?)
                            ToastUtils.show(R.string.common_modify_success)
                            _regainSuccess.value = true
                        }
                        else ->
                        {
                            val code =
                                    (timeOutRequest.data as ResponseResultRpy<RegainPasswordRpy>?)?.basic?.code?.toInt()
                                            ?: 0
                            withContext(Dispatchers.Main) {
                                // Records whether one of the codes below was handled here; any
                                // other code falls through to RequestFailedToastIntercept.
                                var isHandler = false
                                when (code)
                                {
                                    CloudNetErrorCode.TD20009.code() ->
                                    {
                                        // TD20009 brings up the image-code panel and fetches a new
                                        // image, with no toast.
                                        requestGraphCode()
                                        isHandler = true
                                    }
                                    CloudNetErrorCode.TD20007.code() ->
                                    {
                                        // TD20007 shows the wrong-image-code toast and then
                                        // fetches a replacement image.
                                        isHandler = true
                                        ToastUtils.show(R.string.common_errorCode_image_verification_code_is_error)
                                        requestGraphCode()
                                    }
                                    CloudNetErrorCode.TD20006.code() ->
                                    {
                                        isHandler = true
                                        // TD20006 publishes the lock expiry from loginErrorTip; if
                                        // the reply lacks it, the LiveData becomes null.
                                        _lockExpireTime.value =
                                                (timeOutRequest.data as ResponseResultRpy<RegainPasswordRpy>?)?.data?.loginErrorTip?.lockExpireTime
                                    }
                                    CloudNetErrorCode.TD20008.code() ->
                                    {
                                        // TD20008 refreshes the image only when the panel is
                                        // already showing, then formats tryLoginTimes into the
                                        // warning string, the format call the StringFormatMatches
                                        // suppression covers.
                                        if (_livGraphCodeIsVisible.value!!)
                                        {
                                            requestGraphCode()
                                        }
                                        isHandler = true
                                        ToastUtils.show(app.resources.getString(
                                                R.string.common_user_account_will_be_locked,
                                                (timeOutRequest.data as ResponseResultRpy<RegainPasswordRpy>?)?.data?.loginErrorTip?.tryLoginTimes
                                        ))
                                    }
                                }
                                if (!isHandler)
                                {
                                    RequestFailedToastIntercept.intercept(code)
                                }
                            }
                        }
                    }
                }
                is Failed ->
                {
                    withContext(Dispatchers.Main) {
                    }
                }
                is com.zalvolio.base.respository.response.Error ->
                {
                    withContext(Dispatchers.Main) {
                    }
                }
            }
        }

    }

    /**
     * 初始化找回密碼, 发送邮箱验证码
     */
    fun requestRegainDynamicCode(
            email: String,
            graphId: String?,
            graphCode: String?
    )
    {
        getRegainDynamicCode(email, graphId, graphCode, {
            // The error callback returns true for the two codes handled here and false otherwise;
            // every error, handled or not, turns the countdown off.
            when (it)
            {
                CloudNetErrorCode.TD20009.code() ->
                {
                    _enableCountDownTime.value = false
                    requestGraphCode()
                    true
                }
                CloudNetErrorCode.TD20007.code() ->
                {
                    _enableCountDownTime.value = false
                    ToastUtils.show(R.string.common_errorCode_image_verification_code_is_error)
                    requestGraphCode()
                    true
                }
                else ->
                {
                    _enableCountDownTime.value = false
                    false
                }
            }
        }, {
            // On success the countdown is enabled again and the sent-code toast is shown.
            _enableCountDownTime.value = true
            ToastUtils.show(R.string.common_send_verification_code_success)
        })
    }

    fun requestGraphCode()
    {
        // The panel is made visible before the fetch starts, so it appears while the image is
        // still loading.
        setLivGraphCodeVisible(true)
        getPicCheckCodeRpy {
            setGraphCode(it)
        }
    }

    fun setGraphCode(graphRpy: PicCheckCodeRpy?)
    {
        // Mutates the current GraphCode rather than building a new one; the return inside apply
        // leaves setGraphCode entirely, so receiving the same idCode and image data twice emits
        // nothing the second time. A null reply clears both fields.
        val tempGraphCode =
                _graphCode.value!!.apply {
                    if (
                            this.graphId == graphRpy?.idCode &&
                            this.graphCodeImageData == graphRpy?.imgCodeImgData
                    )
                    {
                        return
                    }
                    this.graphId = graphRpy?.idCode
                    this.graphCodeImageData = graphRpy?.imgCodeImgData
                }
        // Reassigning the same instance is what notifies observers of the in-place change.
        _graphCode.value = tempGraphCode
    }

    fun setLivGraphCodeVisible(visible: Boolean)
    {
        // Skips the write when unchanged, so repeated requestGraphCode calls post true only once.
        if (_livGraphCodeIsVisible.value!! == visible)
        {
            return
        }
        _livGraphCodeIsVisible.value = visible
    }

    fun setSureBtnEnable(enable: Boolean)
    {
        // Same guard as setLivGraphCodeVisible: a repeat of the current state is ignored.
        if (enable == _enableSureBtn.value!!)
        {
            return
        }
        _enableSureBtn.value = enable
    }

}
