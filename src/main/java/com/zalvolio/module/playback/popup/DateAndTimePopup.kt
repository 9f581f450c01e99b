/*
 * Bottom popup that lets the user pick a day on a calendar view and an hour and minute on a time
 * layout, then hands the combined moment to a listener as a millisecond timestamp. initView stores
 * the binding and wires up the month header, the selectable range, month paging and the confirm
 * button. setSchemeCalendars and setInitialCalendar go through that stored binding, so they do
 * nothing until initView has run. All three buttons share the imported lastClickTime value, so a
 * tap within 200 ms of the last recorded tap is ignored.
 */
package com.zalvolio.module.playback.popup

import android.content.Context
import android.view.View
import com.sdk.calendarview.Calendar
import com.sdk.common.datadefine.mediautils.utils.TimeUtils
import com.zalvolio.common.ext.lastClickTime
import com.zalvolio.common.ui.customview.popup.CommonBottomPopupView
import com.zalvolio.module.playback.databinding.PlaybackDateAndTimeBinding

class DateAndTimePopup(context: Context) : CommonBottomPopupView<PlaybackDateAndTimeBinding >(context) {

    private var mBinding: PlaybackDateAndTimeBinding?=null
    override fun contentView(): PlaybackDateAndTimeBinding =PlaybackDateAndTimeBinding.inflate(layoutInflater)

 private var timeSelectedListener: ((Long) -> Unit)? = null


    fun setTimeSelectedListener(listener: (Long) -> Unit) {
        this.timeSelectedListener = listener
    }

    override fun initView(binding: PlaybackDateAndTimeBinding) {
       this.mBinding = binding
        binding.calendarView.setOnMonthChangeListener { year, month ->
            mBinding?.tvYearMonth?.text = "$year-$month"
        }

        // Limits selection to the span from 2000-1-1 up to the calendar view's current year, month
        // and day.
        binding.calendarView.setRange(
            2000,
            1,
            1,
            binding.calendarView.curYear,
            binding.calendarView.curMonth,
            binding.calendarView.curDay
        )
        binding.ivLastMonth.setOnClickListener(object :OnClickListener{ private val interval = 200L
            override fun onClick(v: View?) {
                val currentTime = System.currentTimeMillis()
                // 当前点击距上一次点击间隔时间小于阈值视为快速点击,不响应点击事件
                if (0L != lastClickTime && currentTime - lastClickTime < interval && currentTime - lastClickTime >= 0) {
                    return
                }
                // The time is stored only for taps that get through, so steady taps every 150 ms
                // alternate between accepted and ignored.
                lastClickTime = currentTime
                binding.calendarView.scrollToPre()
            }

        })
        binding.ivNextMonth.setOnClickListener(object :OnClickListener{ private val interval = 200L
            override fun onClick(v: View?) {
                val currentTime = System.currentTimeMillis()
                // 当前点击距上一次点击间隔时间小于阈值视为快速点击,不响应点击事件
                if (0L != lastClickTime && currentTime - lastClickTime < interval && currentTime - lastClickTime >= 0) {
                    return
                }
                lastClickTime = currentTime
                binding.calendarView.scrollToNext()
            }

        })
        binding.tvSure.setOnClickListener(object :OnClickListener{ private val interval = 200L
            override fun onClick(v: View?) {
                val currentTime = System.currentTimeMillis()
                // 当前点击距上一次点击间隔时间小于阈值视为快速点击,不响应点击事件
                if (0L != lastClickTime && currentTime - lastClickTime < interval && currentTime - lastClickTime >= 0) {
                    return
                }
                lastClickTime = currentTime
                // With no listener set, the tap still counts for the debounce but the popup stays
                // open.
                if (null!=timeSelectedListener){
                    val calendar = binding.calendarView.selectedCalendar
                    // The month is passed one lower than the calendar's value, e.g. March (3) goes
                    // in as 2, while the day, hour and minute pass unchanged.
                    val timeMilis = TimeUtils.getTimeByYearMonthDayHourMin(calendar.year,calendar.month-1,calendar.day,binding.timeLayout.getTimeHour(),binding.timeLayout.getTimeMin())
                    timeSelectedListener?.invoke(timeMilis)
                dismiss()
                }
            }

        })

    }


 /**
  * Replaces every marked day: old marks are cleared, then one scheme Calendar per timestamp is
  * keyed by its toString, so entries with equal keys overwrite each other, and LinkedHashMap keeps
  * the first-seen order.
  */
 fun setSchemeCalendars(list: List<Long>) {
     mBinding?.let {
         it.calendarView.clearSchemeDate()
         val map: MutableMap<String, Calendar> = LinkedHashMap()
         for (time in list)
         {
            val schemeCalendar = getSchemeCalendar(TimeUtils.getDateYear(time), TimeUtils.getDateMonth(time), TimeUtils.getDateDay(time))
             map[schemeCalendar.toString()] = schemeCalendar
         }
         it.calendarView.setSchemeDate(map)
     }
    }
    /**
     * Moves the calendar to the timestamp's day and presets the hour and minute pickers from the
     * same timestamp.
     */
    fun setInitialCalendar(time: Long) {
        mBinding?.let {
            it.calendarView.scrollToCalendar(TimeUtils.getDateYear(time),TimeUtils.getDateMonth(time),TimeUtils.getDateDay(time),false)
            it.timeLayout.setTimeHour(TimeUtils.getDateHour(time))
            it.timeLayout.setTimeMin(TimeUtils.getDateMin(time))

        }

    }

    /**
     * Builds a Calendar for the given day with one default Scheme attached, which is what
     * setSchemeCalendars passes to the calendar view.
     */
    fun getSchemeCalendar(year: Int, month: Int, day: Int): Calendar {
        val calendar = Calendar()
        calendar.year = year
        calendar.month = month
        calendar.day = day
        calendar.addScheme(Calendar.Scheme())
        return calendar
    }
}
