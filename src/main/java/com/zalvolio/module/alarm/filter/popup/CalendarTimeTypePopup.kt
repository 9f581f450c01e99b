/*
 * A bottom popup for picking a date range with a start time and an end time, reported as epoch
 * seconds. initView stores the binding, wires the calendar and buttons, and limits the calendar to
 * dates from 2000-01-01 up to today. beforeShow then fills in the selection, either from the pair
 * given to setSelectTime or from today. The confirm button joins the selected days with the two
 * hour/minute pickers and rejects ranges that are empty or too long. A valid range goes to the
 * listener and the popup closes; the public setters that need the binding do nothing until
 * initView has run.
 */
package com.zalvolio.module.alarm.filter.popup

import android.content.Context
import com.sdk.calendarview.Calendar
import com.sdk.calendarview.CalendarView
import com.sdk.common.datadefine.mediautils.utils.TimeUtils
import com.zalvolio.base.utils.toast.ToastUtils
import com.zalvolio.common.ext.clickNoRepeat
import com.zalvolio.common.ui.customview.popup.CommonBottomPopupView
import com.zalvolio.module.alarm.R
import com.zalvolio.module.alarm.databinding.AlarmCalendarTimePopupBinding
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.abs

class CalendarTimeTypePopup(context: Context) :
    CommonBottomPopupView<AlarmCalendarTimePopupBinding>(context), CalendarView.OnCalendarRangeSelectListener,
    CalendarView.OnCalendarInterceptListener {

    // Longest allowed range between start and end, in seconds (31 days)
    private val maxRangeSeconds = TimeUnit.DAYS.toSeconds(31).toInt()

    /**
     * Stays null until initView, so setSchemeCalendars, setInitialCalendar and
     * setInitialCalendarRange return silently if called before it.
     */
    private var mBinding: AlarmCalendarTimePopupBinding? = null

    /**
     * Receives start and end as epoch seconds; if it is unset, confirm does nothing and the popup
     * stays open.
     */
    private var timeSelectedListener: ((startTime: Int, endTime: Int) -> Unit)? = null

    /**
     * Start and end in epoch seconds; it is read only in beforeShow, so it must be set before
     * showing to take effect.
     */
    private var curSelectTime: Pair<Int, Int>? = null

    init {
        heightWrapContent = true
    }

    fun setTimeSelectedListener(listener: (startTime: Int, endTime: Int) -> Unit): CalendarTimeTypePopup {
        this.timeSelectedListener = listener
        return this
    }

    /**
     * Null means the popup opens on today with the full day 00:00 to 23:59.
     */
    fun setSelectTime(selectTime: Pair<Int, Int>?): CalendarTimeTypePopup {
        this.curSelectTime = selectTime
        return this
    }

    override fun contentView(): AlarmCalendarTimePopupBinding {
        return AlarmCalendarTimePopupBinding.inflate(layoutInflater, contentFrameLayout, false)
    }

    override fun initView(binding: AlarmCalendarTimePopupBinding) {
        mBinding = binding
        commonTitleBarView.setLeftButtonIcon(R.mipmap.common_iv_left_arrow)

        // The month is not zero-padded, so March 2024 shows as "2024-3".
        binding.calendarView.setOnMonthChangeListener { year, month ->
            mBinding?.tvYearMonth?.text = "$year-$month"
        }
        binding.calendarView.setOnCalendarRangeSelectListener(this)
        binding.calendarView.setOnCalendarInterceptListener(this)
        binding.calendarView.setRange(
            2000, 1, 1,
            binding.calendarView.curYear,
            binding.calendarView.curMonth,
            binding.calendarView.curDay
        )

        binding.ivLastMonth.clickNoRepeat {
            mBinding?.calendarView?.scrollToPre()
        }
        binding.ivNextMonth.clickNoRepeat {
            mBinding?.calendarView?.scrollToNext()
        }

        binding.tvSure.clickNoRepeat {
            val listener = timeSelectedListener ?: return@clickNoRepeat
            // When no range is selected, the single selected day serves as both start and end, and
            // the two time pickers alone decide the span.
            val calendars = binding.calendarView.selectCalendarRange
            val startCalendar =
                if (calendars.isEmpty()) binding.calendarView.selectedCalendar else calendars[0]
            val endCalendar =
                if (calendars.isEmpty()) startCalendar else calendars[calendars.lastIndex]
            // getTimeByYearMonthDayHourMin yields milliseconds here, and the division by 1000
            // turns them into seconds.
            val startSeconds = TimeUtils.getTimeByYearMonthDayHourMin(
                startCalendar.year,
                startCalendar.month - 1,
                startCalendar.day,
                binding.timeLayout.getTimeHour(),
                binding.timeLayout.getTimeMin()
            ) / 1000
            val endSeconds = TimeUtils.getTimeByYearMonthDayHourMin(
                endCalendar.year,
                endCalendar.month - 1,
                endCalendar.day,
                binding.endTimeLayout.getTimeHour(),
                binding.endTimeLayout.getTimeMin()
            ) / 1000
            // Equal times are also rejected, e.g. the same day from 10:00 to 10:00.
            if (endSeconds <= startSeconds) {
                ToastUtils.show(R.string.common_end_time_error)
                return@clickNoRepeat
            }
            // End is already after start here, so this is end minus start; e.g. 1 Jan 00:00 to 1
            // Feb 00:01 exceeds 31 days by 60 s and is refused.
            if (abs(startSeconds - endSeconds) > maxRangeSeconds) {
                ToastUtils.show(R.string.common_out_max_date_range)
                return@clickNoRepeat
            }
            listener(startSeconds.toInt(), endSeconds.toInt())
            dismiss()
        }
    }

    /**
     * With no stored pair the popup opens on today; otherwise it opens on the stored range and
     * times.
     */
    override fun beforeShow() {
        super.beforeShow()
        val selectTime = curSelectTime
        if (selectTime == null) {
            setInitialCalendar(TimeUtils.date2Millis(Date()))
        } else {
            setInitialCalendarRange(selectTime)
        }
    }

    /**
     * Marks the given days on the calendar after clearing the old marks; entries are keyed by
     * calendar.toString(), so several timestamps on the same day give one mark.
     */
    fun setSchemeCalendars(millis: List<Long>) {
        val binding = mBinding ?: return
        binding.calendarView.clearSchemeDate()
        val mSchemeDate = mutableMapOf<String, Calendar>()
        millis.forEach {
            val calendar = getSchemeCalendar(
                TimeUtils.getDateYear(it),
                TimeUtils.getDateMonth(it),
                TimeUtils.getDateDay(it)
            )
            mSchemeDate[calendar.toString()] = calendar
        }
        binding.calendarView.schemeDate = mSchemeDate
    }

    /**
     * Selects only a start day and resets the pickers to cover the whole day, 00:00 to 23:59.
     */
    fun setInitialCalendar(millis: Long) {
        val binding = mBinding ?: return
        binding.calendarView.scrollToCalendar(
            TimeUtils.getDateYear(millis),
            TimeUtils.getDateMonth(millis),
            TimeUtils.getDateDay(millis),
            false
        )
        binding.calendarView.setSelectStartCalendar(
            TimeUtils.getDateYear(millis),
            TimeUtils.getDateMonth(millis),
            TimeUtils.getDateDay(millis)
        )
        binding.timeLayout.setTimeHour(0)
        binding.timeLayout.setTimeMin(0)
        binding.endTimeLayout.setTimeHour(23)
        binding.endTimeLayout.setTimeMin(59)
    }

    /**
     * The 1000L literal makes the multiplication Long; in Int arithmetic, current epoch seconds
     * times 1000 would overflow.
     */
    fun setInitialCalendarRange(seconds: Pair<Int, Int>) {
        val binding = mBinding ?: return
        val startMillis = seconds.first * 1000L
        val endMillis = seconds.second * 1000L
        binding.calendarView.scrollToCalendar(
            TimeUtils.getDateYear(startMillis),
            TimeUtils.getDateMonth(startMillis),
            TimeUtils.getDateDay(startMillis),
            false
        )
        binding.calendarView.setSelectStartCalendar(
            TimeUtils.getDateYear(startMillis),
            TimeUtils.getDateMonth(startMillis),
            TimeUtils.getDateDay(startMillis)
        )
        binding.calendarView.setSelectEndCalendar(
            TimeUtils.getDateYear(endMillis),
            TimeUtils.getDateMonth(endMillis),
            TimeUtils.getDateDay(endMillis)
        )
        binding.timeLayout.setTimeHour(TimeUtils.getDateHour(startMillis))
        binding.timeLayout.setTimeMin(TimeUtils.getDateMin(startMillis))
        binding.endTimeLayout.setTimeHour(TimeUtils.getDateHour(endMillis))
        binding.endTimeLayout.setTimeMin(TimeUtils.getDateMin(endMillis))
    }

    /**
     * Builds a Calendar holding only year, month and day plus one empty Scheme, for use as an
     * entry in setSchemeCalendars.
     */
    fun getSchemeCalendar(year: Int, month: Int, day: Int): Calendar {
        val calendar = Calendar()
        calendar.year = year
        calendar.month = month
        calendar.day = day
        calendar.addScheme(Calendar.Scheme())
        return calendar
    }

    override fun onCalendarSelectOutOfRange(calendar: Calendar?) {

    }

    override fun onSelectOutOfRange(calendar: Calendar?, isOutOfMinRange: Boolean) {
        ToastUtils.show(if (isOutOfMinRange) "" else context.getString(R.string.common_out_max_date_range))
    }

    override fun onCalendarIntercept(calendar: Calendar?): Boolean {
        return false
    }

    override fun onCalendarInterceptClick(calendar: Calendar?, isClick: Boolean) {

    }

    override fun onCalendarRangeSelect(calendar: Calendar?, isEnd: Boolean) {

    }

}
