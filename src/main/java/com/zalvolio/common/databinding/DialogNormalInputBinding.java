/*
 * Binds a dialog view tree under a ConstraintLayout root: a title, a text input, cancel and commit
 * buttons and two divider views. bind looks up each child by ID in declaration order and throws a
 * NullPointerException naming the first missing ID, so callers get either a binding with every
 * field set or no binding at all. DialogNormalInputWrapperBinding reaches this class by calling
 * bind on its included subtree.
 */
package com.zalvolio.common.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvolio.common.R;

public final class DialogNormalInputBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnDialogCancel;

  @NonNull
  public final TextView btnDialogCommit;

  @NonNull
  public final ConstraintLayout clDialogNormalInput;

  @NonNull
  public final EditText etDialogInput;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLineHorizontal;

  public DialogNormalInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnDialogCancel, @NonNull TextView btnDialogCommit,
      @NonNull ConstraintLayout clDialogNormalInput, @NonNull EditText etDialogInput,
      @NonNull TextView tvDialogTitle, @NonNull View viewLine, @NonNull View viewLineHorizontal) {
    this.rootView = rootView;
    this.btnDialogCancel = btnDialogCancel;
    this.btnDialogCommit = btnDialogCommit;
    this.clDialogNormalInput = clDialogNormalInput;
    this.etDialogInput = etDialogInput;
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
  public static DialogNormalInputBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id set to the ID just searched. For
    // example, if et_dialog_input is absent, the message ends with package:id/et_dialog_input and
    // the later views are never looked up.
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

      // clDialogNormalInput is the root itself rather than a lookup, so it needs no null check and
      // leaves id unchanged; it and rootView end up as the same object.
      ConstraintLayout clDialogNormalInput = (ConstraintLayout) rootView;

      id = R.id.et_dialog_input;
      EditText etDialogInput = rootView.findViewById(id);
      if (etDialogInput == null) {
        break missingId;
      }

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

      return new DialogNormalInputBinding((ConstraintLayout) rootView, btnDialogCancel,
          btnDialogCommit, clDialogNormalInput, etDialogInput, tvDialogTitle, viewLine,
          viewLineHorizontal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
