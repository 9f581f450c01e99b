/*
 * Wraps the root ConstraintLayout of the common_hint layout, which exposes no child views. The
 * one-argument inflate delegates with no parent and no attaching, so the root gets no layout
 * params from a parent; the three-argument form then passes the root to bind.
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

public final class CommonHintBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public CommonHintBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonHintBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given root is not a ConstraintLayout.
    return new CommonHintBinding((ConstraintLayout) rootView);
  }
}
