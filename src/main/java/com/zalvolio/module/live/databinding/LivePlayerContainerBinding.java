/*
 * Wraps the view tree of the live_player_container layout so callers reach its controls through
 * typed final fields instead of repeated lookups. A caller either inflates the layout through one
 * of the inflate methods, which both end in bind, or passes an already inflated root straight to
 * bind. bind looks up each required child by ID and stops at the first one that is absent,
 * throwing a NullPointerException that names it. If every child is found, bind hands all the
 * references to the constructor. The binding keeps no state beyond these references, which never
 * change once it is built.
 */
package com.zalvolio.module.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.zalvolio.common.ui.customview.moveable.MovableGroup;
import com.zalvolio.module.live.R;

/**
 * Every field is final and set once in the constructor, so a binding describes exactly one
 * inflated tree, and each new tree needs its own binding.
 */
public final class LivePlayerContainerBinding implements ViewBinding {
  /**
   * Top of the inflated tree and the value getRoot returns; bind passes this same object as
   * clRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind casts the root itself rather than looking up a child, so
   * changing a property through one field changes it through the other.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final FrameLayout operatorConsFrame;

  /**
   * Typed as the MovableGroup class from the common UI package, so the view under this ID must be
   * that class or a subclass for bind to succeed.
   */
  @NonNull
  public final MovableGroup playerMask;

  @NonNull
  public final ImageView playerMaskBackImg;

  /**
   * Each field ending in Landspace pairs with a field of the same stem without the suffix, and
   * bind requires both, so a layout that drops either view fails to bind.
   */
  @NonNull
  public final ImageView playerMaskBackImgLandspace;

  @NonNull
  public final ImageView playerMaskBackwardImg;

  @NonNull
  public final ImageView playerMaskBackwardImgLandspace;

  @NonNull
  public final ImageView playerMaskCaptureBtnLandspace;

  @NonNull
  public final TextView playerMaskCountIndex;

  @NonNull
  public final TextView playerMaskCountIndexLandspace;

  @NonNull
  public final ImageView playerMaskForwardImg;

  @NonNull
  public final ImageView playerMaskForwardImgLandspace;

  @NonNull
  public final ImageView playerMaskFullScreenImg;

  @NonNull
  public final MovableGroup playerMaskLandspace;

  @NonNull
  public final TextView playerMaskNameTv;

  @NonNull
  public final TextView playerMaskNameTvLandspace;

  @NonNull
  public final ImageView playerMaskOneBtn;

  @NonNull
  public final ImageView playerMaskPlayImg;

  @NonNull
  public final ImageView playerMaskPlayImgLandspace;

  /**
   * The only control here typed as CheckedTextView, so it carries a checked state that callers can
   * read with isChecked and set with setChecked.
   */
  @NonNull
  public final CheckedTextView playerMaskRecordBtnLandspace;

  @NonNull
  public final ImageView playerMaskResolutionBtn;

  @NonNull
  public final ImageView playerMaskResolutionBtnLandspace;

  @NonNull
  public final ImageView playerMaskSwitchBtn;

  @NonNull
  public final ImageView playerMaskSwitchBtnLandspace;

  @NonNull
  public final ImageView playerMaskVoiceImg;

  @NonNull
  public final ImageView playerMaskVoiceImgLandspace;

  @NonNull
  public final ImageView playerMulBackImg;

  @NonNull
  public final TextView playerMulNameTv;

  @NonNull
  public final ConstraintLayout playerMulTitleCons;

  /**
   * A ConstraintLayout Group draws nothing itself; setting its visibility or elevation applies to
   * the views it references by ID in the layout, not to children it contains.
   */
  @NonNull
  public final Group playerMulTitleGroup;

  @NonNull
  public final ConstraintLayout playerVideoViewLayout;

  /**
   * Declared as plain View, so the layout may place any view type under this ID, and callers must
   * cast it to use anything more specific.
   */
  @NonNull
  public final View viewThumbnail;

