/*
 * Binds the agreement block, a checkbox and an agreement text, to an existing view. No inflate is
 * offered, so a caller passes in a view already in a tree, as the login binding does with its
 * include.
 */
package com.zalvolio.module.account.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvolio.module.account.R;

public final class AccountLayoutAgreeAgreementBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final TextView tvAgreement;

  public AccountLayoutAgreeAgreementBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbAgree, @NonNull TextView tvAgreement) {
    this.rootView = rootView;
    this.cbAgree = cbAgree;
    this.tvAgreement = tvAgreement;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The passed view must itself be the block's ConstraintLayout root, since it is cast to that
   * type, not a parent that contains the block.
   */
  @NonNull
  public static AccountLayoutAgreeAgreementBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // If cb_agree is missing the check stops there, so tv_agreement is never looked up and the
    // message names cb_agree.
    missingId: {
      id = R.id.cb_agree;
      CheckBox cbAgree = rootView.findViewById(id);
      if (cbAgree == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = rootView.findViewById(id);
      if (tvAgreement == null) {
        break missingId;
      }

      return new AccountLayoutAgreeAgreementBinding((ConstraintLayout) rootView, cbAgree,
          tvAgreement);
    }
    // Any error raised here reaches the caller of an enclosing binding's bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
