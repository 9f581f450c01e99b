/*
 * Binds the live_ptz_camera_control layout, whose ConstraintLayout root holds three groups of
 * views: aperture, focal and zoom, each an add/sub or in/out ImageView pair plus a TextView.
 * inflate builds the tree, and bind fetches all nine children by ID in a fixed order, failing on
 * the first one that is absent. Callers then read or wire the views through the public fields.
 */
package com.zalvolio.module.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvolio.module.live.R;

public final class LivePtzCameraControlBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView liveApertureAdd;

  @NonNull
  public final ImageView liveApertureSub;

  @NonNull
  public final TextView liveApertureTv;

  @NonNull
  public final ImageView liveFocalAdd;

  @NonNull
  public final ImageView liveFocalSub;

  @NonNull
  public final TextView liveFocalTv;

  @NonNull
  public final ImageView liveZoomIn;

  @NonNull
  public final ImageView liveZoomOut;

  @NonNull
  public final TextView liveZoomTv;

  /**
   * Takes every view already resolved. bind is the usual caller, and it passes only non-null
   * views.
   */
  public LivePtzCameraControlBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView liveApertureAdd, @NonNull ImageView liveApertureSub,
      @NonNull TextView liveApertureTv, @NonNull ImageView liveFocalAdd,
      @NonNull ImageView liveFocalSub, @NonNull TextView liveFocalTv, @NonNull ImageView liveZoomIn,
      @NonNull ImageView liveZoomOut, @NonNull TextView liveZoomTv) {
    this.rootView = rootView;
    this.liveApertureAdd = liveApertureAdd;
    this.liveApertureSub = liveApertureSub;
    this.liveApertureTv = liveApertureTv;
    this.liveFocalAdd = liveFocalAdd;
    this.liveFocalSub = liveFocalSub;
    this.liveFocalTv = liveFocalTv;
    this.liveZoomIn = liveZoomIn;
    this.liveZoomOut = liveZoomOut;
    this.liveZoomTv = liveZoomTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LivePtzCameraControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LivePtzCameraControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false. Attaching, when asked for, happens in the next step, so the
    // returned root is always this layout's own root view.
    View root = inflater.inflate(R.layout.live_ptz_camera_control, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LivePtzCameraControlBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before its lookup and breaks out on null, so id always holds the ID that
    // failed. With nine lookups, a layout lacking only live_zoom_tv runs eight successful searches
    // before throwing.
    missingId: {
      id = R.id.live_aperture_add;
      ImageView liveApertureAdd = rootView.findViewById(id);
      if (liveApertureAdd == null) {
        break missingId;
      }

      id = R.id.live_aperture_sub;
      ImageView liveApertureSub = rootView.findViewById(id);
      if (liveApertureSub == null) {
        break missingId;
      }

      id = R.id.live_aperture_tv;
      TextView liveApertureTv = rootView.findViewById(id);
      if (liveApertureTv == null) {
        break missingId;
      }

      id = R.id.live_focal_add;
      ImageView liveFocalAdd = rootView.findViewById(id);
      if (liveFocalAdd == null) {
        break missingId;
      }

      id = R.id.live_focal_sub;
      ImageView liveFocalSub = rootView.findViewById(id);
      if (liveFocalSub == null) {
        break missingId;
      }

      id = R.id.live_focal_tv;
      TextView liveFocalTv = rootView.findViewById(id);
      if (liveFocalTv == null) {
        break missingId;
      }

      id = R.id.live_zoom_in;
      ImageView liveZoomIn = rootView.findViewById(id);
      if (liveZoomIn == null) {
        break missingId;
      }

      id = R.id.live_zoom_out;
      ImageView liveZoomOut = rootView.findViewById(id);
      if (liveZoomOut == null) {
        break missingId;
      }

      id = R.id.live_zoom_tv;
      TextView liveZoomTv = rootView.findViewById(id);
      if (liveZoomTv == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The cast requires the root to be a
      // ConstraintLayout.
      return new LivePtzCameraControlBinding((ConstraintLayout) rootView, liveApertureAdd,
          liveApertureSub, liveApertureTv, liveFocalAdd, liveFocalSub, liveFocalTv, liveZoomIn,
          liveZoomOut, liveZoomTv);
    }
    // getResourceName gives the full resource name of the failing ID, which is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
