/*
 * Date helpers over Calendar and SimpleDateFormat in the default time zone and locale. dayStart
 * truncates an instant to local midnight, and the start, end and same-day functions are built on
 * it. Every call makes its own Calendar or formatter, so no mutable state is shared between
 * threads.
 */
package com.sdk.common.datadefine.mediautils.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** Local-time date helpers; "end" values are the start of the next day. */
object TimeUtils {

    @JvmStatic
    fun getYMDFormat() = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

    @JvmStatic
    fun date2String(date: Date, format: SimpleDateFormat): String = format.format(date)

    @JvmStatic
    fun millis2String(millis: Long): String =
        date2String(Date(millis), SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()))

    @JvmStatic
    fun getNowMills(): Long = System.currentTimeMillis()

    @JvmStatic
    fun date2Millis(date: Date): Long = date.time

    /**
     * Zeroing hour, minute, second and millisecond keeps the local date, so 14:30:15.250 becomes
     * 00:00:00.000 of the same day.
     */
    private fun dayStart(millis: Long): Calendar = Calendar.getInstance().apply {
        timeInMillis = millis
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }

    @JvmStatic
    fun getDateStartMills(date: Date): Long = dayStart(date.time).timeInMillis

    /**
     * Adding one DAY_OF_MONTH, rather than a fixed 86,400,000 ms, lands on the next local midnight
     * even on a day that a clock change has lengthened or shortened.
     */
    @JvmStatic
    fun getDateEndMills(date: Date): Long =
        dayStart(date.time).apply { add(Calendar.DAY_OF_MONTH, 1) }.timeInMillis

    @JvmStatic
    fun getDateStartSecond(date: Date): Int = (getDateStartMills(date) / 1000).toInt()

    /** The day's last second (one before the next day's start), as the 30-day default's end. */
    @JvmStatic
    fun getDateEndSecondOffset1(date: Date): Int = (getDateEndMills(date) / 1000 - 1).toInt()

    private fun field(millis: Long, field: Int) =
        Calendar.getInstance().apply { timeInMillis = millis }.get(field)

    @JvmStatic
    fun getDateYear(millis: Long) = field(millis, Calendar.YEAR)

    /** 1 to 12. */
    @JvmStatic
    fun getDateMonth(millis: Long) = field(millis, Calendar.MONTH) + 1

    @JvmStatic
    fun getDateDay(millis: Long) = field(millis, Calendar.DAY_OF_MONTH)

    @JvmStatic
    fun getDateHour(millis: Long) = field(millis, Calendar.HOUR_OF_DAY)

    @JvmStatic
    fun getDateMin(millis: Long) = field(millis, Calendar.MINUTE)

    /** month is 0-based, as Calendar's. */
    @JvmStatic
    fun getTimeByYearMonthDayHourMin(year: Int, month: Int, day: Int, hour: Int, min: Int): Long =
        Calendar.getInstance().apply {
            // clear() comes first because set() does not touch milliseconds, so the current time's
            // milliseconds would otherwise remain and shift the result by up to 999 ms.
            clear()
            set(year, month, day, hour, min, 0)
        }.timeInMillis

    @JvmStatic
    fun isToday(millis: Long) = isSameDay(millis, System.currentTimeMillis())

    /**
     * Compares local midnights, so 23:59 and 00:01 of the next day count as different days.
     */
    @JvmStatic
    fun isSameDay(millis1: Long, millis2: Long) =
        dayStart(millis1).timeInMillis == dayStart(millis2).timeInMillis
}
