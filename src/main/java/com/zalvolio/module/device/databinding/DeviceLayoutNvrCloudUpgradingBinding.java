/*
 * Holds typed references to the views of the device_layout_nvr_cloud_upgrading layout, so callers
 * read fields instead of calling findViewById themselves. inflate builds the view tree from the
 * layout without attaching it, adds it to the parent only when asked, and passes the root to bind.
 * bind looks up each of the ten children by id in a fixed order and builds the binding only when
 * all of them are found. The first view that is missing stops the lookups and raises a
 * NullPointerException that names its resource id.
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

/**
 * Every field is final and set once in the constructor, so a binding keeps the views that were
 * present when bind ran.
 */
public final class DeviceLayoutNvrCloudUpgradingBinding implements ViewBinding {

  /**
   * Root of the inflated layout. getRoot returns it, and callers place it into a window or parent.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvCurrentBuild;

  @NonNull
  public final TextView tvCurrentBuildTitle;

  @NonNull
  public final TextView tvLastBuild;

  @NonNull
  public final TextView tvLastBuildTitle;

  @NonNull
  public final TextView tvNvrName;

  @NonNull
  public final TextView tvNvrUpgradeStatus;

  @NonNull
  public final TextView tvUpdateContent;

  @NonNull
  public final TextView tvUpdateContentTitle;

  @NonNull
  public final TextView tvUpgrade;

  /**
   * Takes views that are already resolved. bind is the path that checks each one is non-null
   * before calling this.
   */
  public DeviceLayoutNvrCloudUpgradingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIcon, @NonNull TextView tvCurrentBuild,
      @NonNull TextView tvCurrentBuildTitle, @NonNull TextView tvLastBuild,
      @NonNull TextView tvLastBuildTitle, @NonNull TextView tvNvrName,
      @NonNull TextView tvNvrUpgradeStatus, @NonNull TextView tvUpdateContent,
      @NonNull TextView tvUpdateContentTitle, @NonNull TextView tvUpgrade) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvCurrentBuild = tvCurrentBuild;
    this.tvCurrentBuildTitle = tvCurrentBuildTitle;
    this.tvLastBuild = tvLastBuild;
    this.tvLastBuildTitle = tvLastBuildTitle;
    this.tvNvrName = tvNvrName;
    this.tvNvrUpgradeStatus = tvNvrUpgradeStatus;
    this.tvUpdateContent = tvUpdateContent;
    this.tvUpdateContentTitle = tvUpdateContentTitle;
    this.tvUpgrade = tvUpgrade;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceLayoutNvrCloudUpgradingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater give the root layout params from
    // the parent without adding it. The add then happens once, below, and only when requested.
    View root = inflater.inflate(R.layout.device_layout_nvr_cloud_upgrading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceLayoutNvrCloudUpgradingBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the error path,
    // with id still holding the view that was not found.
    missingId: {
      // Lookups run in this order, so if several views are missing only the first one checked is
      // reported.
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

      id = R.id.tv_update_content;
      TextView tvUpdateContent = rootView.findViewById(id);
      if (tvUpdateContent == null) {
        break missingId;
      }

      id = R.id.tv_update_content_title;
      TextView tvUpdateContentTitle = rootView.findViewById(id);
      if (tvUpdateContentTitle == null) {
        break missingId;
      }

      id = R.id.tv_upgrade;
      TextView tvUpgrade = rootView.findViewById(id);
      if (tvUpgrade == null) {
        break missingId;
      }

      // Reaching this line means all ten lookups succeeded. The cast requires the layout root to
      // be a ConstraintLayout and throws ClassCastException otherwise.
      return new DeviceLayoutNvrCloudUpgradingBinding((ConstraintLayout) rootView, ivIcon,
          tvCurrentBuild, tvCurrentBuildTitle, tvLastBuild, tvLastBuildTitle, tvNvrName,
          tvNvrUpgradeStatus, tvUpdateContent, tvUpdateContentTitle, tvUpgrade);
    }
    // Turns the numeric id into its resource name, of the form package:id/entry, so the message
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
