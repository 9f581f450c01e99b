/*
 * Binds the two_text_layout layout: two TextViews and an ImageView inside a ConstraintLayout root.
 * inflate builds the tree detached from the parent, adds it when asked, and hands the root to
 * bind. bind looks the three children up in a fixed order inside a labeled block. The first lookup
 * that returns null breaks out, and the id still held at that point names the missing view in the
 * thrown NullPointerException.
 */
package com.zalvolio.module.alarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvolio.module.alarm.R;

public final class TwoTextLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final ImageView rightArrow;

  @NonNull
  public final TextView rightText;

  public TwoTextLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView leftText,
      @NonNull ImageView rightArrow, @NonNull TextView rightText) {
    this.rootView = rootView;
    this.leftText = leftText;
    this.rightArrow = rightArrow;
    this.rightText = rightText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.two_text_layout, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoTextLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Order matters for the error: if left_text and right_arrow both exist but right_text does
      // not, id equals R.id.right_text when the block is left, so the message names right_text.
      id = R.id.left_text;
      TextView leftText = rootView.findViewById(id);
      if (leftText == null) {
        break missingId;
      }

      id = R.id.right_arrow;
      ImageView rightArrow = rootView.findViewById(id);
      if (rightArrow == null) {
        break missingId;
      }

      id = R.id.right_text;
      TextView rightText = rootView.findViewById(id);
      if (rightText == null) {
        break missingId;
      }

      return new TwoTextLayoutBinding((ConstraintLayout) rootView, leftText, rightArrow, rightText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
