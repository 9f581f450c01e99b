/*
 * Binds alarm_detail_two_image_layout: a ConstraintLayout root holding three image views and one
 * text view, each kept in a final field. inflate builds the tree and hands its root to bind, which
 * looks up the four children by id in declaration order. The first one not found stops the search
 * and its resource name goes into the thrown NullPointerException, so later ids are not checked.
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

import com.zalvolio.module.alarm.R;

public final class AlarmDetailTwoImageLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView dbImage;

  @NonNull
  public final TextView samePercent;

  @NonNull
  public final ImageView targetImage;

  @NonNull
  public final ImageView targetShareImage;

  public AlarmDetailTwoImageLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dbImage, @NonNull TextView samePercent, @NonNull ImageView targetImage,
      @NonNull ImageView targetShareImage) {
    this.rootView = rootView;
    this.dbImage = dbImage;
    this.samePercent = samePercent;
    this.targetImage = targetImage;
    this.targetShareImage = targetShareImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlarmDetailTwoImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout root itself for bind to use; if attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.alarm_detail_two_image_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlarmDetailTwoImageLayoutBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.db_image;
      ImageView dbImage = rootView.findViewById(id);
      if (dbImage == null) {
        break missingId;
      }

      id = R.id.same_percent;
      TextView samePercent = rootView.findViewById(id);
      if (samePercent == null) {
        break missingId;
      }

      id = R.id.target_image;
      ImageView targetImage = rootView.findViewById(id);
      if (targetImage == null) {
        break missingId;
      }

      id = R.id.target_share_image;
      ImageView targetShareImage = rootView.findViewById(id);
      if (targetShareImage == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout, otherwise a
      // ClassCastException is thrown here.
      return new AlarmDetailTwoImageLayoutBinding((ConstraintLayout) rootView, dbImage, samePercent,
          targetImage, targetShareImage);
    }
    // If both same_percent and target_image were missing, only same_percent would be reported,
    // because the search ends at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
