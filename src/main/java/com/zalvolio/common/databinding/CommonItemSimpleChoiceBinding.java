/*
 * Binds the ImageView and TextView of the common_item_simple_choice layout under its
 * ConstraintLayout root. inflate builds the view tree and hands it to bind. bind looks up each
 * child by ID in a fixed order and builds the binding only once both are found.
 */
package com.zalvolio.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvolio.common.R;

public final class CommonItemSimpleChoiceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItemChoice;

  @NonNull
  public final TextView tvItem;

  public CommonItemSimpleChoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivItemChoice, @NonNull TextView tvItem) {
    this.rootView = rootView;
    this.ivItemChoice = ivItemChoice;
    this.tvItem = tvItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonItemSimpleChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_item_simple_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonItemSimpleChoiceBinding bind(@NonNull View rootView) {
    // missing resource ID.
    int id;
    // The labeled block records the ID of the first child not found; breaking out of it skips the
    // constructor and falls through to the exception below, so a layout missing both views reports
    // iv_item_choice.
    missingId: {
      ImageView iv_item_choice = rootView.findViewById(R.id.iv_item_choice);
      if (iv_item_choice == null) {
        id = R.id.iv_item_choice;
        break missingId;
      }

      TextView tv_item = rootView.findViewById(R.id.tv_item);
      if (tv_item == null) {
        id = R.id.tv_item;
        break missingId;
      }

      return new CommonItemSimpleChoiceBinding((ConstraintLayout) rootView, iv_item_choice,
          tv_item);
    }
    // The numeric ID is turned into its full resource name so the error message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
