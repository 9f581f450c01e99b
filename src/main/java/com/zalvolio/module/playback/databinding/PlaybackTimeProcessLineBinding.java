/*
 * Binds the playback_time_process_line layout: a ConstraintLayout root containing an inner
 * clProcessLine ConstraintLayout, a UIEventLogLine, an AppCompatSeekBar and a tvTime text view.
 * inflate creates the tree, and bind looks the four children up by id in that order. bind stops at
 * the first absent child and throws with its resource name. The binding only holds references; it
 * sets no listeners or values on the views.
 */
package com.zalvolio.module.playback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvolio.module.playback.R;
import com.zalvolio.module.playback.widget.timeruler.view.UIEventLogLine;

public final class PlaybackTimeProcessLineBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found by the clProcessLine id under the root. It is a separate field from rootView even though
   * both are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout clProcessLine;

  /**
   * Must be an instance of the module's UIEventLogLine class; another view class under this id
   * throws ClassCastException at lookup.
   */
  @NonNull
  public final UIEventLogLine ellEventLogLine;

  @NonNull
  public final AppCompatSeekBar sbProcess;

  @NonNull
  public final TextView tvTime;

  /**
   * Assigns the five references unchanged; only bind guarantees they are non-null.
   */
  public PlaybackTimeProcessLineBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clProcessLine, @NonNull UIEventLogLine ellEventLogLine,
      @NonNull AppCompatSeekBar sbProcess, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.clProcessLine = clProcessLine;
    this.ellEventLogLine = ellEventLogLine;
    this.sbProcess = sbProcess;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaybackTimeProcessLineBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless form: the root is returned without a parent or attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaybackTimeProcessLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root itself comes back. A true attachToParent requires a
    // non-null parent for the addView below.
    View root = inflater.inflate(R.layout.playback_time_process_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaybackTimeProcessLineBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Lookups run clProcessLine, ellEventLogLine, sbProcess, tvTime. For example, if sbProcess is
    // absent, the block breaks with id set to sbProcess's id, and tvTime is never checked.
    missingId: {
      id = R.id.clProcessLine;
      ConstraintLayout clProcessLine = rootView.findViewById(id);
      if (clProcessLine == null) {
        break missingId;
      }

      id = R.id.ellEventLogLine;
      UIEventLogLine ellEventLogLine = rootView.findViewById(id);
      if (ellEventLogLine == null) {
        break missingId;
      }

      id = R.id.sbProcess;
      AppCompatSeekBar sbProcess = rootView.findViewById(id);
      if (sbProcess == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new PlaybackTimeProcessLineBinding((ConstraintLayout) rootView, clProcessLine,
          ellEventLogLine, sbProcess, tvTime);
    }
    // Only reached through a break, so id holds the last id tried, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
