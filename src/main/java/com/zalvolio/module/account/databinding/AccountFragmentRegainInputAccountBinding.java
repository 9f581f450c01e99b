/*
 * Binds the account_fragment_regain_input_account layout: a back arrow, account, graph-code and
 * password inputs, and text views for the next step, a password rule hint and the title. inflate
 * creates the tree and hands the root to bind. bind checks seven ids in a fixed order, builds the
 * instance once all are present, and otherwise throws a NullPointerException naming the first one
 * absent. Fields are final, set only by the constructor.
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

public final class AccountFragmentRegainInputAccountBinding implements ViewBinding {
  /**
   * The bound root; getRoot exposes it so the caller can place the whole screen.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLeftArrow;

  @NonNull
  public final LoginInputView livAccount;

  @NonNull
  public final LoginInputView livGraphCode;

  @NonNull
  public final LoginInputView livPassword;

  @NonNull
  public final TextView tvNextStep;

  /**
   * Looked up like every other field; bind fails if tv_password_ruler_hint is absent, even though
   * it only shows a hint.
   */
  @NonNull
  public final TextView tvPasswordRulerHint;

  @NonNull
  public final TextView tvRegainTitle;

  public AccountFragmentRegainInputAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLeftArrow, @NonNull LoginInputView livAccount,
      @NonNull LoginInputView livGraphCode, @NonNull LoginInputView livPassword,
      @NonNull TextView tvNextStep, @NonNull TextView tvPasswordRulerHint,
      @NonNull TextView tvRegainTitle) {
    this.rootView = rootView;
    this.ivLeftArrow = ivLeftArrow;
    this.livAccount = livAccount;
    this.livGraphCode = livGraphCode;
    this.livPassword = livPassword;
    this.tvNextStep = tvNextStep;
    this.tvPasswordRulerHint = tvPasswordRulerHint;
    this.tvRegainTitle = tvRegainTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountFragmentRegainInputAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater only reads layout params from parent; the addView call
    // below does the attaching, and it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.account_fragment_regain_input_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountFragmentRegainInputAccountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // For example, if liv_password and tv_next_step are both missing, liv_password is reported
    // because lookups stop at the first null.
    missingId: {
      id = R.id.iv_left_arrow;
      ImageView ivLeftArrow = rootView.findViewById(id);
      if (ivLeftArrow == null) {
        break missingId;
      }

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

      id = R.id.tv_next_step;
      TextView tvNextStep = rootView.findViewById(id);
      if (tvNextStep == null) {
        break missingId;
      }

      id = R.id.tv_password_ruler_hint;
      TextView tvPasswordRulerHint = rootView.findViewById(id);
      if (tvPasswordRulerHint == null) {
        break missingId;
      }

      id = R.id.tv_regain_title;
      TextView tvRegainTitle = rootView.findViewById(id);
      if (tvRegainTitle == null) {
        break missingId;
      }

      // All seven views are non-null here; the root must also be a ConstraintLayout or this cast
      // throws.
      return new AccountFragmentRegainInputAccountBinding((ConstraintLayout) rootView, ivLeftArrow,
          livAccount, livGraphCode, livPassword, tvNextStep, tvPasswordRulerHint, tvRegainTitle);
    }
    // getResourceName resolves the numeric id left by the break into a package:type/entry string
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
