/*
 * Binds the album_activity_album_detail layout, exposing three ImageViews, a plain View and a
 * ViewPager2 beneath a ConstraintLayout root. Either inflate overload creates the tree and routes
 * its root through bind; the one-argument form inflates with no parent and no attaching. bind
 * resolves all five children by id in declaration order and constructs the binding only when each
 * is found. Otherwise it reports the first missing one by resource name.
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
import androidx.viewpager2.widget.ViewPager2;

import com.zalvolio.module.album.R;

public final class AlbumActivityAlbumDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivSave;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final View viewLine;

  @NonNull
  public final ViewPager2 viewPager;

  public AlbumActivityAlbumDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDelete, @NonNull ImageView ivSave, @NonNull ImageView ivShare,
      @NonNull View viewLine, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivSave = ivSave;
    this.ivShare = ivShare;
    this.viewLine = viewLine;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumActivityAlbumDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the attach branch below never runs
    // from this path.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumActivityAlbumDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.album_activity_album_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumActivityAlbumDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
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

      id = R.id.iv_share;
      ImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.view_line;
      // viewLine is typed as a plain View, so any view class with this id satisfies the lookup.
      // For the typed lookups above, a view of another class under the same id throws
      // ClassCastException at the assignment rather than reaching the missing-id path.
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new AlbumActivityAlbumDetailBinding((ConstraintLayout) rootView, ivDelete, ivSave,
          ivShare, viewLine, viewPager);
    }
    // Reached only through a break, so id holds the lookup that came back null; for example, a
    // missing view_pager after four found views yields a message naming view_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
