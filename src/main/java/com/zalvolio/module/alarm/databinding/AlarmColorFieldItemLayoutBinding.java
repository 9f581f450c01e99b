/*
 * Wraps the alarm_color_field_item_layout layout, a ConstraintLayout holding one ImageView;
 * inflate creates the tree detached and optionally adds it to parent. bind then looks up
 * color_field and either returns the binding or throws a NullPointerException.
 */
package com.zalvolio.module.alarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvolio.module.alarm.R;

public final class AlarmColorFieldItemLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView colorField;

  public AlarmColorFieldItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView colorField) {
    this.rootView = rootView;
    this.colorField = colorField;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlarmColorFieldItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; with false the call returns the root itself, which
    // bind then casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.alarm_color_field_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlarmColorFieldItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.color_field;
      ImageView colorField = (ImageView) rootView.findViewById(id);
      if (colorField == null) {
        break missingId;
      }

      return new AlarmColorFieldItemLayoutBinding((ConstraintLayout) rootView, colorField);
    }
    // Only reached after a break, when color_field was not found; id still holds it, so the
    // message names the exact resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
