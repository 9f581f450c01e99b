/*
 * Binds an email row to two TextView children of a ConstraintLayout root, looked up once in bind
 * and kept as final fields for callers.
 */
package com.zalvolio.module.account.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvolio.module.account.R;

public final class AccountLayoutGroupEmailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvEmailTitle;

  public AccountLayoutGroupEmailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvEmail, @NonNull TextView tvEmailTitle) {
    this.rootView = rootView;
    this.tvEmail = tvEmail;
    this.tvEmailTitle = tvEmailTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountLayoutGroupEmailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and break out on the first null, leaving id on that view so the
    // thrown message names it.
    missingId: {
      id = R.id.tv_email;
      TextView tvEmail = rootView.findViewById(id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_email_title;
      TextView tvEmailTitle = rootView.findViewById(id);
      if (tvEmailTitle == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups succeed. A missing child is therefore
      // reported before any ClassCastException from a root of the wrong type.
      return new AccountLayoutGroupEmailBinding((ConstraintLayout) rootView, tvEmail, tvEmailTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
