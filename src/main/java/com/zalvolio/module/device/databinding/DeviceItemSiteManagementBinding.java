/*
 * Binds the device_item_site_management layout. bind collects three image views and three text
 * views from under the ConstraintLayout root into final fields. inflate builds the tree, attaches
 * it to a parent on request, then calls bind. A returned binding always has every field set,
 * because bind throws NullPointerException with the missing id's name instead of returning a
 * partial result.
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

public final class DeviceItemSiteManagementBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final ImageView ivSiteLocation;

  @NonNull
  public final ImageView ivSiteManager;

  @NonNull
  public final TextView tvSiteLocation;

  @NonNull
  public final TextView tvSiteManager;

  @NonNull
  public final TextView tvSiteName;

  public DeviceItemSiteManagementBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivRightArrow, @NonNull ImageView ivSiteLocation,
      @NonNull ImageView ivSiteManager, @NonNull TextView tvSiteLocation,
      @NonNull TextView tvSiteManager, @NonNull TextView tvSiteName) {
    this.rootView = rootView;
    this.ivRightArrow = ivRightArrow;
    this.ivSiteLocation = ivSiteLocation;
    this.ivSiteManager = ivSiteManager;
    this.tvSiteLocation = tvSiteLocation;
    this.tvSiteManager = tvSiteManager;
    this.tvSiteName = tvSiteName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceItemSiteManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching means the caller gets a view with no parent unless
    // attachToParent is true.
    View root = inflater.inflate(R.layout.device_item_site_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceItemSiteManagementBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds that view's id for the error message.
    int id;
    // The six lookups run in field order, image views first. If iv_site_manager and
    // tv_site_location are both missing, the message names iv_site_manager, the first check that
    // fails.
    missingId: {
      id = R.id.iv_right_arrow;
      ImageView ivRightArrow = rootView.findViewById(id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.iv_site_location;
      ImageView ivSiteLocation = rootView.findViewById(id);
      if (ivSiteLocation == null) {
        break missingId;
      }

      id = R.id.iv_site_manager;
      ImageView ivSiteManager = rootView.findViewById(id);
      if (ivSiteManager == null) {
        break missingId;
      }

      id = R.id.tv_site_location;
      TextView tvSiteLocation = rootView.findViewById(id);
      if (tvSiteLocation == null) {
        break missingId;
      }

      id = R.id.tv_site_manager;
      TextView tvSiteManager = rootView.findViewById(id);
      if (tvSiteManager == null) {
        break missingId;
      }

      id = R.id.tv_site_name;
      TextView tvSiteName = rootView.findViewById(id);
      if (tvSiteName == null) {
        break missingId;
      }

      // The constructor stores its arguments as given. Views taken from another tree would not
      // match getRoot, and bind avoids this by taking them all from rootView.
      return new DeviceItemSiteManagementBinding((ConstraintLayout) rootView, ivRightArrow,
          ivSiteLocation, ivSiteManager, tvSiteLocation, tvSiteManager, tvSiteName);
    }
    // Only the first missing id is reported. After it is fixed, binding again may surface the next
    // one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
