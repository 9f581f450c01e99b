/*
 * Binds the popup layout R.layout.live_rvpreset_popup_layout and exposes its root ConstraintLayout
 * plus an empty-state text, a Group, a RecyclerView and a divider as final fields. inflate builds
 * the tree and delegates to bind, and bind can also be used on an existing tree. bind either finds
 * all four children or throws, so the fields of a returned binding are never null.
 */
package com.zalvolio.module.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvolio.module.live.R;

public final class LiveRvpresetPopupLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final Group liveGroup;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View topDividerLine;

  /**
   * Stores the views without checking them; bind is the path that confirms each one was found
   * under rootView.
   */
  public LiveRvpresetPopupLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emptyView, @NonNull Group liveGroup, @NonNull RecyclerView recyclerView,
      @NonNull View topDividerLine) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.liveGroup = liveGroup;
    this.recyclerView = recyclerView;
    this.topDividerLine = topDividerLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRvpresetPopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRvpresetPopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams during inflation, but attaching is deferred so that the
    // method returns this layout's root instead of the parent.
    View root = inflater.inflate(R.layout.live_rvpreset_popup_layout, parent, false);
    if (attachToParent) {
      // The inflated root is appended as the parent's last child before binding.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRvpresetPopupLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // The order of lookups decides which ID is reported: if both empty_view and recyclerView are
      // absent, the error names empty_view.
      id = R.id.empty_view;
      TextView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.live_group;
      Group liveGroup = rootView.findViewById(id);
      if (liveGroup == null) {
        break missingId;
      }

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

      // Fails with ClassCastException instead of the missing-view error if the layout root is not
      // a ConstraintLayout.
      return new LiveRvpresetPopupLayoutBinding((ConstraintLayout) rootView, emptyView, liveGroup,
          recyclerView, topDividerLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
