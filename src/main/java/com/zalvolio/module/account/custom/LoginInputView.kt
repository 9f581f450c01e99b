/*
 * A login form input row built as a ConstraintLayout. It inflates a binding holding an EditText, a
 * left icon, a clear icon, a right image, a right text and divider lines, then styles them from
 * XML attributes. The attribute constructor fills the fields through readAttr before initView
 * runs, because initView and every setup method read those fields. initView runs initCommon first
 * and then one setup method chosen by inputType. The password setup replaces initCommon's focus
 * listener and adds a second text watcher, so the eye icon follows focus, text and mask state.
 * Colors, text and sizes go through getColorInt, getText and getTextSize, where a non-zero
 * resource id wins over the literal value.
 */
package com.zalvolio.module.account.custom

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.addTextChangedListener

import com.zalvolio.common.ext.clickNoRepeat
import com.zalvolio.common.utils.CountDownTimeUtil
import com.zalvolio.module.account.R
import com.zalvolio.module.account.databinding.AccountLayoutLoginInputViewBinding

@SuppressLint("Recycle")
class LoginInputView : ConstraintLayout {

    /**
     * Assigned in initView, which both constructors call, so public methods can use it once
     * construction finishes.
     */
    lateinit var binding: AccountLayoutLoginInputViewBinding

    /**
     * Values of the account_input_type attribute; initView applies only initCommon for any other
     * number, because its when has no else branch.
     */
    companion object {
        const val USERNAME_TYPE = 0 // 用户名; EditText
        const val PASSWORD_TYPE = 1 // 密码; EditText + ImageView
        const val GRAPHIC_CODE_TYPE = 2 // 图形验证码; EditText + ImageView
        const val VERIFICATION_CODE_TYPE = 3 // 验证码; EditText + TextView
    }

    /**
     * Set first in each constructor because readAttr obtains the styled attributes through it.
     */
    private lateinit var mContext: Context
    private var inputType: Int = 0
    /**
     * Raw attribute codes 0, 1 and 2, not View constants; transformVisibility maps them before
     * they are applied.
     */
    private var leftImageVisibility: Int = 0
    private var bottomLineVisibility: Int = 0

    private var leftImageFocusResId: Int = 0
    private var leftImageNoFocusResId: Int = 0

    /**
     * Appearance settings are stored in pairs, a literal and a resource id; the get helpers use
     * the literal only when the id is 0.
     */
    private var inputHint: CharSequence = ""
    private var inputHintResId: Int = 0
    private var inputHintColorInt: Int = 0
    private var inputHintColorResId: Int = 0

    private var inputText: CharSequence = ""
    private var inputTextResId: Int = 0
    private var inputTextSize: Float = 0f
    private var inputTextSizeResId: Int = 0
    private var inputTextColorInt: Int = 0
    private var inputTextColorResId: Int = 0

    private var inputClearImageResId: Int = 0
    private var editTextCursorResId: Int = 0

    /**
     * setRightImage picks one of these four by mask state and focus.
     */
    private var rightImageCiphertextFocusResId: Int = 0
    private var rightImageCiphertextNoFocusResId: Int = 0
    private var rightImagePlaintextFocusResId: Int = 0
    private var rightImagePlaintextNoFocusResId: Int = 0

    private var rightTextColorInt: Int = 0
    private var rightTextColorResId: Int = 0
    private var inputFocusColorInt: Int = 0
    private var inputFocusColorResId: Int = 0
    private var inputNoFocusColorInt: Int = 0
    private var inputNoFocusColorResId: Int = 0
    private var clickableTextResId: Int = 0
    private var unClickableTextResId: Int = 0

    /**
     * If either value is 0, runTimer builds CountDownTimeUtil with its three-argument constructor.
     */
    private var countDownTime: Int = 0
    private var countDownInterval: Int = 0
    private var countDown: CountDownTimeUtil? = null

    /**
     * Pixel sizes; 0 keeps the right image's layout size.
     */
    private var graphicCodeWith = 0 //图形验证码图片宽度
    private var graphicCodeHeight = 0 //图形验证码图片高度

    /**
     * True while the text is masked; starts true in initPasswordType and flips on each right image
     * click.
     */
    private var wasPassword: Boolean = false

    /**
     * No attributes are read here, so every field keeps its initial value: inputType 0 gives the
     * username layout, and the color ints of 0 are transparent.
     */
    constructor(context: Context) : super(context) {
        mContext = context
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        mContext = context
        attrs?.apply {
            readAttr(this)
        }
        initView()
    }

