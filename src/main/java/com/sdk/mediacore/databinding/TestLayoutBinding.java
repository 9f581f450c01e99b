/*
 * Binds the views of test_layout: three buttons, two text fields and a PlayerVideoViewLayout, all
 * held as final fields. It follows the same flow as the other binding. inflate inflates the layout
 * detached and may add it to a parent, then bind resolves each id in turn and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.sdk.mediacore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sdk.mediacore.R;
import com.sdk.mediacore.video.view.PlayerVideoViewLayout;

public final class TestLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnChangeModel;

  @NonNull
  public final Button btnChangeStatues;

  @NonNull
  public final Button btnGetSelectView;

  @NonNull
  public final EditText edtModel;

  @NonNull
  public final EditText edtStatus;

  @NonNull
  public final PlayerVideoViewLayout playerVideoViewLayout;

  /**
   * Reachable only from bind, after every lookup has succeeded, so none of the fields can be null.
   */
  private TestLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnChangeModel,
      @NonNull Button btnChangeStatues, @NonNull Button btnGetSelectView,
      @NonNull EditText edtModel, @NonNull EditText edtStatus,
      @NonNull PlayerVideoViewLayout playerVideoViewLayout) {
    this.rootView = rootView;
    this.btnChangeModel = btnChangeModel;
    this.btnChangeStatues = btnChangeStatues;
    this.btnGetSelectView = btnGetSelectView;
    this.edtModel = edtModel;
    this.edtStatus = edtStatus;
    this.playerVideoViewLayout = playerVideoViewLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the XML root's layout_ attributes have no parent to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so fitting LayoutParams are generated. Attaching is done
    // separately so that the return value stays the layout root.
    View root = inflater.inflate(R.layout.test_layout, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error below.
    int id;
    missingId: {
      id = R.id.btn_change_model;
      Button btnChangeModel = rootView.findViewById(id);
      if (btnChangeModel == null) {
        break missingId;
      }

      id = R.id.btn_change_statues;
      Button btnChangeStatues = rootView.findViewById(id);
      if (btnChangeStatues == null) {
        break missingId;
      }

      id = R.id.btn_get_select_view;
      Button btnGetSelectView = rootView.findViewById(id);
      if (btnGetSelectView == null) {
        break missingId;
      }

      id = R.id.edt_model;
      EditText edtModel = rootView.findViewById(id);
      if (edtModel == null) {
        break missingId;
      }

      id = R.id.edt_status;
      EditText edtStatus = rootView.findViewById(id);
      if (edtStatus == null) {
        break missingId;
      }

      id = R.id.playerVideoViewLayout;
      PlayerVideoViewLayout playerVideoViewLayout = rootView.findViewById(id);
      if (playerVideoViewLayout == null) {
        break missingId;
      }

      // The cast happens last, after all six children are confirmed present.
      return new TestLayoutBinding((ConstraintLayout) rootView, btnChangeModel, btnChangeStatues,
          btnGetSelectView, edtModel, edtStatus, playerVideoViewLayout);
    }
    // The int id is turned into its package:type/entry name only when a view is missing, to make
    // the error readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
