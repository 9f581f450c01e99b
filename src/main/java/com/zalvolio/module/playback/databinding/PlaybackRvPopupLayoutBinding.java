/*
 * Binds the playback_rv_popup_layout popup: a ConstraintLayout root holding a RecyclerView and a
 * top_divider_line view. inflate creates the tree and passes it to bind. bind checks both ids in
 * that order and throws a NullPointerException naming the first one missing.
 */
package com.zalvolio.module.playback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvolio.module.playback.R;

public final class PlaybackRvPopupLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Plain View type, so a view of any class with the top_divider_line id passes the lookup.
   */
  @NonNull
  public final View topDividerLine;

  public PlaybackRvPopupLayoutBinding(@NonNull ConstraintLayout rootView,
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
  public static PlaybackRvPopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaybackRvPopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is returned rather than attached by the inflater. addView below attaches it only on
    // request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.playback_rv_popup_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaybackRvPopupLayoutBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // If recyclerView is missing, top_divider_line is never looked up, so the message names
    // recyclerView even when both are absent.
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

      return new PlaybackRvPopupLayoutBinding((ConstraintLayout) rootView, recyclerView,
          topDividerLine);
    }
    // getResourceName gives the package-qualified name, such as one ending in id/top_divider_line,
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
