/*
 * Binds the album_activity_album layout, whose only referenced view is its ConstraintLayout root,
 * so no child lookups happen. The one-argument inflate passes a null parent with attaching off, so
 * the inflated root gets no layout params from a parent.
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

public final class AlbumActivityAlbumBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public AlbumActivityAlbumBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumActivityAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumActivityAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.album_activity_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumActivityAlbumBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this explicit check is what stops a null root from producing
    // a binding whose rootView is null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AlbumActivityAlbumBinding((ConstraintLayout) rootView);
  }
}
