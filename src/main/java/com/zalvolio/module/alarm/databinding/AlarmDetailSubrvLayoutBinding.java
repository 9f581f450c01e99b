/*
 * Binds the views of alarm_detail_subrv_layout to typed final fields: a ConstraintLayout root with
 * a text view, a Group, a RecyclerViewWithTotalHeight and a plain View. inflate builds the tree
 * from the layout resource and passes its root to bind. bind finds each child by id in a fixed
 * order and either returns a filled instance or throws, naming the first id it could not find.
 */
package com.zalvolio.module.alarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.zalvolio.common.ui.customview.RecyclerViewWithTotalHeight;
import com.zalvolio.module.alarm.R;

public final class AlarmDetailSubrvLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView detailSubTv;

  /**
   * Visibility set on a ConstraintLayout Group applies to every view it references, so those views
   * can be shown or hidden together through this one field.
   */
  @NonNull
  public final Group subGroup;

  @NonNull
  public final RecyclerViewWithTotalHeight subRv;

  @NonNull
  public final View titleLine;

  public AlarmDetailSubrvLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView detailSubTv, @NonNull Group subGroup,
      @NonNull RecyclerViewWithTotalHeight subRv, @NonNull View titleLine) {
    this.rootView = rootView;
    this.detailSubTv = detailSubTv;
    this.subGroup = subGroup;
    this.subRv = subRv;
    this.titleLine = titleLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlarmDetailSubrvLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root instead of
    // parent, which bind needs, while parent still supplies layout parameters. When attachToParent
    // is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.alarm_detail_subrv_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlarmDetailSubrvLayoutBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.detail_sub_tv;
      TextView detailSubTv = rootView.findViewById(id);
      if (detailSubTv == null) {
        break missingId;
      }

      id = R.id.sub_group;
      Group subGroup = rootView.findViewById(id);
      if (subGroup == null) {
        break missingId;
      }

      id = R.id.sub_rv;
      RecyclerViewWithTotalHeight subRv = rootView.findViewById(id);
      if (subRv == null) {
        break missingId;
      }

      id = R.id.title_line;
      View titleLine = rootView.findViewById(id);
      if (titleLine == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a tree with another top view type fails with
      // ClassCastException even when every id is found.
      return new AlarmDetailSubrvLayoutBinding((ConstraintLayout) rootView, detailSubTv, subGroup,
          subRv, titleLine);
    }
    // getResourceName returns the full resource name, so a missing sub_rv gives a message ending
    // in id/sub_rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
