/*
 * Binds a layout whose ConstraintLayout root holds a TextView, a nested ConstraintLayout, an
 * EditText and an ImageView. Only bind is provided, so the caller must supply an already inflated
 * root. bind finds the four children by ID in a fixed order and fails fast on the first one
 * missing.
 */
package com.zalvolio.common.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvolio.common.R;

public final class CommonSearchTitleBarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView commonSearchCancel;

  @NonNull
  public final ConstraintLayout commonSearchCons;

  @NonNull
  public final EditText commonSearchEt;

  @NonNull
  public final ImageView commonSearchImg;

  public CommonSearchTitleBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView commonSearchCancel, @NonNull ConstraintLayout commonSearchCons,
      @NonNull EditText commonSearchEt, @NonNull ImageView commonSearchImg) {
    this.rootView = rootView;
    this.commonSearchCancel = commonSearchCancel;
    this.commonSearchCons = commonSearchCons;
    this.commonSearchEt = commonSearchEt;
    this.commonSearchImg = commonSearchImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonSearchTitleBarBinding bind(@NonNull View rootView) {
    // missing resource ID.
    int id;
    // Each failed lookup stores its ID and breaks out of this block, skipping the constructor;
    // when all four views are present, the binding is returned from inside the block and the code
    // after it never runs.
    missingId: {
      TextView common_search_cancel = rootView.findViewById(R.id.common_search_cancel);
      if (common_search_cancel == null) {
        id = R.id.common_search_cancel;
        break missingId;
      }

      ConstraintLayout common_search_cons = rootView.findViewById(R.id.common_search_cons);
      if (common_search_cons == null) {
        id = R.id.common_search_cons;
        break missingId;
      }

      EditText common_search_et = rootView.findViewById(R.id.common_search_et);
      if (common_search_et == null) {
        id = R.id.common_search_et;
        break missingId;
      }

      ImageView common_search_img = rootView.findViewById(R.id.common_search_img);
      if (common_search_img == null) {
        id = R.id.common_search_img;
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a root that is not a
      // ConstraintLayout fails here with ClassCastException rather than with the missing-ID
      // message.
      return new CommonSearchTitleBarBinding((ConstraintLayout) rootView, common_search_cancel,
          common_search_cons, common_search_et, common_search_img);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
