/*
 * Defines the filter tag item that shows one text field value in a RecyclerView built on MultiBean
 * binders. transformFrom fills pair from an EventAttr and a raw value, and fieldValue turns pair
 * into display text through getCustomIdStringValue. The binder inflates the person field layout,
 * passes mListener to each holder and, in bind, copies visibility, text and selection onto the
 * row. Until transformFrom runs, pair stays as two empty strings. isSelected and isVisible are
 * read on every bind, so a change shows only after the adapter rebinds the row.
 */
package com.zalvolio.module.alarm.detail.viewtype.filter.rv.field

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.viewbinding.ViewBinding
import com.sdk.cloudnetsdk.rpyBean.EventAttr
import com.zalvolio.base.ext.noNull
import com.zalvolio.common.adapter.BaseViewHolder
import com.zalvolio.common.adapter.binder.IBaseMultiBinder
import com.zalvolio.common.bean.multitype.MultiBean
import com.zalvolio.common.ext.alarm.getEventAttrResPrefix
import com.zalvolio.common.ext.itemViewScaleYShowHide
import com.zalvolio.module.alarm.databinding.AlarmPersonFieldItemLayoutBinding
import com.zalvolio.module.alarm.ext.getCustomIdStringValue

/**
 *@desc: 筛选时的标签适配器item媒介类型
 */
open class AlarmFieldTypeBean(mListener: AdapterView.OnItemClickListener? = null) :
    SelectTypeBean(mListener) {

    /**
     * A new binder object is built on each read of iBinder, and the cast lets the adapter treat it
     * as a generic MultiBean binder, so the adapter must hand it only AlarmFieldTypeBean models.
     */
    override val iBinder: IBaseMultiBinder<MultiBean, ViewBinding, BaseViewHolder<ViewBinding>>
        get() = (object : IBaseMultiBinder<AlarmFieldTypeBean, AlarmPersonFieldItemLayoutBinding, BaseViewHolder<AlarmPersonFieldItemLayoutBinding>> {
            override fun bindViewBinding(parent: ViewGroup): AlarmPersonFieldItemLayoutBinding =
                AlarmPersonFieldItemLayoutBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )

            override fun createViewHolder(viewBinding: AlarmPersonFieldItemLayoutBinding): BaseViewHolder<AlarmPersonFieldItemLayoutBinding> =
                BaseViewHolder(
                    viewBinding,
                    mListener,
                    false
                )

            override fun bind(
                model: AlarmFieldTypeBean,
                position: Int,
                holder: BaseViewHolder<AlarmPersonFieldItemLayoutBinding>
            ) {
                // openAnim, animDuration and isManual are read from the bean whose iBinder was
                // taken, not from model, while visibility comes from model.
                holder.itemViewBinding.root.itemViewScaleYShowHide(
                    model.isVisible,
                    openAnim,
                    animDuration,
                    isManual
                )
                holder.itemViewBinding.personField.text = model.fieldValue
                holder.itemViewBinding.personField.isSelected = model.isSelected
            }
        }) as IBaseMultiBinder<MultiBean, ViewBinding, BaseViewHolder<ViewBinding>>

    var pair: Pair<String, String> = Pair("", "")//key:字段类型，value：字段值
    var eventAttr: String = ""//字段类型
    val fieldValue: String
        get() = pair.getCustomIdStringValue()

    open fun transformFrom(eventAllAttr: EventAttr, value: String?): AlarmFieldTypeBean {
        // first comes from the attribute through getEventAttrResPrefix and second is the raw
        // value; fieldValue reads both through getCustomIdStringValue.
        pair =
            Pair(
                first = getEventAttrResPrefix(eventAllAttr.attribute.noNull()),
                second = value.noNull()
            )
        this.eventAttr = eventAllAttr.attribute.noNull()
        // Returns this so a newly constructed bean can be filled and added to a list in one
        // expression.
        return this
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass keeps an AlarmFieldTypeBean from ever equalling a CarFieldTypeBean
        // or ColorFieldTypeBean with the same fields, and keeps equals symmetric with those
        // subclasses.
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as AlarmFieldTypeBean

        if (mListener != other.mListener) return false
        if (pair != other.pair) return false
        if (eventAttr != other.eventAttr) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the same fields that equals compares, so equal beans share a hash, as
        // hash-based sets and maps require.
        var result = super.hashCode()
        result = 31 * result + (mListener?.hashCode() ?: 0)
        result = 31 * result + pair.hashCode()
        result = 31 * result + eventAttr.hashCode()
        return result
    }
}
