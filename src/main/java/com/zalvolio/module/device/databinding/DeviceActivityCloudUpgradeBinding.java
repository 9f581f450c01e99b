/*
 * Holds typed references to the views of the device_activity_cloud_upgrade layout: two
 * RecyclerViews, three text views and the ConstraintLayout root. inflate builds the view tree and
 * hands it to bind, which looks up each view by id in a fixed order and throws, naming the first
 * missing view, before any binding object is made.
 */
package com.zalvolio.module.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvolio.module.device.R;

public final class DeviceActivityCloudUpgradeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * List view found under rv_ipc; its adapter and contents are set up by whatever code uses this
   * binding.
   */
  @NonNull
  public final RecyclerView rvIpc;

  @NonNull
  public final RecyclerView rvNvr;

  /**
   * Typed as AppCompatTextView, so the layout must put that class, or a subclass of it, under
   * tv_checkversion.
   */
  @NonNull
  public final AppCompatTextView tvCheckversion;

  @NonNull
  public final TextView tvIpcUpgradeTitle;

  @NonNull
  public final TextView tvNvrUpgradeTitle;

  public DeviceActivityCloudUpgradeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvIpc, @NonNull RecyclerView rvNvr,
      @NonNull AppCompatTextView tvCheckversion, @NonNull TextView tvIpcUpgradeTitle,
      @NonNull TextView tvNvrUpgradeTitle) {
    this.rootView = rootView;
    this.rvIpc = rvIpc;
    this.rvNvr = rvNvr;
    this.tvCheckversion = tvCheckversion;
    this.tvIpcUpgradeTitle = tvIpcUpgradeTitle;
    this.tvNvrUpgradeTitle = tvNvrUpgradeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument inflate with a null parent and no attaching.
   */
  @NonNull
  public static DeviceActivityCloudUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceActivityCloudUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. The root is added to parent by hand, which
    // fails if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.device_activity_cloud_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceActivityCloudUpgradeBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    // A missing view breaks out of this labelled block with id still holding that view's id.
    // Finding all five views returns from inside the block instead.
    missingId: {
      id = R.id.rv_ipc;
      RecyclerView rvIpc = (RecyclerView) rootView.findViewById(id);
      if (rvIpc == null) {
        break missingId;
      }

      id = R.id.rv_nvr;
      RecyclerView rvNvr = (RecyclerView) rootView.findViewById(id);
      if (rvNvr == null) {
        break missingId;
      }

      id = R.id.tv_checkversion;
      // findViewById returns a plain View, so this cast throws ClassCastException if the view
      // under this id is not an AppCompatTextView.
      AppCompatTextView tvCheckversion = (AppCompatTextView) rootView.findViewById(id);
      if (tvCheckversion == null) {
        break missingId;
      }

      id = R.id.tv_ipc_upgrade_title;
      TextView tvIpcUpgradeTitle = (TextView) rootView.findViewById(id);
      if (tvIpcUpgradeTitle == null) {
        break missingId;
      }

      id = R.id.tv_nvr_upgrade_title;
      TextView tvNvrUpgradeTitle = (TextView) rootView.findViewById(id);
      if (tvNvrUpgradeTitle == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The root is cast to ConstraintLayout, which
      // the layout's top element must be.
      return new DeviceActivityCloudUpgradeBinding((ConstraintLayout) rootView, rvIpc, rvNvr,
          tvCheckversion, tvIpcUpgradeTitle, tvNvrUpgradeTitle);
    }
    // Builds the message from the resource name of the id that failed, for example the name of
    // rv_nvr when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
