/*
 * Binds alarm_field_subrv_layout: a ConstraintLayout root with a text view, an image view, a
 * nested ConstraintLayout and a RecyclerViewWithTotalHeight, each kept in a final field. inflate
 * builds the tree from the layout resource and hands its root to bind. bind looks up the four
 * children by id in a fixed order and returns a binding only when all four are present.
 */
package com.zalvolio.module.alarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvolio.common.ui.customview.RecyclerViewWithTotalHeight;
import com.zalvolio.module.alarm.R;

public final class AlarmFieldSubrvLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView fieldSubTv;

  @NonNull
  public final ImageView filedExpandSubRv;

  /**
   * A second ConstraintLayout found by id below the root, distinct from rootView and reachable at
   * any depth since findViewById searches descendants.
   */
  @NonNull
  public final ConstraintLayout filedExpandSubRvCons;

  @NonNull
  public final RecyclerViewWithTotalHeight subRv;

  public AlarmFieldSubrvLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView fieldSubTv, @NonNull ImageView filedExpandSubRv,
      @NonNull ConstraintLayout filedExpandSubRvCons,
      @NonNull RecyclerViewWithTotalHeight subRv) {
    this.rootView = rootView;
    this.fieldSubTv = fieldSubTv;
    this.filedExpandSubRv = filedExpandSubRv;
    this.filedExpandSubRvCons = filedExpandSubRvCons;
    this.subRv = subRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlarmFieldSubrvLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the inflated root rather than parent, so bind receives the
    // layout's own top view; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.alarm_field_subrv_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlarmFieldSubrvLayoutBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.field_sub_tv;
      TextView fieldSubTv = rootView.findViewById(id);
      if (fieldSubTv == null) {
        break missingId;
      }

      id = R.id.filed_expand_sub_rv;
      ImageView filedExpandSubRv = rootView.findViewById(id);
      if (filedExpandSubRv == null) {
        break missingId;
      }

      id = R.id.filed_expand_sub_rv_cons;
      ConstraintLayout filedExpandSubRvCons = rootView.findViewById(id);
      if (filedExpandSubRvCons == null) {
        break missingId;
      }

      id = R.id.sub_rv;
      RecyclerViewWithTotalHeight subRv = rootView.findViewById(id);
      if (subRv == null) {
        break missingId;
      }

      // Reaching here means every lookup succeeded; the cast still fails with ClassCastException
      // if the root is not a ConstraintLayout.
      return new AlarmFieldSubrvLayoutBinding((ConstraintLayout) rootView, fieldSubTv,
          filedExpandSubRv, filedExpandSubRvCons, subRv);
    }
    // For example, if filed_expand_sub_rv is missing the message names it and sub_rv is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
