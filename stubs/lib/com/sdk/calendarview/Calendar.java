// Stand-in for the month-calendar widget library's day model (com.sdk.calendarview), written from this app's callers.
package com.sdk.calendarview;

import java.util.ArrayList;
import java.util.List;

/** One day of the calendar, with the marks (schemes) put on it. */
public class Calendar {
    private int year;
    private int month;
    private int day;
    private boolean currentDay;
    private boolean currentMonth;
    private final List<Scheme> schemes = new ArrayList<>();

    /** A mark on a day. */
    public static class Scheme {
    }

    public int getYear() { return year; }

    public void setYear(int year) { this.year = year; }

    /** 1 to 12. */
    public int getMonth() { return month; }

    public void setMonth(int month) { this.month = month; }

    public int getDay() { return day; }

    public void setDay(int day) { this.day = day; }

    public boolean isCurrentDay() { return currentDay; }

    public void setCurrentDay(boolean currentDay) { this.currentDay = currentDay; }

    /** Whether the day belongs to the month on show. */
    public boolean isCurrentMonth() { return currentMonth; }

    public void setCurrentMonth(boolean currentMonth) { this.currentMonth = currentMonth; }

    public void addScheme(Scheme scheme) { schemes.add(scheme); }

    public boolean hasScheme() { return !schemes.isEmpty(); }

    int key() { return year * 10000 + month * 100 + day; }

    @Override
    public boolean equals(Object o) {
        return o instanceof Calendar && ((Calendar) o).key() == key();
    }

    @Override
    public int hashCode() { return key(); }

    /** yyyyMMdd, the key of the scheme map. */
    @Override
    public String toString() { return String.valueOf(key()); }
}
