/*
 * Binds the device_layout_device_management_tab_view layout into an existing parent rather than
 * giving it a root of its own. inflate adds the layout's views straight into parent and then binds
 * against parent. getRoot therefore returns that parent, and the bound views are found among its
 * descendants.
 */
package com.zalvolio.module.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zalvolio.module.device.R;

import java.util.Objects;

public final class DeviceLayoutDeviceManagementTabViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView ivTabStatus;

  @NonNull
  public final TextView tvText;

  public DeviceLayoutDeviceManagementTabViewBinding(@NonNull View rootView,
      @NonNull ImageView ivTabStatus, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.ivTabStatus = ivTabStatus;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceLayoutDeviceManagementTabViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // When parent is null, this throws a NullPointerException with the message "parent" before any
    // inflation.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the layout to parent because parent is non-null. Its
    // return value is not needed, since bind is handed parent directly.
    inflater.inflate(R.layout.device_layout_device_management_tab_view, parent);
    return bind(parent);
  }

  @NonNull
  public static DeviceLayoutDeviceManagementTabViewBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds that view's id for the error message.
    int id;
    missingId: {
      id = R.id.iv_tab_status;
      ImageView ivTabStatus = rootView.findViewById(id);
      if (ivTabStatus == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      // rootView is kept as a plain View, with no cast.
      return new DeviceLayoutDeviceManagementTabViewBinding(rootView, ivTabStatus, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
