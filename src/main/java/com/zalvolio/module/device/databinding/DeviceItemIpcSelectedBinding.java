/*
 * Binds the device_item_ipc_selected layout, whose root must be a ConstraintLayout holding an
 * iv_delete image view and a tv_selected_name text view. inflate creates the tree and passes it to
 * bind. bind checks iv_delete before tv_selected_name and throws for the first one that is absent.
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

public final class DeviceItemIpcSelectedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView tvSelectedName;

  public DeviceItemIpcSelectedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDelete, @NonNull TextView tvSelectedName) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.tvSelectedName = tvSelectedName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceItemIpcSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached. It is added below only when attachToParent is true;
    // otherwise the returned binding's root has no parent.
    View root = inflater.inflate(R.layout.device_item_ipc_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceItemIpcSelectedBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds that view's id for the error message.
    int id;
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tv_selected_name;
      TextView tvSelectedName = rootView.findViewById(id);
      if (tvSelectedName == null) {
        break missingId;
      }

      return new DeviceItemIpcSelectedBinding((ConstraintLayout) rootView, ivDelete,
          tvSelectedName);
    }
    // For example, if only tv_selected_name is absent, id still holds R.id.tv_selected_name from
    // its last assignment, and that id's resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
