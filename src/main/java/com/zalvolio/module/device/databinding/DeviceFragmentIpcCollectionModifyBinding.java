/*
 * Binds the device_fragment_ipc_collection_modify layout: a ConstraintLayout root, the included
 * layout with id include wrapped in its own CommonLayoutRefreshLayoutBinding, and the tv_cancel
 * TextView. inflate inflates without attaching, optionally adds the root to parent, then calls
 * bind. bind resolves include before tv_cancel and throws naming the first of the two that is
 * absent.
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

import com.zalvolio.common.databinding.CommonLayoutRefreshLayoutBinding;
import com.zalvolio.module.device.R;

public final class DeviceFragmentIpcCollectionModifyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CommonLayoutRefreshLayoutBinding include;

  @NonNull
  public final TextView tvCancel;

  public DeviceFragmentIpcCollectionModifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonLayoutRefreshLayoutBinding include, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.include = include;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceFragmentIpcCollectionModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.device_fragment_ipc_collection_modify, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it before
    // binding.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceFragmentIpcCollectionModifyBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.include;
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      // The nested bind runs before tv_cancel is looked up, so whatever it does with the included
      // view happens even when tv_cancel turns out to be missing.
      CommonLayoutRefreshLayoutBinding binding_include = CommonLayoutRefreshLayoutBinding.bind(include);

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      // Only reached when both ids resolved. The cast requires the root to be a ConstraintLayout.
      return new DeviceFragmentIpcCollectionModifyBinding((ConstraintLayout) rootView,
          binding_include, tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
