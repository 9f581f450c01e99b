/*
 * Binds the album_item_album_detail layout: a ZoomImageView and two ImageViews inside a
 * ConstraintLayout root. inflate builds the tree detached, attaches it when requested, and passes
 * the root to bind, which resolves the three children in a fixed order. If any lookup returns
 * null, the labeled block is exited and the error names that view's resource id; otherwise the
 * binding is built with all three references.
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

import com.zalvolio.common.ui.customview.ZoomImageView;
import com.zalvolio.module.album.R;

public final class AlbumItemAlbumDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ZoomImageView ivMedia;

  @NonNull
  public final ImageView ivMediaVideo;

  @NonNull
  public final ImageView ivPlay;

  public AlbumItemAlbumDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ZoomImageView ivMedia, @NonNull ImageView ivMediaVideo,
      @NonNull ImageView ivPlay) {
    this.rootView = rootView;
    this.ivMedia = ivMedia;
    this.ivMediaVideo = ivMediaVideo;
    this.ivPlay = ivPlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumItemAlbumDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.album_item_album_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumItemAlbumDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_media;
      // The generic findViewById casts to ZoomImageView, so a view of another class under iv_media
      // fails with ClassCastException rather than the missing-id message.
      ZoomImageView ivMedia = rootView.findViewById(id);
      if (ivMedia == null) {
        break missingId;
      }

      id = R.id.iv_media_video;
      ImageView ivMediaVideo = rootView.findViewById(id);
      if (ivMediaVideo == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      // Reached only once all three lookups returned non-null.
      return new AlbumItemAlbumDetailBinding((ConstraintLayout) rootView, ivMedia, ivMediaVideo,
          ivPlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
