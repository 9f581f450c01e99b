/*
 * Binds the icon, right arrow and text of a main_item_single row to typed fields. It uses the same
 * iv_right_arrow and tv_text ids as MainItemDomainSettingBinding plus iv_icon, but inflates its
 * own layout resource. inflate creates the layout detached, optionally attaches it, and hands the
 * root to bind, which builds the binding only when all three children are found.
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

public final class MainItemSingleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final TextView tvText;

  public MainItemSingleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon,
      @NonNull ImageView ivRightArrow, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivRightArrow = ivRightArrow;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainItemSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation still uses parent for layout params; addView afterwards needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.main_item_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainItemSingleBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null; id then holds that view's id, so iv_icon is reported ahead
    // of the others when several are missing.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = (ImageView) rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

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

      // The root cast requires the layout's top view to be a ConstraintLayout.
      return new MainItemSingleBinding((ConstraintLayout) rootView, ivIcon, ivRightArrow, tvText);
    }
    // Example: a layout lacking tv_text passes the first two lookups and leaves id set to
    // R.id.tv_text for this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
