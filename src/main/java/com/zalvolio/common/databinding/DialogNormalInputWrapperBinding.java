/*
 * Binds a RelativeLayout root holding an included subtree with ID include and delegates that
 * subtree to DialogNormalInputBinding.bind. The include field then gives access to the input
 * dialog's title, text field, buttons and dividers.
 */
package com.zalvolio.common.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zalvolio.common.R;

public final class DialogNormalInputWrapperBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final DialogNormalInputBinding include;

  public DialogNormalInputWrapperBinding(@NonNull RelativeLayout rootView,
      @NonNull DialogNormalInputBinding include) {
    this.rootView = rootView;
    this.include = include;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNormalInputWrapperBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.include;
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      // Only include is checked here. Views missing inside it make DialogNormalInputBinding.bind
      // throw under their own ID, and a subtree that is not a ConstraintLayout fails its cast
      // there.
      DialogNormalInputBinding binding_include = DialogNormalInputBinding.bind(include);

      return new DialogNormalInputWrapperBinding((RelativeLayout) rootView, binding_include);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
