/*
 * Holds typed references to the views of a ConstraintLayout tree holding two WheelView widgets
 * (timeHour and timeMin) and a separator TextView. inflate builds the tree from common_time_layout
 * and passes it to bind. bind looks up the three children by ID in order, then either returns a
 * binding with every field set or throws naming the first missing ID.
 */
package com.zalvolio.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvolio.common.R;
import com.zalvolio.common.ui.customview.time.WheelView;

public final class CommonTimeLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final WheelView timeHour;

  @NonNull
  public final WheelView timeMin;

  @NonNull
  public final TextView tvCalendarSplit;

  public CommonTimeLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull WheelView timeHour,
      @NonNull WheelView timeMin, @NonNull TextView tvCalendarSplit) {
    this.rootView = rootView;
    this.timeHour = timeHour;
    this.timeMin = timeMin;
    this.tvCalendarSplit = tvCalendarSplit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonTimeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching still lets parent supply the layout parameters, and the explicit
    // addView below does the attaching, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.common_time_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonTimeLayoutBinding bind(@NonNull View rootView) {
    int id;
    // On the first null lookup the block is left with id still holding that ID, so a missing
    // minute wheel gives a message ending package:id/time_min.
    missingId: {
      id = R.id.time_hour;
      WheelView timeHour = rootView.findViewById(id);
      if (timeHour == null) {
        break missingId;
      }

      id = R.id.time_min;
      WheelView timeMin = rootView.findViewById(id);
      if (timeMin == null) {
        break missingId;
      }

      id = R.id.tv_calendar_split;
      TextView tvCalendarSplit = rootView.findViewById(id);
      if (tvCalendarSplit == null) {
        break missingId;
      }

      return new CommonTimeLayoutBinding((ConstraintLayout) rootView, timeHour, timeMin,
          tvCalendarSplit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
