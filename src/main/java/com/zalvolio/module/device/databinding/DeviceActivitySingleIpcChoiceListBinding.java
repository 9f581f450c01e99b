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
 * The type Device activity single ipc choice list binding.
 */
public final class DeviceActivitySingleIpcChoiceListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final View viewLine;

  /**
   * bind null-checks both views before calling this, so neither field is null after bind.
   */
  public DeviceActivitySingleIpcChoiceListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvList, @NonNull View viewLine) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate device activity single ipc choice list binding.
   *
   * @param inflater the inflater
   * @return the device activity single ipc choice list binding
   */
  @NonNull
  public static DeviceActivitySingleIpcChoiceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate device activity single ipc choice list binding.
   *
   * @param inflater the inflater
   * @param parent   the parent
   * @param attachToParent the attach to parent
   * @return the device activity single ipc choice list binding
   */
  @NonNull
  public static DeviceActivitySingleIpcChoiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent sets layout params without attaching. attachToParent true needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.device_activity_single_ipc_choice_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind device activity single ipc choice list binding.
   *
   * @param rootView the root view
   * @return the device activity single ipc choice list binding
   */
  @NonNull
  public static DeviceActivitySingleIpcChoiceListBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing one can be reported.
    int id;
    // The order of lookups sets which id is reported: with both views absent, the message names
    // rv_list.
    missingId: {
      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException.
      return new DeviceActivitySingleIpcChoiceListBinding((ConstraintLayout) rootView, rvList,
          viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only one missing id is ever reported per call.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
