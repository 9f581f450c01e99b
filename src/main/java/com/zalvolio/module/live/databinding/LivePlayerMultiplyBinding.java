/*
 * Holds typed references to the views of the live_player_multiply layout, obtained either by
 * inflating it through an inflate method or by passing an existing root to bind. bind looks up
 * each required child in turn, and the first one that is absent ends the search with a
 * NullPointerException naming its ID. Otherwise all the references go to the constructor and stay
 * fixed. Unlike the other binding, the root is cast partway through the lookups, which changes
 * which exception a malformed tree produces.
 */
package com.zalvolio.module.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvolio.module.live.R;

public final class LivePlayerMultiplyBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes this same object as livePlayerMultiply.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The four fields ending in Rb are typed TextView, so bind accepts any TextView subclass under
   * those IDs.
   */
  @NonNull
  public final TextView addChannelRb;

  @NonNull
  public final TextView addFavoriteRb;

  @NonNull
  public final LinearLayout bottomOperateRg;

  @NonNull
  public final TextView closeAllChannelRb;

  @NonNull
  public final TextView closeChannelRb;

  /**
   * Same object as rootView, not a child found by ID.
   */
  @NonNull
  public final ConstraintLayout livePlayerMultiply;

  @NonNull
  public final ImageView playerMulBackwardImg;

  @NonNull
  public final TextView playerMulCountIndex;

  @NonNull
  public final ImageView playerMulForwardImg;

  @NonNull
  public final ImageView playerMulFullScreenImg;

  @NonNull
  public final ImageView playerMulOneBtn;

  @NonNull
  public final ImageView playerMulPlayImg;

  @NonNull
  public final ImageView playerMulVoiceImg;

  /**
   * Stores the references unchecked; bind is what guarantees that none of them is null.
   */
  public LivePlayerMultiplyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addChannelRb, @NonNull TextView addFavoriteRb,
      @NonNull LinearLayout bottomOperateRg, @NonNull TextView closeAllChannelRb,
      @NonNull TextView closeChannelRb, @NonNull ConstraintLayout livePlayerMultiply,
      @NonNull ImageView playerMulBackwardImg, @NonNull TextView playerMulCountIndex,
      @NonNull ImageView playerMulForwardImg, @NonNull ImageView playerMulFullScreenImg,
      @NonNull ImageView playerMulOneBtn, @NonNull ImageView playerMulPlayImg,
      @NonNull ImageView playerMulVoiceImg) {
    this.rootView = rootView;
    this.addChannelRb = addChannelRb;
    this.addFavoriteRb = addFavoriteRb;
    this.bottomOperateRg = bottomOperateRg;
    this.closeAllChannelRb = closeAllChannelRb;
    this.closeChannelRb = closeChannelRb;
    this.livePlayerMultiply = livePlayerMultiply;
    this.playerMulBackwardImg = playerMulBackwardImg;
    this.playerMulCountIndex = playerMulCountIndex;
    this.playerMulForwardImg = playerMulForwardImg;
    this.playerMulFullScreenImg = playerMulFullScreenImg;
    this.playerMulOneBtn = playerMulOneBtn;
    this.playerMulPlayImg = playerMulPlayImg;
    this.playerMulVoiceImg = playerMulVoiceImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LivePlayerMultiplyBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is not attached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LivePlayerMultiplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the returned View is the layout root itself
    // rather than parent, and attaching is left to the branch below.
    View root = inflater.inflate(R.layout.live_player_multiply, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LivePlayerMultiplyBinding bind(@NonNull View rootView) {
    // Keeps the ID of the current lookup so that, after a break, the throw below can name the view
    // that was missing.
    int id;
    // Any null lookup breaks out of this block to the throw; only a tree holding every required
    // view reaches the return.
    missingId: {
      id = R.id.add_channel_rb;
      TextView addChannelRb = rootView.findViewById(id);
      if (addChannelRb == null) {
        break missingId;
      }

      id = R.id.add_favorite_rb;
      TextView addFavoriteRb = rootView.findViewById(id);
      if (addFavoriteRb == null) {
        break missingId;
      }

      id = R.id.bottom_operate_rg;
      LinearLayout bottomOperateRg = rootView.findViewById(id);
      if (bottomOperateRg == null) {
        break missingId;
      }

      id = R.id.close_all_channel_rb;
      TextView closeAllChannelRb = rootView.findViewById(id);
      if (closeAllChannelRb == null) {
        break missingId;
      }

      id = R.id.close_channel_rb;
      TextView closeChannelRb = rootView.findViewById(id);
      if (closeChannelRb == null) {
        break missingId;
      }

      // The cast comes after five lookups, so a root that is not a ConstraintLayout but also lacks
      // one of those IDs fails with the NullPointerException first, and otherwise fails with
      // ClassCastException here.
      ConstraintLayout livePlayerMultiply = (ConstraintLayout) rootView;

      id = R.id.player_mul_backward_img;
      ImageView playerMulBackwardImg = rootView.findViewById(id);
      if (playerMulBackwardImg == null) {
        break missingId;
      }

      id = R.id.player_mul_count_index;
      TextView playerMulCountIndex = rootView.findViewById(id);
      if (playerMulCountIndex == null) {
        break missingId;
      }

      id = R.id.player_mul_forward_img;
      ImageView playerMulForwardImg = rootView.findViewById(id);
      if (playerMulForwardImg == null) {
        break missingId;
      }

      id = R.id.player_mul_full_screen_img;
      ImageView playerMulFullScreenImg = rootView.findViewById(id);
      if (playerMulFullScreenImg == null) {
        break missingId;
      }

      id = R.id.player_mul_one_btn;
      ImageView playerMulOneBtn = rootView.findViewById(id);
      if (playerMulOneBtn == null) {
        break missingId;
      }

      id = R.id.player_mul_play_img;
      ImageView playerMulPlayImg = rootView.findViewById(id);
      if (playerMulPlayImg == null) {
        break missingId;
      }

      id = R.id.player_mul_voice_img;
      ImageView playerMulVoiceImg = rootView.findViewById(id);
      if (playerMulVoiceImg == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as livePlayerMultiply.
      return new LivePlayerMultiplyBinding((ConstraintLayout) rootView, addChannelRb,
          addFavoriteRb, bottomOperateRg, closeAllChannelRb, closeChannelRb, livePlayerMultiply,
          playerMulBackwardImg, playerMulCountIndex, playerMulForwardImg, playerMulFullScreenImg,
          playerMulOneBtn, playerMulPlayImg, playerMulVoiceImg);
    }
    // For example, if only player_mul_voice_img is absent, every earlier check passes, id holds
    // that ID at the break, and the message ends with id/player_mul_voice_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
