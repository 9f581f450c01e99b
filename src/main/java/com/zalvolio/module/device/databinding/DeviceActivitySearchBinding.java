package com.zalvolio.module.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvolio.common.databinding.CommonSearchTitleBarBinding;
import com.zalvolio.module.device.R;

/**
 * The type Device activity search binding.
 */
public final class DeviceActivitySearchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fragmentDeviceList;

  /**
   * This is the title bar's binding, not a View; its child views are reached through it.
   */
  @NonNull
  public final CommonSearchTitleBarBinding include;

  public DeviceActivitySearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragmentDeviceList, @NonNull CommonSearchTitleBarBinding include) {
    this.rootView = rootView;
    this.fragmentDeviceList = fragmentDeviceList;
    this.include = include;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate device activity search binding.
   *
   * @param inflater the inflater
   * @return the device activity search binding
   */
  @NonNull
  public static DeviceActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate device activity search binding.
   *
   * @param inflater the inflater
   * @param parent   the parent
   * @param attachToParent the attach to parent
   * @return the device activity search binding
   */
  @NonNull
  public static DeviceActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching sets the root's layout params. When
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.device_activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind device activity search binding.
   *
   * @param rootView the root view
   * @return the device activity search binding
   */
  @NonNull
  public static DeviceActivitySearchBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.fragment_device_list;
      FrameLayout fragmentDeviceList = rootView.findViewById(id);
      if (fragmentDeviceList == null) {
        break missingId;
      }

      id = R.id.include;
      // An include tag's id replaces the included layout's root id, so this finds the title bar's
      // root.
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      // If the title bar lacks one of its own views, its bind throws with that view's id before
      // this method's message is reached.
      CommonSearchTitleBarBinding binding_include = CommonSearchTitleBarBinding.bind(include);

      // Throws ClassCastException when the root is not a ConstraintLayout.
      return new DeviceActivitySearchBinding((ConstraintLayout) rootView, fragmentDeviceList,
          binding_include);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
