/*
 * Multi-type list adapter for the alarm detail screen that maps each bean class to the binder of a
 * freshly built instance of that bean.
 */
package com.zalvolio.module.alarm.detail.adapter

import android.content.Context
import android.graphics.Bitmap

import com.zalvolio.common.adapter.BaseMultiRecycleAdapter
import com.zalvolio.common.bean.multitype.MultiBean
import com.zalvolio.module.alarm.detail.viewtype.ImageTypeBean
import com.zalvolio.module.alarm.detail.viewtype.SubRVTypeBean
import com.zalvolio.module.alarm.detail.viewtype.TitleTypeBean
import com.zalvolio.module.alarm.detail.viewtype.TwoImagesTypeBean

/**
 * The incoming collection is copied into a new mutable list. shareImgBlock is given only to the
 * single-image and two-image binders, and highRed only to the SubRVTypeBean binder.
 */
class DetailMultiAdapter(mContext:Context,
    data: Collection<MultiBean>,highRed: Boolean,shareImgBlock: ((String,Bitmap)->Unit)?) : BaseMultiRecycleAdapter(data.toMutableList()) {
    init {
        registerBinder(
            ImageTypeBean::class.java,
            ImageTypeBean(mContext,
                shareImgBlock
            )
            .iBinder
        )
        registerBinder(
            TitleTypeBean::class.java,
            TitleTypeBean().iBinder
        )
        registerBinder(
            TwoImagesTypeBean::class.java,
            TwoImagesTypeBean(mContext,
                shareImgBlock
            )
            .iBinder
        )
        registerBinder(
            SubRVTypeBean::class.java,
            SubRVTypeBean(mContext,
                highRed
            )
            .iBinder
        )
    }
}
