/*
 * Binds the repeat-new-password row: a LoginInputView and its title TextView under a
 * ConstraintLayout root, found once in bind and held as final fields. Building through bind
 * guarantees both fields were found, while the public constructor accepts whatever it is given.
 */
package com.zalvolio.module.account.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvolio.module.account.R;
import com.zalvolio.module.account.custom.LoginInputView;

public final class AccountLayoutGroupNewPasswordAgainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LoginInputView livNewPasswordAgain;

  @NonNull
  public final TextView tvNewPasswordAgainTitle;

  public AccountLayoutGroupNewPasswordAgainBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoginInputView livNewPasswordAgain, @NonNull TextView tvNewPasswordAgainTitle) {
    this.rootView = rootView;
    this.livNewPasswordAgain = livNewPasswordAgain;
    this.tvNewPasswordAgainTitle = tvNewPasswordAgainTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountLayoutGroupNewPasswordAgainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.liv_new_password_again;
      // findViewById searches the root and its descendants. A view with this ID but of another
      // type fails the implicit cast with ClassCastException rather than breaking out.
      LoginInputView livNewPasswordAgain = rootView.findViewById(id);
      if (livNewPasswordAgain == null) {
        break missingId;
      }

      id = R.id.tv_new_password_again_title;
      TextView tvNewPasswordAgainTitle = rootView.findViewById(id);
      if (tvNewPasswordAgainTitle == null) {
        break missingId;
      }

      return new AccountLayoutGroupNewPasswordAgainBinding((ConstraintLayout) rootView,
          livNewPasswordAgain, tvNewPasswordAgainTitle);
    }
    // This is reached only through a break, so id is the ID whose lookup returned null, such as
    // tv_new_password_again_title when only the title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
