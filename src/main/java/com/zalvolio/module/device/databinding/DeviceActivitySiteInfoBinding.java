package com.zalvolio.module.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvolio.module.device.R;

/**
 * The type Device activity site info binding.
 */
public final class DeviceActivitySiteInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * No child views are bound; only the root is kept.
   */
  public DeviceActivitySiteInfoBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate device activity site info binding.
   *
   * @param inflater the inflater
   * @return the device activity site info binding
   */
  @NonNull
  public static DeviceActivitySiteInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate device activity site info binding.
   *
   * @param inflater the inflater
   * @param parent   the parent
   * @param attachToParent the attach to parent
   * @return the device activity site info binding
   */
  @NonNull
  public static DeviceActivitySiteInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. A null parent with attachToParent true makes addView
    // throw.
    View root = inflater.inflate(R.layout.device_activity_site_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind device activity site info binding.
   *
   * @param rootView the root view
   * @return the device activity site info binding
   */
  @NonNull
  public static DeviceActivitySiteInfoBinding bind(@NonNull View rootView) {
    // @NonNull is not checked at runtime, so a null root is rejected here with the parameter name
    // as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No ids are looked up, so any view passes; a non-ConstraintLayout root fails on this cast.
    return new DeviceActivitySiteInfoBinding((ConstraintLayout) rootView);
  }
}
