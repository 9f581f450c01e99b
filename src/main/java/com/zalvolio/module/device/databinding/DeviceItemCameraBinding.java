/*
 * Gives typed access to the views of the device_item_camera layout. inflate builds the layout and
 * hands its root to bind, which looks up four child views by id and keeps them, with the root, in
 * final fields. When any lookup fails, bind throws instead of returning a partly filled binding,
 * so every field of a returned instance is non-null.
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

public final class DeviceItemCameraBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View deviceView;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final TextView tvCameraPlace;

  @NonNull
  public final TextView tvCameraStatus;

  public DeviceItemCameraBinding(@NonNull ConstraintLayout rootView, @NonNull View deviceView,
      @NonNull ImageView ivCamera, @NonNull TextView tvCameraPlace,
      @NonNull TextView tvCameraStatus) {
    this.rootView = rootView;
    this.deviceView = deviceView;
    this.ivCamera = ivCamera;
    this.tvCameraPlace = tvCameraPlace;
    this.tvCameraStatus = tvCameraStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceItemCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params suited to
    // parent without adding the view. Only attachToParent decides whether the addView below runs.
    View root = inflater.inflate(R.layout.device_item_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceItemCameraBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds that view's id for the error message.
    int id;
    // Each failed lookup breaks out of this labelled block to the throw and skips the return. So
    // only a tree that has all four views reaches the constructor.
    missingId: {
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

      // The cast needs the layout's root to be a ConstraintLayout.
      return new DeviceItemCameraBinding((ConstraintLayout) rootView, deviceView, ivCamera,
          tvCameraPlace, tvCameraStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
