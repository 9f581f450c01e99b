/*
 * Binds the eleven named children of common_refresh_fragment_layout under a ConstraintLayout root:
 * a SmartRefreshLayout with ClassicsHeader and ClassicsFooter, a RecyclerViewWithTotalHeight, a
 * FrameLayout, a nested ConstraintLayout, a NestedScrollView, a Guideline, two TextViews and an
 * ImageView. inflate creates the tree, uses the parent only for layout params, adds the root to
 * the parent only when asked, and always goes through bind. bind looks up every child by ID in
 * field order and builds the binding only when each lookup succeeds; otherwise it throws, naming
 * the first missing ID.
 */
package com.zalvolio.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalvolio.common.R;
import com.zalvolio.common.ui.customview.RecyclerViewWithTotalHeight;

public final class CommonRefreshFragmentLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ClassicsFooter classicFoot;

  @NonNull
  public final ClassicsHeader classicHead;

  /**
   * The view with ID common_refresh_recyclerview must be a RecyclerViewWithTotalHeight, or the
   * assignment from findViewById in bind fails with ClassCastException.
   */
  @NonNull
  public final RecyclerViewWithTotalHeight commonRefreshRecyclerview;

  @NonNull
  public final FrameLayout commonRefreshTopFrame;

  @NonNull
  public final SmartRefreshLayout commonSmartRefresh;

  @NonNull
  public final ConstraintLayout commonSmartRefreshCons;

  @NonNull
  public final NestedScrollView emptyViewNest;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView noDataTxtDes;

  @NonNull
  public final ImageView nodataImgDes;

  @NonNull
  public final TextView tvClick;

  /**
   * Takes the root and all eleven children in field order and does no checking of its own, so
   * callers other than bind must pass non-null views themselves.
   */
  public CommonRefreshFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ClassicsFooter classicFoot, @NonNull ClassicsHeader classicHead,
      @NonNull RecyclerViewWithTotalHeight commonRefreshRecyclerview,
      @NonNull FrameLayout commonRefreshTopFrame, @NonNull SmartRefreshLayout commonSmartRefresh,
      @NonNull ConstraintLayout commonSmartRefreshCons, @NonNull NestedScrollView emptyViewNest,
      @NonNull Guideline guideline, @NonNull TextView noDataTxtDes,
      @NonNull ImageView nodataImgDes, @NonNull TextView tvClick) {
    this.rootView = rootView;
    this.classicFoot = classicFoot;
    this.classicHead = classicHead;
    this.commonRefreshRecyclerview = commonRefreshRecyclerview;
    this.commonRefreshTopFrame = commonRefreshTopFrame;
    this.commonSmartRefresh = commonSmartRefresh;
    this.commonSmartRefreshCons = commonSmartRefreshCons;
    this.emptyViewNest = emptyViewNest;
    this.guideline = guideline;
    this.noDataTxtDes = noDataTxtDes;
    this.nodataImgDes = nodataImgDes;
    this.tvClick = tvClick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonRefreshFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching lets the inflater derive layout params from it; the
    // optional add below then puts the root into the parent.
    View root = inflater.inflate(R.layout.common_refresh_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonRefreshFragmentLayoutBinding bind(@NonNull View rootView) {
    // missing resource ID.
    int id;
    // Acts as an early exit: the first lookup that returns null records its ID and breaks out, so
    // later children are not searched. For example, if classic_head and tv_click were both absent,
    // id would hold R.id.classic_head and only that name would be reported.
    missingId: {
      ClassicsFooter classic_foot = rootView.findViewById(R.id.classic_foot);
      if (classic_foot == null) {
        id = R.id.classic_foot;
        break missingId;
      }

      ClassicsHeader classic_head = rootView.findViewById(R.id.classic_head);
      if (classic_head == null) {
        id = R.id.classic_head;
        break missingId;
      }

      RecyclerViewWithTotalHeight common_refresh_recyclerview = rootView.findViewById(R.id.common_refresh_recyclerview);
      if (common_refresh_recyclerview == null) {
        id = R.id.common_refresh_recyclerview;
        break missingId;
      }

      FrameLayout common_refresh_top_frame = rootView.findViewById(R.id.common_refresh_top_frame);
      if (common_refresh_top_frame == null) {
        id = R.id.common_refresh_top_frame;
        break missingId;
      }

      // This must be a separate view from rootView, which is cast to ConstraintLayout when the
      // binding is built.
      SmartRefreshLayout common_smart_refresh = rootView.findViewById(R.id.common_smart_refresh);
      if (common_smart_refresh == null) {
        id = R.id.common_smart_refresh;
        break missingId;
      }

      ConstraintLayout common_smart_refresh_cons = rootView.findViewById(R.id.common_smart_refresh_cons);
      if (common_smart_refresh_cons == null) {
        id = R.id.common_smart_refresh_cons;
        break missingId;
      }

      NestedScrollView empty_view_nest = rootView.findViewById(R.id.empty_view_nest);
      if (empty_view_nest == null) {
        id = R.id.empty_view_nest;
        break missingId;
      }

      Guideline guideline = rootView.findViewById(R.id.guideline);
      if (guideline == null) {
        id = R.id.guideline;
        break missingId;
      }

      TextView no_data_txt_des = rootView.findViewById(R.id.no_data_txt_des);
      if (no_data_txt_des == null) {
        id = R.id.no_data_txt_des;
        break missingId;
      }

      ImageView nodata_img_des = rootView.findViewById(R.id.nodata_img_des);
      if (nodata_img_des == null) {
        id = R.id.nodata_img_des;
        break missingId;
      }

      TextView tv_click = rootView.findViewById(R.id.tv_click);
      if (tv_click == null) {
        id = R.id.tv_click;
        break missingId;
      }

      return new CommonRefreshFragmentLayoutBinding((ConstraintLayout) rootView, classic_foot,
          classic_head, common_refresh_recyclerview, common_refresh_top_frame,
          common_smart_refresh, common_smart_refresh_cons, empty_view_nest, guideline,
          no_data_txt_des, nodata_img_des, tv_click);
    }
    // Reached only through a break; getResourceName turns the recorded numeric ID into its full
    // name, and the NullPointerException reports that the layout lacks a required view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
