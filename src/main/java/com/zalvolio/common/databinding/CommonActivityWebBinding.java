/*
 * Holds typed references to the common_activity_web layout, whose root is a FrameLayout that also
 * serves as the web container. Both inflate methods end in bind, and a caller holding an already
 * inflated root can call bind directly.
 */
package com.zalvolio.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvolio.common.R;

public final class CommonActivityWebBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Refers to the same object as rootView, because bind passes the root, cast to FrameLayout, for
   * both fields.
   */
  @NonNull
  public final FrameLayout flWeb;

  public CommonActivityWebBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flWeb) {
    this.rootView = rootView;
    this.flWeb = flWeb;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching lets the inflater build layout params from it; the
    // root is added to the parent in the next step only when attachToParent is true.
    View root = inflater.inflate(R.layout.common_activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonActivityWebBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a FrameLayout.
    FrameLayout fl_web = (FrameLayout) rootView;
    return new CommonActivityWebBinding((FrameLayout) rootView, fl_web);
  }
}
