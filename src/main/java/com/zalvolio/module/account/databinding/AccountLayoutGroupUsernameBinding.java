/*
 * Binds a username row whose ConstraintLayout root also serves as clUsername, finding one
 * ImageView and two TextViews once in bind. Lookups run in a fixed order and stop at the first
 * missing view, so a binding is built only when all three exist.
 */
package com.zalvolio.module.account.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvolio.module.account.R;

public final class AccountLayoutGroupUsernameBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clUsername;

  @NonNull
  public final ImageView ivAvatarRight;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final TextView tvUsernameTitle;

  public AccountLayoutGroupUsernameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clUsername, @NonNull ImageView ivAvatarRight,
      @NonNull TextView tvUsername, @NonNull TextView tvUsernameTitle) {
    this.rootView = rootView;
    this.clUsername = clUsername;
    this.ivAvatarRight = ivAvatarRight;
    this.tvUsername = tvUsername;
    this.tvUsernameTitle = tvUsernameTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountLayoutGroupUsernameBinding bind(@NonNull View rootView) {
    // Root and clUsername are one object. The cast runs before the lookups, so a wrong root type
    // throws ClassCastException first.
    ConstraintLayout clUsername = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.iv_avatar_right;
      ImageView ivAvatarRight = rootView.findViewById(id);
      if (ivAvatarRight == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = rootView.findViewById(id);
      if (tvUsername == null) {
        break missingId;
      }

      // This lookup is checked last. With iv_avatar_right and tv_username present but this title
      // missing, id stays R.id.tv_username_title and the message names it.
      id = R.id.tv_username_title;
      TextView tvUsernameTitle = rootView.findViewById(id);
      if (tvUsernameTitle == null) {
        break missingId;
      }

      return new AccountLayoutGroupUsernameBinding((ConstraintLayout) rootView, clUsername,
          ivAvatarRight, tvUsername, tvUsernameTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
