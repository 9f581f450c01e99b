package com.zalvolio.common.adapter.binder

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.zalvolio.common.adapter.BaseViewHolder
import com.zalvolio.common.bean.multitype.MultiBean

/**
 * D is contravariant, so a binder accepting MultiBean also serves any subtype. The payload bind
 * defaults to Unit, so partial refresh does nothing unless overridden.
 */
interface IBaseMultiBinder<in D : MultiBean, VB : ViewBinding, VH : BaseViewHolder<out VB>> {


    /**
     * 1 bindViewBinding 创建ViewBinding
     */
    fun bindViewBinding(parent: ViewGroup): VB

    /**
     * 1 bindViewBinding 找到对应的ViewHolder
     */
    fun createViewHolder(viewBinding: VB): BaseViewHolder<VB>

    /**
     * 2 bind 绑定数据
     * @param model  model bean
     * @param position 当前position
     * @param holder 对应的ViewHolder
     */
    fun bind(model: @JvmSuppressWildcards D, position: Int, holder: @JvmSuppressWildcards VH)

    /**
     * 3 bind 刷新修改数据时调用, 如需要局部刷新
     * @param model  model bean
     * @param position 当前position
     * @param holder 对应的ViewHolder
     * @param payloads 如需要局部刷新
     */
    fun bind(
        model: D,
        position: Int,
        holder: VH,
        payloads: List<Any>
    ) = Unit
}
