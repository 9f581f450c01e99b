/*
 * Binds a one-button dialog's view tree: a ConstraintLayout root with a title, a commit button and
 * one divider view. bind looks up the three children by ID and throws a NullPointerException
 * naming the first missing ID, so a returned binding holds every reference.
 * DialogSingleBtnWrapperBinding calls bind on its included subtree.
 */
package com.zalvolio.common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvolio.common.R;

public final class DialogSingleBtnBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnDialogCommit;

  @NonNull
  public final ConstraintLayout clDialogNormalInput;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final View viewLine;

  public DialogSingleBtnBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnDialogCommit, @NonNull ConstraintLayout clDialogNormalInput,
      @NonNull TextView tvDialogTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.btnDialogCommit = btnDialogCommit;
    this.clDialogNormalInput = clDialogNormalInput;
    this.tvDialogTitle = tvDialogTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSingleBtnBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run commit button, then title, then divider. On the first null the block is left
      // with id still holding that ID, so a missing tv_dialog_title yields a message ending
      // package:id/tv_dialog_title.
      id = R.id.btn_dialog_commit;
      TextView btnDialogCommit = rootView.findViewById(id);
      if (btnDialogCommit == null) {
        break missingId;
      }

      // The root doubles as clDialogNormalInput, so this step has no lookup to fail and does not
      // touch id.
      ConstraintLayout clDialogNormalInput = (ConstraintLayout) rootView;

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = rootView.findViewById(id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      return new DialogSingleBtnBinding((ConstraintLayout) rootView, btnDialogCommit,
          clDialogNormalInput, tvDialogTitle, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
