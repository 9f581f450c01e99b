package com.zalvolio.common.ui.customview.time;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * A vertical wheel of the adapter's items: the middle row is the selected one, drag or fling to
 * change it. A fling runs an InertiaTimerTask, which posts 1000 (redraw) and 2000 (settle) here.
 */
public class WheelView extends View {

  public enum DividerType { FILL, WRAP }

  private static final int VISIBLE_ITEMS = 7;
  private static final int MSG_INVALIDATE = 1000;
  private static final int MSG_SETTLE = 2000;

  private final Handler handler = new Handler(Looper.getMainLooper()) {
    @Override
    public void handleMessage(Message msg) {
      if (msg.what == MSG_INVALIDATE) {
        invalidate();
      } else if (msg.what == MSG_SETTLE) {
        settle();
      }
    }
  };
  private ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
  private ScheduledFuture<?> future;
  private final GestureDetector gestureDetector;
  private final Paint paintOuter = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint paintCenter = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint paintDivider = new Paint();
  private final Rect textBounds = new Rect();

  private WheelAdapter adapter;
  private int gravity = Gravity.CENTER;
  private float textSize = 40;
  private float lineSpacingMultiplier = 1.6f;
  private DividerType dividerType = DividerType.FILL;
  private boolean cyclic;
  private float totalScrollY;
  private int initPosition;
  private float lastY;

  public WheelView(Context context) {
    this(context, null);
  }

