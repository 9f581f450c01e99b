package com.zalvolio.module.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvolio.module.device.R;

/**
 * The type Device activity site type binding.
 */
public final class DeviceActivitySiteTypeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * bind supplies recyclerView only after a successful null-checked lookup.
   */
  public DeviceActivitySiteTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate device activity site type binding.
   *
   * @param inflater the inflater
   * @return the device activity site type binding
   */
  @NonNull
  public static DeviceActivitySiteTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate device activity site type binding.
   *
   * @param inflater the inflater
   * @param parent   the parent
   * @param attachToParent the attach to parent
   * @return the device activity site type binding
   */
  @NonNull
  public static DeviceActivitySiteTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent while attaching waits for the check below. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.device_activity_site_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind device activity site type binding.
   *
   * @param rootView the root view
   * @return the device activity site type binding
   */
  @NonNull
  public static DeviceActivitySiteTypeBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing one can be reported.
    int id;
    // Only recyclerView is looked up, so the exception can name no other id.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a ConstraintLayout.
      return new DeviceActivitySiteTypeBinding((ConstraintLayout) rootView, recyclerView);
    }
    // getResourceName throws Resources.NotFoundException if id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
