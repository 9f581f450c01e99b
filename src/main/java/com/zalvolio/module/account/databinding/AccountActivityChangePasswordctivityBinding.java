/*
 * Holds typed references to the views of the change-password screen layout. inflate creates the
 * layout and hands the root to bind, which looks up each required view by id in order and wraps
 * the three included password groups in their own bindings. The first id that cannot be found
 * stops bind with a NullPointerException naming it, so a binding returned by bind has no missing
 * view.
 */
package com.zalvolio.module.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvolio.module.account.R;

public final class AccountActivityChangePasswordctivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AccountLayoutGroupNewPasswordBinding includeNewPassword;

  @NonNull
  public final AccountLayoutGroupNewPasswordAgainBinding includeNewPasswordAgain;

  @NonNull
  public final AccountLayoutGroupOldPasswordBinding includeOldPassword;

  @NonNull
  public final LinearLayout llGroup;

  @NonNull
  public final TextView tvPasswordRulerHint;

  @NonNull
  public final TextView tvSure;

  /**
   * Stores views found elsewhere; bind is the path that checks each one exists.
   */
  public AccountActivityChangePasswordctivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AccountLayoutGroupNewPasswordBinding includeNewPassword,
      @NonNull AccountLayoutGroupNewPasswordAgainBinding includeNewPasswordAgain,
      @NonNull AccountLayoutGroupOldPasswordBinding includeOldPassword,
      @NonNull LinearLayout llGroup, @NonNull TextView tvPasswordRulerHint,
      @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.includeNewPassword = includeNewPassword;
    this.includeNewPasswordAgain = includeNewPasswordAgain;
    this.includeOldPassword = includeOldPassword;
    this.llGroup = llGroup;
    this.tvPasswordRulerHint = tvPasswordRulerHint;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountActivityChangePasswordctivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountActivityChangePasswordctivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets it supply layout params; the root is added
    // manually only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.account_activity_change_passwordctivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountActivityChangePasswordctivityBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // id is set before every lookup so that, after a break, it names the view that was missing;
    // views are checked in this order and the first gap is reported.
    missingId: {
      id = R.id.include_new_password;
      View includeNewPassword = rootView.findViewById(id);
      if (includeNewPassword == null) {
        break missingId;
      }
      // Each included group is bound right after its view is found, before the next lookup.
      AccountLayoutGroupNewPasswordBinding binding_includeNewPassword = AccountLayoutGroupNewPasswordBinding.bind(includeNewPassword);

      id = R.id.include_new_password_again;
      View includeNewPasswordAgain = rootView.findViewById(id);
      if (includeNewPasswordAgain == null) {
        break missingId;
      }
      AccountLayoutGroupNewPasswordAgainBinding binding_includeNewPasswordAgain = AccountLayoutGroupNewPasswordAgainBinding.bind(includeNewPasswordAgain);

      id = R.id.include_old_password;
      View includeOldPassword = rootView.findViewById(id);
      if (includeOldPassword == null) {
        break missingId;
      }
      AccountLayoutGroupOldPasswordBinding binding_includeOldPassword = AccountLayoutGroupOldPasswordBinding.bind(includeOldPassword);

      id = R.id.ll_group;
      LinearLayout llGroup = rootView.findViewById(id);
      if (llGroup == null) {
        break missingId;
      }

      id = R.id.tv_password_ruler_hint;
      TextView tvPasswordRulerHint = rootView.findViewById(id);
      if (tvPasswordRulerHint == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout, otherwise ClassCastException is
      // thrown.
      return new AccountActivityChangePasswordctivityBinding((ConstraintLayout) rootView,
          binding_includeNewPassword, binding_includeNewPasswordAgain, binding_includeOldPassword,
          llGroup, tvPasswordRulerHint, tvSure);
    }
    // Resolves the missing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
