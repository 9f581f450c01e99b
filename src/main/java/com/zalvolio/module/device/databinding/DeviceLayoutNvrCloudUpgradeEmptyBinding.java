/*
 * Binds the Nvr cloud upgrade empty layout. Unlike the Ipc empty layout, it carries an icon, name,
 * upgrade status and upgrade text alongside the current build. inflate creates the view tree from
 * device_layout_nvr_cloud_upgrade_empty and passes its root to bind. bind resolves six children by
 * id in declaration order and throws on the first one missing, naming it by resource name.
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

public final class DeviceLayoutNvrCloudUpgradeEmptyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvCurrentBuild;

  @NonNull
  public final TextView tvCurrentBuildTitle;

  @NonNull
  public final TextView tvNvrName;

  @NonNull
  public final TextView tvNvrUpgradeStatus;

  @NonNull
  public final TextView tvUpgrade;

  public DeviceLayoutNvrCloudUpgradeEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIcon, @NonNull TextView tvCurrentBuild,
      @NonNull TextView tvCurrentBuildTitle, @NonNull TextView tvNvrName,
      @NonNull TextView tvNvrUpgradeStatus, @NonNull TextView tvUpgrade) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvCurrentBuild = tvCurrentBuild;
    this.tvCurrentBuildTitle = tvCurrentBuildTitle;
    this.tvNvrName = tvNvrName;
    this.tvNvrUpgradeStatus = tvNvrUpgradeStatus;
    this.tvUpgrade = tvUpgrade;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceLayoutNvrCloudUpgradeEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root itself. With true, inflate
    // would return the parent, and bind would cast and search the wrong tree.
    View root = inflater.inflate(R.layout.device_layout_nvr_cloud_upgrade_empty, parent, false);
    if (attachToParent) {
      // Only reached with attachToParent true, which needs a non-null parent despite the Nullable
      // annotation.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceLayoutNvrCloudUpgradeEmptyBinding bind(@NonNull View rootView) {
    int id;
    // Each of the six checks writes its id first, so the throw after a break names exactly the
    // lookup that failed. ivIcon is checked first and is the one reported if several are absent.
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

      id = R.id.tv_nvr_name;
      TextView tvNvrName = rootView.findViewById(id);
      if (tvNvrName == null) {
        break missingId;
      }

      id = R.id.tv_nvr_upgrade_status;
      TextView tvNvrUpgradeStatus = rootView.findViewById(id);
      if (tvNvrUpgradeStatus == null) {
        break missingId;
      }

      id = R.id.tv_upgrade;
      TextView tvUpgrade = rootView.findViewById(id);
      if (tvUpgrade == null) {
        break missingId;
      }

      // Built only after all six lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new DeviceLayoutNvrCloudUpgradeEmptyBinding((ConstraintLayout) rootView, ivIcon,
          tvCurrentBuild, tvCurrentBuildTitle, tvNvrName, tvNvrUpgradeStatus, tvUpgrade);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
