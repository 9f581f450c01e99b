/*
 * Binds the device_fragment_device_info_list layout, whose root is a FrameLayout holding one
 * included layout with id include. bind finds that view, hands it to
 * CommonLayoutRefreshLayoutBinding.bind and stores the nested binding, so callers reach the
 * included views through include. inflate builds the tree and delegates to bind, throwing when the
 * include id is absent.
 */
package com.zalvolio.module.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvolio.common.databinding.CommonLayoutRefreshLayoutBinding;
import com.zalvolio.module.device.R;

public final class DeviceFragmentDeviceInfoListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CommonLayoutRefreshLayoutBinding include;

  public DeviceFragmentDeviceInfoListBinding(@NonNull FrameLayout rootView,
      @NonNull CommonLayoutRefreshLayoutBinding include) {
    this.rootView = rootView;
    this.include = include;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceFragmentDeviceInfoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.device_fragment_device_info_list, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceFragmentDeviceInfoListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.include;
      // The lookup is typed as View because the included layout is bound as a whole rather than
      // used as a widget.
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      CommonLayoutRefreshLayoutBinding binding_include = CommonLayoutRefreshLayoutBinding.bind(include);

      // The root must be a FrameLayout or this cast throws ClassCastException.
      return new DeviceFragmentDeviceInfoListBinding((FrameLayout) rootView, binding_include);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
