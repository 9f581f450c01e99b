/*
 * Runs the login step where the user enters an account, a password and, when shown, a graphic
 * code. Field edits recompute whether login is allowed and push that to the view model, whose
 * loginBtnEnable LiveData then enables the button. A tap on the button sends a pre-login request
 * through the view model. When preLoginSuccess turns true, the screen navigates to
 * verification-code entry with the trimmed credentials. Observers also show a lock countdown, swap
 * the code image and show or hide the code field. bindingRootView calls agree(), which must set
 * both lateinit spannables before onDestroyView clears them.
 */
package com.zalvolio.module.account.login.fragment.preLogin

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.zalvolio.base.utils.Base64ToImage
import com.zalvolio.base.utils.toast.ToastUtils
import com.zalvolio.common.ext.appViewModel
import com.zalvolio.common.ext.clickNoRepeat
import com.zalvolio.common.ext.nav
import com.zalvolio.common.ext.navigateAction
import com.zalvolio.common.fragment.CommonLceFragment
import com.zalvolio.common.ui.customview.CountDownTimeDialog
import com.zalvolio.common.utils.NotZHInputFilter
import com.zalvolio.common.utils.NumberAndEnglishInputFilter
import com.zalvolio.module.account.R
import com.zalvolio.module.account.databinding.AccountFragmentLoginInputAccountBinding
import com.zalvolio.module.account.login.fragment.GraphCode

/**
 * Description: 登录窗口输入账号密码
 */
