/*
 * Holds the icon and text views of the Ipc cloud upgrading layout. inflate creates the layout and
 * hands its root to bind, but bind can also be used alone on a root inflated elsewhere. bind
 * checks each id in field order and, on the first miss, throws with that id's resource name, so a
 * returned binding never holds a null view.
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

public final class DeviceLayoutIpcCloudUpgradingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvCurrentBuild;

  @NonNull
  public final TextView tvCurrentBuildTitle;

  @NonNull
  public final TextView tvIpcName;

  @NonNull
  public final TextView tvIpcStatus;

  @NonNull
  public final TextView tvIpcUpgradeStatus;

  @NonNull
  public final TextView tvLastBuild;

  @NonNull
  public final TextView tvLastBuildTitle;

  @NonNull
  public final TextView tvUpgrade;

  public DeviceLayoutIpcCloudUpgradingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIcon, @NonNull TextView tvCurrentBuild,
      @NonNull TextView tvCurrentBuildTitle, @NonNull TextView tvIpcName,
      @NonNull TextView tvIpcStatus, @NonNull TextView tvIpcUpgradeStatus,
      @NonNull TextView tvLastBuild, @NonNull TextView tvLastBuildTitle,
      @NonNull TextView tvUpgrade) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvCurrentBuild = tvCurrentBuild;
    this.tvCurrentBuildTitle = tvCurrentBuildTitle;
    this.tvIpcName = tvIpcName;
    this.tvIpcStatus = tvIpcStatus;
    this.tvIpcUpgradeStatus = tvIpcUpgradeStatus;
    this.tvLastBuild = tvLastBuild;
    this.tvLastBuildTitle = tvLastBuildTitle;
    this.tvUpgrade = tvUpgrade;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceLayoutIpcCloudUpgradingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so that it returns the inflated root. The parent is still
    // passed so its layout params apply to that root.
    View root = inflater.inflate(R.layout.device_layout_ipc_cloud_upgrading, parent, false);
    // Adding after inflation gives the same result as attaching, but keeps root pointing at the
    // layout rather than at the parent. A null parent here throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceLayoutIpcCloudUpgradingBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; after a break it identifies the view that was missing.
    int id;
    // Nine lookups in field order, and the first null exits the block. A layout missing both
    // tv_ipc_name and tv_last_build reports only tv_ipc_name.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_current_build;
      TextView tvCurrentBuild = rootView.findViewById(id);
      if (tvCurrentBuild == null) {
        break missingId;
      }

      id = R.id.tv_current_build_title;
      TextView tvCurrentBuildTitle = rootView.findViewById(id);
      if (tvCurrentBuildTitle == null) {
        break missingId;
      }

      id = R.id.tv_ipc_name;
      TextView tvIpcName = rootView.findViewById(id);
      if (tvIpcName == null) {
        break missingId;
      }

      id = R.id.tv_ipc_status;
      TextView tvIpcStatus = rootView.findViewById(id);
      if (tvIpcStatus == null) {
        break missingId;
      }

      id = R.id.tv_ipc_upgrade_status;
      TextView tvIpcUpgradeStatus = rootView.findViewById(id);
      if (tvIpcUpgradeStatus == null) {
        break missingId;
      }

      id = R.id.tv_last_build;
      TextView tvLastBuild = rootView.findViewById(id);
      if (tvLastBuild == null) {
        break missingId;
      }

      id = R.id.tv_last_build_title;
      TextView tvLastBuildTitle = rootView.findViewById(id);
      if (tvLastBuildTitle == null) {
        break missingId;
      }

      id = R.id.tv_upgrade;
      TextView tvUpgrade = rootView.findViewById(id);
      if (tvUpgrade == null) {
        break missingId;
      }

      // Every argument is non-null here. The cast requires the root to be a ConstraintLayout,
      // otherwise it throws ClassCastException.
      return new DeviceLayoutIpcCloudUpgradingBinding((ConstraintLayout) rootView, ivIcon,
          tvCurrentBuild, tvCurrentBuildTitle, tvIpcName, tvIpcStatus, tvIpcUpgradeStatus,
          tvLastBuild, tvLastBuildTitle, tvUpgrade);
    }
    // getResourceName yields the package:type/entry form, so the message names the view instead of
    // a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
