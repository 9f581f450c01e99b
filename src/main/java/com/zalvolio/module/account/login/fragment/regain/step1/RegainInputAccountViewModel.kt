/*
 * Holds the state of the account-input step as pairs of private mutable and public read-only
 * LiveData, each seeded with a value so that the !! reads in the setters always find one. The
 * setters skip writes that would not change the value, so observers fire only on real changes.
 * requestRegainDynamicCode sets preSuccess on success and, for two error codes, fetches a fresh
 * picture code, which also reveals the code field.
 */
package com.zalvolio.module.account.login.fragment.regain.step1

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.sdk.cloudnetsdk.CloudNetErrorCode
import com.sdk.cloudnetsdk.rpyBean.PicCheckCodeRpy
import com.zalvolio.base.utils.toast.ToastUtils
import com.zalvolio.common.viewmodel.CommonViewModel
import com.zalvolio.module.account.R
import com.zalvolio.module.account.ext.getPicCheckCodeRpy
import com.zalvolio.module.account.ext.getRegainDynamicCode
import com.zalvolio.module.account.login.fragment.GraphCode

class RegainInputAccountViewModel : CommonViewModel() {

    private val _nextStepBtnEnable = MutableLiveData<Boolean>().apply { this.value = false }
    /**
     * 下一步按钮能否点击
     */
    val nextStepBtnEnable: LiveData<Boolean> = _nextStepBtnEnable

    private val _livGraphCodeIsVisible = MutableLiveData<Boolean>().apply { this.value = false }
    /**
     * 获取图片验证码输入框是否可见
     */
    val livGraphCodeIsVisible: LiveData<Boolean> = _livGraphCodeIsVisible

    private val _graphCode = MutableLiveData<GraphCode>().apply { this.value = GraphCode() }
    /**
     * 获取图片验证码
     */
    val graphCode: LiveData<GraphCode> = _graphCode


    private val _preSuccess = MutableLiveData<Boolean>().apply { this.value = false }
    /**
     * 预请求成功
     */
    val preSuccess: LiveData<Boolean> = _preSuccess

    fun setNextStepEnable(enable: Boolean): Unit {
        // The fragment calls this on every keystroke, so this early return stops the same value
        // from being sent to observers again and again.
        if (_nextStepBtnEnable.value!! == enable) return
        _nextStepBtnEnable.value = enable
    }

    fun requestRegainDynamicCode(
        email: String,
        graphId: String?,
        graphCode: String?,
    ) = getRegainDynamicCode(
        email = email,
        graphId = graphId,
        graphCode = graphCode,
        onFailed = { code ->
            when (code) {
                // Both handled codes fetch a new picture code and return true, and TD20007 first
                // shows a toast. Any other code returns false.
                CloudNetErrorCode.TD20007.code() -> {
                    ToastUtils.show(R.string.common_errorCode_image_verification_code_is_error)
                    requestGraphCode()
                    true
                }
                CloudNetErrorCode.TD20009.code() -> {
                    requestGraphCode()
                    true
                }
                else -> {
                    false
                }
            }
        },
        onSuccess = { _preSuccess.value = true }
    )


    /**
     * The field is shown before the fetch, so the fragment's visibility observer recomputes the
     * Next button before the image arrives.
     */
    fun requestGraphCode() {
        setLivGraphCodeVisible(true)
        getPicCheckCodeRpy(onSuccess = { setGraphCode(it) })
    }

    fun setGraphCode(graphRpy: PicCheckCodeRpy?) {
        val code = _graphCode.value!!
        val oldGraphId = code.graphId
        val oldGraphImgData = code.graphCodeImageData

        // A reply with the same id and image changes nothing and is dropped. A null reply compares
        // as a null id and a null image.
        if (oldGraphId == graphRpy?.idCode && oldGraphImgData == graphRpy?.imgCodeImgData) return

        code.graphId = graphRpy?.idCode
        code.graphCodeImageData = graphRpy?.imgCodeImgData
        // The same GraphCode instance is changed in place and then set again, and setValue still
        // notifies observers even though the object is the same.
        _graphCode.value = code
    }


    fun setLivGraphCodeVisible(visible: Boolean) {
        if (_livGraphCodeIsVisible.value!! == visible) return
        _livGraphCodeIsVisible.value = visible
    }

}
