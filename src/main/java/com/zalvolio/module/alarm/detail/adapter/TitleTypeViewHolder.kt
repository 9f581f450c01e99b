/*
 * View holder for the title row of the alarm detail list, wrapping AlarmDetailTitleLayoutBinding
 * with an optional item click listener.
 */
package com.zalvolio.module.alarm.detail.adapter

import android.widget.AdapterView

import com.zalvolio.common.adapter.BaseViewHolder
import com.zalvolio.module.alarm.databinding.AlarmDetailTitleLayoutBinding

class TitleTypeViewHolder(
    itemViewBinding: AlarmDetailTitleLayoutBinding,
    listener: AdapterView.OnItemClickListener? = null,
) :
    BaseViewHolder<AlarmDetailTitleLayoutBinding>(itemViewBinding, listener, false)
