/*
 * Binds a RelativeLayout root that contains an included subtree with ID include. The subtree is
 * handed to DialogHintBinding.bind, so the nested binding reached through the include field
 * exposes the hint TextView.
 */
package com.zalvolio.common.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zalvolio.common.R;

public final class DialogHintWrapperBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final DialogHintBinding include;

  public DialogHintWrapperBinding(@NonNull RelativeLayout rootView,
      @NonNull DialogHintBinding include) {
    this.rootView = rootView;
    this.include = include;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHintWrapperBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.include;
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      // A missing view inside the included subtree is reported by DialogHintBinding.bind under
      // that view's own ID, not under include.
      DialogHintBinding binding_include = DialogHintBinding.bind(include);

      return new DialogHintWrapperBinding((RelativeLayout) rootView, binding_include);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
