/*
 * Wraps the subrv_linear_layout layout, exposing its ConstraintLayout root and one
 * RecyclerViewWithTotalHeight child. inflate creates the tree from the resource without attaching,
 * optionally adds it to the parent, then passes the root to bind. bind has a single lookup, so its
 * missing-view error always names sub_rv.
 */
package com.zalvolio.module.alarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvolio.common.ui.customview.RecyclerViewWithTotalHeight;
import com.zalvolio.module.alarm.R;

public final class SubrvLinearLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerViewWithTotalHeight subRv;

  public SubrvLinearLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerViewWithTotalHeight subRv) {
    this.rootView = rootView;
    this.subRv = subRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubrvLinearLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.subrv_linear_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubrvLinearLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.sub_rv;
      RecyclerViewWithTotalHeight subRv = rootView.findViewById(id);
      if (subRv == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root type
      // makes this throw ClassCastException.
      return new SubrvLinearLayoutBinding((ConstraintLayout) rootView, subRv);
    }
    // getResourceName turns the int id back into its package:type/name form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