    fun rightTextClick(
        block: (View) -> Unit) {
        binding.tvRight.clickNoRepeat { block(it) }
    }

    fun setRightImageOnClick(
        block: (View) -> Unit) {
        binding.ivRight.clickNoRepeat { block(it) }
    }

    /**
     * The androidx extension adds another watcher next to the internal ones, so block runs after
     * every edit.
     */
    fun addTextChangedListener(block: (Editable?) -> Unit) {
        binding.edtText.addTextChangedListener(afterTextChanged = block)
    }

    /**
     * Focus is read once so the left icon and bottom line match the current state, which is
     * normally unfocused during construction.
     */
    fun initCommon() {
        val isFocus = binding.edtText.isFocused
        setLeftImage(isFocus)
        binding.edtText.visibility = View.VISIBLE
        binding.edtText.hint = getText(context, inputHintResId, inputHint)
        binding.edtText.setHintTextColor(getColorInt(context, inputHintColorResId, inputHintColorInt))
        binding.edtText.setText(getText(context, inputTextResId, inputText))
        binding.edtText.setTextColor(getColorInt(context, inputTextColorResId, inputTextColorInt))
        binding.edtText.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            getTextSize(context, inputTextSizeResId, inputTextSize)
        )
        // The text was set above before any watcher was attached, so the clear icon's first
        // visibility is computed here directly.
        binding.ivClear.visibility = if (binding.edtText.text.isNotEmpty()) View.VISIBLE else View.GONE
        binding.ivClear.setOnClickListener {
            // Setting null empties the field, and the watcher below then hides this icon.
            binding.edtText.setText(null)
        }

        //底部横线
        setBottomLineViewBg(isFocus)

