/*
 * Binds the device_item_multiple_ipc_choice layout, whose only bound child is a CheckedTextView
 * under a ConstraintLayout root. inflate creates the tree, attaches it if asked, and passes the
 * root to bind.
 */
package com.zalvolio.module.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvolio.module.device.R;

public final class DeviceItemMultipleIpcChoiceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as CheckedTextView, so setChecked and isChecked are available on it without a cast.
   */
  @NonNull
  public final CheckedTextView tvItemTitle;

  public DeviceItemMultipleIpcChoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckedTextView tvItemTitle) {
    this.rootView = rootView;
    this.tvItemTitle = tvItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceItemMultipleIpcChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.device_item_multiple_ipc_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceItemMultipleIpcChoiceBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds that view's id for the error message.
    int id;
    // With only one lookup, the block either returns a binding or falls to the throw with id set
    // to R.id.tv_item_title.
    missingId: {
      id = R.id.tv_item_title;
      CheckedTextView tvItemTitle = rootView.findViewById(id);
      if (tvItemTitle == null) {
        break missingId;
      }

      // The root cast runs after the lookup. A root that is not a ConstraintLayout but does
      // contain the title throws ClassCastException rather than the missing-view error.
      return new DeviceItemMultipleIpcChoiceBinding((ConstraintLayout) rootView, tvItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
