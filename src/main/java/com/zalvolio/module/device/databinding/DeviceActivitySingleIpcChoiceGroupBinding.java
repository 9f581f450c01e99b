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
 * The type Device activity single ipc choice group binding.
 */
public final class DeviceActivitySingleIpcChoiceGroupBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final View viewLine;

  /**
   * bind null-checks rvList and viewLine before calling this.
   */
  public DeviceActivitySingleIpcChoiceGroupBinding(@NonNull ConstraintLayout rootView,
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
   * Inflate device activity single ipc choice group binding.
   *
   * @param inflater the inflater
   * @return the device activity single ipc choice group binding
   */
  @NonNull
  public static DeviceActivitySingleIpcChoiceGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate device activity single ipc choice group binding.
   *
   * @param inflater the inflater
   * @param parent   the parent
   * @param attachToParent the attach to parent
   * @return the device activity single ipc choice group binding
   */
  @NonNull
  public static DeviceActivitySingleIpcChoiceGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets layout params from parent but is attached only below. A null parent with
    // attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.device_activity_single_ipc_choice_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind device activity single ipc choice group binding.
   *
   * @param rootView the root view
   * @return the device activity single ipc choice group binding
   */
  @NonNull
  public static DeviceActivitySingleIpcChoiceGroupBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing one can be reported.
    int id;
    // rv_list is checked before view_line, so if both are missing only rv_list is named in the
    // message.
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

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new DeviceActivitySingleIpcChoiceGroupBinding((ConstraintLayout) rootView, rvList, viewLine);
    }
    // The message names the resource of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