        binding.edtText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                binding.ivClear.visibility = if (binding.edtText.text.isNotEmpty()) View.VISIBLE else View.GONE
            }
        })
        //焦点切换
        binding.edtText.setOnFocusChangeListener { _, hasFocus ->
            setLeftImage(hasFocus)
            setBottomLineViewBg(hasFocus)
        }

        //默认最大长度为32个字符
        binding.edtText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(32))
    }

    fun initPasswordType() {
        wasPassword = true
        setRightImage(binding.edtText.isFocused, wasPassword)
        // CENTER keeps the eye icon at its own size, unlike the FIT_XY stretch used for a graphic
        // code.
        binding.ivRight.scaleType = ImageView.ScaleType.CENTER
        binding.viewEndLine.visibility = View.GONE

        //文本转换
        setEditTextTransformationMethod(wasPassword)

        //点击右边图片
        binding.ivRight.setOnClickListener {
            // Flip the flag first, because both the icon and the transformation read the new
            // value.
            wasPassword = !wasPassword
            setRightImage(binding.edtText.isFocused, wasPassword)
            setEditTextTransformationMethod(wasPassword)
            //光标位置
            binding.edtText.setSelection(binding.edtText.text?.length ?: 0)
        }

        //焦点切换
        binding.edtText.setOnFocusChangeListener { _, hasFocus ->
            setLeftImage(hasFocus)
            setBottomLineViewBg(hasFocus)

            setRightImage(hasFocus, wasPassword)
        }

        //输入文本改变
        binding.edtText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                setRightImage(binding.edtText.isFocused, wasPassword)
            }
        })
    }

    fun readAttr(attrs: AttributeSet) {
        val typeArray = mContext.obtainStyledAttributes(attrs,
            R.styleable.AccountLoginInputView
        )
        inputType = typeArray.getInteger(
            R.styleable.AccountLoginInputView_account_input_type,
            USERNAME_TYPE
        )

        leftImageFocusResId = typeArray.getResourceId(
            R.styleable.AccountLoginInputView_account_left_image_focus,
            R.mipmap.login_ic_username_focus
        )
        leftImageNoFocusResId = typeArray.getResourceId(
            R.styleable.AccountLoginInputView_account_left_image_no_focus,
            R.mipmap.login_ic_username_no_focus
        )
        leftImageVisibility = typeArray.getInteger(
            R.styleable.AccountLoginInputView_account_left_image_visibility,
            VISIBLE
        )

        inputHint = typeArray.getText(
            R.styleable.AccountLoginInputView_account_input_hint
        ) ?: ""
        inputHintResId = typeArray.getResourceId(
            R.styleable.AccountLoginInputView_account_input_hint, 0
        )
        inputHintColorResId = typeArray.getResourceId(
            R.styleable.AccountLoginInputView_account_input_hint_color,
            R.color.common_text_hint_color
        )
        inputHintColorInt = typeArray.getColor(
            R.styleable.AccountLoginInputView_account_input_hint_color, 0
        )

        inputText = typeArray.getText(
            R.styleable.AccountLoginInputView_account_input_text
        ) ?: ""
        inputTextResId = typeArray.getResourceId(
            R.styleable.AccountLoginInputView_account_input_text, 0
        )
        // getDimension returns pixels, which matches the COMPLEX_UNIT_PX used by setTextSize in
        // initCommon.
        inputTextSize = typeArray.getDimension(
            R.styleable.AccountLoginInputView_account_input_text_size,
            mContext.resources.getDimension(R.dimen.common_rv_item_title_size)
        )
        inputTextSizeResId = typeArray.getResourceId(
            R.styleable.AccountLoginInputView_account_input_text_size,
            0
        )
        inputTextColorInt = typeArray.getColor(
            R.styleable.AccountLoginInputView_account_input_text_color,
            ContextCompat.getColor(mContext, R.color.main_color_bottom_nav_item_text_normal)
        )
        inputTextColorResId = typeArray.getResourceId(
            R.styleable.AccountLoginInputView_account_input_text_color,
            0
        )

        inputClearImageResId = typeArray.getResourceId(
            R.styleable.AccountLoginInputView_account_input_clear_image,
            R.mipmap.login_ic_clear
        )
        rightImageCiphertextFocusResId = typeArray.getResourceId(
            R.styleable.AccountLoginInputView_account_right_image_ciphertext_focus,
            R.mipmap.login_ic_hide_focus
        )
        rightImageCiphertextNoFocusResId = typeArray.getResourceId(
            R.styleable.AccountLoginInputView_account_right_image_ciphertext_no_focus,
            R.mipmap.login_ic_hide_no_focus
        )
        rightImagePlaintextFocusResId = typeArray.getResourceId(
            R.styleable.AccountLoginInputView_account_right_image_plaintext_focus,
            R.mipmap.login_ic_show_focus
        )
        rightImagePlaintextNoFocusResId = typeArray.getResourceId(
            R.styleable.AccountLoginInputView_account_right_image_plaintext_no_focus,
            R.mipmap.login_ic_show_no_focus
        )

        rightTextColorInt = typeArray.getColor(
            R.styleable.AccountLoginInputView_account_right_text_color,
            0
        )
        rightTextColorResId = typeArray.getResourceId(
            R.styleable.AccountLoginInputView_account_right_text_color,
            R.color.common_color_item_text_selected
        )
        // Here the resource default is 0 and the int carries the fallback color, so a literal
        // color in XML takes effect; the hint and right text color attributes default their
        // resource id to a non-zero value.
        inputFocusColorResId = typeArray.getResourceId(
            R.styleable.AccountLoginInputView_account_input_focus_color, 0
        )
        inputFocusColorInt = typeArray.getColor(
            R.styleable.AccountLoginInputView_account_input_focus_color,
            ContextCompat.getColor(mContext, R.color.common_color_item_text_selected)
        )
        inputNoFocusColorInt = typeArray.getColor(
            R.styleable.AccountLoginInputView_account_input_no_focus_color, 0
        )
        // The resource default is non-zero, so getResourceId returns it for a literal color; only
        // a color reference changes the unfocused line color.
        inputNoFocusColorResId = typeArray.getResourceId(
            R.styleable.AccountLoginInputView_account_input_no_focus_color,
            R.color.common_stroke_gray
        )
        editTextCursorResId = typeArray.getResourceId(
            R.styleable.AccountLoginInputView_account_cursor, R.drawable.common_cursor
        )
        bottomLineVisibility = typeArray.getInteger(
            R.styleable.AccountLoginInputView_account_bottom_line_visibility,
            VISIBLE
        )
        clickableTextResId = typeArray.getResourceId(
            R.styleable.AccountLoginInputView_account_right_text_clickable_text,
            R.string.common_send_verify_code
        )
        unClickableTextResId = typeArray.getResourceId(
            R.styleable.AccountLoginInputView_account_right_text_unClickable_text,
            R.string.common_retrieve
        )
        // Both default to 0, which makes runTimer use the three-argument CountDownTimeUtil
        // constructor.
        countDownTime = typeArray.getInteger(
            R.styleable.AccountLoginInputView_account_count_down_time, 0
        )
        countDownInterval = typeArray.getInteger(
            R.styleable.AccountLoginInputView_account_down_interval,
            0
        )
        // The float pixel size is truncated, so 80.6px becomes 80.
        graphicCodeWith = typeArray.getDimension(
            R.styleable.AccountLoginInputView_account_graphic_code_with,
            0f
        ).toInt()
        graphicCodeHeight = typeArray.getDimension(
            R.styleable.AccountLoginInputView_account_graphic_code_height,
            0f
        ).toInt()
    }

    /**
     * initCommon must come before the type branch so the type setup can override its visibilities
     * and focus listener.
     */
    fun initView() {
        binding = AccountLayoutLoginInputViewBinding.inflate(LayoutInflater.from(context),
            this
        )
        initCommon()
        when (inputType) {
            USERNAME_TYPE -> initUsernameType()
            PASSWORD_TYPE -> initPasswordType()
            GRAPHIC_CODE_TYPE -> initGraphicCodeType()
            VERIFICATION_CODE_TYPE -> initVerificationCode()
        }
    }

    /**
     * Checks only the binding root's own visibility, not that of its parents.
     */
    fun inputViewVisible(): Boolean {
        return binding.root.visibility == VISIBLE
    }

    /**
     * The enabled state follows focus along with the icon resource.
     */
    private fun setLeftImage(hasFocus: Boolean) {
        binding.ivLeft.visibility = transformVisibility(leftImageVisibility)
        binding.ivLeft.isEnabled = hasFocus
        if (hasFocus) {
            binding.ivLeft.setImageResource(leftImageFocusResId)
        } else {
            binding.ivLeft.setImageResource(leftImageNoFocusResId)
        }
    }

    /**
     * Focused and unfocused colors resolve separately, each preferring its resource id.
     */
    private fun setBottomLineViewBg(hasFocus: Boolean) {
        binding.viewBottomLine.visibility = transformVisibility(bottomLineVisibility)
        if (hasFocus) {
            binding.viewBottomLine.setBackgroundColor(
                getColorInt(context,
                    inputFocusColorResId,
                    inputFocusColorInt
                )
            )
        } else {
            binding.viewBottomLine.setBackgroundColor(
                getColorInt(context,
                    inputNoFocusColorResId,
                    inputNoFocusColorInt
                )
            )
        }
    }

    /**
     * Hides every right-side view; the clear icon still follows the text through initCommon's
     * watcher.
     */
    fun initUsernameType() {
        binding.ivRight.visibility = View.GONE
        binding.tvRight.visibility = View.GONE
        binding.viewEndLine.visibility = View.GONE
        binding.space.visibility = View.GONE
    }

    /**
     * HideReturnsTransformationMethod shows the characters as typed, without the password mask.
     */
    private fun setEditTextTransformationMethod(wasPassword: Boolean) {
        binding.edtText.transformationMethod = if (wasPassword) {
            PasswordTransformationMethod.getInstance()
        } else {
            HideReturnsTransformationMethod.getInstance()
        }
    }

    /**
     * The right image is shown only when there is text. Example: masked and unfocused gives
     * rightImageCiphertextNoFocusResId.
     */
    fun setRightImage(hasFocus: Boolean, wasPassword: Boolean) {
        binding.ivRight.visibility = if (binding.edtText.text.isNotEmpty()) View.VISIBLE else View.GONE
        if (wasPassword) {
            if (hasFocus) {
                binding.ivRight.setImageResource(rightImageCiphertextFocusResId)
            } else {
                binding.ivRight.setImageResource(rightImageCiphertextNoFocusResId)
            }
        } else {
            if (hasFocus) {
                binding.ivRight.setImageResource(rightImagePlaintextFocusResId)
            } else {
                binding.ivRight.setImageResource(rightImagePlaintextNoFocusResId)
            }
        }
    }

    /**
     * The image itself arrives later through setRightImageBitmap or setRightImage; width and
     * height are overridden only when their attribute was non-zero.
     */
    fun initGraphicCodeType() {
        binding.ivRight.visibility = View.VISIBLE
        if (graphicCodeWith != 0) {
            binding.ivRight.layoutParams.width = graphicCodeWith
        }
        if (graphicCodeHeight != 0) {
            binding.ivRight.layoutParams.height = graphicCodeHeight
        }
        binding.ivRight.scaleType = ImageView.ScaleType.FIT_XY
        binding.viewEndLine.visibility = View.VISIBLE
        // The end line always takes the focus color, whatever the field's focus state.
        binding.viewEndLine.setBackgroundColor(getColorInt(context,
            inputFocusColorResId,
            inputFocusColorInt
        )
        )
    }

    fun initVerificationCode() {
        binding.ivRight.visibility = View.GONE
        binding.tvRight.visibility = View.VISIBLE
        binding.viewEndLine.visibility = View.GONE
        binding.tvRight.setTextColor(getColorInt(context,
            rightTextColorResId,
            rightTextColorInt
        )
        )
    }

    /**
     * The util is created once and reused by later calls, so the tvRight text and timing are fixed
     * at the first call.
     */
    fun runTimer() {
        if (countDown == null) {
            countDown =
                if (countDownTime != 0 && countDownInterval != 0) {
                    CountDownTimeUtil(binding.tvRight,
                        clickableTextResId,
                        unClickableTextResId,
                        countDownTime.toLong(),
                        countDownInterval.toLong()
                    )
                } else {
                    CountDownTimeUtil(binding.tvRight,
                        clickableTextResId,
                        unClickableTextResId
                    )
                }
        }
        countDown?.runTimer()
    }

    fun timerCancel() {
        // Does nothing if runTimer was never called.
        countDown?.cancel()
    }

    /**
     * Restores the clickable label and re-enables clicks on the right text.
     */
    fun resetRightText() {
        binding.tvRight.setText(clickableTextResId)
        binding.tvRight.isClickable = true
    }

    /**
     * Example: (R.color.x, any int) returns the color of x; (0, 0xFF000000) returns 0xFF000000.
     */
    fun getColorInt(context: Context, colorResId: Int, colorInt: Int): Int {
        return if (colorResId != 0) {
            ContextCompat.getColor(context, colorResId)
        } else {
            colorInt
        }
    }

    /**
     * A non-zero id is reloaded through getString, which turns styled text into a plain string.
     */
    fun getText(context: Context, textResId: Int, text: CharSequence): CharSequence {
        return if (textResId != 0) {
            context.getString(textResId)
        } else {
            text
        }
    }

    /**
     * Both branches return pixels.
     */
    fun getTextSize(context: Context, textSizeResId: Int, textSize: Float): Float {
        return if (textSizeResId != 0) {
            context.resources.getDimension(textSizeResId)
        } else {
            textSize
        }
    }

    fun findEditText(): EditText {
        return binding.edtText
    }

    /**
     * Null-safe and trimmed, so "  ab " gives "ab".
     */
    val inputTrim: String?
        get() = binding.edtText.text?.trim()?.toString()

    /**
     * True for whitespace-only input, because it checks the trimmed text.
     */
    fun inputIsEmpty(): Boolean {
        return inputTrim.isNullOrEmpty()
    }

    fun inputIsNotEmpty(): Boolean {
        return !inputIsEmpty()
    }

    /**
     * Returns the raw text, including any surrounding whitespace.
     */
    fun getInput(): String {
        return binding.edtText.text.toString()
    }

    /**
     * Replaces all current filters with a single length filter.
     */
    fun setInputMaxLength(max: Int) {
        binding.edtText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(max))
    }

    fun setFilter(filter: InputFilter) {
        binding.edtText.filters = arrayOf<InputFilter>(filter)
    }

    fun setFilters(filters: Array<InputFilter>) {
        binding.edtText.filters = filters
    }

    fun setRightImageBitmap(bitmap: Bitmap) {
        binding.ivRight.setImageBitmap(bitmap)
    }

    /**
     * Sets only the image; the visibility rules in setRightImage(hasFocus, wasPassword) still
     * apply on the next focus or text change in password mode.
     */
    fun setRightImage(imageResId: Int) {
        binding.ivRight.setImageResource(imageResId)
    }

    /**
     * Maps attribute codes to View constants: 2 gives GONE, and any unknown code falls back to
     * VISIBLE.
     */
    fun transformVisibility(visibility: Int): Int {
        return when (visibility) {
            0 -> VISIBLE
            1 -> INVISIBLE
            2 -> GONE
            else -> VISIBLE
        }
    }
}
