/*
 * Binds the account_fragment_regain_input_verification_code layout: a left arrow, graph-code and
 * verification-code inputs, and text views for an email, the title and a confirm action. inflate
 * builds the view tree and passes its root to bind. bind finds each id in sequence, returns a
 * complete instance when all six are present, and otherwise throws naming the first gap.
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

public final class AccountFragmentRegainInputVerificationCodeBinding implements ViewBinding {
  /**
   * Root of the bound tree; the other six fields are its descendants.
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
  public final TextView tvRegainTitle;

  /**
   * Lookups fail if tv_sure is absent; it is the last id checked, so any earlier gap is reported
   * before it.
   */
  @NonNull
  public final TextView tvSure;

  public AccountFragmentRegainInputVerificationCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLeftArrow, @NonNull LoginInputView livGraphCode,
      @NonNull LoginInputView livVerificationCode, @NonNull TextView tvEmail,
      @NonNull TextView tvRegainTitle, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.ivLeftArrow = ivLeftArrow;
    this.livGraphCode = livGraphCode;
    this.livVerificationCode = livVerificationCode;
    this.tvEmail = tvEmail;
    this.tvRegainTitle = tvRegainTitle;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountFragmentRegainInputVerificationCodeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. When attachToParent is true, the view is added to
    // parent, which must then be non-null.
    View root = inflater.inflate(R.layout.account_fragment_regain_input_verification_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountFragmentRegainInputVerificationCodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step sets id before its lookup, so after a break id names the failed view; for example,
    // with only tv_email missing the message names tv_email.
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

      id = R.id.tv_regain_title;
      TextView tvRegainTitle = rootView.findViewById(id);
      if (tvRegainTitle == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      // Requires the root view to be a ConstraintLayout; any other type throws a
      // ClassCastException instead of the missing-view error.
      return new AccountFragmentRegainInputVerificationCodeBinding((ConstraintLayout) rootView,
          ivLeftArrow, livGraphCode, livVerificationCode, tvEmail, tvRegainTitle, tvSure);
    }
    // Only reached when a lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
