/*
 * Binds the device summary row of one ConstraintLayout: device icon, upgrade marker, arrow, name
 * and serial text. Its clDeviceInfo field is not a looked-up child but the root view itself, so
 * rootView and clDeviceInfo refer to the same object. bind casts the root first, then finds five
 * children by ID in order, and throws a NullPointerException naming the first one that is missing.
 * Otherwise the constructor just stores the references.
 */
package com.zalvolio.module.device.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvolio.module.device.R;

public final class DeviceLayoutGroupDeviceNameAndSnBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDeviceInfo;

  @NonNull
  public final ImageView ivDevice;

  @NonNull
  public final ImageView ivHaveCloudUpgrade;

  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDeviceSn;

  public DeviceLayoutGroupDeviceNameAndSnBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDeviceInfo, @NonNull ImageView ivDevice,
      @NonNull ImageView ivHaveCloudUpgrade, @NonNull ImageView ivRightArrow,
      @NonNull TextView tvDeviceName, @NonNull TextView tvDeviceSn) {
    this.rootView = rootView;
    this.clDeviceInfo = clDeviceInfo;
    this.ivDevice = ivDevice;
    this.ivHaveCloudUpgrade = ivHaveCloudUpgrade;
    this.ivRightArrow = ivRightArrow;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceSn = tvDeviceSn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceLayoutGroupDeviceNameAndSnBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException at once instead of a missing-view error. No ID is checked for this
      // field because the root is this element.
      ConstraintLayout clDeviceInfo = (ConstraintLayout) rootView;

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

      id = R.id.iv_right_arrow;
      ImageView ivRightArrow = rootView.findViewById(id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = rootView.findViewById(id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_device_sn;
      TextView tvDeviceSn = rootView.findViewById(id);
      if (tvDeviceSn == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once as clDeviceInfo, so a change made through
      // either field affects the same view.
      return new DeviceLayoutGroupDeviceNameAndSnBinding((ConstraintLayout) rootView, clDeviceInfo,
          ivDevice, ivHaveCloudUpgrade, ivRightArrow, tvDeviceName, tvDeviceSn);
    }
    // Here id can only hold one of the five child IDs, since the root itself never takes the
    // failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
