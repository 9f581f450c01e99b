/*
 * Holds typed references to the avatar screen layout's root and its image view. inflate builds the
 * layout and passes its root to bind, which finds the image view by id and throws
 * NullPointerException naming that id when it is absent.
 */
package com.zalvolio.module.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvolio.module.account.R;

public final class AccountActivityUserAvaterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  public AccountActivityUserAvaterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAvatar) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountActivityUserAvaterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountActivityUserAvaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the parent only supplies layout params; the root is added
    // afterwards when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.account_activity_user_avater, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountActivityUserAvaterBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // id is assigned before the lookup so a break leaves it on the missing view.
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, otherwise ClassCastException
      // is thrown.
      return new AccountActivityUserAvaterBinding((ConstraintLayout) rootView, ivAvatar);
    }
    // Resolves the id to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
