/*
 * Binds the single text view of alarm_detail_title_layout and its ConstraintLayout root to final
 * fields; inflate builds the tree and defers to bind, which throws if no view with id detail_title
 * is found.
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

public final class AlarmDetailTitleLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView detailTitle;

  public AlarmDetailTitleLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView detailTitle) {
    this.rootView = rootView;
    this.detailTitle = detailTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlarmDetailTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's own root rather than parent, which bind requires; with
    // attachToParent true, parent must be non-null before addView is called.
    View root = inflater.inflate(R.layout.alarm_detail_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlarmDetailTitleLayoutBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.detail_title;
      TextView detailTitle = rootView.findViewById(id);
      if (detailTitle == null) {
        break missingId;
      }

      // findViewById also checks the root itself, so detail_title may sit on the root or on any
      // descendant; the cast still requires the root to be a ConstraintLayout.
      return new AlarmDetailTitleLayoutBinding((ConstraintLayout) rootView, detailTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
