/*
 * Wraps the alarm_car_field_item_layout layout, a ConstraintLayout with a single TextView: inflate
 * builds the tree and bind checks that car_field exists, returning a binding or throwing a
 * NullPointerException that names the missing id.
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

public final class AlarmCarFieldItemLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView carField;

  public AlarmCarFieldItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView carField) {
    this.rootView = rootView;
    this.carField = carField;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlarmCarFieldItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the root rather than the parent, so bind gets the item's
    // ConstraintLayout; addView attaches it only when attachToParent is true, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.alarm_car_field_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlarmCarFieldItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.car_field;
      TextView carField = (TextView) rootView.findViewById(id);
      if (carField == null) {
        break missingId;
      }

      // The cast of rootView throws ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new AlarmCarFieldItemLayoutBinding((ConstraintLayout) rootView, carField);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
