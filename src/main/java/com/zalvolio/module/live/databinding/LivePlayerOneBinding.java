/*
 * Holds typed references to the views of the live_player_one layout: a ConstraintLayout root, two
 * Guidelines and six CheckedTextViews. The static inflate methods build the view tree from that
 * layout and pass its root to bind, which looks up each child by resource ID and hands all of them
 * to the constructor. Callers reach the views through the public final fields and the root through
 * getRoot, and the binding keeps no other state.
 */
package com.zalvolio.module.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.zalvolio.module.live.R;

public final class LivePlayerOneBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Guideline line1;

  @NonNull
  public final Guideline line2;

  @NonNull
  public final CheckedTextView liveAddFavTv;

  @NonNull
  public final CheckedTextView liveCaptureTv;

  @NonNull
  public final CheckedTextView livePlayBackTv;

  /**
   * Refers to the same object as rootView, because bind assigns the root itself to this field
   * instead of searching for a child.
   */
  @NonNull
  public final ConstraintLayout livePlayerOne;

  @NonNull
  public final CheckedTextView livePtzTv;

  @NonNull
  public final CheckedTextView liveRecordTv;

  @NonNull
  public final CheckedTextView liveTalkTv;

  public LivePlayerOneBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline line1,
      @NonNull Guideline line2, @NonNull CheckedTextView liveAddFavTv,
      @NonNull CheckedTextView liveCaptureTv, @NonNull CheckedTextView livePlayBackTv,
      @NonNull ConstraintLayout livePlayerOne, @NonNull CheckedTextView livePtzTv,
      @NonNull CheckedTextView liveRecordTv, @NonNull CheckedTextView liveTalkTv) {
    this.rootView = rootView;
    this.line1 = line1;
    this.line2 = line2;
    this.liveAddFavTv = liveAddFavTv;
    this.liveCaptureTv = liveCaptureTv;
    this.livePlayBackTv = livePlayBackTv;
    this.livePlayerOne = livePlayerOne;
    this.livePtzTv = livePtzTv;
    this.liveRecordTv = liveRecordTv;
    this.liveTalkTv = liveTalkTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LivePlayerOneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout_ attributes on the root element are not turned into
    // layout params until the root is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LivePlayerOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent, when given, only supplies layout params, and
    // attaching is done separately so that root is the inflated layout and not the parent.
    View root = inflater.inflate(R.layout.live_player_one, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LivePlayerOneBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a lookup returns null the break leaves id at the
    // missing view's ID and the code after the block can name it. For example, if live_capture_tv
    // is absent, the exception names that ID and none of the later views are searched.
    missingId: {
      id = R.id.line1;
      Guideline line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      Guideline line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.live_add_fav_tv;
      CheckedTextView liveAddFavTv = rootView.findViewById(id);
      if (liveAddFavTv == null) {
        break missingId;
      }

      id = R.id.live_capture_tv;
      CheckedTextView liveCaptureTv = rootView.findViewById(id);
      if (liveCaptureTv == null) {
        break missingId;
      }

      id = R.id.live_play_back_tv;
      CheckedTextView livePlayBackTv = rootView.findViewById(id);
      if (livePlayBackTv == null) {
        break missingId;
      }

      // The root itself fills this field, with no lookup. The cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      ConstraintLayout livePlayerOne = (ConstraintLayout) rootView;

      id = R.id.live_ptz_tv;
      CheckedTextView livePtzTv = rootView.findViewById(id);
      if (livePtzTv == null) {
        break missingId;
      }

      id = R.id.live_record_tv;
      CheckedTextView liveRecordTv = rootView.findViewById(id);
      if (liveRecordTv == null) {
        break missingId;
      }

      id = R.id.live_talk_tv;
      CheckedTextView liveTalkTv = rootView.findViewById(id);
      if (liveTalkTv == null) {
        break missingId;
      }

      return new LivePlayerOneBinding((ConstraintLayout) rootView, line1, line2, liveAddFavTv,
          liveCaptureTv, livePlayBackTv, livePlayerOne, livePtzTv, liveRecordTv, liveTalkTv);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
