/*
 * Holds typed references to the views of the account management screen layout. inflate builds the
 * layout and passes its root to bind, which finds each required view by id in a fixed order and
 * wraps each included sub-layout in its own binding. bind throws NullPointerException naming the
 * first id it cannot find, so an instance from bind has every field set.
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

public final class AccountActivityAccountManagementBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AccountLayoutGroupAvatarBinding includeAvatar;

  @NonNull
  public final AccountLayoutGroupChangePasswordBinding includeChangePassword;

  @NonNull
  public final AccountLayoutGroupEmailBinding includeEmail;

  @NonNull
  public final AccountLayoutGroupUsernameBinding includeUsername;

  @NonNull
  public final LinearLayout llGroup;

  @NonNull
  public final TextView tvSignOut;

  /**
   * Takes views that are already found; bind is the path that checks them.
   */
  public AccountActivityAccountManagementBinding(@NonNull ConstraintLayout rootView,
      @NonNull AccountLayoutGroupAvatarBinding includeAvatar,
      @NonNull AccountLayoutGroupChangePasswordBinding includeChangePassword,
      @NonNull AccountLayoutGroupEmailBinding includeEmail,
      @NonNull AccountLayoutGroupUsernameBinding includeUsername, @NonNull LinearLayout llGroup,
      @NonNull TextView tvSignOut) {
    this.rootView = rootView;
    this.includeAvatar = includeAvatar;
    this.includeChangePassword = includeChangePassword;
    this.includeEmail = includeEmail;
    this.includeUsername = includeUsername;
    this.llGroup = llGroup;
    this.tvSignOut = tvSignOut;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountActivityAccountManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountActivityAccountManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the parent only supplies layout params, then adds the root
    // itself when asked; attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.account_activity_account_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountActivityAccountManagementBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Each lookup sets id before searching, so a break leaves id on the missing view; when several
    // are missing, the earliest in this order is reported.
    missingId: {
      id = R.id.include_avatar;
      View includeAvatar = rootView.findViewById(id);
      if (includeAvatar == null) {
        break missingId;
      }
      // The included layout's binding is built from the found view before the next id is looked
      // up.
      AccountLayoutGroupAvatarBinding binding_includeAvatar = AccountLayoutGroupAvatarBinding.bind(includeAvatar);

      id = R.id.include_change_password;
      View includeChangePassword = rootView.findViewById(id);
      if (includeChangePassword == null) {
        break missingId;
      }
      AccountLayoutGroupChangePasswordBinding binding_includeChangePassword = AccountLayoutGroupChangePasswordBinding.bind(includeChangePassword);

      id = R.id.include_email;
      View includeEmail = rootView.findViewById(id);
      if (includeEmail == null) {
        break missingId;
      }
      AccountLayoutGroupEmailBinding binding_includeEmail = AccountLayoutGroupEmailBinding.bind(includeEmail);

      id = R.id.include_username;
      View includeUsername = rootView.findViewById(id);
      if (includeUsername == null) {
        break missingId;
      }
      AccountLayoutGroupUsernameBinding binding_includeUsername = AccountLayoutGroupUsernameBinding.bind(includeUsername);

      id = R.id.ll_group;
      LinearLayout llGroup = rootView.findViewById(id);
      if (llGroup == null) {
        break missingId;
      }

      id = R.id.tv_sign_out;
      TextView tvSignOut = rootView.findViewById(id);
      if (tvSignOut == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new AccountActivityAccountManagementBinding((ConstraintLayout) rootView,
          binding_includeAvatar, binding_includeChangePassword, binding_includeEmail,
          binding_includeUsername, llGroup, tvSignOut);
    }
    // Turns the numeric id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
