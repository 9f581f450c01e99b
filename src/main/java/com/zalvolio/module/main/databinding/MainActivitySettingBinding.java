/*
 * Gives typed access to the main_activity_setting layout. That layout has two ConstraintLayout
 * rows, two ImageViews, a divider View and four TextViews under a ConstraintLayout root. Either
 * inflate overload inflates without attaching, adds the root to parent only when asked, and then
 * calls bind. bind resolves all nine views by ID in a fixed order and returns a binding only when
 * each is found. The first absent view ends the binding with a NullPointerException that carries
 * its resource name.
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

import com.zalvolio.module.main.R;

public final class MainActivitySettingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDomain;

  @NonNull
  public final ConstraintLayout clMsgSetting;

  @NonNull
  public final ImageView ivDomain;

  @NonNull
  public final ImageView ivMsgSetting;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvDomain;

  @NonNull
  public final TextView tvDomainTips;

  @NonNull
  public final TextView tvDomainValue;

  @NonNull
  public final TextView tvMsgSetting;

  /**
   * Only assigns the given references and performs no lookups or checks. Code that builds a
   * binding directly, instead of through bind, must supply views that belong to the same tree.
   */
  public MainActivitySettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDomain, @NonNull ConstraintLayout clMsgSetting,
      @NonNull ImageView ivDomain, @NonNull ImageView ivMsgSetting, @NonNull View line,
      @NonNull TextView tvDomain, @NonNull TextView tvDomainTips, @NonNull TextView tvDomainValue,
      @NonNull TextView tvMsgSetting) {
    this.rootView = rootView;
    this.clDomain = clDomain;
    this.clMsgSetting = clMsgSetting;
    this.ivDomain = ivDomain;
    this.ivMsgSetting = ivMsgSetting;
    this.line = line;
    this.tvDomain = tvDomain;
    this.tvDomainTips = tvDomainTips;
    this.tvDomainValue = tvDomainValue;
    this.tvMsgSetting = tvMsgSetting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater apply that parent's layout params, while the false flag
    // keeps the inflated root detached. The explicit addView then attaches it only when
    // attachToParent is true, and that path requires a non-null parent.
    View root = inflater.inflate(R.layout.main_activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivitySettingBinding bind(@NonNull View rootView) {
    int id;
    // The nine lookups follow the order clDomain, clMsgSetting, ivDomain, ivMsgSetting, line,
    // tvDomain, tvDomainTips, tvDomainValue, tvMsgSetting. id is set before each search, so a
    // break leaves it on the first missing view. For example, with both ivDomain and tvMsgSetting
    // absent, the search stops at the third lookup and reports ivDomain.
    missingId: {
      id = R.id.clDomain;
      ConstraintLayout clDomain = rootView.findViewById(id);
      if (clDomain == null) {
        break missingId;
      }

      id = R.id.clMsgSetting;
      ConstraintLayout clMsgSetting = rootView.findViewById(id);
      if (clMsgSetting == null) {
        break missingId;
      }

      id = R.id.ivDomain;
      ImageView ivDomain = rootView.findViewById(id);
      if (ivDomain == null) {
        break missingId;
      }

      id = R.id.ivMsgSetting;
      ImageView ivMsgSetting = rootView.findViewById(id);
      if (ivMsgSetting == null) {
        break missingId;
      }

      // Typed as plain View, so any widget with this ID satisfies the check. No cast is involved
      // for this lookup.
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tvDomain;
      TextView tvDomain = rootView.findViewById(id);
      if (tvDomain == null) {
        break missingId;
      }

      id = R.id.tvDomainTips;
      TextView tvDomainTips = rootView.findViewById(id);
      if (tvDomainTips == null) {
        break missingId;
      }

      id = R.id.tvDomainValue;
      TextView tvDomainValue = rootView.findViewById(id);
      if (tvDomainValue == null) {
        break missingId;
      }

      id = R.id.tvMsgSetting;
      TextView tvMsgSetting = rootView.findViewById(id);
      if (tvMsgSetting == null) {
        break missingId;
      }

      return new MainActivitySettingBinding((ConstraintLayout) rootView, clDomain, clMsgSetting,
          ivDomain, ivMsgSetting, line, tvDomain, tvDomainTips, tvDomainValue, tvMsgSetting);
    }
    // Reached only through a break. getResourceName converts the failing ID into its
    // "package:type/entry" name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
