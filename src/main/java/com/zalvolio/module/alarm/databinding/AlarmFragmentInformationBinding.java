/*
 * Binds alarm_fragment_information: a ConstraintLayout root with three image views, two nested
 * ConstraintLayouts, a ScaleTextTabLayout and a ViewPager2, all kept in final fields. inflate
 * builds the tree and passes its root to bind. bind looks up seven ids in a fixed order; the first
 * missing one ends the search and is named in the thrown NullPointerException. All seven are
 * required, so the layout must define every id for bind to succeed.
 */
package com.zalvolio.module.alarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.zalvolio.common.ui.customview.ScaleTextTabLayout;
import com.zalvolio.module.alarm.R;

public final class AlarmFragmentInformationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView goNotifySetting;

  @NonNull
  public final ImageView infoFilter;

  @NonNull
  public final ImageView infoMore;

  @NonNull
  public final ConstraintLayout infoTabCons;

  @NonNull
  public final ScaleTextTabLayout infoTabLayout;

  /**
   * Only the reference is stored here; this class sets no adapter on the pager and does not link
   * it to infoTabLayout.
   */
  @NonNull
  public final ViewPager2 infoViewpager;

  @NonNull
  public final ConstraintLayout notifyTipCons;

  public AlarmFragmentInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView goNotifySetting, @NonNull ImageView infoFilter,
      @NonNull ImageView infoMore, @NonNull ConstraintLayout infoTabCons,
      @NonNull ScaleTextTabLayout infoTabLayout, @NonNull ViewPager2 infoViewpager,
      @NonNull ConstraintLayout notifyTipCons) {
    this.rootView = rootView;
    this.goNotifySetting = goNotifySetting;
    this.infoFilter = infoFilter;
    this.infoMore = infoMore;
    this.infoTabCons = infoTabCons;
    this.infoTabLayout = infoTabLayout;
    this.infoViewpager = infoViewpager;
    this.notifyTipCons = notifyTipCons;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlarmFragmentInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root for bind, with parent used only for
    // layout parameters; attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.alarm_fragment_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlarmFragmentInformationBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.go_notify_setting;
      ImageView goNotifySetting = rootView.findViewById(id);
      if (goNotifySetting == null) {
        break missingId;
      }

      id = R.id.info_filter;
      ImageView infoFilter = rootView.findViewById(id);
      if (infoFilter == null) {
        break missingId;
      }

      id = R.id.info_more;
      ImageView infoMore = rootView.findViewById(id);
      if (infoMore == null) {
        break missingId;
      }

      id = R.id.info_tab_cons;
      ConstraintLayout infoTabCons = rootView.findViewById(id);
      if (infoTabCons == null) {
        break missingId;
      }

      // The id info_tabLayout mixes snake and camel case; the lookup matches only that exact
      // spelling in the layout.
      id = R.id.info_tabLayout;
      ScaleTextTabLayout infoTabLayout = rootView.findViewById(id);
      if (infoTabLayout == null) {
        break missingId;
      }

      id = R.id.info_viewpager;
      ViewPager2 infoViewpager = rootView.findViewById(id);
      if (infoViewpager == null) {
        break missingId;
      }

      id = R.id.notify_tip_cons;
      ConstraintLayout notifyTipCons = rootView.findViewById(id);
      if (notifyTipCons == null) {
        break missingId;
      }

      // All seven views were found; the root must also be a ConstraintLayout or the cast throws
      // ClassCastException.
      return new AlarmFragmentInformationBinding((ConstraintLayout) rootView, goNotifySetting,
          infoFilter, infoMore, infoTabCons, infoTabLayout, infoViewpager, notifyTipCons);
    }
    // For example, with info_more and notify_tip_cons both absent, only info_more is reported,
    // since it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
