/*
 * Binds a RelativeLayout root containing an included subtree with ID include and delegates that
 * subtree to DialogSingleBtnBinding.bind. Through include this gives access to the single-button
 * dialog's title, commit button and divider.
 */
package com.zalvolio.common.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zalvolio.common.R;

public final class DialogSingleBtnWrapperBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final DialogSingleBtnBinding include;

  public DialogSingleBtnWrapperBinding(@NonNull RelativeLayout rootView,
      @NonNull DialogSingleBtnBinding include) {
    this.rootView = rootView;
    this.include = include;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSingleBtnWrapperBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.include;
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      // Only the include view is checked here; a missing view inside it is reported by
      // DialogSingleBtnBinding.bind under its own ID.
      DialogSingleBtnBinding binding_include = DialogSingleBtnBinding.bind(include);

      return new DialogSingleBtnWrapperBinding((RelativeLayout) rootView, binding_include);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
