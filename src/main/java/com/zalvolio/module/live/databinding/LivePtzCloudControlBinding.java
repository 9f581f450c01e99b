/*
 * Binds the live_ptz_cloud_control layout, a ConstraintLayout root with a single OverlayController
 * child. inflate creates the tree and bind resolves the one child, so the binding fails only if
 * overlay_control is absent or the root is not a ConstraintLayout.
 */
package com.zalvolio.module.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvolio.module.live.R;
import com.zalvolio.module.live.customview.OverlayController;

public final class LivePtzCloudControlBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final OverlayController overlayControl;

  public LivePtzCloudControlBinding(@NonNull ConstraintLayout rootView,
      @NonNull OverlayController overlayControl) {
    this.rootView = rootView;
    this.overlayControl = overlayControl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LivePtzCloudControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LivePtzCloudControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. attachToParent decides separately whether
    // the root is added to it.
    View root = inflater.inflate(R.layout.live_ptz_cloud_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LivePtzCloudControlBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, id can only be overlay_control when the block is left by break.
    missingId: {
      id = R.id.overlay_control;
      OverlayController overlayControl = rootView.findViewById(id);
      if (overlayControl == null) {
        break missingId;
      }

      return new LivePtzCloudControlBinding((ConstraintLayout) rootView, overlayControl);
    }
    // Resolves the numeric ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
