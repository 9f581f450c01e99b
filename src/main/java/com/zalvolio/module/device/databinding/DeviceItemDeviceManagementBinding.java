/*
 * Gives typed access to the device_item_device_management layout. bind finds four image views and
 * three text views under the root and stores them, with the root, in final fields. inflate creates
 * the view tree, adds it to the given parent if asked, and always ends in bind, so it fails in the
 * same way bind does. getRoot returns the same ConstraintLayout that bind received.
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

public final class DeviceItemDeviceManagementBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDevice;

  @NonNull
  public final ImageView ivHaveCloudUpgrade;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDeviceStatus;

  @NonNull
  public final TextView tvSiteName;

  public DeviceItemDeviceManagementBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDevice, @NonNull ImageView ivHaveCloudUpgrade,
      @NonNull ImageView ivPlay, @NonNull ImageView ivSetting, @NonNull TextView tvDeviceName,
      @NonNull TextView tvDeviceStatus, @NonNull TextView tvSiteName) {
    this.rootView = rootView;
    this.ivDevice = ivDevice;
    this.ivHaveCloudUpgrade = ivHaveCloudUpgrade;
    this.ivPlay = ivPlay;
    this.ivSetting = ivSetting;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceStatus = tvDeviceStatus;
    this.tvSiteName = tvSiteName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceItemDeviceManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the root is returned unattached, and the caller must add it to a
    // parent itself.
    View root = inflater.inflate(R.layout.device_item_device_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceItemDeviceManagementBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds that view's id for the error message.
    int id;
    // Lookups run in the order of the fields. If both iv_play and tv_site_name are absent, the
    // error names iv_play, because that check comes first and breaks out before tv_site_name is
    // tried.
    missingId: {
      id = R.id.iv_device;
      ImageView ivDevice = rootView.findViewById(id);
      if (ivDevice == null) {
        break missingId;
      }

      id = R.id.iv_have_cloud_upgrade;
      ImageView ivHaveCloudUpgrade = rootView.findViewById(id);
      if (ivHaveCloudUpgrade == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = rootView.findViewById(id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = rootView.findViewById(id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_device_status;
      TextView tvDeviceStatus = rootView.findViewById(id);
      if (tvDeviceStatus == null) {
        break missingId;
      }

      id = R.id.tv_site_name;
      TextView tvSiteName = rootView.findViewById(id);
      if (tvSiteName == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new DeviceItemDeviceManagementBinding((ConstraintLayout) rootView, ivDevice,
          ivHaveCloudUpgrade, ivPlay, ivSetting, tvDeviceName, tvDeviceStatus, tvSiteName);
    }
    // getResourceName gives the id's full package:type/entry name, so the message shows which of
    // the seven views is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
