/*
 * Describes a title row that extends SelectTypeBean with text, colour, size and padding values.
 * Its binder inflates the title layout, creates a TitleTypeViewHolder and sets the title text and
 * padding. equals and hashCode cover every one of these values on top of the parent's.
 */
package com.zalvolio.module.alarm.detail.viewtype

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.viewbinding.ViewBinding
import com.zalvolio.common.adapter.BaseViewHolder
import com.zalvolio.common.adapter.binder.IBaseMultiBinder
import com.zalvolio.common.bean.multitype.MultiBean
import com.zalvolio.module.alarm.databinding.AlarmDetailTitleLayoutBinding
import com.zalvolio.module.alarm.detail.adapter.TitleTypeViewHolder
import com.zalvolio.module.alarm.detail.viewtype.filter.rv.field.SelectTypeBean

class TitleTypeBean : SelectTypeBean() {

    var title: String = "imageUrl"

    @ColorInt
    var bgColor: Int = Color.WHITE

    @ColorInt
    var txtColor: Int = Color.BLACK

    var txtSize: Float = 0f
    var paddingLeft: Int = 0
    var paddingBottom: Int = 0
    var paddingTop: Int = 0
    var paddingRight: Int = 0

    /**
     * A fresh binder is built on every read; the unchecked cast to the MultiBean-typed interface
     * holds only because TitleTypeBean models reach it.
     */
    override val iBinder: IBaseMultiBinder<MultiBean, ViewBinding, BaseViewHolder<ViewBinding>>
        get() {
            return object : IBaseMultiBinder<TitleTypeBean, AlarmDetailTitleLayoutBinding, BaseViewHolder<AlarmDetailTitleLayoutBinding>> {
                override fun bindViewBinding(parent: ViewGroup): AlarmDetailTitleLayoutBinding {
                    return AlarmDetailTitleLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                }

                override fun createViewHolder(viewBinding: AlarmDetailTitleLayoutBinding): BaseViewHolder<AlarmDetailTitleLayoutBinding> {
                    return TitleTypeViewHolder(viewBinding)
                }

                override fun bind(
                    model: TitleTypeBean,
                    position: Int,
                    holder: BaseViewHolder<AlarmDetailTitleLayoutBinding>,
                ) {
                    holder.itemViewBinding.detailTitle.text = model.title
                    // These padding names resolve to the fields of the bean that produced this
                    // binder, while the text comes from model; setPadding takes left, top, right,
                    // bottom in that order.
                    holder.itemViewBinding.detailTitle.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
                }
            } as IBaseMultiBinder<MultiBean, ViewBinding, BaseViewHolder<ViewBinding>>
        }

    /**
     * Requires the exact same class and an equal SelectTypeBean part before comparing the title,
     * both colours, the text size and all four paddings.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (javaClass != other?.javaClass) {
            return false
        }
        if (!super.equals(other)) {
            return false
        }

        other as TitleTypeBean
        if (title != other.title) {
            return false
        }
        if (bgColor != other.bgColor) {
            return false
        }
        if (txtColor != other.txtColor) {
            return false
        }
        if (txtSize != other.txtSize) {
            return false
        }
        if (paddingLeft != other.paddingLeft) {
            return false
        }
        if (paddingBottom != other.paddingBottom) {
            return false
        }
        if (paddingTop != other.paddingTop) {
            return false
        }
        if (paddingRight != other.paddingRight) {
            return false
        }

        return true
    }

    /**
     * Int fields are added directly, so a colour such as Color.WHITE contributes its negative int
     * value; the repeated multiplication by 31 wraps on overflow instead of failing.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + bgColor
        result = 31 * result + txtColor
        result = 31 * result + txtSize.hashCode()
        result = 31 * result + paddingLeft
        result = 31 * result + paddingBottom
        result = 31 * result + paddingTop
        result = 31 * result + paddingRight
        return result
    }

}
