/*
 * A list item that draws a spacer row. Its binder inflates the empty-line layout without attaching
 * it to the parent and wraps it in a BaseViewHolder. On bind it sets paddingTop as the root view's
 * top padding and zeroes the other three sides.
 */
package com.zalvolio.common.bean.multitype

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.zalvolio.common.adapter.BaseViewHolder
import com.zalvolio.common.adapter.binder.IBaseMultiBinder
import com.zalvolio.common.databinding.CommonEmptyLineLayoutBinding

class EmptyLineBean : MultiBean() {
    /**
     * Value in pixels, because View.setPadding takes pixels.
     */
    var paddingTop = 0

    /**
     * Each read of iBinder builds a new binder object. The cast to the MultiBean-typed binder is
     * unchecked because generics are erased at runtime.
     */
    override val iBinder: IBaseMultiBinder<MultiBean, ViewBinding, BaseViewHolder<ViewBinding>>? get() {
        return object : IBaseMultiBinder<EmptyLineBean, CommonEmptyLineLayoutBinding, BaseViewHolder<CommonEmptyLineLayoutBinding>>{
            override fun bindViewBinding(parent: ViewGroup): CommonEmptyLineLayoutBinding {
                val binding = CommonEmptyLineLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return binding
            }

            override fun createViewHolder(viewBinding: CommonEmptyLineLayoutBinding): BaseViewHolder<CommonEmptyLineLayoutBinding> {
                return BaseViewHolder<CommonEmptyLineLayoutBinding>(viewBinding, null, false)
            }

            override fun bind(model: EmptyLineBean, position: Int, holder: BaseViewHolder<CommonEmptyLineLayoutBinding>) {
                holder.itemViewBinding.root.setPadding(0,model.paddingTop,0,0)
            }

        } as IBaseMultiBinder<MultiBean, ViewBinding, BaseViewHolder<ViewBinding>>
    }
}
