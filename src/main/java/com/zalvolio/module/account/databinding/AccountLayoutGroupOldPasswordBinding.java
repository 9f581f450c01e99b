/*
 * Binds the old-password row: a LoginInputView and a title TextView inside a ConstraintLayout
 * root, found once in bind and exposed as final fields for callers.
 */
package com.zalvolio.module.account.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvolio.module.account.R;
import com.zalvolio.module.account.custom.LoginInputView;

public final class AccountLayoutGroupOldPasswordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LoginInputView livOldPassword;

  @NonNull
  public final TextView tvOldPasswordTitle;

  public AccountLayoutGroupOldPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoginInputView livOldPassword, @NonNull TextView tvOldPasswordTitle) {
    this.rootView = rootView;
    this.livOldPassword = livOldPassword;
    this.tvOldPasswordTitle = tvOldPasswordTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountLayoutGroupOldPasswordBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets every null check share the one exception path below. The ID assigned
    // just before the failing lookup is the one reported.
    missingId: {
      id = R.id.liv_old_password;
      LoginInputView livOldPassword = rootView.findViewById(id);
      if (livOldPassword == null) {
        break missingId;
      }

      id = R.id.tv_old_password_title;
      TextView tvOldPasswordTitle = rootView.findViewById(id);
      if (tvOldPasswordTitle == null) {
        break missingId;
      }

      return new AccountLayoutGroupOldPasswordBinding((ConstraintLayout) rootView, livOldPassword,
          tvOldPasswordTitle);
    }
    // getResourceName turns the numeric ID into package:type/entry text. For example, an absent
    // liv_old_password yields a message ending in id/liv_old_password.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
