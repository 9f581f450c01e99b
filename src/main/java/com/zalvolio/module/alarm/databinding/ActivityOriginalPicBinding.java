/*
 * Wraps the activity_original_pic layout: inflate builds the view tree and passes its root to
 * bind, which finds the two ImageViews by id and returns a binding holding them with the root cast
 * to ConstraintLayout, or throws if either one is absent.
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

public final class ActivityOriginalPicBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView originalImg;

  @NonNull
  public final ImageView targetShareImage;

  public ActivityOriginalPicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView originalImg, @NonNull ImageView targetShareImage) {
    this.rootView = rootView;
    this.originalImg = originalImg;
    this.targetShareImage = targetShareImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOriginalPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOriginalPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, LayoutInflater returns the layout root itself instead of the parent, and bind
    // needs that root; addView attaches it afterwards, so a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_original_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOriginalPicBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id tried, so a break from the block lets the code after it name the first
    // missing view; original_img is checked before target_share_image.
    missingId: {
      id = R.id.original_img;
      ImageView originalImg = (ImageView) rootView.findViewById(id);
      if (originalImg == null) {
        break missingId;
      }

      id = R.id.target_share_image;
      ImageView targetShareImage = (ImageView) rootView.findViewById(id);
      if (targetShareImage == null) {
        break missingId;
      }

      return new ActivityOriginalPicBinding((ConstraintLayout) rootView, originalImg,
          targetShareImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
