/*
 * Wraps the views of the playback_date_and_time layout in one object, with a final, non-null field
 * for each child view, so callers reach them without doing their own lookups. Either inflate
 * method builds the view tree and passes its root to bind. bind looks up the eight required
 * children by id in a fixed order and calls the constructor only when all of them are present. A
 * missing child stops binding at once with a NullPointerException naming the first absent id, so a
 * returned binding never holds a null field.
 */
package com.zalvolio.module.playback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sdk.calendarview.CalendarView;
import com.zalvolio.common.ui.CustomNestedScrollView;
import com.zalvolio.common.ui.customview.time.TimeLayout;
import com.zalvolio.module.playback.R;

public final class PlaybackDateAndTimeBinding implements ViewBinding {
  /**
   * This is the same object that was passed to bind, and getRoot returns it. The layout's root
   * element must be a ConstraintLayout for the cast in bind to succeed.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivLastMonth;

  @NonNull
  public final ImageView ivNextMonth;

  @NonNull
  public final CustomNestedScrollView scrollView;

  @NonNull
  public final TimeLayout timeLayout;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvYearMonth;

  /**
   * Stores the references as given and checks none of them. Presence is verified only in bind.
   */
  public PlaybackDateAndTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CalendarView calendarView, @NonNull View divider, @NonNull ImageView ivLastMonth,
      @NonNull ImageView ivNextMonth, @NonNull CustomNestedScrollView scrollView,
      @NonNull TimeLayout timeLayout, @NonNull TextView tvSure, @NonNull TextView tvYearMonth) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.divider = divider;
    this.ivLastMonth = ivLastMonth;
    this.ivNextMonth = ivNextMonth;
    this.scrollView = scrollView;
    this.timeLayout = timeLayout;
    this.tvSure = tvSure;
    this.tvYearMonth = tvYearMonth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaybackDateAndTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater creates no layout parameters for the root, so the
    // layout_width and layout_height declared on the root element are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaybackDateAndTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the call returns the inflated root rather than the parent,
    // which is what bind needs. A given parent still supplies matching layout parameters.
    View root = inflater.inflate(R.layout.playback_date_and_time, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent. The view is added before bind runs, so a
      // later bind failure leaves it attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaybackDateAndTimeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block, and the only normal exit is the return at its
    // end. The code after the block therefore runs only on a miss, with id still holding the
    // lookup that failed.
    missingId: {
      id = R.id.calendarView;
      CalendarView calendarView = rootView.findViewById(id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_last_month;
      ImageView ivLastMonth = rootView.findViewById(id);
      if (ivLastMonth == null) {
        break missingId;
      }

      id = R.id.iv_next_month;
      ImageView ivNextMonth = rootView.findViewById(id);
      if (ivNextMonth == null) {
        break missingId;
      }

      id = R.id.scrollView;
      CustomNestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.time_layout;
      TimeLayout timeLayout = rootView.findViewById(id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_year_month;
      TextView tvYearMonth = rootView.findViewById(id);
      if (tvYearMonth == null) {
        break missingId;
      }

      return new PlaybackDateAndTimeBinding((ConstraintLayout) rootView, calendarView, divider,
          ivLastMonth, ivNextMonth, scrollView, timeLayout, tvSure, tvYearMonth);
    }
    // Converts the numeric id to its package:type/entry resource name. For example, a missing
    // tv_sure yields a name ending in id/tv_sure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
