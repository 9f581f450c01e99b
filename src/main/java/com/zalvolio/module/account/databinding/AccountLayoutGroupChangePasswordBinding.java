/*
 * Binds a change-password row rooted at a ConstraintLayout to one ImageView child and one TextView
 * child, found once in bind and exposed as final fields. bind must succeed before the constructor
 * is reached. The root also serves as clChangePassword, so both fields point at one object.
 */
package com.zalvolio.module.account.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvolio.module.account.R;

public final class AccountLayoutGroupChangePasswordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clChangePassword;

  @NonNull
  public final ImageView ivAvatarRight;

  @NonNull
  public final TextView tvChangePasswordTitle;

  public AccountLayoutGroupChangePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clChangePassword, @NonNull ImageView ivAvatarRight,
      @NonNull TextView tvChangePasswordTitle) {
    this.rootView = rootView;
    this.clChangePassword = clChangePassword;
    this.ivAvatarRight = ivAvatarRight;
    this.tvChangePasswordTitle = tvChangePasswordTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountLayoutGroupChangePasswordBinding bind(@NonNull View rootView) {
    // This aliases the root rather than looking up a child. If the root is not a ConstraintLayout,
    // the cast throws ClassCastException before any lookup runs.
    ConstraintLayout clChangePassword = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.iv_avatar_right;
      ImageView ivAvatarRight = rootView.findViewById(id);
      if (ivAvatarRight == null) {
        break missingId;
      }

      id = R.id.tv_change_password_title;
      TextView tvChangePasswordTitle = rootView.findViewById(id);
      if (tvChangePasswordTitle == null) {
        break missingId;
      }

      return new AccountLayoutGroupChangePasswordBinding((ConstraintLayout) rootView,
          clChangePassword, ivAvatarRight, tvChangePasswordTitle);
    }
    // id holds the ID of the first lookup that returned null. For example, if iv_avatar_right is
    // found but tv_change_password_title is not, the message ends with the latter's resource name
    // in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
