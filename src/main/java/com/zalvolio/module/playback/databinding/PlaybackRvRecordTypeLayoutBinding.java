/*
 * Binds the playback_rv_record_type_layout sheet: a ConstraintLayout root with two RecyclerViews,
 * a CustomNestedScrollView and a tv_sure text view. bind looks the four up in the order rvAiList,
 * rvNormalList, scrollView, tvSure. It builds the binding only if all four exist; otherwise it
 * reports the first missing id by name. inflate is the usual entry and ends in that same bind
 * call.
 */
package com.zalvolio.module.playback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvolio.common.ui.CustomNestedScrollView;
import com.zalvolio.module.playback.R;

public final class PlaybackRvRecordTypeLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvAiList;

  @NonNull
  public final RecyclerView rvNormalList;

  /**
   * Typed as the module's CustomNestedScrollView. The view at the scrollView id must be that
   * class, or the assignment from findViewById throws ClassCastException.
   */
  @NonNull
  public final CustomNestedScrollView scrollView;

  @NonNull
  public final TextView tvSure;

  /**
   * Stores the four views and the root as given; bind is the path that has already checked each
   * one for null.
   */
  public PlaybackRvRecordTypeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvAiList, @NonNull RecyclerView rvNormalList,
      @NonNull CustomNestedScrollView scrollView, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.rvAiList = rvAiList;
    this.rvNormalList = rvNormalList;
    this.scrollView = scrollView;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaybackRvRecordTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaybackRvRecordTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root is returned. The optional addView needs a non-null parent.
    View root = inflater.inflate(R.layout.playback_rv_record_type_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaybackRvRecordTypeLayoutBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Each lookup narrows by the type it is assigned to: RecyclerView for the two lists and
    // CustomNestedScrollView for scrollView. A view of another class under these ids therefore
    // throws ClassCastException rather than the missing-view error.
    missingId: {
      id = R.id.rvAiList;
      RecyclerView rvAiList = rootView.findViewById(id);
      if (rvAiList == null) {
        break missingId;
      }

      id = R.id.rvNormalList;
      RecyclerView rvNormalList = rootView.findViewById(id);
      if (rvNormalList == null) {
        break missingId;
      }

      id = R.id.scrollView;
      CustomNestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the root must still be a ConstraintLayout for
      // the cast.
      return new PlaybackRvRecordTypeLayoutBinding((ConstraintLayout) rootView, rvAiList,
          rvNormalList, scrollView, tvSure);
    }
    // id holds the id of the first view not found, and getResourceName gives its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
