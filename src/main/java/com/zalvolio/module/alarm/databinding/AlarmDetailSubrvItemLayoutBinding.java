/*
 * Wraps the alarm_detail_subrv_item_layout layout, a ConstraintLayout holding two TextViews,
 * sub_left and sub_right. inflate creates the view tree and passes its root to bind, which finds
 * both TextViews and returns a binding or throws a NullPointerException naming the missing id.
 */
package com.zalvolio.module.alarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvolio.module.alarm.R;

public final class AlarmDetailSubrvItemLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView subLeft;

  @NonNull
  public final TextView subRight;

  public AlarmDetailSubrvItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView subLeft, @NonNull TextView subRight) {
    this.rootView = rootView;
    this.subLeft = subLeft;
    this.subRight = subRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlarmDetailSubrvItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the inflater returns the item root instead of parent, while parent still supplies
    // layout params; addView runs only for a true flag and needs parent non-null.
    View root = inflater.inflate(R.layout.alarm_detail_subrv_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlarmDetailSubrvItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // If sub_left is missing, the break fires with id still set to it and sub_right is never
    // searched.
    missingId: {
      id = R.id.sub_left;
      TextView subLeft = (TextView) rootView.findViewById(id);
      if (subLeft == null) {
        break missingId;
      }

      id = R.id.sub_right;
      TextView subRight = (TextView) rootView.findViewById(id);
      if (subRight == null) {
        break missingId;
      }

      return new AlarmDetailSubrvItemLayoutBinding((ConstraintLayout) rootView, subLeft, subRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