class FragmentLoginInputAccount :
        CommonLceFragment<LoginInputAccountViewModel, AccountFragmentLoginInputAccountBinding>() {

    companion object {}

    // 隐私声明
    lateinit var privacyStatementSp: SpannableString

    // 服务协议
    lateinit var serviceAgreementSp: SpannableString

    override fun hasCustomTitleBar() = true

    override fun onDestroyView() {
        super.onDestroyView()
        // Both spannables are lateinit and assigned only in agree(), so this relies on
        // bindingRootView having run. Removing every span releases the anonymous ClickableSpan
        // objects, which hold references to this fragment.
        privacyStatementSp.getSpans(0, privacyStatementSp.length, Any::class.java).forEach { privacyStatementSp.removeSpan(it) }
        serviceAgreementSp.getSpans(0, serviceAgreementSp.length, Any::class.java).forEach { serviceAgreementSp.removeSpan(it) }
    }

    /**
     * Passing false inflates without attaching to the container.
     */
    override fun bindingView(inflater: LayoutInflater, container: ViewGroup?) = AccountFragmentLoginInputAccountBinding.inflate(inflater, container, false)

    @SuppressLint("ClickableViewAccessibility")
    override fun bindingRootView(rootView: View) {
        super.bindingRootView(rootView)
        binding.tvLogin.clickNoRepeat {
            clickLoginBtn()
        }
        binding.tvForgetPassword.clickNoRepeat {
            nav().navigateAction(R.id.action_to_fragment_regain_input_account)
        }
        // The account, password and code fields each trigger enableLoginBtn on every change, so
        // the button state follows the current input.
        binding.livAccount.addTextChangedListener { enableLoginBtn() }
        // The account is capped at 32 characters and the password at 16. The code input is capped
        // at 4.
        binding.livAccount.setFilters(arrayOf(NotZHInputFilter(), InputFilter.LengthFilter(32)))
        binding.livPassword.setFilters(arrayOf(NotZHInputFilter(), InputFilter.LengthFilter(16)))
        binding.livGraphCode.setFilters(arrayOf(InputFilter.LengthFilter(4), NumberAndEnglishInputFilter()))
        binding.livPassword.addTextChangedListener { enableLoginBtn() }
        binding.livGraphCode.addTextChangedListener { enableLoginBtn() }
        // A tap on the code image asks for a fresh one; the result arrives through the graphCode
        // observer below.
        binding.livGraphCode.setRightImageOnClick {
            viewModel.requestGraphCode()
        }
        val lastLoginAccount = appViewModel.getLastLoginAccount()
        // The field is prefilled with the account the app view model remembers from the last
        // login.
        binding.livAccount.findEditText().setText(lastLoginAccount)
        // init agree text
        agree()
    }

    override fun initObserver() {
        super.initObserver()
        // The value is in seconds, turned into milliseconds for the dialog; for example 90 gives
        // 90000 ms. Null, zero or negative values show nothing.
        viewModel.lockExpireTime.observe(this, Observer {
            it?.let {
                if (it > 0)
                    CountDownTimeDialog(requireContext())
                            .setMillisInFuture(it * 1000)
                            .setText(R.string.common_user_account_is_locked)
                            .setPattern(resources.getString(R.string.common_pattern_mm_ss))
                            .show()
            }
        })
        viewModel.graphCode.observe(this, Observer {
            it?.let {
                val graphCodeImageData = it.graphCodeImageData
                // A fresh image makes any earlier answer stale, so the input is cleared. A null or
                // empty payload shows the placeholder drawable and keeps the typed text.
                if (!graphCodeImageData.isNullOrEmpty()) {
                    binding.livGraphCode.setRightImageBitmap(Base64ToImage.decode(graphCodeImageData))
                    binding.livGraphCode.findEditText().setText("")
                } else {
                    binding.livGraphCode.setRightImage(R.drawable.account_graph_code_placeholder)
                }
            }
        })
        // 预登录成功
        viewModel.preLoginSuccess.observe(this, Observer {
            // Comparing with true also skips a null value. The trimmed account is passed under the
            // key "email".
            if (it == true) {
                // 跳转输入验证码
                val bundle = Bundle()
                bundle.putString("email", binding.livAccount.inputTrim)
                bundle.putString("password", binding.livPassword.inputTrim)
                FragmentLoginInputAccount@ this.nav().navigateAction(R.id.navigation_login_input_verification_code, bundle)
            }
        })
        // 登录按钮是否可用
        viewModel.loginBtnEnable.observe(this@FragmentLoginInputAccount, Observer {
            it?.let {
                binding.tvLogin.isEnabled = it
            }
        })
        viewModel.livGraphCodeIsVisible.observe(this, Observer {
            it?.let {
                binding.livGraphCode.visibility = if (it) View.VISIBLE else View.GONE
                // A newly shown code field becomes required, so the button is re-evaluated. Hiding
                // it does not trigger a recheck here.
                if (it) enableLoginBtn()
            }
        })
    }

    /**
     * 初始化服务协议
     */
    fun agree() {
        // appName holds the service-agreement text and service holds the privacy-statement text.
        val agree = getString(R.string.common_agree_and_read)
        val appName = getString(R.string.common_service_agreement)
        val and = getString(R.string.common_and)
        val service = getString(R.string.common_privacy_statement)
        // Resetting the text to the prefix first keeps a repeated call from stacking the appended
        // parts twice.
        binding.include.tvAgreement.text = agree
        // web service protocol
        serviceAgreementSp = SpannableString(appName)
        // Each link carries a colour span and a clickable span over its whole text. Each
        // ClickableSpan's updateDrawState then draws it in the paint's link colour without an
        // underline.
        serviceAgreementSp.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.common_color_item_text_selected)),
                0,
                appName.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        serviceAgreementSp.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                if (widget is TextView) {
                    // A transparent highlight stops the tapped link from leaving a visible
                    // selection colour.
                    widget.highlightColor = Color.TRANSPARENT
                }
                ARouter.getInstance().build("/Common/CommonWebActivity")
                        .withString(
                                "webUrl",
                                "file:///android_asset/h5/" + getString(R.string.language) + "/ServiceAgreements.html"
                        )
                        .withString("webTitle", getString(R.string.common_service_agreement))
                        .navigation()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false // set false to disable the underline
                ds.color = ds.linkColor // to set same color as your text
            }
        }, 0, appName.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        // web privacy statement
        privacyStatementSp = SpannableString(service)
        privacyStatementSp.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.common_color_item_text_selected)),
                0,
                service.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        privacyStatementSp.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                if (widget is TextView) {
                    widget.highlightColor = Color.TRANSPARENT
                }
                // The privacy link uses the same route and language-based asset path as the
                // service link, here pointing at PrivacyStatement.html.
                ARouter.getInstance().build("/Common/CommonWebActivity")
                        .withString(
                                "webUrl",
                                "file:///android_asset/h5/" + getString(R.string.language) + "/PrivacyStatement.html"
                        )
                        .withString("webTitle", getString(R.string.common_privacy_statement))
                        .navigation()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false // set false to disable the underline
                ds.color = ds.linkColor // to set same color as your text
            }
        }, 0, service.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        // Without LinkMovementMethod the ClickableSpans would not receive taps.
        binding.include.tvAgreement.movementMethod = LinkMovementMethod.getInstance()
        // The final text is the prefix, then the service link, the joining word and the privacy
        // link.
        binding.include.tvAgreement.append(serviceAgreementSp)
        binding.include.tvAgreement.append(and)
        binding.include.tvAgreement.append(privacyStatementSp)
        // Returning true consumes the long press, and the highlight is cleared so no selection
        // colour shows.
        binding.include.tvAgreement.setOnLongClickListener { v ->
            if (v is TextView) {
                v.highlightColor = Color.TRANSPARENT
            }
            true
        }
    }

    /**
     * The button is never toggled directly here; the result goes to the view model and returns
     * through the loginBtnEnable observer. For example, with the code field visible but empty, the
     * result is false even with an account and password filled in.
     */
    fun enableLoginBtn() {
        val result = if (binding.livGraphCode.inputViewVisible()) {
            binding.livPassword.inputIsNotEmpty() &&
                    binding.livAccount.inputIsNotEmpty() &&
                    binding.livGraphCode.inputIsNotEmpty()
        } else {
            binding.livPassword.inputIsNotEmpty() &&
                    binding.livAccount.inputIsNotEmpty()
        }
        viewModel.setLoginEnable(result)
    }

    /**
     * 点击登录按钮
     */
    fun clickLoginBtn() {
        // Login is refused with a hint until the agreement checkbox is ticked.
        if (!binding.include.cbAgree.isChecked) {
            ToastUtils.show(R.string.common_hint_read_agreement)
            return
        }
        val account = binding.livAccount.inputTrim
        val password = binding.livPassword.inputTrim
        val graphCodeInput = binding.livGraphCode.inputTrim
        // graphCode must already hold a value, even when the code field is hidden, because its
        // graphId is read with !!. The code input is passed as it is, even if empty.
        viewModel.preLogin(account!!, password!!, viewModel.graphCode.value!!.graphId, graphCodeInput)
    }

    /**
     * This tells the base fragment which view model type to create for this screen.
     */
    override fun viewModelClass() = LoginInputAccountViewModel::class.java
}
