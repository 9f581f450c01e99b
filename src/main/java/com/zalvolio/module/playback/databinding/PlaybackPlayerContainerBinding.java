/*
 * Holds typed, non-null references to twenty-seven child views of the playback_player_container
 * layout, plus its root. Both inflate overloads produce the view tree and hand its root to bind.
 * bind looks up each child by id in the order the fields are declared and builds the binding only
 * if every one is found. The root itself fills clRoot, so clRoot and rootView refer to one object.
 * The first absent id ends binding with a NullPointerException that names it.
 */
package com.zalvolio.module.playback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvolio.common.ui.customview.moveable.MovableGroup;
import com.zalvolio.module.playback.R;
import com.zalvolio.module.playback.widget.timeruler.view.UITimeProcessLine;

public final class PlaybackPlayerContainerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottom;

  /**
   * Not looked up by id: bind assigns the root itself. clRoot and rootView are therefore always
   * the same ConstraintLayout, and a change made through one is seen through the other.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final AppCompatImageView ivFrame;

  /**
   * Each field ending in Landspace is required just like the unsuffixed ones; bind treats neither
   * set as optional. The layout must contain all of them together for bind to succeed.
   */
  @NonNull
  public final AppCompatImageView ivFrameLandspace;

  @NonNull
  public final FrameLayout operatorConsFrame;

  @NonNull
  public final MovableGroup playerMask;

  @NonNull
  public final ImageView playerMaskBack10BtnLandspace;

  @NonNull
  public final ImageView playerMaskBackImg;

  @NonNull
  public final ImageView playerMaskBackImgLandspace;

  @NonNull
  public final ImageView playerMaskBackwardImg;

  @NonNull
  public final ImageView playerMaskCaptureBtnLandspace;

  @NonNull
  public final TextView playerMaskCountIndex;

  @NonNull
  public final ImageView playerMaskForward10BtnLandspace;

  @NonNull
  public final ImageView playerMaskForwardImg;

  @NonNull
  public final ImageView playerMaskFullScreenImg;

  @NonNull
  public final MovableGroup playerMaskLandspace;

  @NonNull
  public final TextView playerMaskNameTv;

  @NonNull
  public final TextView playerMaskNameTvLandspace;

  @NonNull
  public final ImageView playerMaskPlayImg;

  @NonNull
  public final ImageView playerMaskPlayImgLandspace;

  @NonNull
  public final ImageView playerMaskResolutionBtn;

  @NonNull
  public final ImageView playerMaskResolutionBtnLandspace;

  @NonNull
  public final TextView playerMaskSpeedBtnLandspace;

  @NonNull
  public final ImageView playerMaskVoiceImg;

  @NonNull
  public final ImageView playerMaskVoiceImgLandspace;

  @NonNull
  public final ConstraintLayout playerVideoViewLayout;

  @NonNull
  public final UITimeProcessLine tplTimeBar;

  @NonNull
  public final View viewThumbnail;

  /**
   * Takes all twenty-nine references by position. Many share a type, so swapping two ImageView or
   * TextView arguments compiles but puts the wrong view in a field. No checks run here.
   */
  public PlaybackPlayerContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottom, @NonNull ConstraintLayout clRoot,
      @NonNull AppCompatImageView ivFrame, @NonNull AppCompatImageView ivFrameLandspace,
      @NonNull FrameLayout operatorConsFrame, @NonNull MovableGroup playerMask,
      @NonNull ImageView playerMaskBack10BtnLandspace, @NonNull ImageView playerMaskBackImg,
      @NonNull ImageView playerMaskBackImgLandspace, @NonNull ImageView playerMaskBackwardImg,
      @NonNull ImageView playerMaskCaptureBtnLandspace, @NonNull TextView playerMaskCountIndex,
      @NonNull ImageView playerMaskForward10BtnLandspace, @NonNull ImageView playerMaskForwardImg,
      @NonNull ImageView playerMaskFullScreenImg, @NonNull MovableGroup playerMaskLandspace,
      @NonNull TextView playerMaskNameTv, @NonNull TextView playerMaskNameTvLandspace,
      @NonNull ImageView playerMaskPlayImg, @NonNull ImageView playerMaskPlayImgLandspace,
      @NonNull ImageView playerMaskResolutionBtn,
      @NonNull ImageView playerMaskResolutionBtnLandspace,
      @NonNull TextView playerMaskSpeedBtnLandspace, @NonNull ImageView playerMaskVoiceImg,
      @NonNull ImageView playerMaskVoiceImgLandspace,
      @NonNull ConstraintLayout playerVideoViewLayout, @NonNull UITimeProcessLine tplTimeBar,
      @NonNull View viewThumbnail) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.clRoot = clRoot;
    this.ivFrame = ivFrame;
    this.ivFrameLandspace = ivFrameLandspace;
    this.operatorConsFrame = operatorConsFrame;
    this.playerMask = playerMask;
    this.playerMaskBack10BtnLandspace = playerMaskBack10BtnLandspace;
    this.playerMaskBackImg = playerMaskBackImg;
    this.playerMaskBackImgLandspace = playerMaskBackImgLandspace;
    this.playerMaskBackwardImg = playerMaskBackwardImg;
    this.playerMaskCaptureBtnLandspace = playerMaskCaptureBtnLandspace;
    this.playerMaskCountIndex = playerMaskCountIndex;
    this.playerMaskForward10BtnLandspace = playerMaskForward10BtnLandspace;
    this.playerMaskForwardImg = playerMaskForwardImg;
    this.playerMaskFullScreenImg = playerMaskFullScreenImg;
    this.playerMaskLandspace = playerMaskLandspace;
    this.playerMaskNameTv = playerMaskNameTv;
    this.playerMaskNameTvLandspace = playerMaskNameTvLandspace;
    this.playerMaskPlayImg = playerMaskPlayImg;
    this.playerMaskPlayImgLandspace = playerMaskPlayImgLandspace;
    this.playerMaskResolutionBtn = playerMaskResolutionBtn;
    this.playerMaskResolutionBtnLandspace = playerMaskResolutionBtnLandspace;
    this.playerMaskSpeedBtnLandspace = playerMaskSpeedBtnLandspace;
    this.playerMaskVoiceImg = playerMaskVoiceImg;
    this.playerMaskVoiceImgLandspace = playerMaskVoiceImgLandspace;
    this.playerVideoViewLayout = playerVideoViewLayout;
    this.tplTimeBar = tplTimeBar;
    this.viewThumbnail = viewThumbnail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaybackPlayerContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater creates no layout parameters for the root, so the size
    // attributes declared on the root element are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaybackPlayerContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the call returns the inflated root and not the parent. A given
    // parent still supplies matching layout parameters.
    View root = inflater.inflate(R.layout.playback_player_container, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent. The view is added before bind runs, so if
      // bind throws, the view stays attached anyway.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaybackPlayerContainerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block, and the only normal exit is the return at its
    // end. Reaching the code after the block means id names the view that was not found.
    missingId: {
      id = R.id.clBottom;
      ConstraintLayout clBottom = rootView.findViewById(id);
      if (clBottom == null) {
        break missingId;
      }

      // This cast runs after the clBottom check but before all the others. A root that is not a
      // ConstraintLayout throws ClassCastException here, unless clBottom is already missing, in
      // which case the missing-view error is thrown first.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      // Lookups stop at the first miss. If both iv_frame and view_thumbnail were absent, only
      // iv_frame would be named in the exception.
      id = R.id.iv_frame;
      AppCompatImageView ivFrame = rootView.findViewById(id);
      if (ivFrame == null) {
        break missingId;
      }

      id = R.id.iv_frame_landspace;
      AppCompatImageView ivFrameLandspace = rootView.findViewById(id);
      if (ivFrameLandspace == null) {
        break missingId;
      }

      id = R.id.operator_cons_frame;
      FrameLayout operatorConsFrame = rootView.findViewById(id);
      if (operatorConsFrame == null) {
        break missingId;
      }

      id = R.id.player_mask;
      // findViewById casts implicitly to the declared type. A view of another class under
      // player_mask or player_mask_landspace throws ClassCastException instead of the missing-view
      // error.
      MovableGroup playerMask = rootView.findViewById(id);
      if (playerMask == null) {
        break missingId;
      }

      id = R.id.player_mask_back10_btn_landspace;
      ImageView playerMaskBack10BtnLandspace = rootView.findViewById(id);
      if (playerMaskBack10BtnLandspace == null) {
        break missingId;
      }

      id = R.id.player_mask_back_img;
      ImageView playerMaskBackImg = rootView.findViewById(id);
      if (playerMaskBackImg == null) {
        break missingId;
      }

      id = R.id.player_mask_back_img_landspace;
      ImageView playerMaskBackImgLandspace = rootView.findViewById(id);
      if (playerMaskBackImgLandspace == null) {
        break missingId;
      }

      id = R.id.player_mask_backward_img;
      ImageView playerMaskBackwardImg = rootView.findViewById(id);
      if (playerMaskBackwardImg == null) {
        break missingId;
      }

      id = R.id.player_mask_capture_btn_landspace;
      ImageView playerMaskCaptureBtnLandspace = rootView.findViewById(id);
      if (playerMaskCaptureBtnLandspace == null) {
        break missingId;
      }

      id = R.id.player_mask_count_index;
      TextView playerMaskCountIndex = rootView.findViewById(id);
      if (playerMaskCountIndex == null) {
        break missingId;
      }

      id = R.id.player_mask_forward10_btn_landspace;
      ImageView playerMaskForward10BtnLandspace = rootView.findViewById(id);
      if (playerMaskForward10BtnLandspace == null) {
        break missingId;
      }

      id = R.id.player_mask_forward_img;
      ImageView playerMaskForwardImg = rootView.findViewById(id);
      if (playerMaskForwardImg == null) {
        break missingId;
      }

      id = R.id.player_mask_full_screen_img;
      ImageView playerMaskFullScreenImg = rootView.findViewById(id);
      if (playerMaskFullScreenImg == null) {
        break missingId;
      }

      id = R.id.player_mask_landspace;
      MovableGroup playerMaskLandspace = rootView.findViewById(id);
      if (playerMaskLandspace == null) {
        break missingId;
      }

      id = R.id.player_mask_name_tv;
      TextView playerMaskNameTv = rootView.findViewById(id);
      if (playerMaskNameTv == null) {
        break missingId;
      }

      id = R.id.player_mask_name_tv_landspace;
      TextView playerMaskNameTvLandspace = rootView.findViewById(id);
      if (playerMaskNameTvLandspace == null) {
        break missingId;
      }

      id = R.id.player_mask_play_img;
      ImageView playerMaskPlayImg = rootView.findViewById(id);
      if (playerMaskPlayImg == null) {
        break missingId;
      }

      id = R.id.player_mask_play_img_landspace;
      ImageView playerMaskPlayImgLandspace = rootView.findViewById(id);
      if (playerMaskPlayImgLandspace == null) {
        break missingId;
      }

      id = R.id.player_mask_resolution_btn;
      ImageView playerMaskResolutionBtn = rootView.findViewById(id);
      if (playerMaskResolutionBtn == null) {
        break missingId;
      }

      id = R.id.player_mask_resolution_btn_landspace;
      ImageView playerMaskResolutionBtnLandspace = rootView.findViewById(id);
      if (playerMaskResolutionBtnLandspace == null) {
        break missingId;
      }

      // Typed as TextView, unlike the ImageView buttons around it, so the layout entry must be a
      // TextView or a subclass such as Button.
      id = R.id.player_mask_speed_btn_landspace;
      TextView playerMaskSpeedBtnLandspace = rootView.findViewById(id);
      if (playerMaskSpeedBtnLandspace == null) {
        break missingId;
      }

      id = R.id.player_mask_voice_img;
      ImageView playerMaskVoiceImg = rootView.findViewById(id);
      if (playerMaskVoiceImg == null) {
        break missingId;
      }

      id = R.id.player_mask_voice_img_landspace;
      ImageView playerMaskVoiceImgLandspace = rootView.findViewById(id);
      if (playerMaskVoiceImgLandspace == null) {
        break missingId;
      }

      // Shares the ConstraintLayout type with clRoot but is a separate child. findViewById
      // searches the root and all of its descendants, so the view can sit at any depth.
      id = R.id.playerVideoViewLayout;
      ConstraintLayout playerVideoViewLayout = rootView.findViewById(id);
      if (playerVideoViewLayout == null) {
        break missingId;
      }

      id = R.id.tplTimeBar;
      // The same implicit cast applies here: the view under tplTimeBar must be a
      // UITimeProcessLine.
      UITimeProcessLine tplTimeBar = rootView.findViewById(id);
      if (tplTimeBar == null) {
        break missingId;
      }

      // Typed as plain View, so any widget class under view_thumbnail passes. Only its presence is
      // checked.
      id = R.id.view_thumbnail;
      View viewThumbnail = rootView.findViewById(id);
      if (viewThumbnail == null) {
        break missingId;
      }

      // Reached only when all twenty-seven lookups have succeeded, so every field of the returned
      // binding is non-null.
      return new PlaybackPlayerContainerBinding((ConstraintLayout) rootView, clBottom, clRoot,
          ivFrame, ivFrameLandspace, operatorConsFrame, playerMask, playerMaskBack10BtnLandspace,
          playerMaskBackImg, playerMaskBackImgLandspace, playerMaskBackwardImg,
          playerMaskCaptureBtnLandspace, playerMaskCountIndex, playerMaskForward10BtnLandspace,
          playerMaskForwardImg, playerMaskFullScreenImg, playerMaskLandspace, playerMaskNameTv,
          playerMaskNameTvLandspace, playerMaskPlayImg, playerMaskPlayImgLandspace,
          playerMaskResolutionBtn, playerMaskResolutionBtnLandspace, playerMaskSpeedBtnLandspace,
          playerMaskVoiceImg, playerMaskVoiceImgLandspace, playerVideoViewLayout, tplTimeBar,
          viewThumbnail);
    }
    // Turns the int id into its package:type/entry name. For example, a missing tplTimeBar gives a
    // name ending in id/tplTimeBar.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so a caller that catches other exception types around
    // inflate or bind will not intercept it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
