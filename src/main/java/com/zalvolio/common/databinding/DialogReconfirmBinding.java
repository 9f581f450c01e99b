/*
 * Binds a confirmation dialog's view tree: a ConstraintLayout root with a title, cancel and commit
 * buttons and two divider views, the same set as the input dialog minus the text field. bind
 * searches for each child by ID in turn and throws a NullPointerException naming the first absent
 * one, so a returned binding has every field set. DialogReconfirmWrapperBinding obtains this
 * binding through its included subtree.
 */
package com.zalvolio.common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvolio.common.R;

public final class DialogReconfirmBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnDialogCancel;

  @NonNull
  public final TextView btnDialogCommit;

  @NonNull
  public final ConstraintLayout clDialogNormalInput;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLineHorizontal;

  public DialogReconfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnDialogCancel, @NonNull TextView btnDialogCommit,
      @NonNull ConstraintLayout clDialogNormalInput, @NonNull TextView tvDialogTitle,
      @NonNull View viewLine, @NonNull View viewLineHorizontal) {
    this.rootView = rootView;
    this.btnDialogCancel = btnDialogCancel;
    this.btnDialogCommit = btnDialogCommit;
    this.clDialogNormalInput = clDialogNormalInput;
    this.tvDialogTitle = tvDialogTitle;
    this.viewLine = viewLine;
    this.viewLineHorizontal = viewLineHorizontal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReconfirmBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so on a break it still identifies the view that was not
    // found. With view_line absent, for example, the message ends with package:id/view_line.
    missingId: {
      id = R.id.btn_dialog_cancel;
      TextView btnDialogCancel = rootView.findViewById(id);
      if (btnDialogCancel == null) {
        break missingId;
      }

      id = R.id.btn_dialog_commit;
      TextView btnDialogCommit = rootView.findViewById(id);
      if (btnDialogCommit == null) {
        break missingId;
      }

      // This field aliases the root instead of searching for a child, so no null check is needed,
      // and a root that is not a ConstraintLayout fails here with ClassCastException.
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

      id = R.id.view_line_horizontal;
      View viewLineHorizontal = rootView.findViewById(id);
      if (viewLineHorizontal == null) {
        break missingId;
      }

      return new DialogReconfirmBinding((ConstraintLayout) rootView, btnDialogCancel,
          btnDialogCommit, clDialogNormalInput, tvDialogTitle, viewLine, viewLineHorizontal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
