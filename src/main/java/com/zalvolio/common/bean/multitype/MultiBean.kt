/*
 * Base model for items in a multi-type list. A subclass may supply a binder that creates and fills
 * its view; the adapter, an attached object and a root view modifier travel alongside it.
 * genTypeCode hashes the string that simpleClassName returns for this instance into an integer
 * view-type code.
 */
package com.zalvolio.common.bean.multitype

import androidx.viewbinding.ViewBinding
import com.sdk.mediacore.utils.simpleClassName
import com.zalvolio.common.adapter.BaseRecyclerAdapter
import com.zalvolio.common.adapter.BaseViewHolder
import com.zalvolio.common.adapter.binder.IBaseMultiBinder
import java.io.Serializable

open class MultiBean : Serializable {
    open val iBinder: IBaseMultiBinder<MultiBean, ViewBinding, BaseViewHolder<ViewBinding>>? = null
    var iObj: Any? = null
    var iAdapter: BaseRecyclerAdapter<*, *, *>? = null
    var rootViewModifier: ViewModifier? = null

    fun genTypeCode(): Int {
        return simpleClassName(this).hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes means a subclass instance never equals a base-class or
        // sibling-class instance.
        if (javaClass != other?.javaClass) return false

        other as MultiBean

        // Goes through the open iBinder, so a subclass override takes part in
        // equality.
        if (iBinder != other.iBinder) return false
        if (iObj != other.iObj) return false
        if (iAdapter != other.iAdapter) return false
        if (rootViewModifier != other.rootViewModifier) return false

        return true
    }

    override fun hashCode(): Int {
        // iBinder may be null; Kotlin's hashCode() on a null receiver returns 0.
        var result = iBinder.hashCode()
        // A null field adds 0, so nulls on both sides still hash alike.
        result = 31 * result + (iObj?.hashCode() ?: 0)
        result = 31 * result + (iAdapter?.hashCode() ?: 0)
        result = 31 * result + (rootViewModifier?.hashCode() ?: 0)
        return result
    }
}
