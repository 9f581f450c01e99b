/*
 * Models one event row in the alarm detail list and supplies the binder that renders it in a
 * multi-type list adapter. The adapter uses iBinder to inflate the item layout, build a holder
 * that carries mListener, and bind the model. Binding shows either an image layout or a text-only
 * layout, depending on whether the event has a usable image URL. checkDetailViewType and
 * targetType both derive eventIndex from the first value of eventTitle(), where Int.MIN_VALUE
 * means it has not been derived yet, and map it to a layout type or a target label.
 */
package com.zalvolio.module.alarm.detail.viewtype

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView

import androidx.viewbinding.ViewBinding

import com.sdk.cloudnetsdk.rpyBean.EventDetail
import com.sdk.common.datadefine.mediautils.utils.TimeUtils
import com.zalvolio.base.ext.getApp
import com.zalvolio.base.ext.noNull
import com.zalvolio.common.adapter.BaseViewHolder
import com.zalvolio.common.adapter.binder.IBaseMultiBinder
import com.zalvolio.common.bean.multitype.MultiBean
import com.zalvolio.common.ext.itemViewScaleYShowHide
import com.zalvolio.common.utils.GlideUtils
import com.zalvolio.module.alarm.R
import com.zalvolio.module.alarm.databinding.AlarmSearchSubrvItemBinding
import com.zalvolio.module.alarm.detail.viewtype.filter.rv.field.SelectTypeBean
import com.zalvolio.module.alarm.ext.eventTitle
import com.zalvolio.module.alarm.ext.isPlateDetectType

import java.text.SimpleDateFormat
import java.util.Date

/**
 * Because this is a data class, equals and hashCode cover all six constructor properties, so the
 * derived eventIndex and detailViewType also affect equality; aiExcept is not part of it.
 */
