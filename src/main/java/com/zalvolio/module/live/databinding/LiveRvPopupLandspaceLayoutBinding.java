/*
 * Binds the live_rv_popup_landspace_layout view tree, whose root is a LinearLayout rather than a
 * ConstraintLayout and holds a RecyclerView. inflate builds the tree and bind resolves the
 * RecyclerView; no adapter or layout manager is set here.
 */
package com.zalvolio.module.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvolio.module.live.R;

public final class LiveRvPopupLandspaceLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  public LiveRvPopupLandspaceLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRvPopupLandspaceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, returning a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRvPopupLandspaceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that root is the LinearLayout itself. attachToParent then
    // decides whether it is added to parent.
    View root = inflater.inflate(R.layout.live_rv_popup_landspace_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRvPopupLandspaceLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The single lookup leaves id at R.id.recyclerView if it fails.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast here is to LinearLayout, so the layout's root element must be one.
      return new LiveRvPopupLandspaceLayoutBinding((LinearLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