  /**
   * Stores each reference as given, with no checks; the NonNull marks are not enforced at run
   * time, so a direct caller must supply real views, which bind ensures by throwing before it gets
   * here.
   */
  public LivePlayerContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull FrameLayout operatorConsFrame,
      @NonNull MovableGroup playerMask, @NonNull ImageView playerMaskBackImg,
      @NonNull ImageView playerMaskBackImgLandspace, @NonNull ImageView playerMaskBackwardImg,
      @NonNull ImageView playerMaskBackwardImgLandspace,
      @NonNull ImageView playerMaskCaptureBtnLandspace, @NonNull TextView playerMaskCountIndex,
      @NonNull TextView playerMaskCountIndexLandspace, @NonNull ImageView playerMaskForwardImg,
      @NonNull ImageView playerMaskForwardImgLandspace, @NonNull ImageView playerMaskFullScreenImg,
      @NonNull MovableGroup playerMaskLandspace, @NonNull TextView playerMaskNameTv,
      @NonNull TextView playerMaskNameTvLandspace, @NonNull ImageView playerMaskOneBtn,
      @NonNull ImageView playerMaskPlayImg, @NonNull ImageView playerMaskPlayImgLandspace,
      @NonNull CheckedTextView playerMaskRecordBtnLandspace,
      @NonNull ImageView playerMaskResolutionBtn,
      @NonNull ImageView playerMaskResolutionBtnLandspace, @NonNull ImageView playerMaskSwitchBtn,
      @NonNull ImageView playerMaskSwitchBtnLandspace, @NonNull ImageView playerMaskVoiceImg,
      @NonNull ImageView playerMaskVoiceImgLandspace, @NonNull ImageView playerMulBackImg,
      @NonNull TextView playerMulNameTv, @NonNull ConstraintLayout playerMulTitleCons,
      @NonNull Group playerMulTitleGroup, @NonNull ConstraintLayout playerVideoViewLayout,
      @NonNull View viewThumbnail) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.operatorConsFrame = operatorConsFrame;
    this.playerMask = playerMask;
    this.playerMaskBackImg = playerMaskBackImg;
    this.playerMaskBackImgLandspace = playerMaskBackImgLandspace;
    this.playerMaskBackwardImg = playerMaskBackwardImg;
    this.playerMaskBackwardImgLandspace = playerMaskBackwardImgLandspace;
    this.playerMaskCaptureBtnLandspace = playerMaskCaptureBtnLandspace;
    this.playerMaskCountIndex = playerMaskCountIndex;
    this.playerMaskCountIndexLandspace = playerMaskCountIndexLandspace;
    this.playerMaskForwardImg = playerMaskForwardImg;
    this.playerMaskForwardImgLandspace = playerMaskForwardImgLandspace;
    this.playerMaskFullScreenImg = playerMaskFullScreenImg;
    this.playerMaskLandspace = playerMaskLandspace;
    this.playerMaskNameTv = playerMaskNameTv;
    this.playerMaskNameTvLandspace = playerMaskNameTvLandspace;
    this.playerMaskOneBtn = playerMaskOneBtn;
    this.playerMaskPlayImg = playerMaskPlayImg;
    this.playerMaskPlayImgLandspace = playerMaskPlayImgLandspace;
    this.playerMaskRecordBtnLandspace = playerMaskRecordBtnLandspace;
    this.playerMaskResolutionBtn = playerMaskResolutionBtn;
    this.playerMaskResolutionBtnLandspace = playerMaskResolutionBtnLandspace;
    this.playerMaskSwitchBtn = playerMaskSwitchBtn;
    this.playerMaskSwitchBtnLandspace = playerMaskSwitchBtnLandspace;
    this.playerMaskVoiceImg = playerMaskVoiceImg;
    this.playerMaskVoiceImgLandspace = playerMaskVoiceImgLandspace;
    this.playerMulBackImg = playerMulBackImg;
    this.playerMulNameTv = playerMulNameTv;
    this.playerMulTitleCons = playerMulTitleCons;
    this.playerMulTitleGroup = playerMulTitleGroup;
    this.playerVideoViewLayout = playerVideoViewLayout;
    this.viewThumbnail = viewThumbnail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LivePlayerContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is left unattached and the inflater has no
    // parent from which to build the root's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LivePlayerContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here so that the inflater uses parent only to build layout params and
    // returns the layout root itself; with true it would return the parent instead.
    View root = inflater.inflate(R.layout.live_player_container, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been added, so if a required view is missing the exception is
    // thrown while the root is already in parent.
    return bind(root);
  }

  @NonNull
  public static LivePlayerContainerBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; after a break it still names the view that was not
    // found, and the code after the block turns it into the error message.
    int id;
    // Labeled block: any lookup that returns null breaks out, which skips the constructor call and
    // falls through to the throw, so reaching the return means every view was found.
    missingId: {
      // The root serves as clRoot; a root that is not a ConstraintLayout throws ClassCastException
      // here, before any lookup runs.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.operator_cons_frame;
      // findViewById searches the root and all of its descendants and returns the first match; a
      // match of the wrong class throws ClassCastException on this assignment rather than taking
      // the break.
      FrameLayout operatorConsFrame = rootView.findViewById(id);
      if (operatorConsFrame == null) {
        break missingId;
      }

      id = R.id.player_mask;
      MovableGroup playerMask = rootView.findViewById(id);
      if (playerMask == null) {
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

      id = R.id.player_mask_backward_img_landspace;
      ImageView playerMaskBackwardImgLandspace = rootView.findViewById(id);
      if (playerMaskBackwardImgLandspace == null) {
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

      id = R.id.player_mask_count_index_landspace;
      TextView playerMaskCountIndexLandspace = rootView.findViewById(id);
      if (playerMaskCountIndexLandspace == null) {
        break missingId;
      }

      id = R.id.player_mask_forward_img;
      ImageView playerMaskForwardImg = rootView.findViewById(id);
      if (playerMaskForwardImg == null) {
        break missingId;
      }

      id = R.id.player_mask_forward_img_landspace;
      ImageView playerMaskForwardImgLandspace = rootView.findViewById(id);
      if (playerMaskForwardImgLandspace == null) {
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

      id = R.id.player_mask_one_btn;
      ImageView playerMaskOneBtn = rootView.findViewById(id);
      if (playerMaskOneBtn == null) {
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

      id = R.id.player_mask_record_btn_landspace;
      CheckedTextView playerMaskRecordBtnLandspace = rootView.findViewById(id);
      if (playerMaskRecordBtnLandspace == null) {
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

      id = R.id.player_mask_switch_btn;
      ImageView playerMaskSwitchBtn = rootView.findViewById(id);
      if (playerMaskSwitchBtn == null) {
        break missingId;
      }

      id = R.id.player_mask_switch_btn_landspace;
      ImageView playerMaskSwitchBtnLandspace = rootView.findViewById(id);
      if (playerMaskSwitchBtnLandspace == null) {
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

      id = R.id.player_mul_back_img;
      ImageView playerMulBackImg = rootView.findViewById(id);
      if (playerMulBackImg == null) {
        break missingId;
      }

      id = R.id.player_mul_name_tv;
      TextView playerMulNameTv = rootView.findViewById(id);
      if (playerMulNameTv == null) {
        break missingId;
      }

      id = R.id.player_mul_title_cons;
      ConstraintLayout playerMulTitleCons = rootView.findViewById(id);
      if (playerMulTitleCons == null) {
        break missingId;
      }

      id = R.id.player_mul_title_group;
      Group playerMulTitleGroup = rootView.findViewById(id);
      if (playerMulTitleGroup == null) {
        break missingId;
      }

      id = R.id.playerVideoViewLayout;
      ConstraintLayout playerVideoViewLayout = rootView.findViewById(id);
      if (playerVideoViewLayout == null) {
        break missingId;
      }

      id = R.id.view_thumbnail;
      View viewThumbnail = rootView.findViewById(id);
      if (viewThumbnail == null) {
        break missingId;
      }

      // The root is passed as both the first and the second argument, which is why rootView and
      // clRoot end up as one object.
      return new LivePlayerContainerBinding((ConstraintLayout) rootView, clRoot, operatorConsFrame,
          playerMask, playerMaskBackImg, playerMaskBackImgLandspace, playerMaskBackwardImg,
          playerMaskBackwardImgLandspace, playerMaskCaptureBtnLandspace, playerMaskCountIndex,
          playerMaskCountIndexLandspace, playerMaskForwardImg, playerMaskForwardImgLandspace,
          playerMaskFullScreenImg, playerMaskLandspace, playerMaskNameTv, playerMaskNameTvLandspace,
          playerMaskOneBtn, playerMaskPlayImg, playerMaskPlayImgLandspace,
          playerMaskRecordBtnLandspace, playerMaskResolutionBtn, playerMaskResolutionBtnLandspace,
          playerMaskSwitchBtn, playerMaskSwitchBtnLandspace, playerMaskVoiceImg,
          playerMaskVoiceImgLandspace, playerMulBackImg, playerMulNameTv, playerMulTitleCons,
          playerMulTitleGroup, playerVideoViewLayout, viewThumbnail);
    }
    // getResourceName gives the full package:type/entry form; for example, in a layout that lacks
    // only player_mask_back_img, the first two lookups pass, the third breaks with id still set to
    // that ID, and the message ends with id/player_mask_back_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
