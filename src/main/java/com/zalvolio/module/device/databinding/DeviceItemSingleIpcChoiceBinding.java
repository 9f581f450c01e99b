/*
 * Binds the device_item_single_ipc_choice layout, keeping its ConstraintLayout root and two text
 * views, tv_name and tv_status, in final fields. inflate creates the tree, adds it to parent only
 * when asked, and then relies on bind for the lookups.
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

public final class DeviceItemSingleIpcChoiceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatus;

  public DeviceItemSingleIpcChoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvName, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceItemSingleIpcChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater a parent but attachToRoot false yields layout params that match parent,
    // and leaves the attach step to the check below.
    View root = inflater.inflate(R.layout.device_item_single_ipc_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceItemSingleIpcChoiceBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds that view's id for the error message.
    int id;
    // tv_name is checked before tv_status. If tv_name is missing, the block breaks at once and
    // tv_status is never looked up.
    missingId: {
      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      return new DeviceItemSingleIpcChoiceBinding((ConstraintLayout) rootView, tvName, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
