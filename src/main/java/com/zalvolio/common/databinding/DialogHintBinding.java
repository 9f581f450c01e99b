/*
 * Binds an already inflated view tree whose root is a ConstraintLayout holding a single hint
 * TextView. bind finds that TextView by ID and returns a binding that keeps both references, or
 * throws if the TextView is absent. DialogHintWrapperBinding calls bind on its included subtree.
 */
package com.zalvolio.common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvolio.common.R;

public final class DialogHintBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDialogHint;

  public DialogHintBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvDialogHint) {
    this.rootView = rootView;
    this.tvDialogHint = tvDialogHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHintBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_dialog_hint;
      TextView tvDialogHint = rootView.findViewById(id);
      if (tvDialogHint == null) {
        break missingId;
      }

      // The root is cast directly, so bind needs a ConstraintLayout root and fails with
      // ClassCastException otherwise.
      return new DialogHintBinding((ConstraintLayout) rootView, tvDialogHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
