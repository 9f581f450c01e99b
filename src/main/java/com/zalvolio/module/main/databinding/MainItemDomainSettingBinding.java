/*
 * Binds the arrow icon and text of a main_item_domain_setting row to typed fields. inflate always
 * inflates detached, attaches to parent only when asked, then delegates to bind. bind finds the
 * two children in order and throws with the missing id's name if either is absent, so both fields
 * are non-null in any instance.
 */
package com.zalvolio.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvolio.module.main.R;

public final class MainItemDomainSettingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final TextView tvText;

  public MainItemDomainSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivRightArrow, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.ivRightArrow = ivRightArrow;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainItemDomainSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.main_item_domain_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainItemDomainSettingBinding bind(@NonNull View rootView) {
    int id;
    // Check order decides what is reported: if both views are missing, only iv_right_arrow is
    // named, because the block exits at the first null.
    missingId: {
      id = R.id.iv_right_arrow;
      ImageView ivRightArrow = (ImageView) rootView.findViewById(id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = (TextView) rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      // Succeeds only when the root is a ConstraintLayout; another root type throws
      // ClassCastException.
      return new MainItemDomainSettingBinding((ConstraintLayout) rootView, ivRightArrow, tvText);
    }
    // id here is the one whose lookup returned null, turned into a readable resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
