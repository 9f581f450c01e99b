/*
 * Binds the device_group_ipc_choice layout, whose root ConstraintLayout is also exposed as
 * clGroup, together with the iv_arrow ImageView and tv_title TextView inside it. inflate builds
 * the tree and calls bind. bind looks up the two child ids and throws naming the first one that is
 * absent.
 */
package com.zalvolio.module.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvolio.module.device.R;

public final class DeviceGroupIpcChoiceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView; bind takes it from the root rather than by a lookup.
   */
  @NonNull
  public final ConstraintLayout clGroup;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tvTitle;

  public DeviceGroupIpcChoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clGroup, @NonNull ImageView ivArrow, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clGroup = clGroup;
    this.ivArrow = ivArrow;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceGroupIpcChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.device_group_ipc_choice, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceGroupIpcChoiceBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // The root is cast rather than searched, so clGroup needs no id check. A root that is not a
      // ConstraintLayout throws ClassCastException here, before any lookup.
      ConstraintLayout clGroup = (ConstraintLayout) rootView;

      // iv_arrow is checked before tv_title, so if both are missing the message names iv_arrow.
      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The same root object is passed twice, once as rootView and once as clGroup.
      return new DeviceGroupIpcChoiceBinding((ConstraintLayout) rootView, clGroup, ivArrow, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
