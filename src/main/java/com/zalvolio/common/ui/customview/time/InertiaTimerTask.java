/*
 * Runs a WheelView fling step by step: each run moves the total scroll by a hundredth of the
 * speed, lowers the speed by 20 and posts message 1000. Once speed is 20 or less it cancels the
 * wheel's future and posts 2000. A non-looping wheel that crosses an end is snapped back and given
 * speed 40, ending the motion on the next run.
 */
package com.zalvolio.common.ui.customview.time;

import android.os.Handler;

import java.util.TimerTask;

/**
 * 滚轮的惯性滚动任务
 */
public final class InertiaTimerTask extends TimerTask {
  private final float mFirstVelocityY;
  private float mCurrentVelocityY;
  private final WheelView mWheelView;

  public InertiaTimerTask(WheelView wheelView, float velocityY) {
    mWheelView = wheelView;
    mFirstVelocityY = velocityY;
    // Integer.MAX_VALUE marks that the first velocity has not been taken yet.
    mCurrentVelocityY = Integer.MAX_VALUE;
  }

  @Override
  public final void run() {
    if (mCurrentVelocityY == Integer.MAX_VALUE) {
      // Caps the start speed at 2000 either way: 5000 starts at 2000 and moves 20 pixels on the
      // first run.
      if (Math.abs(mFirstVelocityY) > 2000) {
        mCurrentVelocityY = mFirstVelocityY > 0 ? 2000 : -2000;
      } else {
        mCurrentVelocityY = mFirstVelocityY;
      }
    }
    if (Math.abs(mCurrentVelocityY) >= 0.0F && Math.abs(mCurrentVelocityY) <= 20) {
      mWheelView.cancelFuture();
      Handler handler = mWheelView.getHandler();
      handler.sendEmptyMessage(2000);
      return;
    }
    int dy = (int) (mCurrentVelocityY / 100);
    mWheelView.setTotalScrollY(mWheelView.getTotalScrollY() - dy);
    if (!mWheelView.isLoop()) {
      float itemHeightP = mWheelView.getItemHeight();
      float top = (-mWheelView.getInitPosition()) * itemHeightP;
      float bottom = (mWheelView.getItemsCount() - 1 - mWheelView.getInitPosition()) * itemHeightP;
      double v1 = mWheelView.getTotalScrollY();
      double v2 = itemHeightP * 0.25;
      if (v1 - v2 < top) {
        // Within a quarter item of an end, that end becomes the pre-step position, so the check
        // below returns the scroll to where this step began.
        top = mWheelView.getTotalScrollY() + dy;
      } else if (mWheelView.getTotalScrollY() + v2 > bottom) {
        bottom = mWheelView.getTotalScrollY() + dy;
      }

      if (mWheelView.getTotalScrollY() <= top) {
        mCurrentVelocityY = 40F;
        mWheelView.setTotalScrollY((int) top);
      } else if (mWheelView.getTotalScrollY() >= bottom) {
        mWheelView.setTotalScrollY((int) bottom);
        mCurrentVelocityY = -40F;
      }
    }
    if (mCurrentVelocityY < 0.0F) {
      mCurrentVelocityY += 20F;
    } else {
      mCurrentVelocityY -= 20F;
    }

    Handler handler = mWheelView.getHandler();
    handler.sendEmptyMessage(1000);
  }
}
