/*
 * Turns search results into one flat display list: each event is wrapped with its input index,
 * sorted newest first by eventTime, grouped by calendar day in that order, and each day's group is
 * preceded by a TitleTypeBean holding the date string.
 */
package com.zalvolio.module.alarm.search

import com.sdk.cloudnetsdk.rpyBean.EventDetail
import com.sdk.common.datadefine.mediautils.utils.TimeUtils
import com.zalvolio.base.ext.noNull
import com.zalvolio.module.alarm.detail.viewtype.EventDetailTypeBean
import com.zalvolio.module.alarm.detail.viewtype.TitleTypeBean
import com.zalvolio.module.alarm.detail.viewtype.filter.rv.field.SelectTypeBean
import java.text.SimpleDateFormat
import java.util.Date

/**
 * 根据时间段重新组装搜索结果
 * @param eventDetails 搜索结果
 */
fun reComposeSearchResults(eventDetails: List<EventDetail>): MutableList<SelectTypeBean> {

    val searchResults: MutableList<SelectTypeBean> = mutableListOf()
    val tempEventList: ArrayList<EventDetailTypeBean> = ArrayList(eventDetails.size)

    for (i in eventDetails.indices){
        val eventDetailTypeBean = EventDetailTypeBean(noNull(eventDetails[i].id),
                noNull(eventDetails[i].eventId), eventDetail = eventDetails[i]).apply {
            // iObj records the item's index in the input list before sorting.
            iObj = i
        }
        tempEventList.add(eventDetailTypeBean)
    }

    if (tempEventList.size > 1) {
        // Comparing o2 to o1 gives descending order, so times 200 and 100 put 200 first; missing
        // times go through noNull.
        tempEventList.sortWith(Comparator { o1: EventDetailTypeBean?, o2: EventDetailTypeBean? ->
            // o2-o1
            noNull(o2!!.eventDetail?.eventTime?.toInt())
                    .compareTo(noNull(o1?.eventDetail?.eventTime?.toInt()))
        })
    }

    // 按日期对报警分组，日期顺序与排序后的顺序一致
    val map = LinkedHashMap<String, ArrayList<EventDetailTypeBean>>()
    val sdf = SimpleDateFormat("yyyy-MM-dd")
    for (eventDetailTypeBean in tempEventList) {
        val eventTime = noNull(eventDetailTypeBean.eventDetail?.eventTime?.toInt())
        // eventTime is in seconds, so it is scaled to milliseconds for Date; the day string
        // follows the formatter's default time zone.
        val eventDate = TimeUtils.date2String(Date(eventTime * 1000L), sdf)
        if (!map.containsKey(eventDate)) {
            map[eventDate] = ArrayList()
        }
        val eventDateList = map[eventDate] ?: ArrayList()
        eventDateList.add(eventDetailTypeBean)
    }
    // LinkedHashMap keeps insertion order, so days come out newest first, each followed by its
    // events.
    for (entry in map.entries) {
        val l = entry.value
        val titleTypeBean = TitleTypeBean()
        titleTypeBean.title = entry.key
        searchResults.add(titleTypeBean)
        searchResults.addAll(l)
    }

    return searchResults
}
