/*
 * Wraps one inflated popup layout so callers reach its root ConstraintLayout and seven child views
 * through final fields instead of repeated lookups. inflate builds the view tree from
 * R.layout.live_rvcruise_popup_layout and hands it to bind, and bind can also be called on a tree
 * the caller already holds. bind looks up each child by ID and throws before any instance exists
 * if one is absent, so every field of a constructed object is non-null.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvolio.module.live.R;

public final class LiveRvcruisePopupLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView cruisePause;

  @NonNull
  public final ImageView cruisePlay;

  @NonNull
  public final ConstraintLayout cruisePlayCons;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final Group liveGroup;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View topDividerLine;

  /**
   * Stores the given views as they are; unlike bind, it checks nothing against the layout, so only
   * bind confirms that the fields were found under rootView.
   */
  public LiveRvcruisePopupLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cruisePause, @NonNull ImageView cruisePlay,
      @NonNull ConstraintLayout cruisePlayCons, @NonNull TextView emptyView,
      @NonNull Group liveGroup, @NonNull RecyclerView recyclerView,
      @NonNull View topDividerLine) {
    this.rootView = rootView;
    this.cruisePause = cruisePause;
    this.cruisePlay = cruisePlay;
    this.cruisePlayCons = cruisePlayCons;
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
  public static LiveRvcruisePopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRvcruisePopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build LayoutParams that fit that container, while false
    // defers attaching so that the addView below does it only when asked.
    View root = inflater.inflate(R.layout.live_rvcruise_popup_layout, parent, false);
    if (attachToParent) {
      // Attaching after inflation keeps the returned binding's root as the inflated layout itself,
      // rather than the parent that inflate with attachToRoot true would return.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRvcruisePopupLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // Lookups run in a fixed order, so when several views are missing the exception names
      // cruise_pause first, then cruise_play, and so on down the list.
      id = R.id.cruise_pause;
      ImageView cruisePause = rootView.findViewById(id);
      if (cruisePause == null) {
        break missingId;
      }

      id = R.id.cruise_play;
      ImageView cruisePlay = rootView.findViewById(id);
      if (cruisePlay == null) {
        break missingId;
      }

      id = R.id.cruise_play_cons;
      ConstraintLayout cruisePlayCons = rootView.findViewById(id);
      if (cruisePlayCons == null) {
        break missingId;
      }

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

      // The cast requires the layout's top element to be a ConstraintLayout; any other root type
      // fails here with ClassCastException instead of the missing-view error.
      return new LiveRvcruisePopupLayoutBinding((ConstraintLayout) rootView, cruisePause, cruisePlay,
          cruisePlayCons, emptyView, liveGroup, recyclerView, topDividerLine);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, for example one
    // ending in id/cruise_play when the second lookup fails, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
