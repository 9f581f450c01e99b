/*
 * Binds the common_simple_choice_pop layout, whose ConstraintLayout root is also used as clContent
 * and contains a RecyclerViewWithMaxHeight. inflate builds the tree, adds it to the parent only
 * when asked, and always passes it to bind, which requires the RecyclerViewWithMaxHeight by ID.
 */
package com.zalvolio.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvolio.common.R;
import com.zalvolio.common.ui.customview.RecyclerViewWithMaxHeight;

public final class CommonSimpleChoicePopBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final RecyclerViewWithMaxHeight rvSimpleChoice;

  public CommonSimpleChoicePopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull RecyclerViewWithMaxHeight rvSimpleChoice) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.rvSimpleChoice = rvSimpleChoice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonSimpleChoicePopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_simple_choice_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonSimpleChoicePopBinding bind(@NonNull View rootView) {
    // missing resource ID.
    int id;
    missingId: {
      // The cast happens before the lookup, so a root of the wrong type throws ClassCastException
      // even when the RecyclerViewWithMaxHeight is present; clContent and rootView end up as the
      // same object.
      ConstraintLayout cl_content = (ConstraintLayout) rootView;

      RecyclerViewWithMaxHeight rv_simple_choice = rootView.findViewById(R.id.rv_simple_choice);
      if (rv_simple_choice == null) {
        id = R.id.rv_simple_choice;
        break missingId;
      }

      return new CommonSimpleChoicePopBinding((ConstraintLayout) rootView, cl_content,
          rv_simple_choice);
    }
    // Only one lookup can fail, so id always holds R.id.rv_simple_choice when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
