/*
 * View binding for a layout whose root is a ConstraintLayout that holds a RecyclerView. inflate
 * builds the view tree and passes it to bind. bind looks up the RecyclerView once and keeps both
 * views in final fields, so callers never need findViewById.
 */
package com.zalvolio.module.album.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvolio.module.album.R;

/**
 * Holds album_layout_album_list, the grid included by the album show and modify screens.
 */
public final class AlbumLayoutAlbumListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private AlbumLayoutAlbumListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumLayoutAlbumListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML have no container to resolve
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumLayoutAlbumListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach set to false, so the call returns the layout root rather than
    // the parent. The root is then added to the parent by hand only when asked.
    View root = inflater.inflate(R.layout.album_layout_album_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumLayoutAlbumListBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup break out to a single throw site, which reports the
    // resource name of the missing id.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. Any other root fails here with
      // ClassCastException.
      return new AlbumLayoutAlbumListBinding((ConstraintLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
