/*
 * View holder for the sub-list row of the alarm detail list, wrapping
 * AlarmDetailSubrvLayoutBinding with an optional item click listener.
 */
package com.zalvolio.module.alarm.detail.adapter

import android.widget.AdapterView

import com.zalvolio.common.adapter.BaseViewHolder
import com.zalvolio.module.alarm.databinding.AlarmDetailSubrvLayoutBinding

class SubRVTypeViewHolder(
    itemViewBinding: AlarmDetailSubrvLayoutBinding,
    listener: AdapterView.OnItemClickListener? = null,
) :
    BaseViewHolder<AlarmDetailSubrvLayoutBinding>(itemViewBinding, listener, false)
