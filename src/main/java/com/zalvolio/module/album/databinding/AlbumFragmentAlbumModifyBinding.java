/*
 * Binds the album_fragment_album_modify layout, which nests an included layout alongside two
 * ImageViews and a View under a ConstraintLayout root. inflate creates the tree detached,
 * optionally attaches it, and calls bind. bind finds the include's root by id and wraps it in its
 * own AlbumLayoutAlbumListBinding, then resolves the remaining children. Any null lookup jumps to
 * the code that throws with that id's resource name.
 */
package com.zalvolio.module.album.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvolio.module.album.R;

public final class AlbumFragmentAlbumModifyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Sub-binding for the included layout; its views are reached through this object rather than as
   * fields here.
   */
  @NonNull
  public final AlbumLayoutAlbumListBinding include;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivSave;

  @NonNull
  public final View viewLine;

  public AlbumFragmentAlbumModifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AlbumLayoutAlbumListBinding include, @NonNull ImageView ivDelete,
      @NonNull ImageView ivSave, @NonNull View viewLine) {
    this.rootView = rootView;
    this.include = include;
    this.ivDelete = ivDelete;
    this.ivSave = ivSave;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumFragmentAlbumModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.album_fragment_album_modify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumFragmentAlbumModifyBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.include;
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      // The included layout is bound as soon as its root is found, before iv_delete, iv_save and
      // view_line are looked up. Any failure raised inside that nested bind therefore surfaces
      // ahead of the checks on those later views.
      AlbumLayoutAlbumListBinding binding_include = AlbumLayoutAlbumListBinding.bind(include);

      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_save;
      ImageView ivSave = rootView.findViewById(id);
      if (ivSave == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      return new AlbumFragmentAlbumModifyBinding((ConstraintLayout) rootView, binding_include,
          ivDelete, ivSave, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
