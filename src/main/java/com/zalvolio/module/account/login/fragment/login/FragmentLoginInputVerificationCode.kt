/*
 * Drives the screen where the user enters the emailed verification code, plus a graphic code when
 * the view model asks for one, to log in with the email and password passed in the arguments.
 * Binding reads the arguments first, shows the masked email and at once requests a code. Each
 * input change recomputes whether login is allowed and pushes that through the view model. The
 * view model's LiveData then drives the button, the resend countdown, the graphic image, the lock
 * dialog and, on success, navigation to the main screen.
 */
package com.zalvolio.module.account.login.fragment.login

import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.zalvolio.base.utils.Base64ToImage
import com.zalvolio.base.utils.DesensitizeUtils
import com.zalvolio.base.utils.SharedPrefUtils
import com.zalvolio.base.utils.toast.ToastUtils
import com.zalvolio.common.ext.clickNoRepeat
import com.zalvolio.common.fragment.CommonLceFragment
import com.zalvolio.common.ui.customview.CountDownTimeDialog
import com.zalvolio.common.utils.NumberAndEnglishInputFilter
import com.zalvolio.common.utils.OnlyNumberInputFilter
import com.zalvolio.module.account.R
import com.zalvolio.module.account.databinding.AccountFragmentLoginInputVerificationCodeBinding
import com.zalvolio.module.account.login.fragment.GraphCode

/**
 * 功能描述：输入验证码
 */
class FragmentLoginInputVerificationCode : CommonLceFragment<LoginInputVerificationCodeViewModel, AccountFragmentLoginInputVerificationCodeBinding>() {
    /**
     * Filled by parseBundle. The email goes into both code and login requests, the password only
     * into the login request.
     */
    var email: String = ""
    var password: String = ""

    override fun bindingView(inflater: LayoutInflater, container: ViewGroup?): AccountFragmentLoginInputVerificationCodeBinding {
        return AccountFragmentLoginInputVerificationCodeBinding.inflate(inflater, container, false)
    }

    override fun hasCustomTitleBar(): Boolean {
        return true
    }

    override fun initLceViewDefaultBg(): Int? {
        return null
    }

    /**
     * A missing bundle or key falls back to an empty string, so these fields never hold null.
     */
    fun parseBundle() {
        email = arguments?.getString("email") ?: ""
        password = arguments?.getString("password") ?: ""
    }

    override fun bindingRootView(rootView: View) {
        super.bindingRootView(rootView)
        // Must run before setEmailText and clickTvVerificationCode, which both read email.
        parseBundle()
        setEmailText()
        // Requests a code as soon as the view is bound, so the first code goes out without a tap.
        clickTvVerificationCode()

        binding.livVerificationCode.addTextChangedListener {
            enableLoginBtn()
        }

        binding.livVerificationCode.rightTextClick {
            // While the graphic field shows, an empty answer stops the resend with a toast.
            // clickTvVerificationCode repeats this check but returns silently.
            if (binding.livGraphCode.visibility == View.VISIBLE) {
                if (binding.livGraphCode.inputTrim == null || "" == binding.livGraphCode.inputTrim) {
                    ToastUtils.show(R.string.common_hint_input_graphic_code)
                    return@rightTextClick
                }
            }
            clickTvVerificationCode()
        }

        binding.livGraphCode.addTextChangedListener {
            enableLoginBtn()
        }

        binding.tvLogin.clickNoRepeat {
            val verCode = binding.livVerificationCode.inputTrim
            val graphCode = binding.livGraphCode.inputTrim
            // The graphId is taken from the graph code the view model currently holds and is
            // paired with the answer typed for that image.
            viewModel.requestLogin(verCode, email, password, viewModel.graphCode.value!!.graphId, graphCode)
        }

        binding.ivLeftArrow.clickNoRepeat {
            activity?.onBackPressed()
        }

        binding.livGraphCode.setRightImageOnClick {
            viewModel.requestGraphCode()
        }
        // These limits match the length checks in enableLoginBtn: at most 6 digits for the emailed
        // code and at most 4 characters for the graphic code.
        binding.livVerificationCode.setFilters(arrayOf(OnlyNumberInputFilter(), InputFilter.LengthFilter(6)))
        binding.livGraphCode.setFilters(arrayOf(InputFilter.LengthFilter(4), NumberAndEnglishInputFilter()))
    }

