/*
 * Wraps the alarm_calendar_time_popup layout: a ConstraintLayout root holding a CalendarView, two
 * TimeLayouts, two ImageViews, several TextViews, a nested ConstraintLayout and two plain Views.
 * inflate creates the tree detached and adds it to the parent only on request, then bind resolves
 * the twelve children in the order the fields are declared. The binding keeps all thirteen views
 * as final fields. When any lookup fails, bind throws rather than return a partial binding.
 */
package com.zalvolio.module.alarm.databinding;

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
import com.zalvolio.common.ui.customview.time.TimeLayout;
import com.zalvolio.module.alarm.R;

public final class AlarmCalendarTimePopupBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout calendarCons;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final View divider;

  @NonNull
  public final TimeLayout endTimeLayout;

  @NonNull
  public final TextView endTimeTv;

  @NonNull
  public final ImageView ivLastMonth;

  @NonNull
  public final ImageView ivNextMonth;

  @NonNull
  public final TextView startTimeTv;

  @NonNull
  public final TimeLayout timeLayout;

  @NonNull
  public final View topDividerLine;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvYearMonth;

  public AlarmCalendarTimePopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout calendarCons, @NonNull CalendarView calendarView,
      @NonNull View divider, @NonNull TimeLayout endTimeLayout, @NonNull TextView endTimeTv,
      @NonNull ImageView ivLastMonth, @NonNull ImageView ivNextMonth,
      @NonNull TextView startTimeTv, @NonNull TimeLayout timeLayout, @NonNull View topDividerLine,
      @NonNull TextView tvSure, @NonNull TextView tvYearMonth) {
    this.rootView = rootView;
    this.calendarCons = calendarCons;
    this.calendarView = calendarView;
    this.divider = divider;
    this.endTimeLayout = endTimeLayout;
    this.endTimeTv = endTimeTv;
    this.ivLastMonth = ivLastMonth;
    this.ivNextMonth = ivNextMonth;
    this.startTimeTv = startTimeTv;
    this.timeLayout = timeLayout;
    this.topDividerLine = topDividerLine;
    this.tvSure = tvSure;
    this.tvYearMonth = tvYearMonth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlarmCalendarTimePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false makes the inflater return the layout root, not the parent, so bind
    // receives the ConstraintLayout; parent still supplies layout params, and a true flag needs
    // parent to be non-null for addView.
    View root = inflater.inflate(R.layout.alarm_calendar_time_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlarmCalendarTimePopupBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and each one sets id first. If, say, end_time_layout is missing,
    // calendar_cons, calendarView and divider have already been found, id still holds
    // end_time_layout after the break, and the exception names it.
    missingId: {
      id = R.id.calendar_cons;
      ConstraintLayout calendarCons = (ConstraintLayout) rootView.findViewById(id);
      if (calendarCons == null) {
        break missingId;
      }

      id = R.id.calendarView;
      CalendarView calendarView = (CalendarView) rootView.findViewById(id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.divider;
      // divider and topDividerLine are taken as plain View, so no cast is needed and any view type
      // with those ids is accepted.
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.end_time_layout;
      TimeLayout endTimeLayout = (TimeLayout) rootView.findViewById(id);
      if (endTimeLayout == null) {
        break missingId;
      }

      id = R.id.end_time_tv;
      TextView endTimeTv = (TextView) rootView.findViewById(id);
      if (endTimeTv == null) {
        break missingId;
      }

      id = R.id.iv_last_month;
      ImageView ivLastMonth = (ImageView) rootView.findViewById(id);
      if (ivLastMonth == null) {
        break missingId;
      }

      id = R.id.iv_next_month;
      ImageView ivNextMonth = (ImageView) rootView.findViewById(id);
      if (ivNextMonth == null) {
        break missingId;
      }

      id = R.id.start_time_tv;
      TextView startTimeTv = (TextView) rootView.findViewById(id);
      if (startTimeTv == null) {
        break missingId;
      }

      id = R.id.time_layout;
      TimeLayout timeLayout = (TimeLayout) rootView.findViewById(id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.top_divider_line;
      View topDividerLine = rootView.findViewById(id);
      if (topDividerLine == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = (TextView) rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_year_month;
      TextView tvYearMonth = (TextView) rootView.findViewById(id);
      if (tvYearMonth == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null; the root cast throws
      // ClassCastException if the top of the layout is not a ConstraintLayout.
      return new AlarmCalendarTimePopupBinding((ConstraintLayout) rootView, calendarCons,
          calendarView, divider, endTimeLayout, endTimeTv, ivLastMonth, ivNextMonth, startTimeTv,
          timeLayout, topDividerLine, tvSure, tvYearMonth);
    }
    // getResourceName gives the full package:type/entry name of the missing id, which is appended
    // to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
