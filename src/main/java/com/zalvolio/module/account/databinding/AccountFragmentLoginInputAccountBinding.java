/*
 * Gives typed access to the views of the account_fragment_login_input_account layout: account,
 * graph-code and password inputs, three text views and a nested binding for the included agreement
 * block. inflate builds the view tree and passes its root to bind. bind looks up each required id
 * under that root and either returns a fully populated instance or throws, naming the first id it
 * could not find. All fields are final and set once in the constructor, so an instance keeps
 * pointing at the tree it was bound to.
 */
package com.zalvolio.module.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvolio.module.account.R;
import com.zalvolio.module.account.custom.LoginInputView;

public final class AccountFragmentLoginInputAccountBinding implements ViewBinding {
  /**
   * Same object that getRoot returns; every other field is a descendant found under it by bind.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Not a view but the binding of the included agreement block, built by
   * AccountLayoutAgreeAgreementBinding.bind from the view found under R.id.include.
   */
  @NonNull
  public final AccountLayoutAgreeAgreementBinding include;

  @NonNull
  public final LoginInputView livAccount;

  @NonNull
  public final LoginInputView livGraphCode;

  @NonNull
  public final LoginInputView livPassword;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvLoginTitle;

  public AccountFragmentLoginInputAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull AccountLayoutAgreeAgreementBinding include, @NonNull LoginInputView livAccount,
      @NonNull LoginInputView livGraphCode, @NonNull LoginInputView livPassword,
      @NonNull TextView tvForgetPassword, @NonNull TextView tvLogin, @NonNull TextView tvLoginTitle) {
    this.rootView = rootView;
    this.include = include;
    this.livAccount = livAccount;
    this.livGraphCode = livGraphCode;
    this.livPassword = livPassword;
    this.tvForgetPassword = tvForgetPassword;
    this.tvLogin = tvLogin;
    this.tvLoginTitle = tvLoginTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountFragmentLoginInputAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from parent
    // without adding the view. Attaching happens below, so bind always gets the inflated root
    // rather than the parent. When attachToParent is true, parent must be non-null because addView
    // is called on it.
    View root = inflater.inflate(R.layout.account_fragment_login_input_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountFragmentLoginInputAccountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in a fixed order, so if both tv_login and tv_login_title are absent the message
    // names tv_login.
    missingId: {
      id = R.id.include;
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      // The nested bind runs as soon as the include is found, so a missing checkbox or agreement
      // text inside it throws from that class, with its own id, before the later views here are
      // checked.
      AccountLayoutAgreeAgreementBinding binding_include = AccountLayoutAgreeAgreementBinding.bind(include);

      id = R.id.liv_account;
      LoginInputView livAccount = rootView.findViewById(id);
      if (livAccount == null) {
        break missingId;
      }

      id = R.id.liv_graph_code;
      LoginInputView livGraphCode = rootView.findViewById(id);
      if (livGraphCode == null) {
        break missingId;
      }

      id = R.id.liv_password;
      LoginInputView livPassword = rootView.findViewById(id);
      if (livPassword == null) {
        break missingId;
      }

      id = R.id.tv_forget_password;
      TextView tvForgetPassword = rootView.findViewById(id);
      if (tvForgetPassword == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_login_title;
      TextView tvLoginTitle = rootView.findViewById(id);
      if (tvLoginTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type fails here with a
      // ClassCastException instead of the missing-view error.
      return new AccountFragmentLoginInputAccountBinding((ConstraintLayout) rootView, binding_include,
          livAccount, livGraphCode, livPassword, tvForgetPassword, tvLogin, tvLoginTitle);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
