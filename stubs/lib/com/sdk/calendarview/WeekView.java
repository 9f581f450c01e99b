// Stand-in for the month-calendar widget library's week row (com.sdk.calendarview), written from this app's callers.
package com.sdk.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * One row of seven days. Subclasses draw each cell through the hooks: the selected mark, the
 * scheme mark and the day text, with the paints below.
 */
public abstract class WeekView extends View {
    protected int mItemWidth;
    protected int mItemHeight;
    protected float mTextBaseLine;
    protected final Paint mCurMonthTextPaint = textPaint(Color.BLACK);
    protected final Paint mCurDayTextPaint = textPaint(Color.RED);
    protected final Paint mSelectTextPaint = textPaint(Color.WHITE);
    protected final Paint mSchemeTextPaint = textPaint(Color.BLACK);
    protected final Paint mSelectedPaint = fillPaint(Color.BLUE);
    protected final Paint mSchemePaint = fillPaint(Color.GRAY);

    /** The seven days shown, set by the owner. */
    protected final List<Calendar> mItems = new ArrayList<>();
    protected int mCurrentItem = -1;
    private Calendar minDate;
    private Calendar maxDate;
    private boolean previewed;

    public WeekView(Context context) {
        super(context);
    }

    private static Paint textPaint(int color) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(color);
        p.setTextAlign(Paint.Align.CENTER);
        p.setTextSize(36);
        return p;
    }

    private static Paint fillPaint(int color) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(color);
        p.setStyle(Paint.Style.FILL);
        return p;
    }

    /** Shows the given days with the given selectable range (either end may be null). */
    public void setup(List<Calendar> days, Calendar min, Calendar max) {
        mItems.clear();
        mItems.addAll(days);
        minDate = min;
        maxDate = max;
        invalidate();
    }

    protected boolean isInRange(Calendar calendar) {
        if (calendar == null) return false;
        return (minDate == null || calendar.key() >= minDate.key()) && (maxDate == null || calendar.key() <= maxDate.key());
    }

    /** Runs once the cell size is known, before the first drawing. */
    protected abstract void onPreviewHook();

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x);

    /** Returns whether the scheme should still be drawn over the selected mark. */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected);

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, resolveSize(width / 7, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mItemWidth = getWidth() / 7;
        mItemHeight = getHeight();
        Paint.FontMetrics fm = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - (fm.ascent + fm.descent) / 2;
        if (!previewed) {
            previewed = true;
            onPreviewHook();
        }
        for (int i = 0; i < mItems.size(); i++) {
            Calendar c = mItems.get(i);
            int x = i * mItemWidth;
            boolean selected = i == mCurrentItem;
            boolean hasScheme = c.hasScheme();
            boolean drawScheme = hasScheme;
            if (selected) drawScheme = onDrawSelected(canvas, c, x, hasScheme) && hasScheme;
            if (drawScheme) onDrawScheme(canvas, c, x);
            onDrawText(canvas, c, x, hasScheme, selected);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && mItemWidth > 0) {
            int i = (int) (event.getX() / mItemWidth);
            if (i >= 0 && i < mItems.size() && isInRange(mItems.get(i))) {
                mCurrentItem = i;
                invalidate();
            }
        }
        return true;
    }
}
