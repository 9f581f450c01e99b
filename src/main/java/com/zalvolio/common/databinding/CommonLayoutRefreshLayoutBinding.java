/*
 * Binds a layout whose root is a SmartRefreshLayout holding a RecyclerView. Only bind is offered,
 * so the caller must supply an already inflated root; bind requires the RecyclerView child and
 * uses the root itself as the refresh layout.
 */
package com.zalvolio.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalvolio.common.R;

public final class CommonLayoutRefreshLayoutBinding implements ViewBinding {
  @NonNull
  public final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView commonRefreshRecyclerview;

  /**
   * Same object as rootView, because bind casts the root for both fields.
   */
  @NonNull
  public final SmartRefreshLayout commonSmartRefresh;

  public CommonLayoutRefreshLayoutBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView commonRefreshRecyclerview,
      @NonNull SmartRefreshLayout commonSmartRefresh) {
    this.rootView = rootView;
    this.commonRefreshRecyclerview = commonRefreshRecyclerview;
    this.commonSmartRefresh = commonSmartRefresh;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonLayoutRefreshLayoutBinding bind(@NonNull View rootView) {
    // The RecyclerView is looked up first; if it is absent, its ID is resolved to a resource name
    // and thrown as a NullPointerException before the root is cast.
    RecyclerView common_refresh_recyclerview = rootView.findViewById(R.id.common_refresh_recyclerview);
    if (common_refresh_recyclerview == null) {
      String missingId = rootView.getResources().getResourceName(R.id.common_refresh_recyclerview);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    SmartRefreshLayout common_smart_refresh = (SmartRefreshLayout) rootView;
    return new CommonLayoutRefreshLayoutBinding((SmartRefreshLayout) rootView,
        common_refresh_recyclerview, common_smart_refresh);
  }
}