data class EventDetailTypeBean(
    var msgId: String = "",
    var eventId: String = "",
    var detailViewType: Int = 0,
    var eventDetail: EventDetail? = null,
    var eventIndex: Int = Int.MIN_VALUE,
    override var mListener: AdapterView.OnItemClickListener? = null
) : SelectTypeBean() {

    /**
     * Event types that never get the text-only type 0 in checkDetailViewType's fallback branch: a
     * listed type becomes 2 when isPlateDetectType holds and 1 otherwise.
     */
    private val aiExcept = arrayOf(
        "ai_pea_tripwire", "ai_pea_perimeter", "ai_pea", "ai_sa_entry", "ai_sa_leave", "ai_spl",
        "ai_face_detect", "ai_vehicle_detect", "ai_fire_point", "ai_videometa"
    )

    /**
     * A new binder object is built on every read, and texts and images come from the model
     * argument. The cast erases the concrete types so the adapter can hold binders for every item
     * type under one signature.
     */
    override val iBinder: IBaseMultiBinder<MultiBean, ViewBinding,
            BaseViewHolder<ViewBinding>>
        get() {
            return object : IBaseMultiBinder<EventDetailTypeBean,
                    AlarmSearchSubrvItemBinding,
                    BaseViewHolder<AlarmSearchSubrvItemBinding>> {
                override fun bindViewBinding(parent: ViewGroup): AlarmSearchSubrvItemBinding {
                    return AlarmSearchSubrvItemBinding
                        .inflate(LayoutInflater.from(parent.context), parent, false)
                }

                override fun createViewHolder(
                    viewBinding: AlarmSearchSubrvItemBinding
                ): BaseViewHolder<AlarmSearchSubrvItemBinding> {
                    return BaseViewHolder(viewBinding, mListener, false)
                }

                override fun bind(
                    model: EventDetailTypeBean, position: Int,
                    holder: BaseViewHolder<AlarmSearchSubrvItemBinding>,
                    payloads: List<Any>
                ) {
                    // Partial rebind: the first payload that is an EventDetailTypeBean, not model,
                    // gets a full bind; when no payload is such a bean, nothing is redrawn.
                    payloads.firstNotNullOfOrNull {
                        if (it is EventDetailTypeBean) it else null
                    }?.let { bind(it, position, holder) }
                }

                @SuppressLint("SimpleDateFormat")
                override fun bind(
                    model: EventDetailTypeBean, position: Int,
                    holder: BaseViewHolder<AlarmSearchSubrvItemBinding>
                ) {
                    // Runs before any content is set, so the row's expand or collapse state
                    // follows model.isVisible on every bind.
                    holder.itemViewBinding.root.itemViewScaleYShowHide(
                        model.isVisible,
                        openAnim,
                        animDuration,
                        isManual
                    )
                    val event = model.eventDetail
                    // the image of data type "21" takes precedence over the one of data type "20"
                    val imageInfo = event?.images?.firstOrNull { it.dataType == "21" }
                    // An image counts when either the type "21" or the type "20" entry has a
                    // non-empty URL. For example, an empty "21" URL plus a filled "20" URL still
                    // counts.
                    val isImage =
                        imageInfo?.imgUrl?.isNotEmpty() == true ||
                                event?.images?.firstOrNull { it.dataType == "20" }?.imgUrl?.isNotEmpty() == true
                    // The two layouts are exclusive: exactly one of them is visible after each
                    // bind.
                    holder.itemViewBinding.imagesConsItem.visibility =
                        if (isImage) View.VISIBLE else View.GONE
                    holder.itemViewBinding.noImagesConsItem.visibility =
                        if (!isImage) View.VISIBLE else View.GONE
                    if (!isImage) {
                        holder.itemViewBinding.msgType.text = event?.eventTitle()?.second
                        holder.itemViewBinding.msgChannelName.text = event?.eventSourceName
                        holder.itemViewBinding.msgSiteName.text = event?.siteName
                        // eventTime is taken as epoch seconds and multiplied by 1000 for Date. The
                        // pattern keeps only the time of day in the default time zone, so 3600
                        // shows 01:00:00 in UTC.
                        holder.itemViewBinding.msgTime.text = TimeUtils
                            .date2String(
                                Date(event?.eventTime?.toLong().noNull() * 1000),
                                SimpleDateFormat("HH:mm:ss")
                            )
                        // The receiver is true when endTime is null or empty. A non-empty endTime
                        // shows the recover label and fades the type to 0.3 and the other texts to
                        // 0.5 alpha. Otherwise, the label is hidden and every text returns to full
                        // alpha, which a reused holder needs.
                        event?.endTime.isNullOrEmpty().run {
                            val isTypeRecovery = this
                            holder.itemViewBinding.msgTypeRecovery.visibility =
                                if (isTypeRecovery) View.GONE else View.VISIBLE
                            holder.itemViewBinding.msgTypeRecovery.alpha = 0.3f
                            holder.itemViewBinding.msgTypeRecovery.text =
                                "(${getApp().getString(R.string.common_detail_recover)})"
                            holder.itemViewBinding.msgType.alpha = if (isTypeRecovery) 1f else 0.3f
                            holder.itemViewBinding.msgChannelName.alpha = if (isTypeRecovery) 1f else 0.5f
                            holder.itemViewBinding.msgSiteName.alpha = if (isTypeRecovery) 1f else 0.5f
                            holder.itemViewBinding.msgTime.alpha = if (isTypeRecovery) 1f else 0.5f
                        }
                    } else {
                        // Same precedence as isImage: the "21" URL unless it is empty, otherwise
                        // the "20" URL, which is non-empty here because isImage was true.
                        val imgUrl = event?.images
                            ?.firstOrNull { it.dataType == "21" }?.imgUrl
                            ?.takeIf { it.isNotEmpty() }
                            ?: event?.images?.firstOrNull { it.dataType == "20" }?.imgUrl
                        // The mipmap resource is passed as the failure image for the notification
                        // picture.
                        imgUrl?.apply {
                            GlideUtils.loadNotificationImage(
                                getApp(), this,
                                R.mipmap.common_ic_target_failed_img,
                                imageView = holder.itemViewBinding.msgImg
                            )
                        }
                        holder.itemViewBinding.msgType1.text = event?.eventTitle()?.second
                        holder.itemViewBinding.msgChannelName1.text = event?.eventSourceName
                        holder.itemViewBinding.msgSiteName1.text = event?.siteName
                        holder.itemViewBinding.msgTime1.text = TimeUtils
                            .date2String(
                                Date(event?.eventTime?.toLong().noNull() * 1000),
                                SimpleDateFormat("HH:mm:ss")
                            )
                    }
                }
            } as IBaseMultiBinder<MultiBean, ViewBinding, BaseViewHolder<ViewBinding>>
        }

    /**
     * Acts only when eventDetail is set; otherwise both fields keep their values. For example,
     * index 5 gives 3. Index 7 with an unlisted eventType gives 0 without images and 1 with them.
     * Index 7 with "ai_pea" gives 2 when isPlateDetectType holds, else 1.
     */
    fun checkDetailViewType() {
        eventDetail?.also {
            eventIndex = it.eventTitle().first
            detailViewType = when (eventIndex) {
                0, 1, 2, 3 -> 2
                5 -> 3
                6 -> 1
                8 -> 2
                else -> if (aiExcept.indexOf(it.eventType) == -1) {
                    if (it.images.isNullOrEmpty()) 0 else 1
                } else if (it.isPlateDetectType) 2
                else 1
            }
        }
    }

    /**
     * This getter has a side effect: while eventIndex still holds the Int.MIN_VALUE sentinel, it
     * is filled from the event title. A missing eventDetail leads to -2 through noNull, so the
     * label is "-". If checkDetailViewType ran first, its stored index is used as it is.
     */
    val targetType: String get() {
        if (eventIndex == Int.MIN_VALUE) eventIndex = eventDetail?.eventTitle()?.first.noNull(-2)
        return when (eventIndex) {
            0, 1 ->

                getApp().getString(R.string.common_detail_plate)
            5, 6 ->

                getApp().getString(R.string.common_detail_face)
            8 ->

                getApp().getString(R.string.common_detail_non_car)
            3 ->
                getApp().getString(R.string.common_detail_person)
            2 ->
                getApp().getString(R.string.common_detail_car)
            else -> "-"
        }
    }

}
