/*
 * Defines a filter tag item that shows a colour swatch instead of text. pair comes from
 * AlarmFieldTypeBean.transformFrom, and colorValue resolves it to a drawable through
 * getCustomIdDrawableValue. The binder inflates the colour layout, sets that drawable as the view
 * background and shows a check icon over it only while the item is selected. Equality and hashing
 * are inherited, so two colour items with the same pair, attribute, listener and state compare
 * equal.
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
import com.zalvolio.module.alarm.R
import com.zalvolio.module.alarm.databinding.AlarmColorFieldItemLayoutBinding
import com.zalvolio.module.alarm.ext.getCustomIdDrawableValue

/**
 *@desc: 筛选时的标签适配器item媒介类型
 */
class ColorFieldTypeBean(
    mListener: AdapterView.OnItemClickListener? = null
) : AlarmFieldTypeBean(mListener) {
    /**
     * Overrides the parent binder so that rows for this bean use the colour layout; a new binder
     * is built on each read of iBinder.
     */
    override val iBinder: IBaseMultiBinder<MultiBean, ViewBinding, BaseViewHolder<ViewBinding>>
        get() = (object :
            IBaseMultiBinder<ColorFieldTypeBean, AlarmColorFieldItemLayoutBinding, BaseViewHolder<AlarmColorFieldItemLayoutBinding>> {
            override fun bindViewBinding(parent: ViewGroup): AlarmColorFieldItemLayoutBinding =
                AlarmColorFieldItemLayoutBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )

            override fun createViewHolder(viewBinding: AlarmColorFieldItemLayoutBinding): BaseViewHolder<AlarmColorFieldItemLayoutBinding> =
                BaseViewHolder(
                    viewBinding,
                    mListener,
                    false
                )

            override fun bind(
                model: ColorFieldTypeBean,
                position: Int,
                holder: BaseViewHolder<AlarmColorFieldItemLayoutBinding>
            ) {
                holder.itemViewBinding.root.itemViewScaleYShowHide(
                    model.isVisible,
                    openAnim,
                    animDuration,
                    isManual
                )
                // A null colorValue leaves the view with no background.
                holder.itemViewBinding.colorField.background = model.colorValue//通过自定义id+色值设置
                // Resource id 0 removes the image, so a recycled row never keeps the check icon
                // from a selected item.
                holder.itemViewBinding.colorField.setImageResource(if (model.isSelected) if (model.pair.second == "9") R.mipmap.common_select_black else R.mipmap.common_select_white else 0)//选中时：值为"9"显示黑色勾选图标，否则为白色；未选中不显示
            }
        }) as IBaseMultiBinder<MultiBean, ViewBinding, BaseViewHolder<ViewBinding>>

    val colorValue: Drawable?
        get() = pair.getCustomIdDrawableValue()
}
