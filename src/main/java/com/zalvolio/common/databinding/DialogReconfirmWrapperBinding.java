/*
 * Binds a RelativeLayout root whose child with ID include is passed to
 * DialogReconfirmBinding.bind. The resulting nested binding, stored in include, carries the
 * confirmation dialog's title, buttons and dividers.
 */
package com.zalvolio.common.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zalvolio.common.R;

public final class DialogReconfirmWrapperBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final DialogReconfirmBinding include;

  public DialogReconfirmWrapperBinding(@NonNull RelativeLayout rootView,
      @NonNull DialogReconfirmBinding include) {
    this.rootView = rootView;
    this.include = include;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReconfirmWrapperBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.include;
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      // Failures inside the included subtree surface from DialogReconfirmBinding.bind, naming the
      // missing inner view rather than include.
      DialogReconfirmBinding binding_include = DialogReconfirmBinding.bind(include);

      // The outer root is cast to RelativeLayout, so any other root type fails with
      // ClassCastException.
      return new DialogReconfirmWrapperBinding((RelativeLayout) rootView, binding_include);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
