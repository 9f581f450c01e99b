/*
 * Defines a filter tag item that shows a field value as text with a drawable above it. It reuses
 * pair and transformFrom from AlarmFieldTypeBean. Its own binder inflates the car field layout,
 * sets text and selection as the parent does, then puts drawableValue, looked up from pair through
 * getCustomIdDrawableValue, in the top compound drawable slot. isCarType is stored and takes part
 * in equality but is not read by the binder.
 */
package com.zalvolio.module.alarm.detail.viewtype.filter.rv.field

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.viewbinding.ViewBinding
import com.zalvolio.common.adapter.BaseViewHolder
import com.zalvolio.common.adapter.binder.IBaseMultiBinder
import com.zalvolio.common.bean.multitype.MultiBean
import com.zalvolio.common.ext.itemViewScaleYShowHide
import com.zalvolio.module.alarm.databinding.AlarmCarFieldItemLayoutBinding
import com.zalvolio.module.alarm.ext.getCustomIdDrawableValue

/**
 * @desc: 筛选时的标签适配器item媒介类型，带图标的车辆字段布局
 */
class CarFieldTypeBean(
    var isCarType: Boolean,//是否为car类型布局
    mListener: AdapterView.OnItemClickListener? = null
) : AlarmFieldTypeBean(
    mListener
) {
    /**
     * Overrides the parent binder, so rows for this bean use the car layout; the cast relies on
     * the adapter passing this binder only CarFieldTypeBean models.
     */
    override val iBinder: IBaseMultiBinder<MultiBean, ViewBinding, BaseViewHolder<ViewBinding>>
        get() = (object :
            IBaseMultiBinder<CarFieldTypeBean, AlarmCarFieldItemLayoutBinding, BaseViewHolder<AlarmCarFieldItemLayoutBinding>> {
            override fun bindViewBinding(parent: ViewGroup): AlarmCarFieldItemLayoutBinding =
                AlarmCarFieldItemLayoutBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )

            override fun createViewHolder(viewBinding: AlarmCarFieldItemLayoutBinding): BaseViewHolder<AlarmCarFieldItemLayoutBinding> =
                BaseViewHolder(
                    viewBinding,
                    mListener,
                    false
                )

            override fun bind(
                model: CarFieldTypeBean,
                position: Int,
                holder: BaseViewHolder<AlarmCarFieldItemLayoutBinding>
            ) {
                holder.itemViewBinding.root.itemViewScaleYShowHide(
                    model.isVisible,
                    openAnim,
                    animDuration,
                    isManual
                )
                holder.itemViewBinding.carField.text = model.fieldValue
                holder.itemViewBinding.carField.isSelected = model.isSelected
                // Start, end and bottom are passed as null, so any drawable a recycled row left
                // there is removed; a null drawableValue removes the top one too.
                holder.itemViewBinding.carField.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null,
                    model.drawableValue,//value通过在ext里动态设置的
                    null,
                    null
                )
            }
        }) as IBaseMultiBinder<MultiBean, ViewBinding, BaseViewHolder<ViewBinding>>

    val drawableValue: Drawable?
        get() = pair.getCustomIdDrawableValue()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The fixed class still rejects the parent type, and super.equals then checks the class
        // again along with pair, eventAttr, listener, selection and visibility.
        if (CarFieldTypeBean::class.java != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as CarFieldTypeBean

        if (isCarType != other.isCarType) return false
        if (mListener != other.mListener) return false

        return true
    }

    override fun hashCode(): Int {
        // Starts from the parent hash, so it already covers pair, eventAttr and the selection and
        // visibility flags before isCarType is added.
        var result = super.hashCode()
        result = 31 * result + isCarType.hashCode()
        result = 31 * result + (mListener?.hashCode() ?: 0)
        return result
    }
}
