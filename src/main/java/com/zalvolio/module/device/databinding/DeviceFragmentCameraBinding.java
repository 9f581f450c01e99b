/*
 * Holds typed references to the root ConstraintLayout of the device_fragment_camera layout and
 * nineteen views inside it, so callers reach them through fields instead of repeated lookups.
 * inflate builds the view tree from the layout resource and passes it to bind. bind looks up each
 * view by id in a fixed order and either returns a fully populated instance or throws. All fields
 * are final and set once in the constructor, so an instance always reflects the tree it was bound
 * to.
 */
package com.zalvolio.module.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.zalvolio.common.ui.customview.ScaleTextTabLayout;
import com.zalvolio.common.ui.customview.ViewPagerScrollHost;
import com.zalvolio.module.device.R;

public final class DeviceFragmentCameraBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbarTitle;

  @NonNull
  public final CoordinatorLayout clContent;

  @NonNull
  public final ConstraintLayout clErrorTips;

  @NonNull
  public final TextView deviceCloudStorage;

  @NonNull
  public final TextView deviceCollect;

  @NonNull
  public final ViewPagerScrollHost deviceConsContent;

  @NonNull
  public final ConstraintLayout deviceConsTitleBar;

  @NonNull
  public final ImageView devicePlayAll;

  @NonNull
  public final TextView deviceRecentWatch;

  @NonNull
  public final ScaleTextTabLayout deviceTabLayout;

  @NonNull
  public final ViewPager2 deviceViewpager;

  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final ImageView imgPlayBack;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final ImageView imgSiteArrow;

  @NonNull
  public final ImageView ivTips;

  @NonNull
  public final ConstraintLayout siteTitle;

  @NonNull
  public final TextView tvSiteName;

  @NonNull
  public final TextView tvTips;

  /**
   * Stores each argument without checks. bind only passes views it actually found, so a direct
   * caller must likewise supply non-null views that belong to rootView's tree.
   */
  public DeviceFragmentCameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbarTitle, @NonNull CoordinatorLayout clContent,
      @NonNull ConstraintLayout clErrorTips, @NonNull TextView deviceCloudStorage,
      @NonNull TextView deviceCollect, @NonNull ViewPagerScrollHost deviceConsContent,
      @NonNull ConstraintLayout deviceConsTitleBar, @NonNull ImageView devicePlayAll,
      @NonNull TextView deviceRecentWatch, @NonNull ScaleTextTabLayout deviceTabLayout,
      @NonNull ViewPager2 deviceViewpager, @NonNull ImageView imgAdd,
      @NonNull ImageView imgPlayBack, @NonNull ImageView imgSearch,
      @NonNull ImageView imgSiteArrow, @NonNull ImageView ivTips,
      @NonNull ConstraintLayout siteTitle, @NonNull TextView tvSiteName, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.appbarTitle = appbarTitle;
    this.clContent = clContent;
    this.clErrorTips = clErrorTips;
    this.deviceCloudStorage = deviceCloudStorage;
    this.deviceCollect = deviceCollect;
    this.deviceConsContent = deviceConsContent;
    this.deviceConsTitleBar = deviceConsTitleBar;
    this.devicePlayAll = devicePlayAll;
    this.deviceRecentWatch = deviceRecentWatch;
    this.deviceTabLayout = deviceTabLayout;
    this.deviceViewpager = deviceViewpager;
    this.imgAdd = imgAdd;
    this.imgPlayBack = imgPlayBack;
    this.imgSearch = imgSearch;
    this.imgSiteArrow = imgSiteArrow;
    this.ivTips = ivTips;
    this.siteTitle = siteTitle;
    this.tvSiteName = tvSiteName;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout passed in as rootView, narrowing the ViewBinding return type so
    // callers need no cast.
    return rootView;
  }

  @NonNull
  public static DeviceFragmentCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from adding the view itself, while a non-null parent still
    // supplies layout params for the new root.
    View root = inflater.inflate(R.layout.device_fragment_camera, parent, false);
    // Attaching is done by hand after inflation, and parent must be non-null here since addView is
    // called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so if bind throws, the root has already been added to
    // parent.
    return bind(root);
  }

  /**
   * Checks the nineteen ids in the order below and stops at the first that findViewById cannot
   * resolve. findViewById searches rootView and all its descendants, so a match anywhere in the
   * tree counts. For example, if img_add and tvTips are both absent, the exception names img_add,
   * because it is checked first.
   */
  @NonNull
  public static DeviceFragmentCameraBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // Locals declared inside the block go out of scope when it ends, so only id survives to build
    // the error message.
    missingId: {
      id = R.id.appbar_title;
      AppBarLayout appbarTitle = rootView.findViewById(id);
      if (appbarTitle == null) {
        break missingId;
      }

      id = R.id.cl_content;
      CoordinatorLayout clContent = rootView.findViewById(id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.cl_error_tips;
      ConstraintLayout clErrorTips = rootView.findViewById(id);
      if (clErrorTips == null) {
        break missingId;
      }

      id = R.id.device_cloud_storage;
      TextView deviceCloudStorage = rootView.findViewById(id);
      if (deviceCloudStorage == null) {
        break missingId;
      }

      id = R.id.device_collect;
      TextView deviceCollect = rootView.findViewById(id);
      if (deviceCollect == null) {
        break missingId;
      }

      id = R.id.device_cons_content;
      ViewPagerScrollHost deviceConsContent = rootView.findViewById(id);
      if (deviceConsContent == null) {
        break missingId;
      }

      id = R.id.device_cons_title_bar;
      ConstraintLayout deviceConsTitleBar = rootView.findViewById(id);
      if (deviceConsTitleBar == null) {
        break missingId;
      }

      id = R.id.device_play_all;
      ImageView devicePlayAll = rootView.findViewById(id);
      if (devicePlayAll == null) {
        break missingId;
      }

      id = R.id.device_recent_watch;
      TextView deviceRecentWatch = rootView.findViewById(id);
      if (deviceRecentWatch == null) {
        break missingId;
      }

      id = R.id.device_tabLayout;
      ScaleTextTabLayout deviceTabLayout = rootView.findViewById(id);
      if (deviceTabLayout == null) {
        break missingId;
      }

      id = R.id.device_viewpager;
      ViewPager2 deviceViewpager = rootView.findViewById(id);
      if (deviceViewpager == null) {
        break missingId;
      }

      id = R.id.img_add;
      ImageView imgAdd = rootView.findViewById(id);
      if (imgAdd == null) {
        break missingId;
      }

      id = R.id.img_play_back;
      ImageView imgPlayBack = rootView.findViewById(id);
      if (imgPlayBack == null) {
        break missingId;
      }

      id = R.id.img_search;
      ImageView imgSearch = rootView.findViewById(id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.img_site_arrow;
      ImageView imgSiteArrow = rootView.findViewById(id);
      if (imgSiteArrow == null) {
        break missingId;
      }

      id = R.id.ivTips;
      ImageView ivTips = rootView.findViewById(id);
      if (ivTips == null) {
        break missingId;
      }

      id = R.id.site_title;
      ConstraintLayout siteTitle = rootView.findViewById(id);
      if (siteTitle == null) {
        break missingId;
      }

      id = R.id.tv_site_name;
      TextView tvSiteName = rootView.findViewById(id);
      if (tvSiteName == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      // Only reached when all nineteen lookups succeeded. The cast requires rootView to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new DeviceFragmentCameraBinding((ConstraintLayout) rootView, appbarTitle, clContent,
          clErrorTips, deviceCloudStorage, deviceCollect, deviceConsContent, deviceConsTitleBar,
          devicePlayAll, deviceRecentWatch, deviceTabLayout, deviceViewpager, imgAdd, imgPlayBack,
          imgSearch, imgSiteArrow, ivTips, siteTitle, tvSiteName, tvTips);
    }
    // getResourceName gives the package:type/entry form, for example
    // com.zalvolio.module.device:id/tv_tips when tvTips is the view not found.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the absent view as a NullPointerException whose message ends with the resource name
    // built just above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
