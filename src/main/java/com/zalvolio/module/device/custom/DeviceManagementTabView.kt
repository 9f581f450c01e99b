/*
 * Custom tab row with a label and a status icon. The icon and the text color come from one of the
 * four TabviewStatus values. The XML constructor reads the styled attributes, inflates the binding
 * into this layout, and then applies the default status and the label. Every setter writes to the
 * binding, so none can run before inflation. Callers change the look by calling setTabViewStatus
 * again.
 */
package com.zalvolio.module.device.custom

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.zalvolio.module.device.R
import com.zalvolio.module.device.databinding.DeviceLayoutDeviceManagementTabViewBinding

class DeviceManagementTabView : ConstraintLayout {
    var tabviewTextId = 0                                                   //默认文字
    var tabviewText: CharSequence = ""
    var tabviewIvSrc = 0                                                      //tabview 图片
    var tabviewTextColor = 0                                                    //文字颜色
    var tabviewStatus: TabviewStatus = TabviewStatus.UNSELECT_UNEXPENDED
    private lateinit var binding: DeviceLayoutDeviceManagementTabViewBinding
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        //获取属性值集合
        val typedArray: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.DeviceManagementTabView)
        // getResourceId gives 0 when device_text is a literal string rather than a string
        // reference. In that case the literal read on the next statement is used instead.
        tabviewTextId =
            typedArray.getResourceId(R.styleable.DeviceManagementTabView_device_text, 0)
        tabviewText =
            typedArray.getText(R.styleable.DeviceManagementTabView_device_text) ?: ""
        // This icon and the color below are replaced by initView's setTabViewStatus call, so these
        // attribute values are never shown.
        tabviewIvSrc =
            typedArray.getResourceId(R.styleable.DeviceManagementTabView_device_iv_src, 0)
        tabviewTextColor =
            typedArray.getResourceId(R.styleable.DeviceManagementTabView_device_text_color, 0)
        tabviewStatus = TabviewStatus.UNSELECT_UNEXPENDED
        // The TypedArray must be recycled after use, so every attribute read comes before this
        // call.
        typedArray.recycle()

        binding = DeviceLayoutDeviceManagementTabViewBinding.inflate(
            LayoutInflater.from(context),
            this
        )
        // Runs only after binding is assigned, because both setters called by initView write to
        // binding views.
        initView()
    }

    private fun initView() {
        setTabViewStatus(tabviewStatus)
        setTabViewText(tabviewTextId)
        binding.root.setOnClickListener {
        }
    }

    /**
     * Each branch stores the state, a mipmap icon and a resolved color int, not a color resource
     * id. Both selected states share one color and both unselected states share another.
     */
    fun setTabViewStatus(tabviewStatus: TabviewStatus) {
        when(tabviewStatus) {
            TabviewStatus.UNSELECT_UNEXPENDED -> {
                this.tabviewStatus = TabviewStatus.UNSELECT_UNEXPENDED
                this.tabviewIvSrc = R.mipmap.device_iv_tab_view_unselect_unexpended
                this.tabviewTextColor = ContextCompat.getColor(context, R.color.common_rv_item_title_text_color)
            }
            TabviewStatus.UNSELECT_EXPENDED -> {
                this.tabviewStatus = TabviewStatus.UNSELECT_EXPENDED
                this.tabviewIvSrc = R.mipmap.device_iv_tab_view_unselect_expended
                this.tabviewTextColor = ContextCompat.getColor(context, R.color.common_rv_item_title_text_color)
            }
            TabviewStatus.SELECTED_UNEXPENDED-> {
                this.tabviewStatus = TabviewStatus.SELECTED_UNEXPENDED
                this.tabviewIvSrc = R.mipmap.device_iv_tab_view_select_unexpended
                this.tabviewTextColor = ContextCompat.getColor(context, R.color.common_color_item_text_selected)
            }
            TabviewStatus.SELECTED_EXPENDED -> {
                this.tabviewStatus = TabviewStatus.SELECTED_EXPENDED
                this.tabviewIvSrc = R.mipmap.device_iv_tab_view_select_expended
                this.tabviewTextColor = ContextCompat.getColor(context, R.color.common_color_item_text_selected)
            }
        }

        binding.ivTabStatus.setImageResource(this.tabviewIvSrc)
        binding.tvText.setTextColor(this.tabviewTextColor)
    }

    fun setTabViewText(@StringRes tabviewName: Int) {
        tabviewTextId = tabviewName
        // For example, an id of 0 with the literal attribute text "Hall" shows "Hall". A nonzero
        // id shows that string resource instead.
        binding.tvText.text = if (tabviewTextId != 0) {
            context.getString(tabviewTextId)
        } else {
            tabviewText
        }
    }

    /**
     * Changes neither tabviewTextId nor tabviewText, so a later call with id 0 shows the attribute
     * text again.
     */
    fun setTabViewText(tabviewName: String?) {
        binding.tvText.text = tabviewName
    }
}
