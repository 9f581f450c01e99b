/*
 * Binds the playback_rv_popup_landspace_layout popup: a LinearLayout root holding one
 * RecyclerView. The tree is either created through inflate or taken from an existing view through
 * bind. bind throws with the id's resource name if the recyclerView id is not found under the
 * root.
 */
package com.zalvolio.module.playback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvolio.module.playback.R;

public final class PlaybackRvPopupLandspaceLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  public PlaybackRvPopupLandspaceLayoutBinding(@NonNull LinearLayout rootView,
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
  public static PlaybackRvPopupLandspaceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless form: the root is returned unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaybackRvPopupLandspaceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the root itself is returned. A true attachToParent then needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.playback_rv_popup_landspace_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaybackRvPopupLandspaceLayoutBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Any tree whose root is a LinearLayout and that contains a RecyclerView with this id can be
    // bound. Another root type fails at the cast, and another view class under the id fails at the
    // assignment.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new PlaybackRvPopupLandspaceLayoutBinding((LinearLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
