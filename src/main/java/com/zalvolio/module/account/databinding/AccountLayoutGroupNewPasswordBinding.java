/*
 * Binds the new-password row, pairing a LoginInputView with its title TextView under a
 * ConstraintLayout root. bind finds both once and returns a binding only when neither is missing.
 */
package com.zalvolio.module.account.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvolio.module.account.R;
import com.zalvolio.module.account.custom.LoginInputView;

public final class AccountLayoutGroupNewPasswordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LoginInputView livNewPassword;

  @NonNull
  public final TextView tvNewPasswordTitle;

  public AccountLayoutGroupNewPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoginInputView livNewPassword, @NonNull TextView tvNewPasswordTitle) {
    this.rootView = rootView;
    this.livNewPassword = livNewPassword;
    this.tvNewPasswordTitle = tvNewPasswordTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was passed to bind, so changes made through it affect the live
    // hierarchy.
    return rootView;
  }

  @NonNull
  public static AccountLayoutGroupNewPasswordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // liv_new_password is checked first, so if both views are missing the message names it and
      // tv_new_password_title is never looked up.
      id = R.id.liv_new_password;
      LoginInputView livNewPassword = rootView.findViewById(id);
      if (livNewPassword == null) {
        break missingId;
      }

      id = R.id.tv_new_password_title;
      TextView tvNewPasswordTitle = rootView.findViewById(id);
      if (tvNewPasswordTitle == null) {
        break missingId;
      }

      // Because the cast happens here, after both lookups, a root that is not a ConstraintLayout
      // throws ClassCastException only when both children were found.
      return new AccountLayoutGroupNewPasswordBinding((ConstraintLayout) rootView, livNewPassword,
          tvNewPasswordTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
