/*
 * Gives typed access to the views of the main_activity_about layout. Either inflate overload
 * builds the view tree and passes its root to bind. bind finds the logo image, the list and the
 * version text by ID and stops at the first one missing. The object it returns keeps those three
 * views and the ConstraintLayout root.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvolio.module.main.R;

public final class MainActivityAboutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvAppVersion;

  public MainActivityAboutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLogo,
      @NonNull RecyclerView rvList, @NonNull TextView tvAppVersion) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.rvList = rvList;
    this.tvAppVersion = tvAppVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only so the root receives that parent's layout params, and
    // attachToRoot is always false. Adding the view is left to the explicit addView below, so when
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.main_activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityAboutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so breaking out of this labeled block
    // leaves id naming the first missing view. The lookups run in a fixed order: logo, then list,
    // then version text. A successful return needs the root to be a ConstraintLayout, or the cast
    // throws ClassCastException.
    missingId: {
      id = R.id.ivLogo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_app_version;
      TextView tvAppVersion = rootView.findViewById(id);
      if (tvAppVersion == null) {
        break missingId;
      }

      return new MainActivityAboutBinding((ConstraintLayout) rootView, ivLogo, rvList,
          tvAppVersion);
    }
    // getResourceName turns the numeric ID into "package:type/entry" form, so the exception
    // message shows a readable view name instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