  public WheelView(Context context, AttributeSet attrs) {
    super(context, attrs);
    paintOuter.setColor(Color.GRAY);
    paintCenter.setColor(Color.BLACK);
    paintDivider.setColor(Color.LTGRAY);
    setTextSize(textSize);
    gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
      @Override
      public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        cancelFuture();
        if (executor.isShutdown()) {
          executor = Executors.newSingleThreadScheduledExecutor();
        }
        future = executor.scheduleWithFixedDelay(
            new InertiaTimerTask(WheelView.this, velocityY), 0, 5, TimeUnit.MILLISECONDS);
        return true;
      }
    });
  }

  public WheelAdapter getAdapter() {
    return adapter;
  }

  public void setAdapter(WheelAdapter adapter) {
    this.adapter = adapter;
    requestLayout();
    invalidate();
  }

  public void setGravity(int gravity) {
    this.gravity = gravity;
  }

  public float getTextSize() {
    return textSize;
  }

  public void setTextSize(float size) {
    if (size > 0) {
      textSize = size;
      paintOuter.setTextSize(size);
      paintCenter.setTextSize(size);
      requestLayout();
    }
  }

  public void setDividerColor(int color) {
    paintDivider.setColor(color);
  }

  public void setDividerType(DividerType type) {
    dividerType = type;
  }

  public void setLineSpacingMultiplier(float multiplier) {
    if (multiplier > 0) {
      lineSpacingMultiplier = multiplier;
    }
  }

  public void setTextColorOut(int color) {
    paintOuter.setColor(color);
  }

  public void setTextColorCenter(int color) {
    paintCenter.setColor(color);
  }

  public boolean isCyclic() {
    return cyclic;
  }

  public void setCyclic(boolean cyclic) {
    this.cyclic = cyclic;
  }

  public boolean isLoop() {
    return cyclic;
  }

  public float getItemHeight() {
    return textSize * lineSpacingMultiplier;
  }

  public int getInitPosition() {
    return initPosition;
  }

  public int getItemsCount() {
    return adapter == null ? 0 : adapter.getItemsCount();
  }

  public float getTotalScrollY() {
    return totalScrollY;
  }

  public void setTotalScrollY(float totalScrollY) {
    this.totalScrollY = totalScrollY;
  }

  public int getCurrentItem() {
    return indexAt(Math.round(totalScrollY / getItemHeight()));
  }

  public void setCurrentItem(int currentItem) {
    cancelFuture();
    initPosition = currentItem;
    totalScrollY = 0;
    invalidate();
  }

  public void cancelFuture() {
    if (future != null && !future.isCancelled()) {
      future.cancel(true);
      future = null;
    }
  }

  @Override
  public Handler getHandler() {
    return handler;
  }

  @Override
  protected void onDetachedFromWindow() {
    cancelFuture();
    executor.shutdownNow();
    super.onDetachedFromWindow();
  }

  /** Index shown `offset` rows below the start position: wrapped when cyclic, else -1 past the ends. */
  private int indexAt(int offset) {
    int count = getItemsCount();
    if (count == 0) {
      return 0;
    }
    int index = initPosition + offset;
    if (cyclic) {
      return ((index % count) + count) % count;
    }
    return Math.max(0, Math.min(count - 1, index));
  }

  private boolean inRange(int offset) {
    int index = initPosition + offset;
    return cyclic || (index >= 0 && index < getItemsCount());
  }

  /** Scrolls to the nearest whole row, within the ends when not cyclic. */
  private void settle() {
    float itemHeight = getItemHeight();
    int offset = Math.round(totalScrollY / itemHeight);
    if (!cyclic) {
      offset = Math.max(-initPosition, Math.min(getItemsCount() - 1 - initPosition, offset));
    }
    ValueAnimator animator = ValueAnimator.ofFloat(totalScrollY, offset * itemHeight);
    animator.setDuration(150);
    animator.addUpdateListener(a -> {
      totalScrollY = (float) a.getAnimatedValue();
      invalidate();
    });
    animator.start();
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int height = (int) (getItemHeight() * VISIBLE_ITEMS);
    setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
        resolveSize(height, heightMeasureSpec));
  }

  @Override
  protected void onDraw(Canvas canvas) {
    if (adapter == null) {
      return;
    }
    float itemHeight = getItemHeight();
    float centerY = getHeight() / 2f;
    int first = (int) Math.floor(totalScrollY / itemHeight);
    float shift = totalScrollY - first * itemHeight;
    String centerText = String.valueOf(adapter.getItem(getCurrentItem()));
    for (int row = -VISIBLE_ITEMS / 2 - 1; row <= VISIBLE_ITEMS / 2 + 1; row++) {
      if (!inRange(first + row)) {
        continue;
      }
      String text = String.valueOf(adapter.getItem(indexAt(first + row)));
      float rowCenter = centerY + row * itemHeight - shift;
      Paint paint = Math.abs(rowCenter - centerY) < itemHeight / 2 ? paintCenter : paintOuter;
      paint.getTextBounds(text, 0, text.length(), textBounds);
      canvas.drawText(text, textX(paint, text), rowCenter + textBounds.height() / 2f, paint);
    }
    float top = centerY - itemHeight / 2;
    float bottom = centerY + itemHeight / 2;
    float left = 0;
    float right = getWidth();
    if (dividerType == DividerType.WRAP) {
      float w = paintCenter.measureText(centerText);
      left = textX(paintCenter, centerText) - textSize / 2;
      right = left + w + textSize;
    }
    canvas.drawLine(left, top, right, top, paintDivider);
    canvas.drawLine(left, bottom, right, bottom, paintDivider);
  }

  private float textX(Paint paint, String text) {
    float w = paint.measureText(text);
    switch (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
      case Gravity.LEFT:
      case Gravity.START:
        return getPaddingLeft();
      case Gravity.RIGHT:
      case Gravity.END:
        return getWidth() - getPaddingRight() - w;
      default:
        return (getWidth() - w) / 2;
    }
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    boolean flung = gestureDetector.onTouchEvent(event);
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        cancelFuture();
        lastY = event.getRawY();
        getParent().requestDisallowInterceptTouchEvent(true);
        break;
      case MotionEvent.ACTION_MOVE:
        totalScrollY += lastY - event.getRawY();
        lastY = event.getRawY();
        invalidate();
        break;
      default:
        if (!flung) {
          settle();
        }
        break;
    }
    return true;
  }
}
