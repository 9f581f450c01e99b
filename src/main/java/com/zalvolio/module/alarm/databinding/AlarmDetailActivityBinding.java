/*
 * Wraps the alarm_detail_activity layout: a ConstraintLayout root with a LinearLayout, a
 * ViewPager2, a nested ConstraintLayout and three ImageViews. Either inflate overload builds the
 * tree and passes it to bind. bind looks up the six children one by one and returns a binding
 * holding them, or throws if any is missing. Callers reach the views through the final fields and
 * getRoot.
 */
package com.zalvolio.module.alarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.zalvolio.module.alarm.R;

public final class AlarmDetailActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomOperateRg;

  @NonNull
  public final ViewPager2 detailVp;

  @NonNull
  public final ImageView originImg;

  @NonNull
  public final ConstraintLayout originImgCons;

  @NonNull
  public final ImageView playImg;

  @NonNull
  public final ImageView playbackImg;

  public AlarmDetailActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomOperateRg, @NonNull ViewPager2 detailVp,
      @NonNull ImageView originImg, @NonNull ConstraintLayout originImgCons,
      @NonNull ImageView playImg, @NonNull ImageView playbackImg) {
    this.rootView = rootView;
    this.bottomOperateRg = bottomOperateRg;
    this.detailVp = detailVp;
    this.originImg = originImg;
    this.originImgCons = originImgCons;
    this.playImg = playImg;
    this.playbackImg = playbackImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlarmDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, giving a detached root without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlarmDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the inflater returns the root, not parent; addView then attaches it when asked,
    // so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.alarm_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlarmDetailActivityBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null. For instance, if play_img is absent, the four earlier views
    // have been found, id equals play_img when the break fires, and playback_img is never
    // searched.
    missingId: {
      id = R.id.bottom_operate_rg;
      LinearLayout bottomOperateRg = (LinearLayout) rootView.findViewById(id);
      if (bottomOperateRg == null) {
        break missingId;
      }

      id = R.id.detail_vp;
      ViewPager2 detailVp = (ViewPager2) rootView.findViewById(id);
      if (detailVp == null) {
        break missingId;
      }

      id = R.id.origin_img;
      ImageView originImg = (ImageView) rootView.findViewById(id);
      if (originImg == null) {
        break missingId;
      }

      id = R.id.origin_img_cons;
      ConstraintLayout originImgCons = (ConstraintLayout) rootView.findViewById(id);
      if (originImgCons == null) {
        break missingId;
      }

      id = R.id.play_img;
      ImageView playImg = (ImageView) rootView.findViewById(id);
      if (playImg == null) {
        break missingId;
      }

      id = R.id.playback_img;
      ImageView playbackImg = (ImageView) rootView.findViewById(id);
      if (playbackImg == null) {
        break missingId;
      }

      // All six children are known non-null here; the casts throw ClassCastException if a view's
      // actual type differs, including the root if it is not a ConstraintLayout.
      return new AlarmDetailActivityBinding((ConstraintLayout) rootView, bottomOperateRg, detailVp,
          originImg, originImgCons, playImg, playbackImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
