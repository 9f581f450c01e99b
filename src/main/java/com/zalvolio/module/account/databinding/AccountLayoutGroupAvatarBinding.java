/*
 * Binds an avatar row whose root is a ConstraintLayout, finding its two ImageView children once in
 * bind so callers reach them through final fields. bind checks both children before it calls the
 * constructor, which checks nothing itself. rootView and clAvatar end up as the same object.
 */
package com.zalvolio.module.account.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvolio.module.account.R;

public final class AccountLayoutGroupAvatarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAvatar;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivAvatarRight;

  public AccountLayoutGroupAvatarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAvatar, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivAvatarRight) {
    this.rootView = rootView;
    this.clAvatar = clAvatar;
    this.ivAvatar = ivAvatar;
    this.ivAvatarRight = ivAvatarRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountLayoutGroupAvatarBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root of another type fails with ClassCastException
    // even when both children exist.
    ConstraintLayout clAvatar = (ConstraintLayout) rootView;

    int id;
    // A failed lookup breaks out with id still holding that lookup's ID, so the exception names
    // only the first missing view.
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_avatar_right;
      ImageView ivAvatarRight = rootView.findViewById(id);
      if (ivAvatarRight == null) {
        break missingId;
      }

      return new AccountLayoutGroupAvatarBinding((ConstraintLayout) rootView, clAvatar, ivAvatar,
          ivAvatarRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
