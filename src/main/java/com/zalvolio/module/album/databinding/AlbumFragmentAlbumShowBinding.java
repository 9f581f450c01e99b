/*
 * Binds the album_fragment_album_show layout, whose ConstraintLayout root holds a single included
 * layout. inflate creates the tree without attaching, adds it to the parent on request, and passes
 * the root to bind. bind locates the include by id, wraps it in an AlbumLayoutAlbumListBinding,
 * and exposes that as include.
 */
package com.zalvolio.module.album.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvolio.module.album.R;

public final class AlbumFragmentAlbumShowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AlbumLayoutAlbumListBinding include;

  public AlbumFragmentAlbumShowBinding(@NonNull ConstraintLayout rootView,
      @NonNull AlbumLayoutAlbumListBinding include) {
    this.rootView = rootView;
    this.include = include;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumFragmentAlbumShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.album_fragment_album_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumFragmentAlbumShowBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.include;
      // The include is looked up as a plain View because its type comes from the included layout.
      // Only null is treated as missing, which sends control to the throw naming include.
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      AlbumLayoutAlbumListBinding binding_include = AlbumLayoutAlbumListBinding.bind(include);

      return new AlbumFragmentAlbumShowBinding((ConstraintLayout) rootView, binding_include);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
