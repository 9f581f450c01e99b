// Stand-in for the month-calendar widget library's calendar view (com.sdk.calendarview), written from this app's callers.
package com.sdk.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A month grid (weeks start on Sunday). A tap selects a day within the range; with a range
 * listener set, two taps select a start and an end day instead.
 */
public class CalendarView extends View {

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnCalendarRangeSelectListener {
        void onCalendarSelectOutOfRange(Calendar calendar);

        void onSelectOutOfRange(Calendar calendar, boolean isOutOfMinRange);

        void onCalendarRangeSelect(Calendar calendar, boolean isEnd);
    }

    public interface OnCalendarInterceptListener {
        boolean onCalendarIntercept(Calendar calendar);

        void onCalendarInterceptClick(Calendar calendar, boolean isClick);
    }

    private final Calendar today = new Calendar();
    private int year;
    private int month;
    private Calendar minDate;
    private Calendar maxDate;
    private Calendar selected;
    private Calendar rangeStart;
    private Calendar rangeEnd;
    private Map<String, Calendar> schemes = new HashMap<>();
    private OnMonthChangeListener monthChangeListener;
    private OnCalendarRangeSelectListener rangeListener;
    private OnCalendarInterceptListener interceptListener;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        java.util.Calendar now = java.util.Calendar.getInstance();
        today.setYear(now.get(java.util.Calendar.YEAR));
        today.setMonth(now.get(java.util.Calendar.MONTH) + 1);
        today.setDay(now.get(java.util.Calendar.DAY_OF_MONTH));
        today.setCurrentDay(true);
        year = today.getYear();
        month = today.getMonth();
        selected = today;
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(36);
    }

    public int getCurYear() { return today.getYear(); }

    public int getCurMonth() { return today.getMonth(); }

    public int getCurDay() { return today.getDay(); }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) { monthChangeListener = listener; }

    public void setOnCalendarRangeSelectListener(OnCalendarRangeSelectListener listener) { rangeListener = listener; }

    public void setOnCalendarInterceptListener(OnCalendarInterceptListener listener) { interceptListener = listener; }

    public void setRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        minDate = day(minYear, minMonth, minDay);
        maxDate = day(maxYear, maxMonth, maxDay);
        invalidate();
    }

    public void scrollToPre() { showMonth(month == 1 ? year - 1 : year, month == 1 ? 12 : month - 1); }

    public void scrollToNext() { showMonth(month == 12 ? year + 1 : year, month == 12 ? 1 : month + 1); }

    public void scrollToCalendar(int year, int month, int day, boolean smoothScroll) {
        // smoothScroll is ignored in this stub and the month changes at once; in the library a
        // true value animates the scroll to that month.
        showMonth(year, month);
        select(day(year, month, day));
    }

    public Calendar getSelectedCalendar() { return selected; }

    /** Every day from the range's start to its end, or empty while no full range is chosen. */
    public List<Calendar> getSelectCalendarRange() {
        List<Calendar> out = new ArrayList<>();
        if (rangeStart == null || rangeEnd == null) return out;
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(rangeStart.getYear(), rangeStart.getMonth() - 1, rangeStart.getDay());
        for (Calendar d = rangeStart; d.key() <= rangeEnd.key(); ) {
            out.add(d);
            c.add(java.util.Calendar.DAY_OF_MONTH, 1);
            d = day(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1, c.get(java.util.Calendar.DAY_OF_MONTH));
        }
        return out;
    }

    public void setSelectStartCalendar(int year, int month, int day) {
        rangeStart = day(year, month, day);
        rangeEnd = null;
        selected = rangeStart;
        invalidate();
    }

    public void setSelectEndCalendar(int year, int month, int day) {
        Calendar end = day(year, month, day);
        if (rangeStart != null && end.key() >= rangeStart.key()) rangeEnd = end;
        invalidate();
    }

    public void clearSchemeDate() {
        schemes = new HashMap<>();
        invalidate();
    }

    public Map<String, Calendar> getSchemeDate() { return schemes; }

    public void setSchemeDate(Map<String, Calendar> schemeDate) {
        schemes = schemeDate;
        invalidate();
    }

    private Calendar day(int y, int m, int d) {
        Calendar c = new Calendar();
        c.setYear(y);
        c.setMonth(m);
        c.setDay(d);
        c.setCurrentDay(c.equals(today));
        c.setCurrentMonth(y == year && m == month);
        return c;
    }

    private void showMonth(int y, int m) {
        year = y;
        month = m;
        if (monthChangeListener != null) monthChangeListener.onMonthChange(y, m);
        invalidate();
    }

    private boolean inRange(Calendar c) {
        return (minDate == null || c.key() >= minDate.key()) && (maxDate == null || c.key() <= maxDate.key());
    }

    private void select(Calendar c) {
        if (interceptListener != null && interceptListener.onCalendarIntercept(c)) {
            interceptListener.onCalendarInterceptClick(c, true);
            return;
        }
        if (!inRange(c)) {
            if (rangeListener != null) {
                rangeListener.onCalendarSelectOutOfRange(c);
                rangeListener.onSelectOutOfRange(c, minDate != null && c.key() < minDate.key());
            }
            return;
        }
        selected = c;
        if (rangeListener != null) {
            if (rangeStart == null || rangeEnd != null || c.key() < rangeStart.key()) {
                rangeStart = c;
                rangeEnd = null;
                rangeListener.onCalendarRangeSelect(c, false);
            } else {
                rangeEnd = c;
                rangeListener.onCalendarRangeSelect(c, true);
            }
        }
        invalidate();
    }

    /** Day shown in the grid cell (row, col); days outside the month are those of its neighbours. */
    private Calendar cell(int row, int col) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        c.add(java.util.Calendar.DAY_OF_MONTH, row * 7 + col - (c.get(java.util.Calendar.DAY_OF_WEEK) - 1));
        return day(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1, c.get(java.util.Calendar.DAY_OF_MONTH));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, resolveSize(width * 6 / 7, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() / 7f;
        float h = getHeight() / 6f;
        for (int row = 0; row < 6; row++) {
            for (int col = 0; col < 7; col++) {
                Calendar c = cell(row, col);
                float cx = col * w + w / 2;
                float cy = row * h + h / 2;
                boolean inSelection = c.equals(selected)
                        || (rangeStart != null && rangeEnd != null && c.key() >= rangeStart.key() && c.key() <= rangeEnd.key());
                if (inSelection) {
                    markPaint.setColor(Color.BLUE);
                    canvas.drawCircle(cx, cy, Math.min(w, h) / 2.5f, markPaint);
                }
                if (schemes.containsKey(c.toString())) {
                    markPaint.setColor(Color.GRAY);
                    canvas.drawCircle(cx, cy + h / 3, 4, markPaint);
                }
                textPaint.setColor(inSelection ? Color.WHITE : !c.isCurrentMonth() || !inRange(c) ? Color.LTGRAY
                        : c.isCurrentDay() ? Color.RED : Color.BLACK);
                canvas.drawText(String.valueOf(c.getDay()), cx, cy + textPaint.getTextSize() / 3, textPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getWidth() > 0 && getHeight() > 0) {
            int col = Math.min(6, (int) (event.getX() * 7 / getWidth()));
            int row = Math.min(5, (int) (event.getY() * 6 / getHeight()));
            Calendar c = cell(row, col);
            if (c.isCurrentMonth()) select(c);
        }
        return true;
    }
}
