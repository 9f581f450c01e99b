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
 * The type Device activity site choice binding.
 */
public final class DeviceActivitySiteChoiceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * recyclerView comes from bind's null-checked lookup.
   */
  public DeviceActivitySiteChoiceBinding(@NonNull ConstraintLayout rootView,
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
   * Inflate device activity site choice binding.
   *
   * @param inflater the inflater
   * @return the device activity site choice binding
   */
  @NonNull
  public static DeviceActivitySiteChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate device activity site choice binding.
   *
   * @param inflater the inflater
   * @param parent   the parent
   * @param attachToParent the attach to parent
   * @return the device activity site choice binding
   */
  @NonNull
  public static DeviceActivitySiteChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. It must be non-null if attachToParent is true,
    // since addView is then called on it.
    View root = inflater.inflate(R.layout.device_activity_site_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind device activity site choice binding.
   *
   * @param rootView the root view
   * @return the device activity site choice binding
   */
  @NonNull
  public static DeviceActivitySiteChoiceBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing one can be reported.
    int id;
    // There is a single lookup, so recyclerView is the only id that can appear in the exception.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new DeviceActivitySiteChoiceBinding((ConstraintLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
