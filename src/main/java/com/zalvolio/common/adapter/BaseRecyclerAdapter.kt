/*
 * Base adapter that serves the same item list and view holders to both a RecyclerView
 * (RecyclerView.Adapter) and a ListView (ListAdapter). Items live either in the plain list mData
 * or, when differ mode is on, in an AsyncListDiffer; getMList picks the active store, and every
 * count, bind and lookup goes through it. Subclasses supply the binding and the holder, and
 * RecyclerView creates holders through onCreateViewHolder, while ListView reaches the same create
 * and bind calls through getView. Each row fades in the first time it is shown past the last
 * animated position, and every refresh resets that position so rows fade again.
 */
package com.zalvolio.common.adapter

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.database.DataSetObservable
import android.database.DataSetObserver
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView.OnItemClickListener
import android.widget.ListAdapter
import androidx.annotation.NonNull
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import java.util.WeakHashMap
import com.lxj.xpopup.util.XPopupUtils
import com.lxj.xpopup.widget.SmartDivider
import com.zalvolio.base.ext.noNull
import com.zalvolio.common.R

/**
 * Description: <RecyclerView 适配器基类>
 **/
abstract class BaseRecyclerAdapter<D : Any, VB : ViewBinding, VH : BaseViewHolder<out VB>>(
    useDiffer: Boolean = false,
    vType: Int = 0
) : RecyclerView.Adapter<VH>(), ListAdapter {


    companion object {

        /**
         * Shared by every adapter instance in the process, and keeps up to 10 recycled views of
         * view type 0.
         */
        val recyclerViewPool = RecyclerView.RecycledViewPool().apply {
            setMaxRecycledViews(0, 10)
        }
    }


    /**
     * item评判异同
     */
    private var mDiffer: AsyncListDiffer<D>? = null
    /**
     * Read by view holders through getItemClickListener when they sync their own listener in
     * updateListener.
     */
    var mListener: OnItemClickListener? = null
        private set
    var mRecyclerViewPool: RecyclerView.RecycledViewPool? = null
        private set


    /**
     * 动画相关变量
     */
    private var mLastAnimPosition = -1
    private var mOpenAnimationEnable = true
    private var mForbidAnimRange = IntRange.EMPTY

    /**
     * Differ配置
     */
    private val diffCallback = object : DiffUtil.ItemCallback<D>() {
        // All three callbacks forward to open adapter methods, so subclasses tune diffing by
        // overriding those methods instead of the callback.
        override fun areItemsTheSame(oldItem: D, newItem: D): Boolean {
            return this@BaseRecyclerAdapter.areItemsTheSame(oldItem, newItem)
        }

        override fun areContentsTheSame(oldItem: D, newItem: D): Boolean {
            return this@BaseRecyclerAdapter.areContentsTheSame(oldItem, newItem)
        }

        override fun getChangePayload(oldItem: D, newItem: D): D? {
            return this@BaseRecyclerAdapter.getChangePayload(oldItem, newItem)
        }
    }


    /**
     * 适配器数据
     */
    private val mData: MutableList<D> = mutableListOf()

    /**
     * 是否使用DiffUtil.ItemCallback<D>跟新数据
     */
    private var useDifferRefresh = useDiffer

    /**
     * item视图类型
     */
    private var viewType = vType

    /**
     * Notifies only observers registered through the ListAdapter interface (ListView), separately
     * from RecyclerView's own notify calls.
     */
    private val mDataSetObservable = DataSetObservable()

    /**
     * ListView行视图对应的item类型
     */
    private val mListViewTypes = WeakHashMap<View, Int>()

    init {
        // Fixed to false; setHasStableIds is final below, so subclasses cannot change what it
        // does.
        this.setHasStableIds(false)
    }

    /**
     * 第一次创建适配器时直接初始化数据
     * @param list Collection<D>?
     * @param useDifferRefresh Boolean
     * @param viewType Int
     */
    constructor(list: Collection<D>?,
                useDifferRefresh: Boolean = false,
                viewType: Int = 0) : this(useDifferRefresh, viewType) {
        // A null list leaves the adapter empty and submits nothing, while an empty list skips the
        // copy but is still submitted in differ mode.
        if (list != null) {
            if (list.isNotEmpty()) {
                mData.clear()
                mData.addAll(list)
            }
            if (this.useDifferRefresh) {
                submitList(mData)
            }
        }
    }


    /**
     * Created lazily; the differ posts its computed updates straight to this adapter.
     */
    fun getMDiffer(): AsyncListDiffer<D>? {
        if (mDiffer == null) {
            mDiffer = AsyncListDiffer(this, diffCallback)
        }
        return mDiffer
    }

    fun getItemClickListener(): OnItemClickListener? = this.mListener


    /**
     * 获取完整的适配器列表数据
     * @return MutableList<D>
     */
    fun getMList(): MutableList<D> {
        // In differ mode the differ's current list is the source, and mData is not updated by
        // submitList, so callers must read through this method rather than mData.
        if (useDifferRefresh) {
            var list = getMDiffer()?.currentList
            if (list != null) {
                return list
            }
        }
        return mData
    }

    /**
     * 判断item是否一致
     * @param oldItem D
     * @param newItem D
     * @return 是否一致
     */
    open fun areItemsTheSame(oldItem: D, newItem: D): Boolean {
        return oldItem == newItem
    }

    /**
     * 判断item内容是否一致
     * @param oldItem D
     * @param newItem D
     * @return true 表示一致
     */
    open fun areContentsTheSame(oldItem: D, newItem: D): Boolean {
        // Returning false makes every item that areItemsTheSame matches count as changed, so it is
        // rebound on each submit.
        return false
    }

    /**
     * 获取局部刷新payload
     */
    open fun getChangePayload(oldItem: D, newItem: D): D? {
        return null
    }

    /**
     * 添加列表的item动画
     * @param holder VH
     * @param position Int
     */
    fun addAnimate(holder: VH, position: Int) {
        // Fades only positions beyond the last animated one, so scrolling back up shows rows at
        // once. For example, with mLastAnimPosition 4, position 5 fades and becomes the new mark,
        // while position 3 goes to the else branch.
        if (mOpenAnimationEnable && mLastAnimPosition < position) {
            // The check uses the last animated position, not the incoming one. With range 0..2 and
            // mLastAnimPosition -1, the row fades, and an empty range always fades.
            if (mForbidAnimRange != IntRange.EMPTY && (mForbidAnimRange.first <= mLastAnimPosition && mLastAnimPosition <= mForbidAnimRange.last).not()
                || (mForbidAnimRange == IntRange.EMPTY)) {
                holder.itemView.alpha = 0f
                // The item animator cancels this fade when it takes the row over (a row moving in
                // as rows above it go), which would leave the row at alpha 0: it ends shown.
                holder.itemView.animate().alpha(1f).setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationCancel(animation: Animator) {
                        holder.itemView.alpha = 1f
                    }
                }).start()
            }
            // Advanced even when the range suppressed the fade, so that position is not retried.
            mLastAnimPosition = position
        } else {
            // Recycled views may still hold alpha 0 from an earlier fade, so rows that are not
            // animated are forced visible.
            holder.itemView.alpha = 1f
        }
    }

    fun setOpenAnimationEnable(enabled: Boolean) {
        mOpenAnimationEnable = enabled
    }

    abstract fun createVHViewBinding(parent: ViewGroup?, viewType: Int): VB


    final override fun setHasStableIds(hasStableIds: Boolean) {
        super.setHasStableIds(hasStableIds)
    }

    abstract fun onChildCreateViewHolder(parent: ViewGroup?, viewBinding: VB, viewType: Int): VH

    abstract fun onBindViewHolder(holder: VH, model: D?, position: Int)

    /**
     * Defaults to a full bind, and subclasses override it to apply payloads partially.
     */
    open fun onBindViewHolder(holder: VH, model: D?, position: Int, payloads: MutableList<Any>) {
        onBindViewHolder(holder, model, position)
    }

    @NonNull
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val viewBinding = createVHViewBinding(parent, viewType)
        return onChildCreateViewHolder(parent, viewBinding, viewType)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        // A position past the end binds a null model instead of throwing.
        this.onBindViewHolder(holder, if (position < this.getMList().size) this.getMList()[position] else null, position)
    }

    override fun onBindViewHolder(holder: VH, position: Int, payloads: MutableList<Any>) {
        val item: D? = if (position < this.getMList().size) this.getMList()[position] else null
        // Payloads come from getChangePayload when the differ reports a change.
        if (payloads.isNotEmpty()) { // 局部刷新
            onBindViewHolder(holder, item, position, payloads)
        } else { // 完全刷新
            onBindViewHolder(holder, item, position)
        }
    }

    override fun getItemCount(): Int = this.getMList().size

    override fun onViewAttachedToWindow(@NonNull holder: VH) {
        super.onViewAttachedToWindow(holder)
        // Uses the layout position at attach time to decide whether this row fades.
        addAnimate(holder, holder.layoutPosition)
    }

    override fun registerDataSetObserver(observer: DataSetObserver) {
        mDataSetObservable.registerObserver(observer)
    }

    override fun unregisterDataSetObserver(observer: DataSetObserver) {
        mDataSetObservable.unregisterObserver(observer)
    }

    fun notifyListDataSetChanged() {
        mDataSetObservable.notifyChanged()
    }

    override fun areAllItemsEnabled(): Boolean = true

    override fun isEnabled(position: Int): Boolean = true


    /**
     * Builds a divider 10 px wide and 0.5 dp high, filled with the popup list divider colour.
     */
    fun getSmartDivider(context: Context): SmartDivider {
        // 创建一个灰色的分割线
        val divider =
            SmartDivider(context, 1)
        val sd = GradientDrawable()
        sd.shape = GradientDrawable.RECTANGLE
        sd.setColor(context.resources.getColor(R.color._xpopup_list_divider)) // 设置颜色
        sd.setSize(10, XPopupUtils.dp2px(context, 0.5f)) // 设置大小
        divider.setDrawable(sd)
        return divider
    }


    /**
     * ListView sees a single type, matching the constant value that getItemViewType returns.
     */
    override fun getViewTypeCount(): Int = 1

    override fun getView(position: Int, cView: View?, parent: ViewGroup): View {
        var convertView = cView
        val holder: VH
        val type = getItemViewType(position)
        // A recycled view is reused only when the type recorded for it matches. The WeakHashMap
        // lets entries go once their views are collected.
        if (convertView != null && mListViewTypes[convertView] == type) {
            // ListView path: the holder is stored in the view tag and reused with a recycled
            // view of the same type.
            holder = convertView.tag as VH
        } else {
            holder = onCreateViewHolder(parent, type)
            convertView = holder.itemView
            convertView.tag = holder
            mListViewTypes[convertView] = type
        }
        // Gives the holder a fallback position for clicks, because outside a RecyclerView its
        // adapter position is -1.
        holder.setPosition(position)
        onBindViewHolder(holder, position)
        addAnimate(holder, position)
        return convertView
    }

    /**
     * 最好重写这个方法，否则无从知道item type
     */
    override fun getItemViewType(position: Int): Int {
        val vType = this.viewType
        // Only has an effect if a pool has been set, and then allows 10 recycled views of this
        // type.
        mRecyclerViewPool?.setMaxRecycledViews(vType, 10)
        return vType
    }

    override fun isEmpty(): Boolean = getCount() == 0

    /**
     * Unlike the bind methods, this indexes directly, so an out-of-range position throws
     * IndexOutOfBoundsException.
     */
    override fun getItem(position: Int): D? = this.getMList()[position]

    override fun getCount(): Int = getMList().size


    operator fun get(index: Int): D? {
        return this.getMList()[index]
    }

    /**
     * 设置item点击监听
     * @param listener
     */
    open fun setOnItemClickListener(listener: OnItemClickListener?): BaseRecyclerAdapter<D, VB, VH> {
        // Only stores the listener; holders created earlier keep their own copy until
        // updateListener runs on them.
        mListener = listener
        return this
    }


    /**
     * 提交一个新的列表@param list
     * 最好使用这样的方式，而不是使用add,addAll之类的手动变更当前列表内容
     * 需要开启useDifferRefresh才能生效
     * @param list Collection<D>?
     */
    fun submitList(
        list: Collection<D>?,
        afterSubmitList: (() -> Unit)? = null
    ): BaseRecyclerAdapter<D, VB, VH> {
        // Without differ mode the call does nothing, and the callback never runs. The list is
        // copied, so later changes by the caller do not reach the differ, and the callback runs
        // after the diff is committed.
        if (useDifferRefresh) {
            getMDiffer()?.submitList(list?.toMutableList(),
                afterSubmitList?.let { Runnable { it.invoke() } })
        }
        return this
    }

    /**
     * 刷新数据
     */
    @SuppressLint("NotifyDataSetChanged")
    open fun refresh(
        list: Collection<D>?,
        hasAnim: Boolean = true,
        afterSubmitList: (() -> Unit)? = null
    ): BaseRecyclerAdapter<D, VB, VH> {
        if (useDifferRefresh) {
            submitList(list) {
                // Runs after the differ commits the new list, so ListView observers and the
                // animation reset see the new contents.
                notifyListDataSetChanged()
                afterSubmitList?.invoke()
                mLastAnimPosition = -1
            }
        } else {
            // True when the new list is shorter than the current one, which forces a full refresh
            // below.
            val isRemove = list?.size.noNull() < getMList().size
            getMList().clear()
            getMList().addAll(list!!)
            /**
             * 静默已经存在的条目的刷新，而不全部刷新
             */
            if (!hasAnim && !isRemove) {
                // When animation is off and nothing shrank, a range change rebinds rows in place
                // instead of resetting the whole list. For example, 5 old and 5 new items give
                // notifyItemRangeChanged(0, 5).
                notifyItemRangeChanged(0, this.getMList().size)
            } else {
                notifyDataSetChanged()
            }
            notifyListDataSetChanged()
            afterSubmitList?.invoke()
            // Resets the mark so every row fades in again after the refresh.
            mLastAnimPosition = -1
        }
        return this
    }

    /**
     * 刷新X条目数据
     */
    open fun refreshItem(
        item: D?,
        realPos: Int,
        afterSubmitList: (() -> Unit)? = null
    ) {
        // A null item changes nothing, and the callback is not run.
        item?.let {
            // 重置动画
            if (useDifferRefresh) {
                // Edits a copy, because the differ compares the new list against its own current
                // list. realPos must lie inside the list.
                val cloneList = getMList().toMutableList()
                cloneList[realPos] = item
                submitList(cloneList) {
                    notifyListDataSetChanged()
                    afterSubmitList?.invoke()
                    mLastAnimPosition = -1
                }
            } else {
                // Without the differ, mData is edited in place and only that one row is rebound.
                getMList()[realPos] = item
                notifyItemChanged(realPos)
                notifyListDataSetChanged()
                afterSubmitList?.invoke()
                mLastAnimPosition = -1
            }
        }
    }
}
