/*
 * Holds typed references to the views of the device_activity_add_manually layout: its
 * ConstraintLayout root, two included sub-layouts wrapped in their own bindings, and a TextView.
 * inflate creates the view tree and passes it to bind, which finds each child by id and throws
 * with the resource name of the first view it cannot find.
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

public final class DeviceActivityAddManuallyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Binding for the included layout, created by DeviceLayoutGroupAddSnBinding.bind on the view
   * found under include_group_add_sn.
   */
  @NonNull
  public final DeviceLayoutGroupAddSnBinding includeGroupAddSn;

  @NonNull
  public final DeviceLayoutGroupAddDeviceNameBinding includeGroupNameAndSite;

  @NonNull
  public final TextView tvAddDevice;

  public DeviceActivityAddManuallyBinding(@NonNull ConstraintLayout rootView,
      @NonNull DeviceLayoutGroupAddSnBinding includeGroupAddSn,
      @NonNull DeviceLayoutGroupAddDeviceNameBinding includeGroupNameAndSite,
      @NonNull TextView tvAddDevice) {
    this.rootView = rootView;
    this.includeGroupAddSn = includeGroupAddSn;
    this.includeGroupNameAndSite = includeGroupNameAndSite;
    this.tvAddDevice = tvAddDevice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the returned root stands alone until the
   * caller places it.
   */
  @NonNull
  public static DeviceActivityAddManuallyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceActivityAddManuallyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. When attachToParent is true the root is added afterwards
    // with addView, so parent must then be non-null.
    View root = inflater.inflate(R.layout.device_activity_add_manually, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceActivityAddManuallyBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    // Each lookup stores its id before searching, and a null result breaks out of this block. The
    // code after the block therefore runs only when a view is missing, because success returns
    // from inside.
    missingId: {
      id = R.id.include_group_add_sn;
      View includeGroupAddSn = rootView.findViewById(id);
      if (includeGroupAddSn == null) {
        break missingId;
      }
      DeviceLayoutGroupAddSnBinding binding_includeGroupAddSn = DeviceLayoutGroupAddSnBinding.bind(includeGroupAddSn);

      id = R.id.include_group_name_and_site;
      View includeGroupNameAndSite = rootView.findViewById(id);
      if (includeGroupNameAndSite == null) {
        break missingId;
      }
      DeviceLayoutGroupAddDeviceNameBinding binding_includeGroupNameAndSite = DeviceLayoutGroupAddDeviceNameBinding.bind(includeGroupNameAndSite);

      id = R.id.tv_add_device;
      TextView tvAddDevice = (TextView) rootView.findViewById(id);
      if (tvAddDevice == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new DeviceActivityAddManuallyBinding((ConstraintLayout) rootView,
          binding_includeGroupAddSn, binding_includeGroupNameAndSite, tvAddDevice);
    }
    // getResourceName turns the stored numeric id into its full resource name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
