/*
 * Binds the device_item_ipc_collection layout. bind finds a plain view, two image views and two
 * text views under the root and keeps them, with the root, in final fields. inflate creates the
 * tree, adds it to a parent if asked, then calls bind, so a returned binding always has all five
 * child views.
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

public final class DeviceItemIpcCollectionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View deviceView;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvCameraPlace;

  @NonNull
  public final TextView tvCameraStatus;

  public DeviceItemIpcCollectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull View deviceView, @NonNull ImageView ivCamera, @NonNull ImageView ivSelect,
      @NonNull TextView tvCameraPlace, @NonNull TextView tvCameraStatus) {
    this.rootView = rootView;
    this.deviceView = deviceView;
    this.ivCamera = ivCamera;
    this.ivSelect = ivSelect;
    this.tvCameraPlace = tvCameraPlace;
    this.tvCameraStatus = tvCameraStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceItemIpcCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.device_item_ipc_collection, parent, false);
    // Passing attachToParent as true needs a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceItemIpcCollectionBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds that view's id for the error message.
    int id;
    missingId: {
      // device_view is bound as a plain View, so only View methods are available on it without a
      // cast.
      id = R.id.device_view;
      View deviceView = rootView.findViewById(id);
      if (deviceView == null) {
        break missingId;
      }

      id = R.id.iv_camera;
      ImageView ivCamera = rootView.findViewById(id);
      if (ivCamera == null) {
        break missingId;
      }

      // iv_select is looked up third, between iv_camera and tv_camera_place. A layout that lacks
      // both iv_select and tv_camera_place therefore reports iv_select.
      id = R.id.iv_select;
      ImageView ivSelect = rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_camera_place;
      TextView tvCameraPlace = rootView.findViewById(id);
      if (tvCameraPlace == null) {
        break missingId;
      }

      id = R.id.tv_camera_status;
      TextView tvCameraStatus = rootView.findViewById(id);
      if (tvCameraStatus == null) {
        break missingId;
      }

      return new DeviceItemIpcCollectionBinding((ConstraintLayout) rootView, deviceView, ivCamera,
          ivSelect, tvCameraPlace, tvCameraStatus);
    }
    // The name is resolved only on the failure path, so a bind that succeeds never reads
    // Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
