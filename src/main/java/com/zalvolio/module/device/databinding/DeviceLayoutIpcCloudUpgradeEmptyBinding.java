/*
 * Binds the Ipc cloud upgrade empty layout, which needs only a title text view. inflate builds the
 * layout from its resource, optionally adds it to a parent, then passes the new root to bind. bind
 * finds tv_current_build_title or throws with its resource name.
 */
package com.zalvolio.module.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvolio.module.device.R;

public final class DeviceLayoutIpcCloudUpgradeEmptyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCurrentBuildTitle;

  public DeviceLayoutIpcCloudUpgradeEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCurrentBuildTitle) {
    this.rootView = rootView;
    this.tvCurrentBuildTitle = tvCurrentBuildTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceLayoutIpcCloudUpgradeEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater take layout params from it. Passing false makes inflate
    // return the layout's own root rather than the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.device_layout_ipc_cloud_upgrade_empty, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceLayoutIpcCloudUpgradeEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_current_build_title;
      TextView tvCurrentBuildTitle = rootView.findViewById(id);
      if (tvCurrentBuildTitle == null) {
        break missingId;
      }

      return new DeviceLayoutIpcCloudUpgradeEmptyBinding((ConstraintLayout) rootView,
          tvCurrentBuildTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
