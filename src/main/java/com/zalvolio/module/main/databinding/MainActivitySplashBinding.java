/*
 * Gives typed access to the main_activity_splash layout: an inner ConstraintLayout, a RadioGroup
 * and a ViewPager2 under a ConstraintLayout root. The inflate overloads build the tree, optionally
 * add it to a parent, and pass it to bind. bind finds the three views by ID and throws a
 * NullPointerException naming the first one missing.
 */
package com.zalvolio.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.zalvolio.module.main.R;

public final class MainActivitySplashBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout guidCons;

  @NonNull
  public final RadioGroup indicateRg;

  @NonNull
  public final ViewPager2 viewPager2;

  public MainActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout guidCons, @NonNull RadioGroup indicateRg,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.guidCons = guidCons;
    this.indicateRg = indicateRg;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself, because attachToRoot is false. attachToParent
    // alone controls the addView call, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.main_activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order guid_cons, indicate_rg, view_pager2. If indicate_rg and
    // view_pager2 are both missing, id still holds indicate_rg's ID when the break fires, so only
    // that one is reported.
    missingId: {
      id = R.id.guid_cons;
      ConstraintLayout guidCons = rootView.findViewById(id);
      if (guidCons == null) {
        break missingId;
      }

      id = R.id.indicate_rg;
      RadioGroup indicateRg = rootView.findViewById(id);
      if (indicateRg == null) {
        break missingId;
      }

      id = R.id.view_pager2;
      ViewPager2 viewPager2 = rootView.findViewById(id);
      if (viewPager2 == null) {
        break missingId;
      }

      return new MainActivitySplashBinding((ConstraintLayout) rootView, guidCons, indicateRg,
          viewPager2);
    }
    // Converts the stored ID to its resource name so the failure names the view rather than a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
