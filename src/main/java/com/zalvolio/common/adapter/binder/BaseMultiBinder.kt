/*
 * Fixes IBaseMultiBinder's type parameters to MultiBean, plain ViewBinding and BaseViewHolder, so
 * subclasses implement untyped multi-type binders.
 */
package com.zalvolio.common.adapter.binder

import androidx.viewbinding.ViewBinding
import com.zalvolio.common.adapter.BaseViewHolder
import com.zalvolio.common.bean.multitype.MultiBean

abstract class BaseMultiBinder : IBaseMultiBinder<MultiBean, ViewBinding, BaseViewHolder<ViewBinding>>
