/*
 * Binds the playback_recordtype_item_layout row, whose root is a LinearLayout. inflate builds the
 * row under a given parent, and bind finds the color, icSelect and textView children and stores
 * them with the root. Lookups run in that order and stop at the first missing id, which is then
 * reported by its resource name.
 */
package com.zalvolio.module.playback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvolio.module.playback.R;

public final class PlaybackRecordtypeItemLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView color;

  @NonNull
  public final ImageView icSelect;

  @NonNull
  public final TextView textView;

  /**
   * Keeps the given views without checking them; bind only calls it after finding all three
   * non-null.
   */
  public PlaybackRecordtypeItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView color, @NonNull ImageView icSelect, @NonNull TextView textView) {
    this.rootView = rootView;
    this.color = color;
    this.icSelect = icSelect;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaybackRecordtypeItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching is done by the addView call below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.playback_recordtype_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaybackRecordtypeItemLayoutBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // A missing view breaks out before the constructor, leaving id at that view's id. The root
    // must be a LinearLayout for the final cast to succeed.
    missingId: {
      id = R.id.color;
      TextView color = rootView.findViewById(id);
      if (color == null) {
        break missingId;
      }

      id = R.id.icSelect;
      ImageView icSelect = rootView.findViewById(id);
      if (icSelect == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      return new PlaybackRecordtypeItemLayoutBinding((LinearLayout) rootView, color, icSelect,
          textView);
    }
    // Turns the id of the first missing view into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
