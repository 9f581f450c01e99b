/*
 * Shows a flat list of two kinds of rows, one binder registered per bean class. TwoTextTypeBean
 * rows show two fixed texts. OneTextOneEditTypeBean rows show a label and an EditText, and edits
 * to that text are written back into the bean's editValue. The EditText's tag holds the watcher
 * added on the last bind, so a recycled view can drop the old row's watcher before it is given the
 * new row's text.
 */
package com.zalvolio.module.alarm.filter.fragment.adapter

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.zalvolio.base.ext.noNull
import com.zalvolio.common.adapter.BaseMultiRecycleAdapter
import com.zalvolio.common.adapter.BaseViewHolder
import com.zalvolio.common.adapter.binder.BaseMultiBinder
import com.zalvolio.common.bean.multitype.MultiBean
import com.zalvolio.module.alarm.databinding.OneTextOneEditLayoutBinding
import com.zalvolio.module.alarm.databinding.TwoTextLayoutBinding
import com.zalvolio.module.alarm.detail.viewtype.filter.OneTextOneEditTypeBean
import com.zalvolio.module.alarm.detail.viewtype.filter.TwoTextTypeBean

class SubRvLinearAdapter(dataList: MutableList<MultiBean>) :
    BaseMultiRecycleAdapter(dataList) {

    init {
        setOpenAnimationEnable(false)
        // Binder for rows that show a left and a right text from TwoTextTypeBean.
        registerBinder(TwoTextTypeBean::class.java, object : BaseMultiBinder() {
            override fun bindViewBinding(parent: ViewGroup): ViewBinding {
                return TwoTextLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            }

            override fun createViewHolder(viewBinding: ViewBinding): BaseViewHolder<ViewBinding> {
                return BaseViewHolder(viewBinding as TwoTextLayoutBinding, mListener, false)
            }

            override fun bind(
                model: MultiBean,
                position: Int,
                holder: BaseViewHolder<ViewBinding>
            ) {
                // The adapter's current mListener is passed to the holder on every bind, not only
                // when the holder is created.
                holder.updateListener(mListener)
                if (model is TwoTextTypeBean) {
                    (holder.itemViewBinding as TwoTextLayoutBinding).leftText.text =
                        model.leftText
                    (holder.itemViewBinding as TwoTextLayoutBinding).rightText.text =
                        model.rightText
                }
            }

        })
        // Binder for rows that show a label with an editable value from OneTextOneEditTypeBean.
        registerBinder(OneTextOneEditTypeBean::class.java, object : BaseMultiBinder() {
            override fun bindViewBinding(parent: ViewGroup): ViewBinding {
                return OneTextOneEditLayoutBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            }

            override fun createViewHolder(viewBinding: ViewBinding): BaseViewHolder<ViewBinding> {
                return BaseViewHolder(viewBinding as OneTextOneEditLayoutBinding, mListener, false)
            }

            override fun bind(
                model: MultiBean,
                position: Int,
                holder: BaseViewHolder<ViewBinding>
            ) {
                holder.updateListener(mListener)
                if (model is OneTextOneEditTypeBean) {
                    // The watcher from an earlier bind is removed first, so the setText below
                    // cannot write this row's value into the bean of the row the view showed
                    // before.
                    val editText = (holder.itemViewBinding as OneTextOneEditLayoutBinding).editText
                    (editText.tag as? TextWatcher)?.let { editText.removeTextChangedListener(it) }
                    (holder.itemViewBinding as OneTextOneEditLayoutBinding).leftText.text =
                        model.leftText
                    (holder.itemViewBinding as OneTextOneEditLayoutBinding).editText.setText(
                        model.editValue)
                    (holder.itemViewBinding as OneTextOneEditLayoutBinding).editText.hint =
                        model.editHint
                    // Each bind makes a new watcher that captures this model and stores it in the
                    // tag, so the next bind can find it and remove it.
                    editText.tag =
                        object : TextWatcher {
                            override fun beforeTextChanged(
                                text: CharSequence?,
                                start: Int,
                                count: Int,
                                after: Int
                            ) {

                            }

                            override fun onTextChanged(
                                text: CharSequence?,
                                start: Int,
                                before: Int,
                                count: Int
                            ) {

                            }

                            // Every change to the text replaces the bean's editValue, so the bean
                            // always holds what is shown in the field.
                            override fun afterTextChanged(s: Editable?) {
                                (model as OneTextOneEditTypeBean).editValue = s?.toString().noNull()
                            }
                        }
                    // The watcher is attached only after setText, so putting the stored value into
                    // the field does not fire a write-back.
                    editText.addTextChangedListener(editText.tag as TextWatcher)
                }
            }
        })
    }


}
