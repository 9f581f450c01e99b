/*
 * Wraps the alarm_detail_image_layout layout, a ConstraintLayout with two ImageViews. inflate
 * builds the tree detached from parent and attaches it if asked. bind looks up target_image, then
 * target_share_image, and returns a binding only when both exist.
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

public final class AlarmDetailImageLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView targetImage;

  @NonNull
  public final ImageView targetShareImage;

  public AlarmDetailImageLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView targetImage, @NonNull ImageView targetShareImage) {
    this.rootView = rootView;
    this.targetImage = targetImage;
    this.targetShareImage = targetShareImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlarmDetailImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes this call return the root rather than the parent; a true attachToParent
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.alarm_detail_image_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlarmDetailImageLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search so that, after a break, it holds the first missing id,
    // whose resource name goes into the thrown message.
    missingId: {
      id = R.id.target_image;
      ImageView targetImage = (ImageView) rootView.findViewById(id);
      if (targetImage == null) {
        break missingId;
      }

      id = R.id.target_share_image;
      ImageView targetShareImage = (ImageView) rootView.findViewById(id);
      if (targetShareImage == null) {
        break missingId;
      }

      // The root cast succeeds only when the layout's top view is a ConstraintLayout.
      return new AlarmDetailImageLayoutBinding((ConstraintLayout) rootView, targetImage,
          targetShareImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
