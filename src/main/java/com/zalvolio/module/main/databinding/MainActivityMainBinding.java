/*
 * Gives typed access to the main_activity_main layout: a bottom navigation view and a ViewPager2
 * inside a ConstraintLayout root. The inflate overloads build and optionally attach the tree, then
 * call bind. bind resolves the two child views by ID and fails with a NullPointerException naming
 * the first missing one.
 */
package com.zalvolio.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zalvolio.module.main.R;

public final class MainActivityMainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Always the same object as rootView, because bind casts the root itself into this field instead
   * of looking up a child.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final BottomNavigationView navView;

  @NonNull
  public final ViewPager2 viewPager;

  public MainActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull BottomNavigationView navView,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.container = container;
    this.navView = navView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityMainBinding bind(@NonNull View rootView) {
    // The cast runs before any ID lookup. A root that is not a ConstraintLayout therefore throws
    // ClassCastException before the missing-view check can report anything.
    ConstraintLayout container = (ConstraintLayout) rootView;

    // nav_view is checked before view_pager, so if both are missing the exception names nav_view.
    int id;
    missingId: {
      id = R.id.nav_view;
      BottomNavigationView navView = rootView.findViewById(id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new MainActivityMainBinding((ConstraintLayout) rootView, container, navView,
          viewPager);
    }
    // id holds the ID that returned null, and its resource name becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
