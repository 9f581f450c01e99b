/*
 * View holder for the single-image row of the alarm detail list, wrapping its view binding with an
 * optional item click listener.
 */
package com.zalvolio.module.alarm.detail.adapter

import android.widget.AdapterView

import com.zalvolio.common.adapter.BaseViewHolder
import com.zalvolio.module.alarm.databinding.AlarmDetailImageLayoutBinding

class ImageTypeViewHolder(
    itemViewBinding: AlarmDetailImageLayoutBinding,
    listener: AdapterView.OnItemClickListener? = null,
) :
    BaseViewHolder<AlarmDetailImageLayoutBinding>(itemViewBinding, listener, false)
