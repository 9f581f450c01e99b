package com.zalvolio.module.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvolio.module.device.R;

/**
 * The type Device camera site popup item binding.
 */
public final class DeviceCameraSitePopupItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout LlTemp;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvText;

  /**
   * All three views are null-checked in bind before this is called.
   */
  public DeviceCameraSitePopupItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout LlTemp, @NonNull ImageView ivImage, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.LlTemp = LlTemp;
    this.ivImage = ivImage;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate DeviceCameraSitePopupItemBinding.
   *
   * @param inflater the inflater
   * @param parent   the parent
   * @param attachToParent the attach to parent
   * @return the DeviceCameraSitePopupItemBinding
   */
  @NonNull
  public static DeviceCameraSitePopupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This class has only the three-argument inflate; pass null and false to inflate without a
    // parent. A null parent with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.device_camera_site_popup_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind camera site popup item binding.
   *
   * @param rootView the root view
   * @return the device camera site popup item binding
   */
  @NonNull
  public static DeviceCameraSitePopupItemBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing one can be reported.
    int id;
    // _ll_temp is looked up first, then iv_image, then tv_text; the first null ends the lookups
    // and is the one reported.
    missingId: {
      id = R.id._ll_temp;
      LinearLayout LlTemp = rootView.findViewById(id);
      if (LlTemp == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new DeviceCameraSitePopupItemBinding((ConstraintLayout) rootView, LlTemp, ivImage,
          tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
