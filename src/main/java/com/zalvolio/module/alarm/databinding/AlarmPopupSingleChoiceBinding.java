/*
 * Holds the views of the single-choice popup layout as typed final fields, so callers need no
 * lookups of their own. inflate builds the tree from the layout resource and passes its root to
 * bind, which finds the RecyclerViewWithMaxHeight, both text views and the divider by id in a
 * fixed order. bind either returns a filled holder or throws, naming the first id it could not
 * find.
 */
package com.zalvolio.module.alarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvolio.common.ui.customview.RecyclerViewWithMaxHeight;
import com.zalvolio.module.alarm.R;

public final class AlarmPopupSingleChoiceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerViewWithMaxHeight recyclerView;

  @NonNull
  public final TextView screenReset;

  @NonNull
  public final TextView screenResetConfirm;

  @NonNull
  public final View topDividerLine;

  public AlarmPopupSingleChoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerViewWithMaxHeight recyclerView, @NonNull TextView screenReset,
      @NonNull TextView screenResetConfirm, @NonNull View topDividerLine) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.screenReset = screenReset;
    this.screenResetConfirm = screenResetConfirm;
    this.topDividerLine = topDividerLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlarmPopupSingleChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView below, and parent is passed only for layout
    // params, so parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.alarm_popup_single_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlarmPopupSingleChoiceBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found.
    int id;
    // Each failed lookup breaks out of this block with id still set, so the lines after the block
    // run only on failure.
    missingId: {
      id = R.id.recyclerView;
      RecyclerViewWithMaxHeight recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.screen_reset;
      TextView screenReset = rootView.findViewById(id);
      if (screenReset == null) {
        break missingId;
      }

      id = R.id.screen_reset_confirm;
      TextView screenResetConfirm = rootView.findViewById(id);
      if (screenResetConfirm == null) {
        break missingId;
      }

      id = R.id.top_divider_line;
      View topDividerLine = rootView.findViewById(id);
      if (topDividerLine == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new AlarmPopupSingleChoiceBinding((ConstraintLayout) rootView, recyclerView,
          screenReset, screenResetConfirm, topDividerLine);
    }
    // Turns the int id back into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
