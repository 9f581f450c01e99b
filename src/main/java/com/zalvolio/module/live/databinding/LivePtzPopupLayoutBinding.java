/*
 * Binds the live_ptz_popup_layout view tree: a ConstraintLayout root containing a RadioGroup, four
 * RadioButtons and a FrameLayout. inflate builds the tree and passes its root to bind, which
 * fetches all six children by ID and constructs the binding, or throws naming the first one it
 * cannot find. The binding itself attaches no listeners and adds nothing to the FrameLayout.
 */
package com.zalvolio.module.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvolio.module.live.R;

public final class LivePtzPopupLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RadioButton cameraRb;

  @NonNull
  public final RadioButton checkLineRb;

  @NonNull
  public final RadioButton prePointRb;

  /**
   * A FrameLayout found by ID. The binding puts no children in it.
   */
  @NonNull
  public final FrameLayout ptzContainer;

  @NonNull
  public final RadioButton ptzRb;

  @NonNull
  public final RadioGroup rg;

  public LivePtzPopupLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton cameraRb, @NonNull RadioButton checkLineRb,
      @NonNull RadioButton prePointRb, @NonNull FrameLayout ptzContainer,
      @NonNull RadioButton ptzRb, @NonNull RadioGroup rg) {
    this.rootView = rootView;
    this.cameraRb = cameraRb;
    this.checkLineRb = checkLineRb;
    this.prePointRb = prePointRb;
    this.ptzContainer = ptzContainer;
    this.ptzRb = ptzRb;
    this.rg = rg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LivePtzPopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LivePtzPopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so root is the popup's own root view and
    // attaching stays under this method's control.
    View root = inflater.inflate(R.layout.live_ptz_popup_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LivePtzPopupLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go in the order camera_rb, check_line_rb, pre_point_rb, ptz_container, ptz_rb, rg. A
    // layout missing both ptz_rb and rg reports ptz_rb, since the search stops at the first null.
    missingId: {
      id = R.id.camera_rb;
      RadioButton cameraRb = rootView.findViewById(id);
      if (cameraRb == null) {
        break missingId;
      }

      id = R.id.check_line_rb;
      RadioButton checkLineRb = rootView.findViewById(id);
      if (checkLineRb == null) {
        break missingId;
      }

      id = R.id.pre_point_rb;
      RadioButton prePointRb = rootView.findViewById(id);
      if (prePointRb == null) {
        break missingId;
      }

      id = R.id.ptz_container;
      FrameLayout ptzContainer = rootView.findViewById(id);
      if (ptzContainer == null) {
        break missingId;
      }

      id = R.id.ptz_rb;
      RadioButton ptzRb = rootView.findViewById(id);
      if (ptzRb == null) {
        break missingId;
      }

      id = R.id.rg;
      RadioGroup rg = rootView.findViewById(id);
      if (rg == null) {
        break missingId;
      }

      return new LivePtzPopupLayoutBinding((ConstraintLayout) rootView, cameraRb, checkLineRb,
          prePointRb, ptzContainer, ptzRb, rg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
