/*
 * Binds the album_item_media layout: a plain View, three ImageViews and a TextView under a
 * ConstraintLayout root. inflate builds the tree without attaching so it gets the layout's own
 * root, adds it to the parent if requested, and calls bind. bind resolves the five children in
 * declaration order inside a labeled block, storing each id before its lookup so the first null
 * result can be reported by resource name. The constructor only stores the references it is given.
 */
package com.zalvolio.module.album.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvolio.module.album.R;

public final class AlbumItemMediaBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as View, so its lookup succeeds for any view class carrying device_view.
   */
  @NonNull
  public final View deviceView;

  @NonNull
  public final ImageView ivMedia;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvFileName;

  public AlbumItemMediaBinding(@NonNull ConstraintLayout rootView, @NonNull View deviceView,
      @NonNull ImageView ivMedia, @NonNull ImageView ivPlay, @NonNull ImageView ivSelect,
      @NonNull TextView tvFileName) {
    this.rootView = rootView;
    this.deviceView = deviceView;
    this.ivMedia = ivMedia;
    this.ivPlay = ivPlay;
    this.ivSelect = ivSelect;
    this.tvFileName = tvFileName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumItemMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.album_item_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumItemMediaBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.device_view;
      View deviceView = rootView.findViewById(id);
      if (deviceView == null) {
        break missingId;
      }

      id = R.id.iv_media;
      ImageView ivMedia = rootView.findViewById(id);
      if (ivMedia == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      TextView tvFileName = rootView.findViewById(id);
      if (tvFileName == null) {
        break missingId;
      }

      // Arguments follow the constructor's order. Swapping ivMedia, ivPlay or ivSelect would still
      // compile, since all three are ImageView, but would bind the wrong views.
      return new AlbumItemMediaBinding((ConstraintLayout) rootView, deviceView, ivMedia, ivPlay,
          ivSelect, tvFileName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
