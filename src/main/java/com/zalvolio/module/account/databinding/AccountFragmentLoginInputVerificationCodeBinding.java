/*
 * Binds the views of the account_fragment_login_input_verification_code layout: a left-arrow
 * image, graph-code and verification-code inputs, and three text views. inflate creates the tree
 * and delegates to bind. bind checks each id in turn and, on success, returns an instance whose
 * final fields all point into that tree. A missing view aborts the whole binding with a
 * NullPointerException naming it, so no partially filled instance is ever returned.
 */
package com.zalvolio.module.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvolio.module.account.R;
import com.zalvolio.module.account.custom.LoginInputView;

public final class AccountFragmentLoginInputVerificationCodeBinding implements ViewBinding {
  /**
   * Returned by getRoot and cast from the view passed to bind.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLeftArrow;

  @NonNull
  public final LoginInputView livGraphCode;

  @NonNull
  public final LoginInputView livVerificationCode;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvLoginTitle;

  public AccountFragmentLoginInputVerificationCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLeftArrow, @NonNull LoginInputView livGraphCode,
      @NonNull LoginInputView livVerificationCode, @NonNull TextView tvEmail,
      @NonNull TextView tvLogin, @NonNull TextView tvLoginTitle) {
    this.rootView = rootView;
    this.ivLeftArrow = ivLeftArrow;
    this.livGraphCode = livGraphCode;
    this.livVerificationCode = livVerificationCode;
    this.tvEmail = tvEmail;
    this.tvLogin = tvLogin;
    this.tvLoginTitle = tvLoginTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountFragmentLoginInputVerificationCodeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; the view is attached afterwards when asked,
    // and bind receives the inflated root. A null parent is allowed only when attachToParent is
    // false.
    View root = inflater.inflate(R.layout.account_fragment_login_input_verification_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountFragmentLoginInputVerificationCodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Order matters for the message only: with iv_left_arrow and tv_email both absent,
    // iv_left_arrow is reported because it is checked first.
    missingId: {
      id = R.id.iv_left_arrow;
      ImageView ivLeftArrow = rootView.findViewById(id);
      if (ivLeftArrow == null) {
        break missingId;
      }

      id = R.id.liv_graph_code;
      LoginInputView livGraphCode = rootView.findViewById(id);
      if (livGraphCode == null) {
        break missingId;
      }

      id = R.id.liv_verification_code;
      LoginInputView livVerificationCode = rootView.findViewById(id);
      if (livVerificationCode == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = rootView.findViewById(id);
      if (tvEmail == null) {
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

      // Succeeds only when all six lookups are non-null and the root is a ConstraintLayout; any
      // other root type throws a ClassCastException.
      return new AccountFragmentLoginInputVerificationCodeBinding((ConstraintLayout) rootView,
          ivLeftArrow, livGraphCode, livVerificationCode, tvEmail, tvLogin, tvLoginTitle);
    }
    // id still holds the failed lookup, which getResourceName converts into a readable name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
