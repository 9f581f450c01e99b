/*
 * Multi-type RecyclerView adapter in which each MultiBean class is drawn by a registered binder.
 * The view type is the item's genTypeCode, and getItemViewType records which class produced it.
 * Later create and bind calls, which receive only the type code, use that record to look up the
 * binder through tryGetBinder. getItemViewType must therefore run for a type before that type's
 * holders are created. Both constructors pre-register the EmptyLineBean binder.
 */
package com.zalvolio.common.adapter

import android.util.SparseArray
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.zalvolio.common.adapter.binder.IBaseMultiBinder
import com.zalvolio.common.bean.multitype.EmptyLineBean
import com.zalvolio.common.bean.multitype.MultiBean

open class BaseMultiRecycleAdapter :
    BaseRecyclerAdapter<MultiBean, ViewBinding, BaseViewHolder<ViewBinding>> {
    /**
     * <typeCode,class>
     */
    val typeLinkClassMap = mutableMapOf<Int, Class<*>>()
    /**
     * Registering the same class again replaces its binder.
     */
    val typeBinderMap =
        mutableMapOf<Class<out MultiBean>, IBaseMultiBinder<MultiBean, ViewBinding, BaseViewHolder<ViewBinding>>>()
    val typeViewBindingArray = SparseArray<ViewBinding>()

    constructor(useDiffer: Boolean) : super(useDiffer) {
        // Assumes a fresh EmptyLineBean exposes a non-null iBinder; otherwise construction throws.
        registerBinder(EmptyLineBean::class.java, EmptyLineBean().iBinder!!)
    }

    constructor(
        collection: MutableCollection<out MultiBean>,
        useDiffer: Boolean = false
    ) : super(collection, useDiffer) {
        registerBinder(EmptyLineBean::class.java, EmptyLineBean().iBinder!!)
    }

    fun registerBinder(
        clazz: Class<out MultiBean>,
        binder: IBaseMultiBinder<MultiBean, ViewBinding, BaseViewHolder<ViewBinding>>
    ) {
        typeBinderMap[clazz] = binder
    }

    override fun getItemViewType(position: Int): Int {
        val typeCode = getMList()[position].genTypeCode()
        // The map is overwritten on each call, so if two classes return the same type code, the
        // class seen last wins.
        typeLinkClassMap[typeCode] = getMList()[position].javaClass
        // Caps recycled holders at 10 per type, but only when a pool is set.
        mRecyclerViewPool?.setMaxRecycledViews(typeCode, 10)
        return typeCode
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder<ViewBinding>,
        item: MultiBean?,
        position: Int
    ) {
        // A null item maps to type -1, and binding is skipped because the item is null.
        onBindViewHolderByType(holder, item, position, item?.genTypeCode() ?: -1)
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder<ViewBinding>,
        item: MultiBean?,
        position: Int,
        payloads: MutableList<Any>
    ) {
        onBindViewHolderByType(holder, item, position, item?.genTypeCode() ?: -1, payloads)
    }

    open fun onBindViewHolderByType(
        holder: BaseViewHolder<out ViewBinding>,
        item: MultiBean?,
        position: Int,
        typeCode: Int
    ) {
        tryGetBinder(typeLinkClassMap[typeCode])?.also {
            item?.also { item1 ->
                it.bind(item1, position, holder as BaseViewHolder<ViewBinding>)
            }
        }
    }

    open fun onBindViewHolderByType(
        holder: BaseViewHolder<out ViewBinding>,
        item: MultiBean?,
        position: Int,
        typeCode: Int,
        payloads: MutableList<Any>
    ) {
        tryGetBinder(typeLinkClassMap[typeCode])?.also {
            item?.also { item1 ->
                it.bind(item1, position, holder as BaseViewHolder<ViewBinding>, payloads)
            }
        }
    }

    override fun createVHViewBinding(parent: ViewGroup?, viewType: Int): ViewBinding {
       // Throws when no binder matches the view type or the parent is null.
       return tryGetBinder(typeLinkClassMap[viewType])?.bindViewBinding(parent!!)!!

    }

    override fun onChildCreateViewHolder(
        parent: ViewGroup?,
        dataBinding: ViewBinding,
        viewType: Int
    ): BaseViewHolder<ViewBinding> {
        return tryGetBinder(typeLinkClassMap[viewType])?.createViewHolder(dataBinding)!!
    }

    /* 没有精确匹配时，取第一个注册类型为其父类的 binder */
    fun tryGetBinder(cls: Class<*>?): IBaseMultiBinder<MultiBean, ViewBinding, BaseViewHolder<ViewBinding>>? {
        // An exact class match is tried first. Otherwise the first registered key that is a
        // supertype wins, in insertion order. For example, if only A is registered and the item's
        // class B extends A, A's binder is used. A null class yields null.
        var binder = typeBinderMap[cls]
        if (binder == null) {
            var targetCls: Class<out MultiBean>? = null
            for (claz in typeBinderMap.keys) {
                if (cls != null && claz.isAssignableFrom(cls)) {
                    targetCls = claz
                    break
                }
            }
            if (targetCls != null) {
                binder = typeBinderMap[targetCls]
            }
        }
        return binder
    }

}
