/*
 * Holds typed references to the nested container, tab strip, pager and divider of the
 * main_fragment_search layout. inflate builds the layout detached, adds it to the parent only when
 * asked, and hands the root to bind. bind resolves the four child ids one after another and
 * constructs the binding only when all are found; otherwise it throws with the resource name of
 * the first missing id. There is no one-argument inflate here, so callers always supply a parent,
 * possibly null, and an attach flag.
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

import com.zalvolio.common.ui.customview.ScaleTextTabLayout;
import com.zalvolio.module.main.R;

public final class MainFragmentSearchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout searchTabCons;

  @NonNull
  public final ScaleTextTabLayout searchTabLayout;

  @NonNull
  public final ViewPager2 searchViewpager;

  @NonNull
  public final View viewLine;

  public MainFragmentSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout searchTabCons, @NonNull ScaleTextTabLayout searchTabLayout,
      @NonNull ViewPager2 searchViewpager, @NonNull View viewLine) {
    this.rootView = rootView;
    this.searchTabCons = searchTabCons;
    this.searchTabLayout = searchTabLayout;
    this.searchViewpager = searchViewpager;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent is fine while attachToParent is false; with true, addView is called on null
    // and throws.
    View root = inflater.inflate(R.layout.main_fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.search_tab_cons;
      ConstraintLayout searchTabCons = (ConstraintLayout) rootView.findViewById(id);
      if (searchTabCons == null) {
        break missingId;
      }

      id = R.id.search_tabLayout;
      // A view of another type under search_tabLayout throws ClassCastException here instead of
      // taking the missing-view path.
      ScaleTextTabLayout searchTabLayout = (ScaleTextTabLayout) rootView.findViewById(id);
      if (searchTabLayout == null) {
        break missingId;
      }

      id = R.id.search_viewpager;
      ViewPager2 searchViewpager = (ViewPager2) rootView.findViewById(id);
      if (searchViewpager == null) {
        break missingId;
      }

      id = R.id.view_line;
      // Kept as a plain View, so no cast is done and any view type under view_line passes the
      // lookup.
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      return new MainFragmentSearchBinding((ConstraintLayout) rootView, searchTabCons,
          searchTabLayout, searchViewpager, viewLine);
    }
    // Example: if search_viewpager is absent, id still equals R.id.search_viewpager at the break,
    // so the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
