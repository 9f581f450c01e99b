/*
 * Binds the live_rv_popup_layout view tree: a ConstraintLayout root holding a RecyclerView and a
 * view with the ID top_divider_line. inflate builds the tree, and bind resolves both children in
 * turn, throwing with the missing ID when either is absent.
 */
package com.zalvolio.module.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvolio.module.live.R;

public final class LiveRvPopupLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as a plain View, so callers get no subclass methods without a cast.
   */
  @NonNull
  public final View topDividerLine;

  public LiveRvPopupLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull View topDividerLine) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.topDividerLine = topDividerLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRvPopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRvPopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. attachToParent alone triggers addView below.
    View root = inflater.inflate(R.layout.live_rv_popup_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRvPopupLayoutBinding bind(@NonNull View rootView) {
    int id;
    // recyclerView is searched first, so if both views are missing the message names recyclerView.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.top_divider_line;
      View topDividerLine = rootView.findViewById(id);
      if (topDividerLine == null) {
        break missingId;
      }

      return new LiveRvPopupLayoutBinding((ConstraintLayout) rootView, recyclerView,
          topDividerLine);
    }
    // Reached only by a break from the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
