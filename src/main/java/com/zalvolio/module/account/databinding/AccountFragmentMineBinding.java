/*
 * Binds the account_fragment_mine layout: an avatar container, account image and text, a
 * right-arrow image, a page-entry list and the nested binding of an included manage block. inflate
 * turns the layout into views and calls bind. bind resolves the ids in a fixed order, binds the
 * include through AccountLayoutMineManageBinding.bind, and either constructs the instance or
 * throws naming the first missing id.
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

import com.zalvolio.common.ui.customview.RecyclerViewWithMaxHeight;
import com.zalvolio.module.account.R;

public final class AccountFragmentMineBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * An inner ConstraintLayout found by id, distinct from rootView even though both have the same
   * type.
   */
  @NonNull
  public final ConstraintLayout clAvatar;

  /**
   * Holds the binding of the included manage block rather than the include view itself; its fields
   * reach the views inside it.
   */
  @NonNull
  public final AccountLayoutMineManageBinding includeMineManage;

  @NonNull
  public final ImageView ivAccount;

  @NonNull
  public final ImageView ivRightArrow;

  /**
   * The page-entry list, typed as the project's RecyclerViewWithMaxHeight, so a layout that
   * declares a different class under rv_page_enter fails at this assignment.
   */
  @NonNull
  public final RecyclerViewWithMaxHeight rvPageEnter;

  @NonNull
  public final TextView tvAccount;

  public AccountFragmentMineBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAvatar, @NonNull AccountLayoutMineManageBinding includeMineManage,
      @NonNull ImageView ivAccount, @NonNull ImageView ivRightArrow,
      @NonNull RecyclerViewWithMaxHeight rvPageEnter, @NonNull TextView tvAccount) {
    this.rootView = rootView;
    this.clAvatar = clAvatar;
    this.includeMineManage = includeMineManage;
    this.ivAccount = ivAccount;
    this.ivRightArrow = ivRightArrow;
    this.rvPageEnter = rvPageEnter;
    this.tvAccount = tvAccount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountFragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the view is added to parent afterwards when requested,
    // which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.account_fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountFragmentMineBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // When cl_avatar and tv_account are both absent, cl_avatar is reported because it is checked
    // first.
    missingId: {
      id = R.id.cl_avatar;
      ConstraintLayout clAvatar = rootView.findViewById(id);
      if (clAvatar == null) {
        break missingId;
      }

      id = R.id.include_mine_manage;
      View includeMineManage = rootView.findViewById(id);
      if (includeMineManage == null) {
        break missingId;
      }
      // Called before iv_account is checked, so an error inside the manage block surfaces first,
      // raised by that binding's bind.
      AccountLayoutMineManageBinding binding_includeMineManage = AccountLayoutMineManageBinding.bind(includeMineManage);

      id = R.id.iv_account;
      ImageView ivAccount = rootView.findViewById(id);
      if (ivAccount == null) {
        break missingId;
      }

      id = R.id.iv_right_arrow;
      ImageView ivRightArrow = rootView.findViewById(id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.rv_page_enter;
      RecyclerViewWithMaxHeight rvPageEnter = rootView.findViewById(id);
      if (rvPageEnter == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = rootView.findViewById(id);
      if (tvAccount == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new AccountFragmentMineBinding((ConstraintLayout) rootView, clAvatar,
          binding_includeMineManage, ivAccount, ivRightArrow, rvPageEnter, tvAccount);
    }
    // Runs only after a break, with id naming the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
