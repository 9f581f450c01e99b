/*
 * Holds typed references to the login screen layout's root and its single text view. inflate
 * creates the layout and hands the root to bind, which finds the text view by id and throws
 * NullPointerException naming the id when it is absent.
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

public final class AccountActivityLoginBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvBug;

  public AccountActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvBug) {
    this.rootView = rootView;
    this.tvBug = tvBug;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is added afterwards when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.account_activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountActivityLoginBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // id is set before the lookup so that, after a break, it names the missing view.
    missingId: {
      id = R.id.tv_bug;
      TextView tvBug = rootView.findViewById(id);
      if (tvBug == null) {
        break missingId;
      }

      // Casting requires the layout's root to be a ConstraintLayout.
      return new AccountActivityLoginBinding((ConstraintLayout) rootView, tvBug);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
