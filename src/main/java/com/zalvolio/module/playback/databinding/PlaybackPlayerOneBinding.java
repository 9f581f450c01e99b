/*
 * Wraps the playback_player_one layout in an object that holds direct references to its views.
 * inflate builds the view tree and hands it to bind. bind looks up twenty-one child views by id
 * and stops with an error naming the first id it cannot find. The result keeps each found view in
 * a public final field, and getRoot returns the root. Callers either inflate a fresh tree or pass
 * bind an existing one, whose root must be a ConstraintLayout.
 */
package com.zalvolio.module.playback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvolio.module.playback.R;

public final class PlaybackPlayerOneBinding implements ViewBinding {
  /**
   * The same view getRoot returns; bind fills it by casting the view it was given, and every other
   * field is this view or one of its descendants.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDownload;

  @NonNull
  public final ConstraintLayout clIconDownload;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView icDateBack;

  @NonNull
  public final ImageView icDateForward;

  /**
   * Typed as plain View, so any view class carrying the line id passes the lookup; bind checks
   * only that it exists.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llBack10;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llCaptrue;

  @NonNull
  public final LinearLayout llForward10;

  @NonNull
  public final LinearLayout llRecorder;

  @NonNull
  public final LinearLayout llSpeed;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView tvClDownloadTime;

  @NonNull
  public final TextView tvClDownloadTimeCount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvDownloadCount;

  @NonNull
  public final TextView tvEventType;

  @NonNull
  public final TextView tvLive;

  @NonNull
  public final TextView tvSpeed;

  /**
   * Stores each reference as given, with no null checks of its own. bind only calls it after every
   * lookup succeeds, so direct callers must supply non-null views themselves.
   */
  public PlaybackPlayerOneBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clDownload,
      @NonNull ConstraintLayout clIconDownload, @NonNull FrameLayout flContainer,
      @NonNull ImageView icDateBack, @NonNull ImageView icDateForward, @NonNull View line,
      @NonNull LinearLayout llBack10, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llCaptrue, @NonNull LinearLayout llForward10,
      @NonNull LinearLayout llRecorder, @NonNull LinearLayout llSpeed,
      @NonNull LinearLayout llTop, @NonNull TextView tvClDownloadTime,
      @NonNull TextView tvClDownloadTimeCount, @NonNull TextView tvDate,
      @NonNull TextView tvDownload, @NonNull TextView tvDownloadCount,
      @NonNull TextView tvEventType, @NonNull TextView tvLive, @NonNull TextView tvSpeed) {
    this.rootView = rootView;
    this.clDownload = clDownload;
    this.clIconDownload = clIconDownload;
    this.flContainer = flContainer;
    this.icDateBack = icDateBack;
    this.icDateForward = icDateForward;
    this.line = line;
    this.llBack10 = llBack10;
    this.llBottom = llBottom;
    this.llCaptrue = llCaptrue;
    this.llForward10 = llForward10;
    this.llRecorder = llRecorder;
    this.llSpeed = llSpeed;
    this.llTop = llTop;
    this.tvClDownloadTime = tvClDownloadTime;
    this.tvClDownloadTimeCount = tvClDownloadTimeCount;
    this.tvDate = tvDate;
    this.tvDownload = tvDownload;
    this.tvDownloadCount = tvDownloadCount;
    this.tvEventType = tvEventType;
    this.tvLive = tvLive;
    this.tvSpeed = tvSpeed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaybackPlayerOneBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless form: the root comes back unattached for the caller to place, and with no parent
    // the inflater gives the root no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaybackPlayerOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the root view itself is returned. The parent is still
    // passed so the root gets layout params that fit it. When attachToParent is true, parent must
    // be non-null, because the view is then added with addView.
    View root = inflater.inflate(R.layout.playback_player_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the fresh tree, so a layout that lacks any required id fails here, at inflate
    // time.
    return bind(root);
  }

  /**
   * Looks up each required id under rootView in the order of the fields and builds the binding
   * only if all are found. rootView must be a ConstraintLayout, or the cast before the constructor
   * throws ClassCastException.
   */
  @NonNull
  public static PlaybackPlayerOneBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labelled block before the constructor, with id still
    // holding the missing view's id. Only the first missing id is reported, even when several are
    // absent. For example, if ll_top is the first view not found, id holds ll_top's value when the
    // block ends, and the message names it.
    missingId: {
      id = R.id.cl_download;
      ConstraintLayout clDownload = rootView.findViewById(id);
      if (clDownload == null) {
        break missingId;
      }

      id = R.id.cl_icon_download;
      ConstraintLayout clIconDownload = rootView.findViewById(id);
      if (clIconDownload == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.ic_date_back;
      ImageView icDateBack = rootView.findViewById(id);
      if (icDateBack == null) {
        break missingId;
      }

      id = R.id.ic_date_forward;
      ImageView icDateForward = rootView.findViewById(id);
      if (icDateForward == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_back10;
      LinearLayout llBack10 = rootView.findViewById(id);
      if (llBack10 == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_captrue;
      LinearLayout llCaptrue = rootView.findViewById(id);
      if (llCaptrue == null) {
        break missingId;
      }

      id = R.id.ll_forward10;
      LinearLayout llForward10 = rootView.findViewById(id);
      if (llForward10 == null) {
        break missingId;
      }

      id = R.id.ll_recorder;
      LinearLayout llRecorder = rootView.findViewById(id);
      if (llRecorder == null) {
        break missingId;
      }

      id = R.id.ll_speed;
      LinearLayout llSpeed = rootView.findViewById(id);
      if (llSpeed == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.tv_cl_download_time;
      TextView tvClDownloadTime = rootView.findViewById(id);
      if (tvClDownloadTime == null) {
        break missingId;
      }

      id = R.id.tv_cl_download_time_count;
      TextView tvClDownloadTimeCount = rootView.findViewById(id);
      if (tvClDownloadTimeCount == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_download;
      TextView tvDownload = rootView.findViewById(id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tv_download_count;
      TextView tvDownloadCount = rootView.findViewById(id);
      if (tvDownloadCount == null) {
        break missingId;
      }

      id = R.id.tvEventType;
      TextView tvEventType = rootView.findViewById(id);
      if (tvEventType == null) {
        break missingId;
      }

      id = R.id.tv_live;
      TextView tvLive = rootView.findViewById(id);
      if (tvLive == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = rootView.findViewById(id);
      if (tvSpeed == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups have succeeded; the cast assumes the layout root
      // is a ConstraintLayout.
      return new PlaybackPlayerOneBinding((ConstraintLayout) rootView, clDownload,
          clIconDownload, flContainer, icDateBack, icDateForward, line, llBack10, llBottom,
          llCaptrue, llForward10, llRecorder, llSpeed, llTop, tvClDownloadTime,
          tvClDownloadTimeCount, tvDate, tvDownload, tvDownloadCount, tvEventType, tvLive,
          tvSpeed);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, which here ends
    // in id/ll_top in the example above. The local shares the label's name, which Java allows
    // because labels have their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException whose message carries the readable id name
    // instead of only the number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
