/*
 * Wraps the root ConstraintLayout of the common_empty_line_layout layout, which exposes no child
 * views. The only inflate method hands the inflated root to bind, which checks it for null and
 * casts it.
 */
package com.zalvolio.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvolio.common.R;

public final class CommonEmptyLineLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public CommonEmptyLineLayoutBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonEmptyLineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; the view is
    // added to the parent in the next step when attachToParent is true.
    View root = inflater.inflate(R.layout.common_empty_line_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonEmptyLineLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CommonEmptyLineLayoutBinding((ConstraintLayout) rootView);
  }
}
