/*
 * Binds an input layout made of an EditText, three ImageViews, a TextView, a Space, two plain
 * Views and two ConstraintLayout Barriers, all found once in bind and held as final fields.
 * inflate adds the layout's views into a parent the caller supplies and then binds against that
 * parent, so the binding's root is the parent itself. Unlike the other bindings here, the root is
 * typed only as View and is never cast.
 */
package com.zalvolio.module.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;

import com.zalvolio.module.account.R;

import java.util.Objects;

public final class AccountLayoutLoginInputViewBinding implements ViewBinding {
  /**
   * This field is typed as View because bind stores whatever it receives without a cast. After
   * inflate it is the caller's parent, not a view created by the inflation.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final Barrier barrierBottom;

  @NonNull
  public final Barrier barrierStart;

  @NonNull
  public final EditText edtText;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final View viewBottomLine;

  @NonNull
  public final View viewEndLine;

  public AccountLayoutLoginInputViewBinding(@NonNull View rootView,
      @NonNull Barrier barrierBottom, @NonNull Barrier barrierStart, @NonNull EditText edtText,
      @NonNull ImageView ivClear, @NonNull ImageView ivLeft, @NonNull ImageView ivRight,
      @NonNull Space space, @NonNull TextView tvRight, @NonNull View viewBottomLine,
      @NonNull View viewEndLine) {
    this.rootView = rootView;
    this.barrierBottom = barrierBottom;
    this.barrierStart = barrierStart;
    this.edtText = edtText;
    this.ivClear = ivClear;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.space = space;
    this.tvRight = tvRight;
    this.viewBottomLine = viewBottomLine;
    this.viewEndLine = viewEndLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountLayoutLoginInputViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with a NullPointerException whose message is "parent", before any
    // inflation is attempted.
    Objects.requireNonNull(parent, "parent");
    // Passing parent as the root with no attach flag attaches the inflated views to parent. The
    // return value is ignored because bind finds the views through parent instead.
    inflater.inflate(R.layout.account_layout_login_input_view, parent);
    return bind(parent);
  }

  @NonNull
  public static AccountLayoutLoginInputViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Ten lookups run in field order and stop at the first null. For example, if edt_text is
      // absent, both barriers pass, id stays R.id.edt_text and the message names edt_text.
      id = R.id.barrier_bottom;
      Barrier barrierBottom = rootView.findViewById(id);
      if (barrierBottom == null) {
        break missingId;
      }

      id = R.id.barrier_start;
      Barrier barrierStart = rootView.findViewById(id);
      if (barrierStart == null) {
        break missingId;
      }

      id = R.id.edt_text;
      EditText edtText = rootView.findViewById(id);
      if (edtText == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = rootView.findViewById(id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = rootView.findViewById(id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.view_bottom_line;
      View viewBottomLine = rootView.findViewById(id);
      if (viewBottomLine == null) {
        break missingId;
      }

      id = R.id.view_end_line;
      View viewEndLine = rootView.findViewById(id);
      if (viewEndLine == null) {
        break missingId;
      }

      // rootView is passed as it is, so any View containing all ten IDs can be bound, not only a
      // ConstraintLayout.
      return new AccountLayoutLoginInputViewBinding(rootView, barrierBottom, barrierStart, edtText, ivClear, ivLeft, ivRight, space, tvRight, viewBottomLine, viewEndLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
