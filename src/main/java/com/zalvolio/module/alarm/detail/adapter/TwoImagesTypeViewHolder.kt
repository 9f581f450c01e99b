/*
 * View holder for the two-image row of the alarm detail list, wrapping
 * AlarmDetailTwoImageLayoutBinding with an optional item click listener.
 */
package com.zalvolio.module.alarm.detail.adapter

import android.widget.AdapterView

import com.zalvolio.common.adapter.BaseViewHolder
import com.zalvolio.module.alarm.databinding.AlarmDetailTwoImageLayoutBinding

class TwoImagesTypeViewHolder(
    itemViewBinding: AlarmDetailTwoImageLayoutBinding,
    listener: AdapterView.OnItemClickListener? = null,
) :
    BaseViewHolder<AlarmDetailTwoImageLayoutBinding>(itemViewBinding, listener, false)
