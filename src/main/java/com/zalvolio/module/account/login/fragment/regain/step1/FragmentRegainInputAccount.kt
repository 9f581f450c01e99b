/*
 * Drives the first step of regaining an account, where the user enters an email, a password and,
 * once the view model asks for it, a four-character picture code. Every text change calls
 * enableNextStepBtn, which checks the inputs and passes the result to the view model. The fragment
 * then copies the view model's LiveData back onto the views. Tapping Next sends the request
 * through the view model, and when its preSuccess becomes true the fragment navigates on with the
 * email and password in a Bundle.
 */
package com.zalvolio.module.account.login.fragment.regain.step1

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.zalvolio.base.utils.Base64ToImage
import com.zalvolio.base.utils.RegexUtils
import com.zalvolio.common.ext.clickNoRepeat
import com.zalvolio.common.ext.nav
import com.zalvolio.common.fragment.CommonLceFragment
import com.zalvolio.common.utils.NotZHInputFilter
import com.zalvolio.common.utils.NumberAndEnglishInputFilter
import com.zalvolio.module.account.R
import com.zalvolio.module.account.databinding.AccountFragmentRegainInputAccountBinding

class FragmentRegainInputAccount :
    CommonLceFragment<RegainInputAccountViewModel, AccountFragmentRegainInputAccountBinding>() {

    override fun bindingView(inflater: LayoutInflater, container: ViewGroup?): AccountFragmentRegainInputAccountBinding {
        return AccountFragmentRegainInputAccountBinding.inflate(inflater, container, false)
    }

    override fun bindingRootView(rootView: View) {
        super.bindingRootView(rootView)
        binding.tvNextStep.clickNoRepeat { clickNextStepBtn() }
        binding.ivLeftArrow.clickNoRepeat {
            activity?.onBackPressed()
        }
        binding.livAccount.addTextChangedListener { enableNextStepBtn() }
        // The picture-code limit of 4 matches the length == 4 check in enableNextStepBtn, so only
        // a complete code can enable Next.
        binding.livAccount.setFilters(arrayOf(NotZHInputFilter(), InputFilter.LengthFilter(32)))
        binding.livPassword.setFilters(arrayOf(NotZHInputFilter(), InputFilter.LengthFilter(16)))
        binding.livGraphCode.setFilters(
            arrayOf(InputFilter.LengthFilter(4), NumberAndEnglishInputFilter())
        )

        binding.livPassword.addTextChangedListener { enableNextStepBtn() }
        binding.livGraphCode.addTextChangedListener { enableNextStepBtn() }
        binding.livGraphCode.setRightImageOnClick { viewModel.requestGraphCode() }
    }

    override fun initObserver() {
        super.initObserver()
        viewModel.nextStepBtnEnable.observe(this) { enable ->
            enable?.also { binding.tvNextStep.isEnabled = it }
        }
        // Visibility is set before recomputing so that inputViewVisible already reports the new
        // state. For example, a valid email and password enable Next, but when the code field
        // appears after a failure, Next is disabled again until four characters are typed.
        viewModel.livGraphCodeIsVisible.observe(this) { visible ->
            visible?.also {
                binding.livGraphCode.isVisible = it
                if (it) enableNextStepBtn()
            }
        }

        // A new image clears the typed code so that a code typed for the previous picture is not
        // sent with it. Empty image data shows the placeholder instead.
        viewModel.graphCode.observe(this) { graphCode ->
            graphCode?.also {
                val imgData = it.graphCodeImageData
                if (!imgData.isNullOrEmpty()) {
                    binding.livGraphCode.setRightImageBitmap(Base64ToImage.decode(imgData))
                    binding.livGraphCode.findEditText().setText("")
                } else {
                    binding.livGraphCode.setRightImage(R.drawable.account_graph_code_placeholder)
                }
            }
        }

        // takeIf lets only a true value navigate, and the view model starts this value as false.
        viewModel.preSuccess.observe(this) { preSuccess ->
            preSuccess?.takeIf { it }?.also {
                val accountInfo = Bundle().apply {
                    putString("email", binding.livAccount.inputTrim)
                    putString("password", binding.livPassword.inputTrim)
                }
                nav().navigate(
                    R.id.action_to_fragment_regain_input_verification_code,
                    accountInfo
                )
            }
        }
    }

    /**
     * The result depends on whether the code field is shown. For example, a valid email and
     * password with the field hidden give true, but with the field shown and "ab1" typed they give
     * false. The view model ignores a result that equals its current value.
     */
    fun enableNextStepBtn() {
        val password = binding.livPassword.inputTrim
        val account = binding.livAccount.inputTrim
        val graphCode = binding.livGraphCode.inputTrim

        val condition = when {
            binding.livGraphCode.inputViewVisible() -> {
                RegexUtils.isEmail(account) && RegexUtils.isPwd(password) && graphCode != null && graphCode.length == 4
            }
            else -> RegexUtils.isEmail(account) && RegexUtils.isPwd(password)
        }
        viewModel.setNextStepEnable(condition)
    }

    /**
     * The picture-code id comes from the view model's current GraphCode, and the typed code is
     * passed even when the field is hidden.
     */
    fun clickNextStepBtn() {
        val account = binding.livAccount.inputTrim!!
        val graphCode = binding.livGraphCode.inputTrim
        viewModel.requestRegainDynamicCode(account, viewModel.graphCode.value!!.graphId, graphCode)
    }


    override fun viewModelClass(): Class<RegainInputAccountViewModel> =
        RegainInputAccountViewModel::class.java

    override fun hasCustomTitleBar(): Boolean = true
}
