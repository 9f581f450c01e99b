/*
 * Binds alarm_person_field_item_layout, a RelativeLayout root holding one text view with id
 * person_field; inflate builds the tree and bind fetches that view or throws naming its id.
 */
package com.zalvolio.module.alarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvolio.module.alarm.R;

public final class AlarmPersonFieldItemLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView personField;

  public AlarmPersonFieldItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView personField) {
    this.rootView = rootView;
    this.personField = personField;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlarmPersonFieldItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the returned view is the layout's own root, as bind expects; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.alarm_person_field_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlarmPersonFieldItemLayoutBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.person_field;
      TextView personField = rootView.findViewById(id);
      if (personField == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, not ConstraintLayout, so the layout's top element must
      // be a RelativeLayout or a ClassCastException is thrown.
      return new AlarmPersonFieldItemLayoutBinding((RelativeLayout) rootView, personField);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
