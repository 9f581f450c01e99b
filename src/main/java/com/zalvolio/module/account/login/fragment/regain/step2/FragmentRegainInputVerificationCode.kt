/*
 * Drives a password-regain step where the user types a verification code and, when it is shown, a
 * graph code, then confirms. bindingRootView reads email and password from the arguments, starts
 * the code field's timer, shows the masked email and wires the inputs. Each edit calls
 * enableSureBtSn, which hands the enabled state to the view model; the button then follows
 * enableSureBtn through an observer. initObserver reacts to the view model's LiveData: it restarts
 * or resets the timer, shows or hides the graph code, navigates on success and shows a lock
 * countdown. The confirm and code-request actions both read graphCode.value!!.graphId, so graph
 * code data must have arrived before either is used.
 */
package com.zalvolio.module.account.login.fragment.regain.step2

import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.zalvolio.base.utils.Base64ToImage
import com.zalvolio.base.utils.DesensitizeUtils
import com.zalvolio.common.ext.lastClickTime
import com.zalvolio.common.ext.nav
import com.zalvolio.common.fragment.CommonLceFragment
import com.zalvolio.common.ui.customview.CountDownTimeDialog
import com.zalvolio.common.utils.NotZHInputFilter
import com.zalvolio.common.utils.NumberAndEnglishInputFilter
import com.zalvolio.module.account.R
import com.zalvolio.module.account.databinding.AccountFragmentRegainInputVerificationCodeBinding