    override fun initObserver() {
        super.initObserver()
        viewModel.loginSuccess.observe(this, Observer {
            if (it != null && it) {
                // Saves the email under lastLoginAccount, closes this activity, then opens the
                // main screen.
                SharedPrefUtils.setParam("lastLoginAccount", email)
                activity?.finish()
                ARouter.getInstance().build("/Main/MainActivity").navigation()
            }
        })
        viewModel.livGraphCodeIsVisible.observe(this, Observer {
            if (it != null) {
                val isShow = it as Boolean
                binding.livGraphCode.visibility = if (isShow) View.VISIBLE else View.GONE
                // Re-checking right after the field appears lets enableLoginBtn apply its
                // graphic-code length rule to the new layout.
                if (isShow) {
                    enableLoginBtn()
                }
            }
        })

        viewModel.loginBtnEnable.observe(this, Observer {
            if (it != null) {
                val loginEnable = it as Boolean
                binding.tvLogin.isEnabled = loginEnable
            }
        })
        viewModel.enableCountDownTime.observe(this, Observer {
            if (it != null) {
                // True starts the resend countdown on the code field; false restores its
                // right-hand text.
                if (it as Boolean) {
                    binding.livVerificationCode.runTimer()
                } else {
                    binding.livVerificationCode.resetRightText()
                }
            }
        })

        viewModel.graphCode.observe(this, Observer {
            if (it != null) {
                val imageCode = (it as GraphCode).graphCodeImageData
                // A new image makes the old answer stale, so the typed graphic code is cleared.
                // Empty image data shows the placeholder instead and leaves the input as it is.
                if (!imageCode.isNullOrEmpty()) {
                    binding.livGraphCode.setRightImageBitmap(Base64ToImage.decode(imageCode))
                    binding.livGraphCode.findEditText().setText("")
                } else {
                    binding.livGraphCode.setRightImage(R.drawable.account_graph_code_placeholder)
                }
            }
        })

        viewModel.lockExpireTime.observe(this, Observer {
            if (it != null) {
                val lockExpireTime = it as Long
                // The value is multiplied by 1000 before setMillisInFuture; for example, 90 gives
                // 90000. Zero or a negative value shows no dialog.
                if (lockExpireTime > 0) {
                    CountDownTimeDialog(context!!)
                        .setMillisInFuture(lockExpireTime * 1000)
                        .setText(R.string.common_user_account_is_locked)
                        .setPattern(resources.getString(R.string.common_pattern_mm_ss))
                        .show()
                }
            }
        })

    }

    /**
     * Colors only the masked email. The span runs from the end of the prefix to the end of the
     * appended text, so a 10-char prefix with a 12-char masked email gives 10 to 22.
     */
    fun setEmailText() {
        val emailTextNormal = resources.getString(R.string.common_send_email)
        val emailTextDesensitize = DesensitizeUtils.getDesensitize(email)
        val emailText = SpannableStringBuilder(emailTextNormal).append(emailTextDesensitize)
        val color = ContextCompat.getColor(context!!, R.color.common_color_item_text_selected)
        emailText.setSpan(ForegroundColorSpan(color),
            emailTextNormal.length,
            emailTextNormal.length + emailTextDesensitize.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        binding.tvEmail.text = emailText
    }

    /**
     * Returns without feedback when the graphic field is visible but empty. Otherwise it sends the
     * email, the current graphId and whatever the graphic field holds.
     */
    fun clickTvVerificationCode() {
        if (binding.livGraphCode.visibility == View.VISIBLE) {
            if (binding.livGraphCode.inputTrim == null || "" == binding.livGraphCode.inputTrim) {
                return
            }
        }
        val graphCode = binding.livGraphCode.inputTrim
        viewModel.requestVerificationCode(email, viewModel.graphCode.value!!.graphId, graphCode)

    }

    /**
     * Login is allowed only when the code field has exactly 6 characters and, while the graphic
     * input is visible, the graphic field has exactly 4. For example, 123456 with a visible but
     * empty graphic field gives false. The result goes through the view model, whose
     * loginBtnEnable observer sets the button.
     */
    fun enableLoginBtn() {
        var enable: Boolean
        if (binding.livGraphCode.inputViewVisible()) {
            enable = binding.livVerificationCode.inputTrim != null && binding.livVerificationCode.inputTrim!!.length == 6
                    && binding.livGraphCode.inputTrim != null
                    && binding.livGraphCode.inputTrim!!.length == 4
        } else {
            enable = binding.livVerificationCode.inputTrim != null && binding.livVerificationCode.inputTrim!!.length == 6
        }
        viewModel.setLoginEnable(enable)
    }

    override fun viewModelClass(): Class<LoginInputVerificationCodeViewModel> {
        return LoginInputVerificationCodeViewModel::class.java
    }

    override fun onDestroyView() {
        // Stops the code field's countdown before the base tears down the view, so the timer does
        // not keep ticking on a view that is gone.
        binding.livVerificationCode.timerCancel()
        super.onDestroyView()
    }

}
