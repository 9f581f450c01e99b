/*
 * Gives typed access to the main_activity_exp layout. That layout holds two ConstraintLayout rows,
 * an image, a divider view, a SwitchButton from the common UI module, and two TextViews. Both
 * inflate overloads inflate without attaching, optionally add the root to a parent, and hand it to
 * bind. bind resolves the seven views in a fixed order and builds the object only when every one
 * is present. Otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.zalvolio.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvolio.common.ui.customview.switchbutton.SwitchButton;
import com.zalvolio.module.main.R;

public final class MainActivityExpBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBugreport;

  @NonNull
  public final ConstraintLayout clUserExp;

  @NonNull
  public final ImageView ivBugreport;

  /**
   * Declared as a plain View, so bind accepts any widget type carrying R.id.line. It exposes only
   * the base View API.
   */
  @NonNull
  public final View line;

  @NonNull
  public final SwitchButton sbUserExp;

  @NonNull
  public final TextView tvBugreport;

  @NonNull
  public final TextView tvDebug;

  public MainActivityExpBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBugreport, @NonNull ConstraintLayout clUserExp,
      @NonNull ImageView ivBugreport, @NonNull View line, @NonNull SwitchButton sbUserExp,
      @NonNull TextView tvBugreport, @NonNull TextView tvDebug) {
    this.rootView = rootView;
    this.clBugreport = clBugreport;
    this.clUserExp = clUserExp;
    this.ivBugreport = ivBugreport;
    this.line = line;
    this.sbUserExp = sbUserExp;
    this.tvBugreport = tvBugreport;
    this.tvDebug = tvDebug;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityExpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityExpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent for its layout params but never attached by the
    // inflater. attachToParent alone decides whether addView runs, and that call requires parent
    // to be non-null.
    View root = inflater.inflate(R.layout.main_activity_exp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityExpBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is cl_bugreport, clUserExp, iv_bugreport, line, sbUserExp, tv_bugreport,
    // tv_debug. id is updated before each search, so when several views are absent the exception
    // names the earliest one in this order. A lookup that finds a view of the wrong type fails
    // with ClassCastException instead.
    missingId: {
      id = R.id.cl_bugreport;
      ConstraintLayout clBugreport = rootView.findViewById(id);
      if (clBugreport == null) {
        break missingId;
      }

      id = R.id.clUserExp;
      ConstraintLayout clUserExp = rootView.findViewById(id);
      if (clUserExp == null) {
        break missingId;
      }

      id = R.id.iv_bugreport;
      ImageView ivBugreport = rootView.findViewById(id);
      if (ivBugreport == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.sbUserExp;
      SwitchButton sbUserExp = rootView.findViewById(id);
      if (sbUserExp == null) {
        break missingId;
      }

      id = R.id.tv_bugreport;
      TextView tvBugreport = rootView.findViewById(id);
      if (tvBugreport == null) {
        break missingId;
      }

      id = R.id.tv_debug;
      TextView tvDebug = rootView.findViewById(id);
      if (tvDebug == null) {
        break missingId;
      }

      return new MainActivityExpBinding((ConstraintLayout) rootView, clBugreport, clUserExp,
          ivBugreport, line, sbUserExp, tvBugreport, tvDebug);
    }
    // Runs only after a break. getResourceName turns the stored ID into "package:type/entry" text
    // for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
