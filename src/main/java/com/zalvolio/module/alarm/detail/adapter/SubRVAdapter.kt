/*
 * Adapter for label/value rows: each item pairs a label string with an inner pair of strings that
 * getCustomIdStringValue turns into the value text.
 */
package com.zalvolio.module.alarm.detail.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import com.zalvolio.common.adapter.BaseRecyclerAdapter
import com.zalvolio.common.adapter.BaseViewHolder
import com.zalvolio.module.alarm.databinding.AlarmDetailSubrvItemLayoutBinding
import com.zalvolio.module.alarm.ext.getCustomIdStringValue
import com.zalvolio.module.alarm.ext.highRedField

class SubRVAdapter(data: Collection<Pair<String, Pair<String, String>>>,val highRed:Boolean
) :
    BaseRecyclerAdapter<Pair<String, Pair<String, String>>, AlarmDetailSubrvItemLayoutBinding, BaseViewHolder<AlarmDetailSubrvItemLayoutBinding>>(data) {
    /**
     * Inflates with parent's context, so parent must not be null here.
     */
    override fun createVHViewBinding(parent: ViewGroup?, viewType: Int) =
        AlarmDetailSubrvItemLayoutBinding.inflate(LayoutInflater.from(parent!!.context), parent, false)

    override fun onChildCreateViewHolder(
        parent: ViewGroup?,
        viewBinding: AlarmDetailSubrvItemLayoutBinding,
        viewType: Int
    ) = BaseViewHolder(viewBinding, null, false)


    override fun onBindViewHolder(
        holder: BaseViewHolder<AlarmDetailSubrvItemLayoutBinding>,
        model: Pair<String, Pair<String, String>>?,
        position: Int
    ) {
        holder.itemViewBinding.run {
            subLeft.text = model?.first
            subRight.text = model?.second?.getCustomIdStringValue()
            // Reset to black on every bind because holders are reused; otherwise a row that was
            // turned red would keep that colour when rebound to an ordinary item.
            subRight.setTextColor(Color.BLACK)
            // Red only when highRed is true and the label is found in highRedField; for example, a
            // listed label with highRed false stays black.
            if (highRedField.indexOf(model?.first)!=-1&&highRed){
                subRight.setTextColor(Color.RED)
            }
        }

    }

}
