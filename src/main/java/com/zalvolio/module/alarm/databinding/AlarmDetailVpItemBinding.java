/*
 * Binds alarm_detail_vp_item, whose top view is itself a RecyclerView, so no child lookup is
 * needed and both fields hold the same object.
 */
package com.zalvolio.module.alarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvolio.module.alarm.R;

public final class AlarmDetailVpItemBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  @NonNull
  public final RecyclerView detailVpRv;

  public AlarmDetailVpItemBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView detailVpRv) {
    this.rootView = rootView;
    this.detailVpRv = detailVpRv;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static AlarmDetailVpItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.alarm_detail_vp_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlarmDetailVpItemBinding bind(@NonNull View rootView) {
    // The explicit check throws a NullPointerException naming rootView before the cast; a non-null
    // root that is not a RecyclerView fails the cast with ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RecyclerView detailVpRv = (RecyclerView) rootView;

    return new AlarmDetailVpItemBinding((RecyclerView) rootView, detailVpRv);
  }
}
