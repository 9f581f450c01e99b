/*
 * Wraps the alarm_activity_message_screen layout, a ConstraintLayout holding a LinearLayout, two
 * TextViews, a ScaleTextTabLayout and a ViewPager2. Both inflate overloads end in bind. bind looks
 * up the five children in a fixed order and either returns a binding with all of them or throws,
 * naming the first one not found.
 */
package com.zalvolio.module.alarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.zalvolio.common.ui.customview.ScaleTextTabLayout;
import com.zalvolio.module.alarm.R;

public final class AlarmActivityMessageScreenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomOperateRg;

  @NonNull
  public final TextView screenResetBtn;

  @NonNull
  public final TextView screenResetConfirm;

  @NonNull
  public final ScaleTextTabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  public AlarmActivityMessageScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomOperateRg, @NonNull TextView screenResetBtn,
      @NonNull TextView screenResetConfirm, @NonNull ScaleTextTabLayout tabLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bottomOperateRg = bottomOperateRg;
    this.screenResetBtn = screenResetBtn;
    this.screenResetConfirm = screenResetConfirm;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlarmActivityMessageScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent: the root gets no parent-derived layout params and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlarmActivityMessageScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use the parent's layout params while still
    // returning the root itself; attaching is done separately below.
    View root = inflater.inflate(R.layout.alarm_activity_message_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlarmActivityMessageScreenBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id on the missing view; for
    // example, if tab_layout is absent, the three earlier lookups succeed and the message names
    // tab_layout.
    missingId: {
      id = R.id.bottom_operate_rg;
      LinearLayout bottomOperateRg = (LinearLayout) rootView.findViewById(id);
      if (bottomOperateRg == null) {
        break missingId;
      }

      id = R.id.screen_reset_btn;
      TextView screenResetBtn = (TextView) rootView.findViewById(id);
      if (screenResetBtn == null) {
        break missingId;
      }

      id = R.id.screen_reset_confirm;
      TextView screenResetConfirm = (TextView) rootView.findViewById(id);
      if (screenResetConfirm == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      ScaleTextTabLayout tabLayout = (ScaleTextTabLayout) rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = (ViewPager2) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a
      // ConstraintLayout; the child casts above fail the same way on a type mismatch.
      return new AlarmActivityMessageScreenBinding((ConstraintLayout) rootView, bottomOperateRg,
          screenResetBtn, screenResetConfirm, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
