/*
 * Binds alarm_devchl_subrv_layout: a ConstraintLayout root with a text view, two image views, a
 * nested ConstraintLayout and a RecyclerViewWithTotalHeight, each kept in a final field. inflate
 * builds the tree and passes its root to bind. bind resolves five ids in turn and either
 * constructs the binding or throws with the name of the first id it could not resolve.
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

public final class AlarmDevchlSubrvLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView fieldSubTv;

  @NonNull
  public final ImageView filedExpandSubRv;

  /**
   * A ConstraintLayout separate from rootView; findViewById searches all descendants, so it may be
   * nested at any depth below the root.
   */
  @NonNull
  public final ConstraintLayout filedExpandSubRvCons;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerViewWithTotalHeight subRv;

  public AlarmDevchlSubrvLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView fieldSubTv, @NonNull ImageView filedExpandSubRv,
      @NonNull ConstraintLayout filedExpandSubRvCons, @NonNull ImageView imageView,
      @NonNull RecyclerViewWithTotalHeight subRv) {
    this.rootView = rootView;
    this.fieldSubTv = fieldSubTv;
    this.filedExpandSubRv = filedExpandSubRv;
    this.filedExpandSubRvCons = filedExpandSubRvCons;
    this.imageView = imageView;
    this.subRv = subRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlarmDevchlSubrvLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own root for bind while parent still supplies
    // layout parameters; with attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.alarm_devchl_subrv_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlarmDevchlSubrvLayoutBinding bind(@NonNull View rootView) {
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

      // This id is spelled imageView in camel case, unlike the snake_case ids around it; the
      // lookup only matches if the layout uses exactly that spelling.
      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.sub_rv;
      RecyclerViewWithTotalHeight subRv = rootView.findViewById(id);
      if (subRv == null) {
        break missingId;
      }

      // All five children were found; the root must also be a ConstraintLayout or the cast throws
      // ClassCastException.
      return new AlarmDevchlSubrvLayoutBinding((ConstraintLayout) rootView, fieldSubTv,
          filedExpandSubRv, filedExpandSubRvCons, imageView, subRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
