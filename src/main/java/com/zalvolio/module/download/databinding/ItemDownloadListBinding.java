/*
 * Binds one row of the item_download_list layout, exposing its three image views, a
 * DownloadSeekBar and three text views as final fields. inflate inflates the row without attaching
 * it, adds it to parent only when attachToParent is true, and passes the root to bind. bind
 * resolves the seven children by id in a fixed order and constructs the binding only when every
 * lookup succeeds. Otherwise it throws a NullPointerException naming the first id it could not
 * find.
 */
package com.zalvolio.module.download.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvolio.module.download.R;
import com.zalvolio.module.download.widget.DownloadSeekBar;

/**
 * Only the three-argument inflate is offered, so callers always supply a parent argument and an
 * attach flag.
 */
public final class ItemDownloadListBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivDownload;

  @NonNull
  public final AppCompatImageView ivIcon;

  /**
   * Declared as the module's DownloadSeekBar, so the view with id sb_progress must be that class
   * or a subclass. The generic result of findViewById is cast on assignment, and any other class
   * would fail there.
   */
  @NonNull
  public final DownloadSeekBar sbProgress;

  @NonNull
  public final AppCompatTextView tvDownloadDis;

  @NonNull
  public final AppCompatTextView tvDownloadName;

  @NonNull
  public final AppCompatTextView tvProgress;

  public ItemDownloadListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivDownload,
      @NonNull AppCompatImageView ivIcon, @NonNull DownloadSeekBar sbProgress,
      @NonNull AppCompatTextView tvDownloadDis, @NonNull AppCompatTextView tvDownloadName,
      @NonNull AppCompatTextView tvProgress) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivDownload = ivDownload;
    this.ivIcon = ivIcon;
    this.sbProgress = sbProgress;
    this.tvDownloadDis = tvDownloadDis;
    this.tvDownloadName = tvDownloadName;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDownloadListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the row layout params from parent. The row
    // is added only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_download_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDownloadListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // A break from any check skips the constructor call, leaving id set to the view that was not
    // found.
    missingId: {
      id = R.id.iv_close;
      AppCompatImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_download;
      AppCompatImageView ivDownload = rootView.findViewById(id);
      if (ivDownload == null) {
        break missingId;
      }

      // The search covers only this row's subtree, so the same iv_icon id used in other layouts
      // does not clash.
      id = R.id.iv_icon;
      AppCompatImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.sb_progress;
      DownloadSeekBar sbProgress = rootView.findViewById(id);
      if (sbProgress == null) {
        break missingId;
      }

      id = R.id.tv_download_dis;
      AppCompatTextView tvDownloadDis = rootView.findViewById(id);
      if (tvDownloadDis == null) {
        break missingId;
      }

      id = R.id.tv_download_name;
      AppCompatTextView tvDownloadName = rootView.findViewById(id);
      if (tvDownloadName == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      AppCompatTextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      // All seven lookups succeeded at this point. The cast requires the row root to be a
      // ConstraintLayout.
      return new ItemDownloadListBinding((ConstraintLayout) rootView, ivClose, ivDownload, ivIcon,
          sbProgress, tvDownloadDis, tvDownloadName, tvProgress);
    }
    // The resource name, of the form package:id/entry, tells which required view the row layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