class FragmentRegainInputVerificationCode :
    CommonLceFragment<RegainInputVerificationCodeViewModel, AccountFragmentRegainInputVerificationCodeBinding>() {

    var email: String = ""
    var password: String = ""

    /**
     * Missing arguments leave both fields as empty strings, and those are passed unchanged to the
     * view model requests.
     */
    fun parseBundle() {
        email = arguments?.getString("email") ?: ""
        password = arguments?.getString("password") ?: ""
    }


    override fun viewModelClass(): Class<RegainInputVerificationCodeViewModel> =
        RegainInputVerificationCodeViewModel::class.java

    override fun bindingView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): AccountFragmentRegainInputVerificationCodeBinding =
        AccountFragmentRegainInputVerificationCodeBinding.inflate(inflater, container, false)

    override fun bindingRootView(rootView: View) {
        super.bindingRootView(rootView)
        parseBundle()
        // The timer runs as soon as the view is built; enableCountDownTime later restarts or
        // resets it.
        binding.livVerificationCode.runTimer()
        setEmailText()
        binding.livVerificationCode.addTextChangedListener {
            enableSureBtSn()
        }
        binding.livVerificationCode.rightTextClick {
            clickTvVerificationCode()
        }
        binding.livGraphCode.addTextChangedListener {
            enableSureBtSn()
        }

        binding.livGraphCode.setRightImageOnClick {
            viewModel.requestGraphCode()
        }
        // The 6-character limit matches the length check in enableSureBtSn, so changing one means
        // changing the other.
        binding.livVerificationCode.setFilters(
            arrayOf(
                NotZHInputFilter(),
                InputFilter.LengthFilter(6),
            )
        )
        // The 4-character limit likewise matches the graph code length required in enableSureBtSn.
        binding.livGraphCode.setFilters(
            arrayOf(
                InputFilter.LengthFilter(4),
                NumberAndEnglishInputFilter()
            )
        )

        binding.ivLeftArrow.setOnClickListener {
            // Ignore repeated clicks within 200 ms
            val currentTimeMillis = System.currentTimeMillis()
            // Example: with the last click at 1000 and now at 1150 the tap is ignored, but at 1250
            // it is handled. A negative difference after a clock change is accepted rather than
            // blocked.
            if (lastClickTime != 0L && (currentTimeMillis - lastClickTime < 200 && currentTimeMillis - lastClickTime >= 0)) {
                return@setOnClickListener
            }
            lastClickTime = currentTimeMillis
            activity?.onBackPressed()
        }

        binding.tvSure.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // This handler shares lastClickTime with the back arrow, so a confirm tap within 200
            // ms of a back tap is also ignored.
            if (lastClickTime != 0L && (currentTimeMillis - lastClickTime < 200 && currentTimeMillis - lastClickTime >= 0)) {
                return@setOnClickListener
            }
            lastClickTime = currentTimeMillis
            // The graph code is passed as it is, even when its field is hidden, and graphId comes
            // from the latest graphCode value.
            viewModel.requestRegainPassword(
                email,
                password,
                binding.livVerificationCode.inputTrim!!,
                binding.livGraphCode.inputTrim,
                viewModel.graphCode.value!!.graphId
            )
        }
    }

    override fun initObserver() {
        super.initObserver()
        // Null is ignored; true restarts the countdown and false restores the field's right-hand
        // text.
        viewModel.enableCountDownTime.observe(this) {
            if (it != null) {
                if (it)
                    binding.livVerificationCode.runTimer()
                else
                    binding.livVerificationCode.resetRightText()
            }
        }

        viewModel.livGraphCodeIsVisible.observe(this) { livGraphCodeIsVisible ->
            if (livGraphCodeIsVisible != null) {
                binding.livGraphCode.visibility =
                    if (livGraphCodeIsVisible) View.VISIBLE else View.GONE
                // The check is rerun only on becoming visible, because the enable rule then also
                // needs a 4-character graph code. Hiding the field waits for the next edit.
                if (livGraphCodeIsVisible) {
                    enableSureBtSn()
                }
            }
        }

        viewModel.graphCode.observe(this) {
            if (it != null) {
                val graphCodeImageData = it.graphCodeImageData
                if (graphCodeImageData != null && graphCodeImageData.isNotEmpty()) {
                    binding.livGraphCode.setRightImageBitmap(
                        Base64ToImage.decode(
                            graphCodeImageData
                        )
                    )
                    // Clearing the input after each new image means the user must type the code
                    // for that image.
                    binding.livGraphCode.findEditText().setText("")
                } else {
                    // Null or empty image data shows the placeholder and keeps whatever was typed.
                    binding.livGraphCode.setRightImage(R.drawable.account_graph_code_placeholder)
                }
            }
        }

        viewModel.enableSureBtn.observe(this) {
            if (it != null) {
                binding.tvSure.isEnabled = it
            }
        }
        viewModel.regainSuccess.observe(this) {
            if (it != null && it) {
                nav().navigate(R.id.action_to_fragment_login_input_account)
            }
        }
        viewModel.lockExpireTime.observe(this) { lockExpireTime ->
            if (lockExpireTime != null && lockExpireTime > 0) {
                // lockExpireTime is treated as seconds, so 90 becomes 90_000 ms for the dialog
                // countdown.
                CountDownTimeDialog(context!!).setMillisInFuture(lockExpireTime * 1_000)
                    .setText(R.string.common_user_account_is_locked)
                    .setPattern(resources.getString(R.string.common_pattern_mm_ss)).show()
            }
        }
    }

    fun setEmailText() {
        val leftText = resources.getString(R.string.common_send_email)
        val desensitizedEmail = DesensitizeUtils.getDesensitize(email)
        val text = SpannableStringBuilder(leftText).append(desensitizedEmail)
        val foreColor = ContextCompat.getColor(context!!, R.color.common_color_item_text_selected)
        // The span covers only the masked email: a 10-character prefix and a 12-character email
        // give the range 10..22.
        text.setSpan(
            ForegroundColorSpan(foreColor),
            leftText.length,
            leftText.length + desensitizedEmail.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        binding.tvEmail.text = text
    }

    override fun hasCustomTitleBar(): Boolean = true

    fun enableSureBtSn() {
        // Example: code "123456" with graph code "ab1" gives false while the graph field is
        // visible, but true when it is hidden. A null input compares as false.
        val enable =
            if (binding.livGraphCode.inputViewVisible()) binding.livVerificationCode.inputTrim?.length == 6 &&
                    binding.livGraphCode.inputTrim?.length == 4
            else binding.livVerificationCode.inputTrim?.length == 6
        viewModel.setSureBtnEnable(enable)
    }

    override fun onDestroyView() {
        // The timer is cancelled before the base class tears the view down.
        binding.livVerificationCode.timerCancel()
        super.onDestroyView()
    }

    fun clickTvVerificationCode() {
        val graphCode = binding.livGraphCode.inputTrim
        // The current graph code is sent even if empty, together with the graphId of the latest
        // graph data.
        viewModel.requestRegainDynamicCode(
            email,
            viewModel.graphCode.value!!.graphId,
            graphCode
        )
    }

}
