/*
 * Holds typed references to the views of the one_text_one_edit_layout layout: an EditText and a
 * TextView under a ConstraintLayout root. inflate builds the view tree from the layout resource
 * and hands its root to bind, which looks each child up by id and, if one is absent, fails with
 * that id's resource name. The fields are final and set once by the constructor, so a binding
 * stays tied to the one view tree it was built from.
 */
package com.zalvolio.module.alarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvolio.module.alarm.R;

public final class OneTextOneEditLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView leftText;

  public OneTextOneEditLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText editText, @NonNull TextView leftText) {
    this.rootView = rootView;
    this.editText = editText;
    this.leftText = leftText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneTextOneEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind needs, while a
    // non-null parent still supplies the layout params; attaching is done separately below.
    View root = inflater.inflate(R.layout.one_text_one_edit_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneTextOneEditLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.edit_text;
      EditText editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.left_text;
      TextView leftText = rootView.findViewById(id);
      if (leftText == null) {
        break missingId;
      }

      return new OneTextOneEditLayoutBinding((ConstraintLayout) rootView, editText, leftText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
